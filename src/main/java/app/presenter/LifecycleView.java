package app.presenter;

import androidx.lifecycle.l_2;

/**
 * Adds no members of its own; any l_2 implementation satisfies it.
 */
public interface LifecycleView extends l_2 {

}
