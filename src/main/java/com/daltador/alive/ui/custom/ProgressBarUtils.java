/*
 * Tints a progress bar's indeterminate drawable with the app's orange color, multiplying the
 * drawable's colors by it so transparent areas stay transparent.
 */
package com.daltador.alive.ui.custom;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public abstract class ProgressBarUtils {

    public static void tintProgressBar(ProgressBar progressBar) {
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(ContextHelper.getColor(R.color.orange), PorterDuff.Mode.MULTIPLY);
    }
}
