/*
 * Logs the user out through the MainViewModel, passing the activity's local user data source, the
 * captured context and the current user id. Both switch branches are identical, so the index does
 * not change the result.
 */
package com.dalvitor.pythiangames.activity;

import android.content.Context;

import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource;
import com.dalvitor.pythiangames.data.modal.LoginData;
import com.dalvitor.pythiangames.data.modal.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutAction implements Function0<Unit> {
    public final int index;
    public final MainActivity activity;
    public final Context context;

    public LogoutAction(MainActivity mainActivity, Context context, int i) {
        this.index = i;
        this.activity = mainActivity;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Context context = this.context;
        switch (this.index) {
            case 0:
                MainViewModel mainViewModel = this.activity.getMainViewModel();
                LocalUserDataSource localDataSource = this.activity.getLocalDataSource();
                // The login state is read at click time, not at construction, so the id reflects
                // the latest login. When no login data is present, 0 is sent as the user id.
                LoginData loginData = (LoginData) this.activity.loginDataState.getValue();
                mainViewModel.logout(localDataSource, context, loginData != null ? loginData.getUserid() : 0);
                return Unit.INSTANCE;
            default:
                MainViewModel mainViewModel2 = this.activity.getMainViewModel();
                LocalUserDataSource localDataSource2 = this.activity.getLocalDataSource();
                LoginData loginData2 = (LoginData) this.activity.loginDataState.getValue();
                mainViewModel2.logout(localDataSource2, context, loginData2 != null ? loginData2.getUserid() : 0);
                return Unit.INSTANCE;
        }
    }
}
