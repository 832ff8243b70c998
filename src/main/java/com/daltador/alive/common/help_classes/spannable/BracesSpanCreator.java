/*
 * Supplies the replacer that turns each {text} match into its inner text carrying a BracesSpan.
 * All spans from one creator share one color and one listener.
 */
package com.daltador.alive.common.help_classes.spannable;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.regex.Pattern;

/**
 * Tạo BracesSpan
 */
public class BracesSpanCreator implements ISpannableReplacer {
    public static final Pattern bracesPattern = Pattern.compile("\\{(.*?)\\}");
    private static final int highlightColor = ContextHelper.getColor(R.color.lrp_blue2);

    private IBracesSpanListener listener;

    public BracesSpanCreator(IBracesSpanListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupId() {
        // Group 1 is the text inside the braces, so "{Help}" becomes "Help" and the braces are
        // dropped. The lazy .*? makes "{a}{b}" two matches.
        return 1;
    }

    @Override
    public TextEntry createEntry(String text) {
        return new TextEntry(text, new BracesSpan(highlightColor, listener));
    }
}
