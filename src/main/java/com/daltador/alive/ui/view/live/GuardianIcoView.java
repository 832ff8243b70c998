package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.common.retrofit.entities.GradientInfo;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;

import java.util.List;

/**
 * A user's guardian tag: the guardian icon and the guardian's name on the tier's gradient, in the
 * tier's font colour.
 */
public class GuardianIcoView extends LinearLayout {
    /** Text height as a share of the tag height. */
    private static final float TEXT_RATIO = 0.5f;

    private final ImageView iconView;
    private final TextView nameView;

    public GuardianIcoView(Context context) {
        this(context, null);
    }

    public GuardianIcoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuardianIcoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        nameView = new TextView(context);
        nameView.setSingleLine(true);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        nameView.setTextColor(Color.WHITE);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGuardian(IUserGuardian guardian) {
        if (guardian == null) {
            nameView.setText(null);
            iconView.setImageDrawable(null);
            setBackground(null);
            return;
        }
        nameView.setText(guardian.getName());
        nameView.setTextColor(parseColor(guardian.getFont_color(), Color.WHITE));
        setBackground(gradientOf(guardian.getBg_color()));
        if (TextUtils.isEmpty(guardian.getIco()))
            iconView.setImageDrawable(null);
        else
            Glide.with(this).load(guardian.getIco()).into(iconView);
    }

    /**
     * Width in pixels that the tag takes for the given name at the given height: the square icon
     * plus the name drawn at half the height.
     */
    public int measureNameWidth(String name, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * TEXT_RATIO);
        float textWidth = TextUtils.isEmpty(name) ? 0 : paint.measureText(name);
        return height + Math.round(textWidth);
    }

    private GradientDrawable gradientOf(List<GradientInfo> colors) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        if (colors == null || colors.isEmpty()) {
            drawable.setColor(Color.TRANSPARENT);
        } else if (colors.size() == 1) {
            drawable.setColor(parseColor(colors.get(0).getColor(), Color.TRANSPARENT));
        } else {
            int[] values = new int[colors.size()];
            for (int i = 0; i < values.length; i++)
                values[i] = parseColor(colors.get(i).getColor(), Color.TRANSPARENT);
            drawable.setColors(values);
        }
        return drawable;
    }

    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color))
            return fallback;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
