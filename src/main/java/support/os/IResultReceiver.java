/*
 * Binder interface for sending a result code and an optional Bundle across processes. Stub decodes
 * incoming call transactions and hands them to ResultReceiver.LocalStub.send. Proxy only holds a
 * remote binder and returns it from asBinder.
 */
package support.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    /**
     * Both sides must use the same descriptor, because enforceInterface checks it on every call
     * transaction.
     */
    static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public abstract class Stub extends Binder implements IResultReceiver {

        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final String descriptor = IResultReceiver.DESCRIPTOR;

            // Only codes in the call range carry the interface token, so INTERFACE_TRANSACTION and
            // system codes are not checked.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }

            switch (code) {
                case INTERFACE_TRANSACTION -> {
                    reply.writeString(descriptor);
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION -> {
                    final int resultCode = data.readInt();
                    // Parcel layout: an int result code, then an int flag where nonzero means a
                    // Bundle follows and zero means null.
                    final Bundle arg = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    ((ResultReceiver.LocalStub) this).send(resultCode, arg);
                    // The cast assumes each Stub here is a LocalStub; nothing is written to reply.
                    return true;
                }
                default -> {
                    // Unknown codes get Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class Proxy implements IResultReceiver {

            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
