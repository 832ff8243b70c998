/*
 * Delivers a batch's resolved profile entries to their listeners and keeps the queue draining.
 * deliver calls notifyListener on each request. Its finally block asks the cache for an immediate
 * flush whenever requests remain queued, so a backlog larger than one batch keeps moving without
 * new enqueues.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.ResultTask;

import java.util.List;

class ProxyResultTask extends ResultTask {

    final ProxyProfileCache cache;

    ProxyResultTask(final ProxyProfileCache cache, final UserSessionContext session, final List sourceRef) {
        super(session, sourceRef);
        this.cache = cache;
    }

    @Override
    public void onResult(Object result) {
        deliver((List) result);
    }

    /**
     * notifies every request, then schedules another flush if requests are still queued
     *
     * @param source the pending requests
     */
    public void deliver(List source) {
        try {
            // An exception from one listener ends the loop, so the remaining requests in that
            // batch are not notified.
            for (Object rex : source)
                ((ProxyProfileCache.PendingRequest) rex).notifyListener();
        } catch (Exception e) {
            LogHelper.error(e);
        } finally {
            if (!this.cache.getPending().isEmpty())
                this.cache.scheduleFlush(0);
        }
    }
}
