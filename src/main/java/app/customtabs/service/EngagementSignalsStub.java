/*
 * Turns incoming Binder transactions into calls on the three engagement-signal methods, so a
 * subclass implements only those methods. onTransact checks the interface token on user
 * transaction codes, answers the descriptor query with the descriptor string, and for codes 2, 3
 * and 4 reads the arguments in order before calling the matching method. Any other code is left to
 * Binder's default handling.
 */
package app.customtabs.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class EngagementSignalsStub
        extends Binder
        implements IEngagementSignalsCallback {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IEngagementSignalsCallback.DESCRIPTOR;
        // Only codes 1 through 0xFFFFFF are user transactions that carry an interface token, and
        // enforceInterface throws if that token differs from the descriptor.
        if (code >= 1 && code <= 0xFFFFFF) {
            data.enforceInterface(descriptor);
        }
        // 0x5F4E5446 is the interface descriptor query.
        if (code != 0x5F4E5446) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // Each handler reads its first value, then an int flag; a nonzero flag means a
                    // Bundle follows, and zero means null extras with nothing more read.
                    boolean interacted = data.readInt() != 0;
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    Bundle extras = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                    this.onSessionEnded(interacted, extras);
                } else {
                    int percentage = data.readInt();
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    Bundle extras = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                    this.onGreatestScrollPercentageIncreased(percentage, extras);
                }
            } else {
                boolean upward = data.readInt() != 0;
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                Bundle extras = data.readInt() != 0 ? creator.createFromParcel(data) : null;
                this.onVerticalScrollEvent(upward, extras);
            }
            return true;
        }
        reply.writeString(descriptor);
        return true;
    }
}
