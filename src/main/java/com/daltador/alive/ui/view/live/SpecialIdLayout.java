package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A user's special ("pretty") id: the number drawn over the badge picture that comes with it.
 */
public class SpecialIdLayout extends FrameLayout {
    private final ImageView badgeView;
    private final TextView idView;

    public SpecialIdLayout(Context context) {
        this(context, null);
    }

    public SpecialIdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialIdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgeView = new ImageView(context);
        badgeView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(badgeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        idView = new TextView(context);
        idView.setTextColor(Color.WHITE);
        idView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        idView.setSingleLine(true);
        idView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(idView, textParams);
    }

    /**
     * Shows the id; without a badge url only the number stands.
     */
    public void setSpecialId(int specialId, String badgeUrl) {
        idView.setText(String.valueOf(specialId));
        if (TextUtils.isEmpty(badgeUrl)) {
            Glide.with(this).clear(badgeView);
            badgeView.setImageDrawable(null);
        } else {
            Glide.with(this).load(badgeUrl).into(badgeView);
        }
    }
}
