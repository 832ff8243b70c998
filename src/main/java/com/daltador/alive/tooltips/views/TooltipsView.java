package com.daltador.alive.tooltips.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.daltador.alive.common.help_classes.ViewHelper;

import java.util.ArrayList;

import tooltipbuilder.TooltipBuilder;
import tooltipbuilder.TooltipScene;
import tooltipbuilder.TooltipStep;
import tooltips.TooltipCallback;
import tooltips.TooltipShape;

/**
 * Handles the general drawing components of this module.
 */
public class TooltipsView extends FrameLayout {
    /**
     * Stays null until setTooltipScene is called, and onDraw then falls back to the default
     * FrameLayout drawing.
     */
    private TooltipScene tooltipScene;
    /**
     * Truncated to a whole number, so a display density of 2.75 scales every dp value by 2.
     */
    private int density;
    private int statusBarHeight;

    public TooltipsView(Context context) {
        super(context);
        initDisplayValues();
    }

    /**
     * Gets the max value of either width or height divided by 2.
     *
     * @param view The view to get the height and width of.
     * @return The max value of the height or width divided by 2.
     */
    private int getHalfMaxSize(View view) {
        // Ties go to the height; integer division already floors, so a 101x60 view gives 50.
        int maxSize = view.getWidth() > view.getHeight() ? view.getWidth() : view.getHeight();
        return (int) Math.floor(maxSize / 2);
    }

