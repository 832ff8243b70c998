/*
 * A horizontal, vertically centred strip of small remote icons. Child ImageViews are created on
 * demand and reused across calls. setIcons shows one child per URL, hides the surplus and loads
 * each URL with Glide, while getTotalWidth estimates the width from the same icon size and
 * spacing.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;

import java.util.List;

public class LiveIcoLayout extends LinearLayout {
        /**
         * Icon height in dp. The liveIconSize attribute can override it, and it is converted once
         * to pixels in initDimensions.
         */
        private int iconSize = 16;
        private int iconSizePx;
        /**
         * A fixed 2 dp start margin placed before each icon.
         */
        private int spacingPx;

    public LiveIcoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveIcoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.LiveIcoLayout, defStyleAttr, 0);
        iconSize = ta.getInt(R.styleable.LiveIcoLayout_liveIconSize, iconSize);
        ta.recycle();

        initDimensions();
    }

    private void initDimensions() {
        setGravity(Gravity.CENTER_VERTICAL);

        // For example, 16 dp at density 3 gives 48 px; the int cast drops any fraction.
        iconSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                iconSize,
                getContext().getResources().getDisplayMetrics());

        spacingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                getContext().getResources().getDisplayMetrics());
    }

    public void setIcons(List<String> urls) {
        // Glide.with rejects a destroyed Activity, so the strip is hidden instead of loading
        // images.
        if (getContext() == null || (getContext() instanceof Activity
                && ((Activity) getContext()).isDestroyed())) {
            setVisibility(GONE);
            return;
        }
        if (urls == null || urls.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // When there are fewer children than URLs, urls.size() new views are appended rather than
        // just the shortfall. With 2 children and 3 URLs the strip grows to 5, and the loop below
        // hides the extra two.
        if (getChildCount() < urls.size()) {
            for (int i = 0; i < urls.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                // Height is fixed at iconSizePx; width wraps the loaded image.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        iconSizePx);
                params.setMarginStart(spacingPx);
                imageView.setLayoutParams(params);
                this.addView(imageView);
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            if (i < urls.size()) {
                getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                getChildAt(i).setVisibility(View.GONE);
            }
        }

        for (int i = 0; i < urls.size(); i++) {
            final int index = i;
            ImageView imageView = (ImageView) getChildAt(index);
            Log.d("test", urls.get(index));
            Glide.with(getContext())
                    .load(urls.get(index))
                    .into(imageView);
        }
    }

    public int getTotalWidth(List<String> urls) {
        if (urls == null || urls.isEmpty()) return 0;
        // Counts each icon as iconSizePx wide plus its margin. For example, 3 URLs with 48 px
        // icons and 6 px spacing give 3 * 54 = 162 px.
        return urls.size() * (spacingPx + iconSizePx);
    }
}
