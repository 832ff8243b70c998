package com.daltador.alive.help_classes;

import android.text.InputFilter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Caps how many characters a text field takes. Other input filters of the field stay; an earlier
 * length cap is replaced.
 */
public class TextLimitHelper {

    public static void setMaxLength(TextView textView, int maxLength) {
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter filter : textView.getFilters()) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters.add(filter);
            }
        }
        filters.add(new InputFilter.LengthFilter(maxLength));
        textView.setFilters(filters.toArray(new InputFilter[0]));
    }
}
