/*
 * Runnable that hands a stored config update event to a subscriber when run. The kind field is
 * kept, but both branches call handler.handle(request), so every kind behaves the same.
 */
package mf;

import fe.ConfigSubscriber;

import of.ConfigUpdateEvent;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final ConfigSubscriber handler;
    public final ConfigUpdateEvent request;

    public DeferredAction(ConfigSubscriber handler, ConfigUpdateEvent request, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.handler.handle(this.request);
                return;
            default:
                this.handler.handle(this.request);
                return;
        }
    }
}
