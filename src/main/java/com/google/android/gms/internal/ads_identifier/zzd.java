package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {

    public zzd(IBinder iBinder) {
        super(iBinder);
    }

    @Override // com.google.android.gms.internal.ads_identifier.zzf
    public final String c() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        // The token must match the service descriptor or the remote side rejects the call.
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = P(obtain, 1);
        String readString = reply.readString();
        // Reply is recycled here because P hands ownership to the caller.
        reply.recycle();
        return readString;
    }

    @Override // com.google.android.gms.internal.ads_identifier.zzf
    public final boolean d() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = zzc.a;
        // Writes 1 as the single int argument for transaction 2; a nonzero reply int means true.
        obtain.writeInt(1);
        Parcel reply = P(obtain, 2);
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