    /**
     * Draws the cutout of the targeted view.
     *
     * @param canvas The canvas that is being used for drawing.
     * @param view   THe view to get the bounds of.
     * @param shape  The shape of the cutout.
     */
    private void drawCutout(Canvas canvas, View view, TooltipShape shape) {
        // CLEAR only shows what lies beneath because initDisplayValues gives this view its own
        // hardware layer.
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(ViewHelper.getViewRect(view, statusBarHeight));

        switch (shape) {
            case RECTANGLE:
                canvas.drawRect(rect, clear);
                break;
            case CIRCLE:
                // The radius comes from the larger side so the circle covers the whole view,
                // spilling past its shorter edges.
                int radius = getHalfMaxSize(view);
                canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clear);
                break;
            case OVAL:
                // OVAL is drawn as a rounded rectangle with 32dp corners, for example 64px at
                // density 2.
                canvas.drawRoundRect(rect, 32 * density, 32 * density, clear);
                break;
            // Any other shape draws no cutout.
            default:
                break;
        }
    }

    /**
     * Draws the NinePatch background for the text.
     *
     * @param canvas     The canvas that is being used for drawing.
     * @param rect       The rect that provides the space for the background.
     * @param background The background resource.
     */
    private void drawBackground(Canvas canvas, Rect rect, @DrawableRes int background) {
        // The resource must be a nine-patch, or this cast throws ClassCastException.
        NinePatchDrawable bubble = (NinePatchDrawable) getContext().getResources().getDrawable(background);
        bubble.setBounds(rect);
        bubble.draw(canvas);
    }

    /**
     * Draws the composed layout to the appropriate location.
     *
     * @param canvas    The canvas used for drawing.
     * @param layout    The layout to draw.
     * @param left      The left bounds for the final layout.
     * @param top       The top bounds for the final layout.
     * @param textWidth The amount, in dp, to move the layout to the right.
     * @param maxWidth  The amount, in dp, to move the layout to the left.
     */
    private void drawTextLayout(Canvas canvas, StaticLayout layout, int left, int top, int textWidth, int maxWidth) {
        // Margin in dp kept between the text and both screen edges.
        int buffer = 22;

        // Apply the step's horizontal offsets.
        if (textWidth != 0) {
            left += textWidth * density;
        }

        if (maxWidth != 0) {
            left -= maxWidth * density;
        }

        // The left margin is checked first. A layout that starts inside it but is wider than the
        // screen minus both margins is aligned to the right margin and may start off-screen.
        if (left < buffer * density) {
            left = buffer * density;
        } else if (left + layout.getWidth() > getResources().getDisplayMetrics().widthPixels - (buffer * density)) {
            left = getResources().getDisplayMetrics().widthPixels - (buffer * density) - layout.getWidth();
        }

        // Save and restore keep this translation from shifting the next step's drawing.
        canvas.save();
        canvas.translate(left, top);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws the tooltip components for each step of a TooltipBuilder.
     *
     * @param canvas  The canvas used for drawing.
     * @param builder The builder to get the information from.
     */
    private void drawTooltipItem(Canvas canvas, TooltipBuilder builder) {
        TooltipCallback callback = tooltipScene.getCallback();
        for (TooltipStep step : builder.getSteps()) {
            Rect original = ViewHelper.getViewRect(step.getAnchorView(), statusBarHeight);
            Rect targetRect = ViewHelper.getViewRect(builder.getTargetView(), statusBarHeight);
            Rect rect = new Rect();

            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(step.getTypeface());
            textPaint.setTextSize(step.getTextSize() * density);
            textPaint.setColor(getContext().getResources().getColor(step.getTextColor()));

            // A text width of 0 means one unwrapped line as wide as the whole text.
            int textWidth = step.getTextWidth() != 0 ? step.getTextWidth() : (int) textPaint.measureText(step.getText(), 0, step.getText().length());
            // Line spacing multiplier 1, no extra spacing, no font padding.
            StaticLayout label = new StaticLayout(step.getText(),
                    textPaint,
                    textWidth,
                    step.getAlignment(),
                    1.0f,
                    0.0f,
                    false);

            // Positions other than TOP_OF and BOTTOM_OF leave the bubble rect empty and the text
            // at 0,0, before clamping.
            int measureLeft = 0;
            int measureTop = 0;

            // Here we do the math to know where the start points for the bubble and text
            // should be based on it's destination container and view size.
            TooltipBuilder.TooltipPosition position = builder.getPosition();

            switch (position) {
                case TOP_OF:
                    // The bubble is centred horizontally on the anchor view but placed vertically
                    // against the target view. Example: anchor 100..300, bubble width 20 at
                    // density 2 gives left 180 and right 220.
                    rect.left = original.left + (original.right - original.left) / 2 - callback.getBubbleWidth() * density / 2;
                    rect.bottom = targetRect.top - callback.getBubbleMargin() * density;
                    rect.top = rect.bottom - (step.getBubbleHeight() * density);
                    rect.right = rect.left + callback.getBubbleWidth() * density;

                    measureLeft = rect.left - label.getWidth() / 2;
                    // The text margin is used as raw pixels, while the bubble margin is scaled by
                    // density.
                    measureTop = rect.top - (callback.getTextMargin()) - label.getHeight();
                    break;
                case BOTTOM_OF:
                    rect.left = original.left + (original.right - original.left) / 2 - callback.getBubbleWidth() * density / 2;
                    rect.top = targetRect.bottom + callback.getBubbleMargin() * density;
                    rect.right = rect.left + callback.getBubbleWidth() * density;
                    rect.bottom = rect.top + (step.getBubbleHeight() * density);

                    measureLeft = rect.left - label.getWidth() / 2;
                    measureTop = rect.bottom + callback.getTextMargin();
                    break;
            }

            drawBackground(canvas, rect, builder.getBackground());
            drawTextLayout(canvas, label, measureLeft, measureTop, step.getShiftRight(), step.getShiftLeft());
        }
    }

    /**
     * Initializes the class-level variables that need values before we start drawing.
     */
    private void initDisplayValues() {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        density = (int) getResources().getDisplayMetrics().density;
        statusBarHeight = 24 * density;
        // Falls back to 24dp when the system status bar dimension is not found.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tooltipScene != null) {
            // Draw the background color of the scene.
            canvas.drawColor(getContext().getResources().getColor(tooltipScene.getCallback().getBackgroundColor()));

            if (!tooltipScene.getBuilders().isEmpty()) {
                for (TooltipBuilder builder : tooltipScene.getBuilders()) {
                    // Each builder's cutout is drawn after the previous builders' bubbles, so an
                    // overlapping cutout clears them.
                    drawCutout(canvas, builder.getTargetView(), builder.getShape()); // Draw the cutout of the View

                    if (!builder.getSteps().isEmpty()) {
                        drawTooltipItem(canvas, builder); // Draw each item for the current TooltipBuilder
                    }
                }
            }
        } else {
            // No scene set, fall back to the default drawing.
            super.onDraw(canvas);
        }
    }

    /**
     * Takes effect on the next draw; this setter does not request one.
     */
    public void setTooltipScene(TooltipScene tooltipScene) {
        this.tooltipScene = tooltipScene;
    }
}
