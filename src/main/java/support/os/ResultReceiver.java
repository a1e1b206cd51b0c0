/*
 * Parcelable that carries an IResultReceiver binder. Writing it creates a LocalStub on first use,
 * so results sent through that binder reach onReceiveResult. Reading it back yields the local
 * object in the same process, or a Proxy around the remote binder elsewhere.
 */
package support.os;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {

    public static final Creator<ResultReceiver> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ResultReceiver(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public IResultReceiver receiver;

    public ResultReceiver(Parcel source) {
        final IBinder binder = source.readStrongBinder();
        // Reading the field makes sure Stub is initialized.
        int defaultCode = IResultReceiver.Stub.DEFAULT_CODE;
        IResultReceiver result;
        // A null binder in the parcel leaves receiver null.
        if (binder == null) {
            result = null;
        } else {
            IInterface local = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            // In the same process queryLocalInterface finds the LocalStub attached under the
            // descriptor, which is used directly; otherwise the binder is wrapped in a Proxy.
            if (local != null && local instanceof IResultReceiver) {
                result = (IResultReceiver) local;
            } else {
                IResultReceiver.Stub.Proxy proxy = new IResultReceiver.Stub.Proxy();
                result = proxy;
                proxy.remote = binder;
            }
        }
        receiver = result;
    }

    /**
     * Does nothing by default; subclasses override it to receive results.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Synchronized so concurrent writes create one LocalStub, and every later write sends that
        // same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new LocalStub();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public final class LocalStub extends IResultReceiver.Stub {

        public LocalStub() {
            // Attaching under the descriptor is what lets queryLocalInterface return this object
            // when the parcel is read in the same process.
            attachInterface(this, IResultReceiver.DESCRIPTOR);
        }

        public void send(final int resultCode, final Bundle arg) {
            ResultReceiver.this.onReceiveResult(resultCode, arg);
        }
    }
}
