/*
 * Shows a text sticker placed over the screen. newInstance packs the text, the top and left
 * position as fractions of the screen, and a scale into arguments. onViewReady reads them back and
 * calls updateLayout, so initControls must already have bound the text view and frame.
 * updateLayout sizes the frame from a 160 by 40 dp base times the scale, scales the text size and
 * left inset to match, and positions the frame by margins in screen pixels.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;

public class TextStickerFragment extends ViewFragmentBase {
    TextView textView;
    private FrameLayout container;

    // base size in dp(design width/height)
    float widthDp = 160.0f;
    float heightDp = 40.0f;

    float scale = 1.0f;
    float textMarginDp = 53f;
    private String text;
    private float topRatio, leftRatio,initialScale;

    /**
     * Returns the default display height in pixels, or 0 when the fragment has no context or no
     * window manager; a 0 here makes the top margin 0.
     */
    private int getScreenHeight() {
        Context ctx = getContext();
        if (ctx == null) return 0;

        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.heightPixels;
        }
        return 0;
    }

    /**
     * Same lookup for width; a 0 result also turns off the horizontal clamp in updateLayout.
     */
    private int getScreenWidth() {
        Context ctx = getContext();
        if (ctx == null) return 0;

        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
        return 0;
    }

    /**
     * The keys Data to Data3 must match the ones read in onViewReady.
     */
    public static TextStickerFragment newInstance(String text, float topRatio, float leftRatio, float initialScale) {
        Bundle bundle = new Bundle();
        TextStickerFragment myFragment = new TextStickerFragment();
        bundle.putString("Data", text);
        bundle.putFloat("Data1", topRatio);
        bundle.putFloat("Data2", leftRatio);
        bundle.putFloat("Data3", initialScale);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stickers;
    }

    @Override
    protected void onViewReady() {
        // Without arguments the fields keep their defaults: text null, ratios 0 and initialScale
        // 0, which gives a zero text size and a zero-sized frame.
        if (getArguments() != null) {
            text = getArguments().getString("Data");
            topRatio = getArguments().getFloat("Data1");
            leftRatio = getArguments().getFloat("Data2");
            initialScale = getArguments().getFloat("Data3");
        }
        updateLayout(text, topRatio, leftRatio, initialScale);
    }

    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 53 dp at density 2.75 is
        // 145.75, plus 0.5 truncates to 146.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void initControls(View layout) {
        textView = layout.findViewById(R.id.tvStickersContent);
        container = layout.findViewById(R.id.flStickers);
    }

    public void updateLayout(String content, float topRatio, float leftRatio, float initialScale) {
        scale = initialScale;
        textView.setText(content);
        // Text size is 9 sp per unit of scale, so scale 2 gives 18 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale * 9f);
        // The left inset grows with the scale, so the text keeps the same offset relative to the
        // sticker.
        int marginstartPx = dpToPx(
                getContext(),
                textMarginDp * scale
        );
        // The cast assumes the text view sits in a FrameLayout; existing params are reused.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) textView.getLayoutParams();

        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(
                marginstartPx,   // left
                0,               // top
                dpToPx(getContext(), 12f),  // right
                0                // bottom
        );
        textView.setLayoutParams(params);

        int widthPx = dpToPx(getContext(), widthDp * scale);
        int heightPx = dpToPx(getContext(), heightDp * scale);
        // The cast assumes the frame's parent is a LinearLayout.
        LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams) container.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        lp.width = widthPx;
        lp.height = heightPx;

        // For a positive ratio with scale above 1.2 the sticker moves a tenth of the screen width
        // left, e.g. 0.5 becomes 0.4.
        if(leftRatio>0 && scale>1.2)
            leftRatio -= 0.1;
        int left = Math.round(leftRatio * getScreenWidth());
        int screenWidth = getScreenWidth();
        if (screenWidth > 0) {
            // Keeps the frame on screen: with width 1080, frame 440 and left 800, left becomes
            // 640; a frame wider than the screen gets 0.
            left = Math.max(0, Math.min(left, (screenWidth - widthPx)));
        }
        // The top margin is not clamped, so a large ratio can push the frame below the screen.
        int top = Math.round(topRatio * getScreenHeight());
        lp.setMargins(left, top, 0, 0);
        container.setLayoutParams(lp);
    }
}
