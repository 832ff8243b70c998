package app.presenter;

import androidx.lifecycle.LifecycleObserver;

/**
 * Adds no members of its own; any LifecycleObserver implementation satisfies it.
 */
public interface LifecycleView extends LifecycleObserver {

}
