/*
 * Keeps the whole text of a TextView underlined. At construction and after each text change it
 * rewraps the text in a SpannableString carrying one UnderlineSpan, and a flag stops the resulting
 * setText from looping back through the watcher.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderlineTextView extends AppCompatTextView {

    private boolean applyingUnderline = false;

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextWatcher();
    }

    private void setupTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (applyingUnderline)
                    return;
                applyUnderline();
            }
        });
        // Underlines any text already set from layout attributes by the superclass constructor,
        // which ran before the watcher existed.
        applyUnderline();
    }

    private void applyUnderline() {
        // Guards against re-entry, since setText triggers the text watcher again
        if (applyingUnderline)
            return;

        applyingUnderline = true;
        SpannableString styledText = new SpannableString(this.getText());
        // The span always covers the full current length, so for empty text it is a zero-length
        // span.
        styledText.setSpan(new UnderlineSpan(), 0, styledText.length(), 0);
        setText(styledText);
        applyingUnderline = false;
    }

}
