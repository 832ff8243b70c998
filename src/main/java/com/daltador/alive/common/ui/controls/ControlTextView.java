/*
 * Text view that can draw its text with a colored outline. Font and outline settings come from XML
 * attributes in loadAttributes, or from setFont and setOutline at runtime. When outlineSize is
 * nonzero, onDraw replaces the normal text rendering: it draws the whole text as one centered
 * line, first stroked in the outline color and then filled in the current text color. A size of
 * zero falls back to the standard drawing.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.FontHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.LogWriter;

public class ControlTextView extends AppCompatTextView {
    private int outlineColor;
    private int outlineSize;
    /**
     * Both paints are reused on every outlined draw and reset from the view's paint each time.
     */
    private TextPaint strokePaint = new TextPaint();
    private TextPaint fillPaint = new TextPaint();

    public ControlTextView(Context context)
    {
        this(context, null);
    }

    public ControlTextView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public ControlTextView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        this.setTextDirection(5);
        // In the layout editor preview, the transparent highlight and the custom attributes are
        // skipped.
        if(!this.isInEditMode()) {
            this.setHighlightColor(ContextHelper.getColor(android.R.color.transparent));
            this.loadAttributes(attrs);
        }
    }

    private void loadAttributes(AttributeSet attrs) {
        if(attrs != null) {
            try {
                Context context = this.getContext();
                Resources.Theme theme = context.getTheme();
                // parseFont gets ROBOTO_MEDIUM as its fallback argument. Missing outline
                // attributes give color and size 0, which keeps standard drawing. An exception is
                // logged, and attributes not yet read keep their defaults.
                TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.ControlTextView, 0, 0);
                String fontType = attributes.getString(R.styleable.ControlTextView_fontType);
                if(!StringHelper.isEmpty(fontType)) {
                    this.setFont(FontHelper.parseFont(fontType, FontHelper.EFont.ROBOTO_MEDIUM));
                }

                this.outlineColor = attributes.getColor(R.styleable.ControlTextView_outlineColor, 0);
                this.outlineSize = attributes.getDimensionPixelSize(R.styleable.ControlTextView_outlineSize, 0);
                attributes.recycle();
            } catch (Exception ex) {
                LogWriter.logError(ex);
            }
        }

    }

    /**
     * Triggers a redraw so the change shows at once; a size of 0 switches back to standard
     * drawing.
     */
    public void setOutline(int color, int outlineSize) {
        this.outlineColor = color;
        this.outlineSize = outlineSize;
        LogUtils.verbose("setOutline", "color:" + color + " size:" + outlineSize);
        this.invalidate();
    }

    protected void onDraw(Canvas canvas) {
        if(this.outlineSize != 0) {
            String text = this.getText().toString();
            int w = this.getWidth();
            int h = this.getHeight();

            // Both paints copy the view's paint so typeface and size match, then differ only in
            // style, stroke width and color.
            this.fillPaint.set(this.getPaint());
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setColor(this.getCurrentTextColor());
            this.fillPaint.setAntiAlias(true);
            this.strokePaint.set(this.getPaint());
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeWidth((float)this.outlineSize);
            this.strokePaint.setColor(this.outlineColor);
            this.strokePaint.setAntiAlias(true);
            Paint.FontMetricsInt fontMetrics = this.fillPaint.getFontMetricsInt();
            float textWidth = this.fillPaint.measureText(text);
            // Example: width 300 and text 120 px wide give x = 90. Height 100 with ascent -30 and
            // descent 8 gives y = 50 + 11 = 61, which centers the glyph box vertically.
            float x = (w - textWidth) / 2.0F;
            float y = h / 2.0F - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
            // The stroke is drawn first so the fill covers its inner half and only the outer edge
            // shows as the outline.
            canvas.drawText(text, x, y, this.strokePaint);
            canvas.drawText(text, x, y, this.fillPaint);
        } else {
            super.onDraw(canvas);
        }

    }

    public void setFont(FontHelper.EFont font) {
        Typeface typeface = FontHelper.getTypeface(font);
        this.setTypeface(typeface);
    }
}
