/*
 * Declares the operations a Custom Tabs service exposes over Binder: warmup, session creation,
 * hinting URLs that may be launched, session visuals, origin relationship checks, message channels
 * and posted messages, keep-alive, and extra commands. Most methods take an ICustomTabsCallback as
 * their first argument and return a boolean; postMessage returns an int and extraCommand returns a
 * Bundle. Only checkRelationship, warmupWithExtras and extraCommand declare no RemoteException.
 */
package app.customtabs.service;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface ICustomTabsService
        extends IInterface {
    /**
     * Each '$' becomes a dot, giving the dotted descriptor name that tags this interface's
     * transactions.
     */
    static String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    public abstract boolean updateVisuals(ICustomTabsCallback iCustomTabsCallback, Bundle bundle)
            throws RemoteException;

    /**
     * Both relationship methods take the relation code first and the callback last, the reverse of
     * the other callback-taking methods.
     */
    public abstract boolean validateRelationship(int relation, Uri uri, Bundle bundle, ICustomTabsCallback iCustomTabsCallback)
            throws RemoteException;

    public abstract boolean mayLaunchUrl(ICustomTabsCallback iCustomTabsCallback, Uri uri, Bundle bundle, ArrayList bundles)
            throws RemoteException;

    public abstract boolean requestPostMessageChannel(ICustomTabsCallback iCustomTabsCallback, Uri uri)
            throws RemoteException;

    public abstract boolean checkRelationship(int relation, Uri uri, Bundle bundle, ICustomTabsCallback iCustomTabsCallback);

    public abstract boolean setSessionVisuals(ICustomTabsCallback iCustomTabsCallback, Bundle bundle)
            throws RemoteException;

    public abstract boolean keepAliveWithUri(ICustomTabsCallback iCustomTabsCallback, Uri uri, Bundle bundle)
            throws RemoteException;

    public abstract boolean warmupWithExtras(ICustomTabsCallback iCustomTabsCallback, Bundle bundle);

    public abstract boolean warmup(long flags)
            throws RemoteException;

    public abstract boolean newSession(ICustomTabsCallback iCustomTabsCallback)
            throws RemoteException;

    public abstract int postMessage(ICustomTabsCallback iCustomTabsCallback, String message, Bundle bundle)
            throws RemoteException;

    public abstract Bundle extraCommand(String commandName, Bundle bundle);

    public abstract boolean setSessionCallbackBinder(ICustomTabsCallback iCustomTabsCallback, IBinder iBinder, Bundle bundle)
            throws RemoteException;
}
