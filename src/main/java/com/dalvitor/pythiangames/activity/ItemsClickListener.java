/*
 * Dialog click handler that asks the activity's permission launcher for every permission name held
 * in the captured list.
 */
package com.dalvitor.pythiangames.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ItemsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final ArrayList items;

    public ItemsClickListener(MainActivity mainActivity, ArrayList arrayList) {
        this.activity = mainActivity;
        this.items = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        ArrayList arrayList = this.items;
        // The same request is launched whatever button index the dialog reports. The zero-length
        // String array lets toArray allocate one of the list's size, and a non-String element
        // would throw ArrayStoreException.
        Object[] objArr = new String[0];
        Object[] array = arrayList.toArray(objArr);
        mainActivity.permissionLauncher.launch((String[]) array);
    }
}
