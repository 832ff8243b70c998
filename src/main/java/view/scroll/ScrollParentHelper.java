/*
 * Records the nested scroll axes a parent accepted, separately for type 1 and for all other types,
 * and reports their union.
 */
package view.scroll;

import android.view.View;
import android.view.ViewGroup;

public class ScrollParentHelper {
    private int touchAxes;
    private int nonTouchAxes;

    public ScrollParentHelper(ViewGroup viewGroup) {
    }

    public int getNestedScrollAxes() {
        // A bitwise OR: for example, touch axes 2 and non-touch axes 1 give 3.
        return this.touchAxes | this.nonTouchAxes;
    }

    public void onNestedScrollAccepted(View child, View target, int axes) {
        setNestedScrollAxes(child, target, axes, 0);
    }

    public void setNestedScrollAxes(View observed, View target, int axes, int type) {
        if (type == 1) {
            this.nonTouchAxes = axes;
        } else {
            this.touchAxes = axes;
        }
    }

    public void onStopNestedScroll(View target) {
        resetNestedScrollAxes(target, 0);
    }

    /**
     * Clears only the axes of the given type; the other type's axes stay.
     */
    public void resetNestedScrollAxes(View target, int type) {
        if (type == 1) {
            this.nonTouchAxes = 0;
        } else {
            this.touchAxes = 0;
        }
    }
}
