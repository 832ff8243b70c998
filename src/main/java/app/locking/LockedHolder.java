/*
 * Base class pairing a ReentrantLock with a handler request that each subclass builds through
 * createRequest. Only code in the same package can reach the lock, through getLock.
 */
package app.locking;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import results.Result;

import app.handlers.ReferralBaseHandler;

public abstract class LockedHolder {
    private final ReentrantLock lock;
    private final ReferralBaseHandler request;

    protected abstract ReferralBaseHandler createRequest();

    public LockedHolder() {
        ReentrantLock rentrantLock = new ReentrantLock();
        lock = rentrantLock;
        // createRequest runs during construction, before the subclass's own field initializers
        // run, so implementations can rely only on the lock already set here.
        this.request = createRequest();
    }


    public Result getResult() {

        return null;
    }

    // Always throws a NullPointerException.
    public boolean isHeld() {
       throw null;
    }

    Lock getLock() {
        return lock;
    }

    public boolean isShared() {
        return false;
    }
}
