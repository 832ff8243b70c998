package com.daltador.alive.ui.custom.pin_entry;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.daltador.alive.R;

/**
 * Input of a fixed-length numeric code (an SMS code, a PIN), drawn as one box per digit with the
 * typed digit centred in it.
 */
public class PinEntryView extends AppCompatEditText {
    private static final int DEFAULT_DIGITS = 6;

    private final int digits;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PinEntryView, defStyleAttr, 0);
        digits = Math.max(1, array.getInt(R.styleable.PinEntryView_numDigits, DEFAULT_DIGITS));
        array.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setGravity(Gravity.CENTER);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** Number of digits the code has. */
    public int getDigits() {
        return digits;
    }

    public void clear() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = getResources().getDisplayMetrics().density * 8;
        float boxWidth = (width - spacing * (digits - 1)) / digits;
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < digits; i++) {
            float left = getPaddingLeft() + i * (boxWidth + spacing);
            box.set(left, getPaddingTop(), left + boxWidth, getPaddingTop() + height);
            boxPaint.setColor(i == length && isFocused() ? getHighlightColor() : getCurrentHintTextColor());
            canvas.drawRoundRect(box, 8, 8, boxPaint);
            if (i < length) {
                String digit = String.valueOf(text.charAt(i));
                float x = box.centerX() - textPaint.measureText(digit) / 2;
                float y = box.centerY() - (metrics.ascent + metrics.descent) / 2;
                canvas.drawText(digit, x, y, textPaint);
            }
        }
    }
}
