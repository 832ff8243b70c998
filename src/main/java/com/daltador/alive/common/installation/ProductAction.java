/*
 * Tracks a product's current action, a pending copy of it that a consumer can take once, and the
 * last progress value. It forwards action and progress changes to one listener held by a soft
 * reference. setAction updates both the current and the pending action, and takePendingAction
 * clears only the pending one.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.models.IProductProgressListener;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicReference;

public class ProductAction {

    private volatile EProductAction action;
    /**
     * Holds the action that has not yet been taken; null once takePendingAction has consumed it.
     */
    private final AtomicReference pendingAction;

    private int progress;

    /**
     * Soft reference, so the listener can be collected under memory pressure; after that,
     * notifications stop without any error.
     */
    private SoftReference listenerRef = new SoftReference(null);

    public ProductAction(EProductAction action) {
        pendingAction = new AtomicReference<EProductAction>(action);
        this.action = action;
    }

    /**
     * Reads the pending action and swaps it for null only if it is still the same. If another
     * thread sets a new action in between, the swap fails, so the new action stays pending, but
     * the older value is still returned.
     */
    public EProductAction takePendingAction() {
        EProductAction action;
        pendingAction.compareAndSet(action = (EProductAction) pendingAction.get(), null);
        return action;
    }

    public int getProgress() {
        return progress;
    }

    public EProductAction getAction() {
        return action;
    }

    /**
     * NONE and PAUSE both count as inactive; every other action is active.
     */
    public boolean isActive() {
        return getAction() != EProductAction.NONE && getAction() != EProductAction.PAUSE;
    }

    public void notifyActionChanged(EProductAction action) {
        IProductProgressListener actionListener =
                (IProductProgressListener) listenerRef.get();
        if (actionListener != null) {
            actionListener.onActionChanged(action);
        }
    }

    public void notifyProgressChanged(int progress, int maxProgress) {
        this.progress = progress;
        // The same stored listener is cast to IProgressListener here and to
        // IProductProgressListener in notifyActionChanged.
        IProgressListener progressListener =
                (IProgressListener) listenerRef.get();
        if (progressListener != null) {
            progressListener.onProgressChanged(progress, maxProgress);
        }
    }

    public void setListener(IProductProgressListener listener) {
        listenerRef = new SoftReference(listener);
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setAction(EProductAction action) {
        this.action = action;
        pendingAction.set(action);
    }
}
