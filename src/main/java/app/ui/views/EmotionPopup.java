/*
 * Shows an arc-shaped feedback menu over a root overlay next to an anchor view and reports the
 * chosen emotion. show makes the root visible and posts showMenu, which dims the root, adds the
 * menu, positions it and fades the root in before animating the menu open. positionMenu centers
 * the menu on the anchor and, when it would leave the root's bounds, picks another opening
 * direction. Picking an item, closing the menu, touching the root or detaching the menu each lead
 * to hideMenu, which removes the menu, hides the root and calls onStop on a non-null callback.
 */
package app.ui.views;

import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.ui.arc_menu.ArcMenu;
import com.daltador.alive.ui.custom.FeedbackMenuController;

public class EmotionPopup implements View.OnLayoutChangeListener, View.OnAttachStateChangeListener {

    public interface EmotionCallback
    {
        void onEmotionSelected(int emotion, IModelMessageSingle modelSingle);
        void onStop();
    }
    private final HudRootView root;
    /**
     * May be null, in which case a picked item is not applied or reported.
     */
    private IModelMessageSingle model;
    private final View anchor;
    private final EmotionPopup.EmotionCallback callback;
    private FeedbackMenuController menu;

    public EmotionPopup(HudRootView root, IModelMessageSingle model, View anchor, EmotionCallback callback) {
        this.root = root;
        this.model = model;
        this.anchor = anchor;
        this.callback = callback;
    }

