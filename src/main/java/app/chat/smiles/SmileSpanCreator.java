/*
 * Turns smile text into an inline image span drawn at a given text size, which defaults to a
 * resource dimension. Text the registry does not know resolves to its unknown smile. The class
 * also offers patterns for smile tags, for text without them, for spaces, and a lazily built
 * pattern that matches any alias.
 */
package app.chat.smiles;

import android.text.style.ImageSpan;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.ISpannableCreator;
import com.daltador.alive.common.help_classes.spannable.ImageSpanCentered;

import java.util.List;
import java.util.regex.Pattern;

public class SmileSpanCreator implements ISpannableCreator {

    /**
     * A tag is "<S#" followed by three digits and ">", in any case, e.g. "<s#123>".
     */
    public static final Pattern tagPattern = Pattern.compile("<S#\\d{3}>", Pattern.CASE_INSENSITIVE);
    /**
     * The lookahead at the start makes the whole string match only when no tag appears anywhere in
     * it.
     */
    public static final Pattern untaggedPattern = Pattern.compile("^(?!.*(<S#\\d{3}>)).*$", Pattern.CASE_INSENSITIVE);
    public static final Pattern spacePattern = Pattern.compile(" ");
    private final int textSize;

    public SmileSpanCreator() {
        this(ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.text_18));
    }

    public SmileSpanCreator(int textSize) {
        this.textSize = textSize;
    }

    private ImageSpan createSpan(Smile smile, int textSize) {
        return new ImageSpanCentered(smile.createDrawable(ContextHelper.getContext(), textSize));
    }

    @Override
    public Object createSpan(String text) {
        // Unknown text falls back to the registry's unknown smile, so null is returned only if
        // that fallback is null.
        Smile smile = SmileyRegistry.instance.findSmileyOrDefault(text, SmileyRegistry.instance.unknown);
        if (smile != null) {
            return createSpan(smile, textSize);
        }
        return null;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    private static Pattern smilePattern;

    // builds an alternation of all smile aliases, quoted literally
    public static synchronized Pattern getAllSmilesPattern() {
        // Built once and cached; the method is synchronized so that concurrent callers do not
        // build it twice.
        if (smilePattern == null) {
            StringBuilder pattern = new StringBuilder();
            // Aliases appear in registry order, and the alternation takes the first one that
            // matches at a position, so an earlier alias wins over a later one that shares its
            // prefix.
            for (Smile s : (List<Smile>) SmileyRegistry.instance.smileys) {
                for (String alias : s.aliases) {
                    pattern.append(Pattern.quote(alias)).append("|");
                }
            }
            // Drops the trailing "|" left by the loop.
            pattern.delete(pattern.length() - 1, pattern.length());
            smilePattern = Pattern.compile(pattern.toString());
        }
        return smilePattern;
    }

}
