package app.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel
        extends IInterface {
    /**
     * Interface token written before every call; the receiving stub checks it, so it must match
     * that stub's descriptor exactly.
     */
    String DESCRIPTOR =
            "android$support$v4$app$INotificationSideChannel"
                    .replace('$', '.');

    void notify(String s, int i, String s1, Notification notification)
            throws RemoteException;

    abstract class NotificationSideChannelStub
            extends Binder
            implements NotificationSideChannel {
        public static final int FLAG_NONE = 0;

        public static final class Proxy implements NotificationSideChannel {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void notify(String s, int i, String s1, Notification notification)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    // Field order is the wire format: string, int, string, then the notification,
                    // and the receiver must read in the same order.
                    data.writeString(s);
                    data.writeInt(i);
                    data.writeString(s1);
                    // A 1 or 0 marker tells the reader whether a Notification follows, so null is
                    // sent as the 0 marker alone.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // One-way call, no reply parcel
                    remote.transact(1, data, null, 1);
                } finally {
                    // Recycled in finally so the pooled parcel goes back even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