    private void showMenu()
    {
        root.setBackgroundColor(ContextHelper.getColor(R.color.lrp_dark_transparency));
        menu = new FeedbackMenuController(ContextHelper.getContext());
        menu.setCallback(new FeedbackMenuController.FeedbackMenuCallback() {
            @Override
            public void onMenuToggled(boolean visible) {
                if (!visible)
                {
                    hideMenu(true);
                }
            }

            @Override
            public void onItemClicked(int feedbackType)
            {
                // Zero is never applied; the callback fires only when the model exists and
                // setEmotion returns true, yet the menu is hidden in every case.
                if (feedbackType != 0 &&
                        model != null && model.setEmotion(feedbackType))
                {
                    if (callback != null)
                        callback.onEmotionSelected(feedbackType, model);
                }
                hideMenu(true);
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final View mainMenu = menu.getMenu();
        // Listening for detach lets hideMenu run if the menu leaves the window some other way;
        // hideMenu removes this listener first, so its own removeView does not call back into it.
        mainMenu.addOnAttachStateChangeListener(this);
        // BOTTOM is the starting direction; positionMenu may replace it.
        menu.setMenuDirection(ArcMenu.Direction.BOTTOM);
        root.addView(mainMenu, lp);

        // tryReposition is true here, so at most one change of direction is allowed.
        positionMenu(menu, true);
        AnimatorSet animation = AnimationHelper.createFadeInAnimator(root, new AnimationHelper.IAnimationListener() {
            @Override
            public void onComplete() {
                // The menu is opened only if the root is still shown and the menu was not cleared
                // while the fade ran.
                if (root.isShown() && menu != null) {
                    menu.setMenuVisibility(true, true); // Animate in
                }
            }
        });
        animation.setDuration(50);
        animation.start();
    }

    private void positionMenu(FeedbackMenuController menu, boolean tryReposition)
    {
        // Size visible space & anchor
        final View view = menu.getMenu();
        Rect main = ViewHelper.getScreenRect(root);
        Rect anchor = ViewHelper.getScreenRect(this.anchor);
        // measure(0, 0) passes unspecified specs, giving the menu's natural size before it has
        // been laid out.
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // Vertical center of the anchor
        int anchorCenterY = anchor.top + (anchor.height() / 2);

        // Match horiz & vertical centers
        int x = (anchor.left + (anchor.width() / 2)) - (width / 2) - main.left;
        int y = anchorCenterY - (height / 2) - main.top;

        int parentWidth = main.width();
        int parentHeight = main.height();

        int horizOverflow = 0;
        int vertOverflow = 0;
        int horizPos = 0;
        int vertPos = 0;

        // Continuing the example with a parent width of 160: 160 - 120 = 40 is less than 60, so
        // horizPos becomes 1 and horizOverflow = (160 - 60 - 120) / 2 = -10.
        if (parentWidth - x < width) {
            horizPos = 1;
            horizOverflow = (parentWidth - width - x) / 2; // Half of the overflow, to stay as close as possible to the anchor
        } else if (x < 0) {
            horizPos = -1;
        }

        // The same test is made vertically; a menu that fits on both axes keeps both positions at
        // zero and is placed without a change of direction.
        if (parentHeight - y < height) {
            vertPos = 1;
            vertOverflow = (parentHeight - height - y) / 2;
        } else if (y < 0) {
            vertPos = -1;
        }

        // Change the direction when the menu overflows the visible space
        if (tryReposition && (horizPos != 0 || vertPos != 0)) {

            // An overflow on one axis only changes the direction and then places the menu with the
            // same x and y; the diagonal cases set a corner direction and re-run positioning once
            // with tryReposition false, which stops any further recursion.
            if (horizPos > 0 && vertPos == 0) {
                menu.setMenuDirection(ArcMenu.Direction.LEFT);
            } else if (horizPos < 0 && vertPos == 0) {
                menu.setMenuDirection(ArcMenu.Direction.RIGHT);
            } else if (horizPos == 0 && vertPos > 0) {
                menu.setMenuDirection(ArcMenu.Direction.TOP);
            } else if (horizPos > 0 && vertPos > 0) {
                menu.setMenuDirection(ArcMenu.Direction.TOP_LEFT);
                positionMenu(menu, false);
                return;
            } else if (horizPos < 0 && vertPos < 0) {
                menu.setMenuDirection(ArcMenu.Direction.BOTTOM_RIGHT);
                positionMenu(menu, false);
                return;
            } else if (horizPos > 0 && vertPos < 0) {
                menu.setMenuDirection(ArcMenu.Direction.BOTTOM_LEFT);
                positionMenu(menu, false);
                return;
            } else if (horizPos < 0 && vertPos > 0) {
                menu.setMenuDirection(ArcMenu.Direction.TOP_RIGHT);
                positionMenu(menu, false);
                return;
            }
        }

        // Scroll the view back to the anchor on screen
        view.scrollTo(horizOverflow, vertOverflow);

        // Adjust the view to the anchors position
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The cast relies on the menu having been added to the root with RelativeLayout params in
        // showMenu; the margins place its top-left corner.
        lp.setMargins(x, y, 0, 0);

        // Add touch listener, so that touching the root closes the menu
        root.setTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event hides the menu, without animation; returning true consumes
                // every touch on the root while the menu is up.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideMenu(false);
                }
                return true;
            }
        });
    }


    private void hideMenu(boolean animated) {
        // Once menu is null or its view has no parent, later calls do nothing.
        if (menu != null && menu.getMenu().getParent() != null) {
            menu.getMenu().removeOnAttachStateChangeListener(this);
            // Animate out

            if (animated) {
                // Remove the menu once the fade out is done
                AnimatorSet animation = AnimationHelper.createFadeOutAnimator(root, null);
                // The removal is posted 200 ms ahead, after the 150 ms fade-out, and checks the
                // menu again because it may already be gone by then.
                animation.setDuration(150);
                animation.start();
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (menu != null && menu.getMenu().getParent() != null) {
                            View view = menu.getMenu();
                            menu = null;
                            root.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                            root.removeView(view);
                            root.setVisibility(View.GONE);
                            menu = null;
                            if (callback != null) {
                                callback.onStop();
                            }

                        }
                    }
                }, 200);
            } else
            {
                View view = menu.getMenu();
                menu = null;
                root.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                root.removeView(view);
                root.setVisibility(View.GONE);
                // onStop comes after the menu is removed and the root is hidden.
                if (callback != null)
                {
                    callback.onStop();
                }
            }

            // The root's touch listener is cleared at once in both branches, even while an
            // animated removal is still pending.
            root.setTouchListener(null);
        }
    }

    public void show()
    {
        root.setVisibility(View.VISIBLE);
        // showMenu runs on a later pass of the message loop rather than inside show.
        root.postDelayed(() -> showMenu(),1);
    }
//==================== Listeners ==================================
    // View.OnLayoutChangeListener
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    // OnAttachStateChangeListener
    @Override
    public void onViewAttachedToWindow(View v) {
        // No Need
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // A detach not caused by hideMenu removes the menu at once, without the fade.
        hideMenu(false);
    }
}
