/*
 * Declares the three engagement callbacks that EngagementSignalsStub dispatches to, each taking
 * optional Bundle extras, plus the descriptor that tags their transactions.
 */
package app.customtabs.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IEngagementSignalsCallback
        extends IInterface {
    /**
     * Each '$' is swapped for a dot, giving the dotted interface name.
     */
    static String DESCRIPTOR = "android\u0024support\u0024customtabs\u0024IEngagementSignalsCallback".replace('\u0024', '.');

    void onGreatestScrollPercentageIncreased(int percentage, Bundle bundle)
            throws RemoteException;

    void onSessionEnded(boolean interacted, Bundle bundle)
            throws RemoteException;

    void onVerticalScrollEvent(boolean upward, Bundle bundle)
            throws RemoteException;
}
