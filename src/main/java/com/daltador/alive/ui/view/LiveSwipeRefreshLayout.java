/*
 * A SwipeRefreshLayout whose refresh spinner uses the app's sp_primary color, applied once at
 * construction.
 */
package com.daltador.alive.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class LiveSwipeRefreshLayout extends SwipeRefreshLayout {
    
    public LiveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColorScheme();
    }
    
    /**
     * 初始化颜色样式
     */
    private void initColorScheme() {
        int color = ContextHelper.getColor(R.color.sp_primary);
        // A single color is passed, so the spinner stays one color instead of cycling through
        // several.
        setColorSchemeColors(color);
    }
}
