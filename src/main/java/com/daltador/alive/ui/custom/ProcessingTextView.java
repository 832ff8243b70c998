/*
 * TextView that cycles zero to three trailing dots on its text every 200 ms while the view is
 * shown. Attaching to a window and every global layout try to start the loop. A single Runnable on
 * the handler advances the dots and reposts itself, and the loop ends on the first tick that finds
 * the view hidden. The animating flag keeps more than one loop from running.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

/**
 * dots appearing one by one, when displayed
 */
public class ProcessingTextView extends TextView implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Handler handler;
    private boolean animating;
    private int dotCount = 3;

    public ProcessingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ProcessingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
    }

    private void startIfShown() {
        if (!animating && isShown()) {
            // Shows the current count at once, three dots on the first start, before the first
            // tick moves it on.
            updateText();
            scheduleTick();
        }
    }

    private void stopIfHidden() {
        if (animating && !isShown()) {
            stopAnimation();
        }
    }

    private void scheduleTick() {
        // Removing first keeps at most one tick pending, even when called while one is queued.
        handler.removeCallbacks(tickRunnable);
        animating = true;
        handler.postDelayed(tickRunnable, 200);
    }

    private void stopAnimation() {
        animating = false;
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        startIfShown();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A tick already queued is not removed here; it stops the loop when it finds the view no
        // longer shown.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            stopIfHidden();
            if(animating) {
                // The count runs 0, 1, 2, 3 and back to 0, so the first tick after a start with
                // three dots clears them.
                if(dotCount == 3) dotCount = 0;
                else  dotCount++;
                updateText();
                scheduleTick();
            }
        }
    };

    private void updateText() {
        // remove all dots from title text
        String titleText = getText().toString();
        // Strips every period, including any that belong to the text itself, before the current
        // dots are added: "Loading..." with a count of one becomes "Loading .".
        titleText = titleText.replace(".","").trim();

        StringBuilder builder = new StringBuilder(titleText);
        builder.append(" ");

        for(int i =0;i<3;i++){
            if(dotCount>i) builder.append(".");
        }
        setText(builder.toString());
    }

    private boolean laidOut;

    @Override
    public void onGlobalLayout() {
        // Only the first layout with a real width replaces the width with a fixed pixel value, the
        // measured width plus indent_10, so the changing dots no longer resize the view.
        if(!laidOut && getWidth()>0){
            laidOut =true;
            int width = (int) (getWidth()+ ContextHelper.getContext().getResources().getDimension(R.dimen.indent_10));
            getLayoutParams().width = width;
            requestLayout();
        }
        // Runs on every layout, so the loop can restart after the view is shown again; the
        // animating check inside prevents a second loop.
        startIfShown();
    }
}
