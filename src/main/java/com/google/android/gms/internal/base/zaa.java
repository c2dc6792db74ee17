package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    public final IBinder k;
    public final String l;

    public zaa(IBinder iBinder, String str) {
        this.k = iBinder;
        this.l = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.k;
    }

    /**
     * Returns a parcel already carrying the interface token; pass it to R, which recycles it.
     */
    public final Parcel P() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.l);
        return obtain;
    }

    /**
     * Both parcels are recycled even when transact or readException throws.
     */
    public final void R(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.k.transact(code, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
