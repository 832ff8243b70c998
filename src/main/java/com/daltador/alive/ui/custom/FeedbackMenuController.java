/*
 * Builds an arc-shaped feedback menu once, with five image items for the codes 1 to 5, and passes
 * taps and open/close toggles to one optional callback. getMenu inflates and configures the menu
 * on its first call and caches it. setMenuDirection and setMenuVisibility act on that cached menu,
 * so getMenu has to run before them. The callback is read when an event fires, so it may be set
 * before or after the menu is built.
 */
package com.daltador.alive.ui.custom;

import java.util.Arrays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.arc_menu.ArcMenu;


public class FeedbackMenuController {

    private Context context;
    /**
     * May stay null; both handlers check it before calling it.
     */
    private FeedbackMenuCallback callback;

    public interface FeedbackMenuCallback {

        void onItemClicked(int feedback);

        void onMenuToggled(boolean value);
    }

    public FeedbackMenuController(Context context) {
        this.context = context;
    }

    private ArcMenu menu;

    /**
     * Each item carries its code as the view tag, so the same click handler serves all five items
     * and reports the tapped code; the third item, for example, reports 3.
     */
    private void configureMenu(ArcMenu menu) {

        menu.setHintDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_smiley_none_white));
        menu.setHintBackDrawable(R.drawable.ic_chat_feedback_btn);

        for (Integer item : Arrays.asList(1, 2, 3, 4, 5)) {
            final ImageView img = new ImageView(context);
            SmileyIconMapper.INSTANCE.setSmileyIcon(img, item);
            img.setTag(item);
            menu.addItem(img,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (callback != null) {
								callback.onItemClicked((int) v.getTag());
							}
						}
					}
			);
        }
    }

    public View getMenu() {
        if (menu == null) {
            // Inflated without a parent, so the caller must add the returned view to its own
            // layout.
            menu = (ArcMenu) LayoutInflater.from(context).inflate(R.layout.layout_arcfeedback, null);
            menu.setListener(new ArcMenu.OnToggleListener() {
                @Override
                public void onToggle(boolean opened) {
                    if (callback != null) {
                        callback.onMenuToggled(opened );
                    }
                }
            });
            configureMenu(menu);
        }
        return menu;
    }

    public void setMenuDirection(ArcMenu.Direction directions) {
        menu.setDirection(directions);
        // Left-facing directions plus BOTTOM mirror the menu, and right-facing ones plus TOP do
        // not. The switch has no default, so any other direction leaves mirroring as it was.
        switch (directions) {
            case LEFT:
            case BOTTOM_LEFT:
            case TOP_LEFT:
            case BOTTOM:
                menu.setMirrored(true);
                break;
            case RIGHT:
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
            case TOP:
                menu.setMirrored(false);
                break;
        }

    }

    public void setCallback(FeedbackMenuCallback callback) {
        this.callback = callback;
    }

    public void setMenuVisibility(boolean showMenu, boolean animate) {
        menu.setMenuVisible(showMenu, animate);
    }




}
