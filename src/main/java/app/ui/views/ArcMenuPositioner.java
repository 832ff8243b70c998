/*
 * Shows an arc-shaped feedback menu inside a HUD root view, centred on an anchor view, and tears
 * it down on touch, selection, collapse or detach. showMenu makes the root visible and then, from
 * a posted runnable, builds a SecondaryFeedbackMenuController, adds its view to the root, places
 * it with positionMenu and fades the root in before expanding the menu. positionMenu turns the
 * menu away from any root edge it would cross and installs a root touch listener that closes it.
 * The arcMenu field holds the live menu until hideMenu clears it, and hideMenu does nothing once
 * it is null or the menu view has no parent.
 */
package app.ui.views;

import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.arc_menu.ArcMenu;
import com.daltador.alive.ui.custom.SecondaryFeedbackMenuController;

public class ArcMenuPositioner implements View.OnLayoutChangeListener, View.OnAttachStateChangeListener {
    /**
     * The live menu, set in showMenu's posted runnable and cleared by hideMenu; callbacks read it
     * to see whether the menu still exists.
     */
    private SecondaryFeedbackMenuController arcMenu;
    /**
     * Receives the chosen emotion after the listener has been told; may be null, in which case
     * only the listener hears of a selection.
     */
    private EmotionSetter emotionTarget;
    private final ArcMenuListener callback;
    private final HudRootView hudRoot;
    private final View anchorView;

    public ArcMenuPositioner(HudRootView hudRootView, EmotionSetter emotionSetter, View view, ArcMenuListener arcMenuListener) {
        this.hudRoot = hudRootView;
        this.emotionTarget = emotionSetter;
        this.anchorView = view;
        this.callback = arcMenuListener;
    }

    /**
     * Computes the menu's margins in root coordinates so its centre sits on the anchor's centre.
     * Example: root at (0,0) sized 1000x2000, anchor left 900 width 100 top 500 height 100, menu
     * 300x300: menuLeft is 900+50-150 = 800 and menuTop is 550-150 = 400. The space to the right
     * is 1000-800 = 200, less than 300, so scrollX is (1000-300-800)/2 = -50 and
     * horizontalOverflow is 1. The menu is turned LEFT, scrolled by (-50,0) and given margins
     * 800,400.
     */
    private void positionMenu(SecondaryFeedbackMenuController menu, boolean flag) {
        int scrollX = 0;
        int scrollY = 0;

        View menuView = menu.getMenu();
        Rect rootRect = ViewHelper.getViewRect(this.hudRoot);
        Rect anchorRect = ViewHelper.getViewRect(this.anchorView);
        // A zero spec is MeasureSpec.UNSPECIFIED, so the menu reports its natural size,
        // unconstrained by the root.
        menuView.measure(0, 0);
        int menuWidth = menuView.getMeasuredWidth();
        int menuHeight = menuView.getMeasuredHeight();
        int anchorCenterY = anchorRect.top + anchorRect.height() / 2;
        int menuLeft = anchorRect.left + anchorRect.width() / 2 - menuWidth / 2 - rootRect.left;
        int menuTop = anchorCenterY - menuHeight / 2 - rootRect.top;
        // Despite its name, this is the room between menuLeft and the root's right edge; a
        // right-edge overflow means this room is smaller than the menu.
        int rightOverflow = rootRect.width() - menuLeft;
        // 1: overflows right/bottom, -1: overflows left/top, 0: fits
        int horizontalOverflow = 0;
        int verticalOverflow = 0;


        if (rightOverflow < menuWidth) {
            // Negative when overflowing: half of the amount by which the menu runs past the edge.
            // Left and top overflows get no scroll.
            scrollX = (rootRect.width() - menuWidth - menuLeft) / 2;
            horizontalOverflow = 1;
        } else if (menuLeft < 0) {
            horizontalOverflow = -1;
        }

        if (rootRect.height() - menuTop < menuHeight) {
            scrollY = (rootRect.height() - menuHeight - menuTop) / 2;
            verticalOverflow = 1;
        } else if (menuTop < 0) {
            verticalOverflow = -1;
        }

        // Turn the menu away from the overflowing edge; diagonal cases are positioned again once
        if (flag && (horizontalOverflow != 0 || verticalOverflow != 0)) {
            if (horizontalOverflow > 0 && verticalOverflow == 0) {
                menu.setMenuDirection(ArcMenu.Direction.LEFT);
            } else if (horizontalOverflow < 0 && verticalOverflow == 0) {
                menu.setMenuDirection(ArcMenu.Direction.RIGHT);
            } else if (horizontalOverflow == 0 && verticalOverflow > 0) {
                menu.setMenuDirection(ArcMenu.Direction.TOP);
            } else if (horizontalOverflow == 0 && verticalOverflow < 0) {
                menu.setMenuDirection(ArcMenu.Direction.BOTTOM);
            } else if (horizontalOverflow > 0 && verticalOverflow > 0) {
                menu.setMenuDirection(ArcMenu.Direction.TOP_LEFT);
                // Each diagonal case re-runs positioning with flag false, so the new direction is
                // measured again without choosing another direction; recursion stops after one
                // level.
                this.positionMenu(menu, false);
                return;
            } else if (horizontalOverflow < 0 && verticalOverflow < 0) {
                menu.setMenuDirection(ArcMenu.Direction.BOTTOM_RIGHT);
                this.positionMenu(menu, false);
                return;
            } else if (horizontalOverflow > 0 && verticalOverflow < 0) {
                menu.setMenuDirection(ArcMenu.Direction.BOTTOM_LEFT);
                this.positionMenu(menu, false);
                return;
            } else if (horizontalOverflow < 0 && verticalOverflow > 0) {
                menu.setMenuDirection(ArcMenu.Direction.TOP_RIGHT);
                this.positionMenu(menu, false);
                return;
            }

        }

        // Runs only on the final pass; diagonal cases return before reaching here on the first
        // pass.
        menuView.scrollTo(scrollX, scrollY);
        ((RelativeLayout.LayoutParams) menuView.getLayoutParams()).setMargins(menuLeft, menuTop, 0, 0);
        // Any ACTION_DOWN on hudRoot closes the menu at once without animation. Returning true
        // consumes every touch while the menu is up.
        this.hudRoot.setTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ArcMenuPositioner.this.hideMenu(false);
                }

