package app.account;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests for the next poll: whether a sync is pending and the resync request, which a poll
 * takes by setting it from 1 back to 0.
 */
public interface SyncFlags {

    boolean hasPending();

    boolean isRequested();

    AtomicInteger getResyncRequest();

    AtomicInteger getResyncFlag();
}
