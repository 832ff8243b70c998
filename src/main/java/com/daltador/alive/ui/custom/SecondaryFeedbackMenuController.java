/*
 * Creates and caches one arc menu on the first getMenu call and adds one tagged image for each
 * code. It passes item taps and open/close toggles to an optional callback, which is read when the
 * event fires. setMenuDirection and setMenuVisibility use the cached menu, so getMenu has to be
 * called before them.
 */
package com.daltador.alive.ui.custom;

import java.util.Arrays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.ui.arc_menu.ArcMenu;


/**
 * Same arc menu as FeedbackMenuController, but with no hint drawable. Items come from
 * the codes 1-5 and use ThumbIconMapper's selected icons.
 */
public class SecondaryFeedbackMenuController {

    private Context context;
    private SecondaryFeedbackMenuCallback callback;

    public interface SecondaryFeedbackMenuCallback {

        void onItemClicked(int feedback);

        void onMenuToggled(boolean value);
    }

    public SecondaryFeedbackMenuController(Context context) {
        this.context = context;
    }

    private ArcMenu menu;

    private void configureMenu(ArcMenu menu) {

        // Passes no hint image and resource id 0, a value Android never assigns to a resource.
        menu.setHintDrawable(null);
        menu.setHintBackDrawable(0);

        for (Integer item : Arrays.asList(1, 2, 3, 4, 5)) {
            final ImageView img = new ImageView(context);
            ThumbIconMapper.INSTANCE.setSelectedIcon(img, item);
            // The tag holds the code, so the click handler reports it; tapping the fourth item
            // reports 4.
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
            // Inflated with no parent; the caller attaches the returned view.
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
        // Left-facing directions plus BOTTOM mirror the layout, and right-facing ones plus TOP
        // keep it unmirrored. There is no default case, so any other direction leaves mirroring
        // unchanged.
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

    public void setCallback(SecondaryFeedbackMenuCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs getMenu to have run first, since menu is null until then.
     */
    public void setMenuVisibility(boolean showMenu, boolean animate) {
        menu.setMenuVisible(showMenu, animate);
    }


}