                return true;
            }

        });
    }

    /**
     * With animate true, the root fades out over 150 ms and the view is removed by a runnable
     * posted 200 ms later. With animate false, removal is immediate. Both paths null arcMenu, hide
     * the root, call onStop and clear the root touch listener.
     */
    private void hideMenu(boolean animate) {
        if (this.arcMenu != null && this.arcMenu.getMenu().getParent() != null) {
            // Must come before removeView: removing the view detaches it from the window, and the
            // still-registered listener would call hideMenu(false) again from
            // onViewDetachedFromWindow.
            this.arcMenu.getMenu().removeOnAttachStateChangeListener(this);

            if (animate) {
                AnimatorSet animatorSet = AnimationHelper.createFadeOutAnimator(this.hudRoot, null);
                animatorSet.setDuration(150L);
                animatorSet.start();
                this.hudRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the immediate path or another hide may already
                        // have removed the menu during the 200 ms delay.
                        if (arcMenu != null && arcMenu.getMenu().getParent() != null) {
                            View menuView = arcMenu.getMenu();
                            ArcMenuPositioner.this.arcMenu = null;
                            ArcMenuPositioner.this.hudRoot.removeView(menuView);
                            ArcMenuPositioner.this.hudRoot.setVisibility(View.GONE);
                            ArcMenuPositioner.this.arcMenu = null;
                            if (callback != null) {
                                callback.onStop();
                            }
                        }
                    }

                }, 200L);
            } else {
                View menuView = this.arcMenu.getMenu();
                this.arcMenu = null;
                this.hudRoot.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                this.hudRoot.removeView(menuView);
                this.hudRoot.setVisibility(View.GONE);
                if (this.callback != null) {
                    this.callback.onStop();
                }
            }

            // Runs at once in both paths, so the root stops consuming touches even while the
            // fade-out removal is still pending.
            this.hudRoot.setTouchListener(null);
        }

    }

    /**
     * Does nothing when there is no HUD root. The menu is built in a runnable posted 1 ms later,
     * after the root has been set VISIBLE.
     */
    public void showMenu() {
        if (this.hudRoot != null) {
            this.hudRoot.setVisibility(View.VISIBLE);
            this.hudRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hudRoot.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                    arcMenu = new SecondaryFeedbackMenuController(ContextHelper.getContext());
                    arcMenu.setCallback(new SecondaryFeedbackMenuController.SecondaryFeedbackMenuCallback() {
                        @Override
                        public void onMenuToggled(boolean isExpanded) {
                            // A collapse from inside the menu closes it with the fade-out.
                            if (!isExpanded) {
                                hideMenu(true);
                            }

                        }

                        @Override
                        public void onItemClicked(int emotion) {
                            // Emotion 0 informs neither the listener nor the target, but the menu
                            // still closes below.
                            if (emotion != 0) {
                                if (callback != null) {
                                    callback.onEmotionSelected(emotion, emotionTarget);
                                }

                                if (emotionTarget != null) {
                                    emotionTarget.setEmotion(emotion);
                                }
                            }

                            hideMenu(true);
                        }

                    });
                    View menuView = arcMenu.getMenu();
                    // Lets the menu close itself without animation if something else detaches it
                    // from the window.
                    menuView.addOnAttachStateChangeListener(ArcMenuPositioner.this);
                    // RIGHT is the starting direction; positionMenu replaces it when the menu
                    // would cross a root edge.
                    arcMenu.setMenuDirection(ArcMenu.Direction.RIGHT);
                    hudRoot.addView(menuView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    positionMenu(arcMenu, true);
                    AnimatorSet animatorSet = AnimationHelper.createFadeInAnimator(hudRoot, new AnimationHelper.IAnimationListener() {
                        @Override
                        public void onComplete() {
                            // Expands the menu only if, after the 50 ms fade-in, the root is still
                            // shown and the menu has not been torn down in the meantime.
                            if (hudRoot.isShown()) {
                                if (arcMenu != null) {
                                    arcMenu.setMenuVisibility(true, true);
                                }
                            }
                        }

                    });
                    animatorSet.setDuration(50L);
                    animatorSet.start();
                }

            }, 1L);
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Reached only while the listener is registered, because hideMenu unregisters it before
        // removing the view itself.
        this.hideMenu(false);
    }


    /**
     * onStop fires once per teardown, after the menu view is removed and the root is hidden.
     */
    public interface ArcMenuListener {
        void onEmotionSelected(int emotion, EmotionSetter emotionObject);

        void onStop();
    }
}
