/*
 * Decodes Binder transactions into the two IPostMessageService callbacks: code 2 calls
 * onMessageChannelReady and code 3 calls onPostMessage, and each writes an exception-free header
 * to the reply after the handler returns. The descriptor query is answered with the descriptor
 * string, and other codes go to Binder's default handling.
 */
package app.customtabs.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PostMessageServiceStub extends Binder implements IPostMessageService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel incoming,
                                    Parcel outgoing, int flags) throws RemoteException {
        String descriptor = IPostMessageService.DESCRIPTOR;
        // Only user codes 1 through 0xFFFFFF carry the interface token, which enforceInterface
        // checks against the descriptor.
        if (transactionCode >= 1 && transactionCode <= 0xFFFFFF) {
            incoming.enforceInterface(descriptor);
        }
        // 0x5F4E5446 is the interface descriptor query.
        if (transactionCode == 0x5F4E5446) {
            outgoing.writeString(descriptor);
            return true;
        }
        Bundle bundle;
        ICustomTabsCallback callback;
        if (transactionCode != 2) {
            if (transactionCode != 3) {
                return super.onTransact(transactionCode, incoming, outgoing, flags);
            }
            // Reads must follow the sender's write order: the callback binder, the message string,
            // then a flag int, with a Bundle only when the flag is nonzero.
            callback = CustomTabsCallbackStub.asInterface(incoming.readStrongBinder());
            String message = incoming.readString();
            bundle = incoming.readInt() != 0
                    ? (Bundle) Bundle.CREATOR.createFromParcel(incoming)
                    : null;
            onPostMessage(callback, message, bundle);
            outgoing.writeNoException();
        } else {
            callback = CustomTabsCallbackStub.asInterface(incoming.readStrongBinder());
            bundle = incoming.readInt() != 0
                    ? (Bundle) Bundle.CREATOR.createFromParcel(incoming)
                    : null;
            onMessageChannelReady(callback, bundle);
            outgoing.writeNoException();
        }
        return true;
    }
}
