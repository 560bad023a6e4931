/*
 * Mutable holder grouping a service API handle with its config and state; all three fields start
 * null.
 */
package app.ignite;

import app.ignite.config.IgniteConfig;
import app.ignite.state.IgniteState;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceHolder {
    public IIgniteServiceAPI serviceApi;
    public IgniteConfig config;
    public IgniteState state;
}
