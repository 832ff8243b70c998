package com.daltador.alive.ui.arc_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Row variant of the arc menu's item layout: the items stand side by side in one horizontal
 * line, centred vertically.
 */
public class RayLayout extends LinearLayout {

    public RayLayout(Context context) {
        this(context, null);
    }

    public RayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
