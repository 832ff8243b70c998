/*
 * Shows a horizontal row of medal images loaded by Glide from URL strings, reusing ImageView
 * children between calls. The icon height comes from a styled attribute in dp and is converted to
 * pixels once at construction, together with a fixed 4 dp start margin. setMedals grows the child
 * pool when needed, hides unused children and loads each URL into its slot.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;

import java.util.List;

public class MedalIcoLayout extends LinearLayout {

    /**
     * Static, so it is shared by all instances. Each constructor overwrites it, and the value read
     * last becomes the default for the next instance that has no attribute of its own.
     */
    private static int liveIconSize = 16;

    private int iconSizePx;
    private int iconMarginPx;

    public MedalIcoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedalIcoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveIcoLayout, defStyleAttr, 0);
        liveIconSize = a.getInt(R.styleable.LiveIcoLayout_liveIconSize, liveIconSize);
        a.recycle();
        initDimens();
    }

    private void initDimens() {
        setGravity(Gravity.CENTER_VERTICAL);
        // For example, 16 dp on a density of 2.0 gives 32 px; the cast truncates any fraction.
        iconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, liveIconSize, getContext().getResources().getDisplayMetrics());
        iconMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics());
    }

    public void setMedals(List<String> medals) {
        // Glide refuses to start a load for a destroyed Activity, so the row is hidden instead.
        if (getContext() == null || (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed())) {
            setVisibility(GONE);
            return;
        }
        if (medals == null || medals.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // When short, a full medals.size() new views are added, not just the shortfall: 2
            // children and 3 medals give 5 children, and the extra ones are hidden by the loop
            // below.
            if (getChildCount() < medals.size()) {
                for (int i = 0; i < medals.size(); i++) {
                    ImageView imageView = new ImageView(getContext());
                    // Width wraps the image while the height is fixed to the icon size, so images
                    // scale to a common height.
                    LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSizePx);
                    params.setMarginStart(iconMarginPx);
                    imageView.setLayoutParams(params);
                    addView(imageView);
                }
            }

            for (int i = 0; i < getChildCount(); i++){
                if(i < medals.size()) {
                    getChildAt(i).setVisibility(VISIBLE);
                }else{
                    getChildAt(i).setVisibility(GONE);
                }
            }

            for (int i = 0; i < medals.size(); i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                Log.d("勋章1=1=",medals.get(i));
                Glide.with(getContext()).load(medals.get(i)).into(imageView);
            }
        }
    }
}
