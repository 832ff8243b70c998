/*
 * A static wrapper reporting whether a ViewGroup is treated as a transition group.
 */
package view.scroll;

import android.view.ViewGroup;

public abstract class TransitionGroupUtil {
    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }
}
