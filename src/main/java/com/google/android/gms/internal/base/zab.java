package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
    public zab(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean k4(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes up to 0xFFFFFF are user calls and must carry this interface token; higher codes go
        // first to Binder's system handling.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return k4(code, data, reply);
    }
}
