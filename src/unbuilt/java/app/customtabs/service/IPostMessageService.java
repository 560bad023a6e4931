/*
 * Declares the two message-channel callbacks that PostMessageServiceStub decodes, each receiving
 * the sender's ICustomTabsCallback and optional Bundle extras, plus the descriptor tagging their
 * transactions.
 */
package app.customtabs.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPostMessageService extends IInterface {
    String DESCRIPTOR = "android\u0024support\u0024customtabs\u0024IPostMessageService".replace(
            '\u0024', '.');

    void onMessageChannelReady(ICustomTabsCallback callback, Bundle bundle) throws RemoteException;

    void onPostMessage(ICustomTabsCallback callback, String message, Bundle bundle)
            throws RemoteException;
}
