/*
 * A PopupWindow that, on API 24 and above, resizes itself before each drop-down show so it fills
 * the screen below its anchor; older versions keep the height given to the constructor.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.daltador.alive.common.help_classes.My;

public class AdjustHeightPopupWindow extends PopupWindow {

    public AdjustHeightPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        int version = Build.VERSION.SDK_INT;
        // Stretch the popup from the anchor's bottom down to the navigation bar
        if (version >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                // getRealMetrics reports the full display height, including the system bar areas,
                // which is why the navigation bar height is subtracted next.
                windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            }
            // Example: a display height of 2340, an anchor bottom of 400 and a navigation bar of
            // 120 give 1820.
            setHeight(displayMetrics.heightPixels - rect.bottom - My.Device.getNavigationBarHeight());
        }
        super.showAsDropDown(anchor);

    }
}
