/*
 * Sends nested scroll and fling events from one child view to the ancestor that accepted its
 * nested scroll. It records one accepted parent for touch scrolls (type 0) and another for
 * non-touch scrolls (type 1). startNestedScrollForType must succeed first: it walks up the view
 * tree and records the first parent that agrees. Until then, or while nested scrolling is
 * disabled, the dispatch methods return false. stopNestedScrollForType notifies that parent and
 * clears it.
 */
package view.scroll;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewParentCompat;

public class ScrollChildHelper {

    private ViewParent nonTouchParent;
    private boolean nestedScrollingEnabled;
    private final View view;
    private ViewParent touchParent;
    /**
     * A reused scratch array handed to parents as the consumed buffer when a caller passes none.
     * Its contents are overwritten on each use.
     */
    private int[] windowOffset;

    public ScrollChildHelper(View view) {
        this.view = view;
    }

    /**
     * Returns true only when nested scrolling is enabled, a parent is recorded for the type and at
     * least one of the four distances is non-zero. When all four are zero it only zeroes
     * offsetInWindow.
     */
    private boolean dispatchNestedScrollInternal(int dxStepTwo, int dyStepTwo, int dxStherStep, int dyOtherStep, int[] offsetInWindow, int type, int[] consumed) {
        int startY;
        int startX;
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }
            if (dxStepTwo != 0 || dyStepTwo != 0 || dxStherStep != 0 || dyOtherStep != 0) {
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    // The view's window position is sampled before and after the parent handles
                    // the scroll, so offsetInWindow ends up holding how far the view moved. For
                    // example, a start of (0, 300) and an end of (0, 260) give (0, -40).
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startY = 0;
                    startX = 0;
                }
                int[] nested;
                if (consumed == null) {
                    // Without a caller array, the parent writes into the shared scratch array,
                    // which is zeroed first.
                    nested = ensureWindowOffset();
                    nested[0] = 0;
                    nested[1] = 0;
                } else {
                    // A caller-supplied consumed array is passed through without being zeroed.
                    nested = consumed;
                }
                ViewParentCompat.onNestedScroll(parent, view, dxStepTwo, dyStepTwo, dxStherStep, dyOtherStep, type, nested);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Type 0 maps to the touch parent and 1 to the non-touch parent. Any other type has no parent,
     * so dispatches for it return false.
     */
    private ViewParent getParentForType(int type) {
        switch (type) {
            case 0:
                return this.touchParent;
            case 1:
                return this.nonTouchParent;
            default:
                return null;
        }
    }

    private int[] ensureWindowOffset() {
        if (this.windowOffset == null) {
            this.windowOffset = new int[2];
        }
        return this.windowOffset;
    }

    /**
     * Unknown types are ignored, so nothing is recorded for them even when a parent accepts.
     */
    private void setParentForType(int type, ViewParent parent) {
        switch (type) {
            case 0:
                this.touchParent = parent;
                return;
            case 1:
                this.nonTouchParent = parent;
                return;
            default:
                return;
        }
    }

    /**
     * Flings always go to the touch parent.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                return ViewParentCompat.onNestedFling(parent, this.view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent, this.view, velocityX, velocityY);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScrollDefault(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        int startX = 0;
        int startY = 0;
        boolean consumedAny = false;
        if (!isNestedScrollingEnabled()) {
            return false;
        }
        ViewParent parent = getParentForType(type);
        if (parent == null) {
            return false;
        }
        // Zero movement is not offered to the parent. The offset is zeroed and the method returns
        // false.
        if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        } else {
            int[] parentConsumed;
            if (offsetInWindow != null) {
                this.view.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }
            if (consumed == null) {
                parentConsumed = ensureWindowOffset();
            } else {
                parentConsumed = consumed;
            }
            // Both the caller's array and the scratch array are zeroed before the parent is asked,
            // so any non-zero entry afterwards comes from the parent. For example, dy 50 with the
            // parent taking 30 leaves consumed[1] at 30 and returns true.
            parentConsumed[0] = 0;
            parentConsumed[1] = 0;
            ViewParentCompat.onNestedPreScroll(parent, this.view, dx, dy, parentConsumed, type);
            if (offsetInWindow != null) {
                this.view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] = offsetInWindow[0] - startX;
                offsetInWindow[1] = offsetInWindow[1] - startY;
            }
            if (!(parentConsumed[0] == 0 && parentConsumed[1] == 0)) {
                return true;
            }
        }
        return consumedAny;
    }

    /**
     * Same dispatch as dispatchNestedScroll but for any type and consumed array, discarding
     * whether it was delivered.
     */
    public void nestedScrollNoResult(int dxStep, int dyStep, int dxOther, int dyOther, int[] offsetInWindow, int type, int[] into) {
        dispatchNestedScrollInternal(dxStep, dyStep, dxOther, dyOther, offsetInWindow, type, into);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentForType(0);
    }

    public boolean hasNestedScrollingParentForType(int type) {
        return getParentForType(type) != null;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // While scrolling is enabled, an in-progress nested scroll on the view is stopped through
        // ViewCompat before the flag is changed, even when it stays enabled.
        if (this.nestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(this.view);
        }
        this.nestedScrollingEnabled = enabled;
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScrollForType(axes, 0);
    }

    public boolean startNestedScrollForType(int axes, int type) {
        // A parent already recorded for this type counts as success without walking the tree
        // again.
        if (hasNestedScrollingParentForType(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent p = this.view.getParent();
            View child = this.view;
            while (p != null) {
                if (ViewParentCompat.onStartNestedScroll(p, child, this.view, axes, type)) {
                    setParentForType(type, p);
                    ViewParentCompat.onNestedScrollAccepted(p, child, this.view, axes, type);
                    return true;
                }
                // child tracks the ancestor just below p on the path from the view, so each parent
                // is told which of its own children contains the target.
                if (p instanceof View) {
                    child = (View) p;
                }
                p = p.getParent();
            }
        }
        return false;
    }

    public void stopNestedScroll() {
        stopNestedScrollForType(0);
    }

    public void stopNestedScrollForType(int type) {
        ViewParent parent = getParentForType(type);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, this.view, type);
            setParentForType(type, null);
        }
    }
}
