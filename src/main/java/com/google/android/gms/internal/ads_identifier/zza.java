package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder k;

    public zza(IBinder iBinder) {
        this.k = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.k;
    }

    /**
     * Consumes the request parcel in every case; the caller owns the returned reply and must
     * recycle it. A remote exception is rethrown by readException.
     */
    public final Parcel P(Parcel parcel, int code) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.k.transact(code, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
