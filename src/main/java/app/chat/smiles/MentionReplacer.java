/*
 * Turns a mention tag of the form <uID|NAME/> into a text entry carrying a mention span, whose
 * display text starts as "@" plus the URL-decoded name. formatTag builds tags in the same form the
 * pattern reads.
 */
package app.chat.smiles;

import com.daltador.alive.common.help_classes.spannable.IMentionSpanListener;
import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.MentionSpan;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.help_classes.LogHelper;

import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionReplacer implements ISpannableReplacer {

    private IMentionSpanListener listener;

    /**
     * The reluctant name group stops at the first "/>", so "<u42|Ann%20B/>" gives id 42 and name
     * Ann%20B.
     */
    public static final Pattern mentionPattern = Pattern.compile("<u(\\d+)\\|(.+?)/>");

    public static String formatTag(String id, String name) {
        // The name is inserted exactly as given, with no encoding applied here.
        return String.format(Locale.US, "<u%s|%s/>", id, name);
    }

    public MentionReplacer(IMentionSpanListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public TextEntry createEntry(String s) {
        TextEntry result = null;

        Matcher matcher = mentionPattern.matcher(s);

        // The whole string must be one tag; otherwise, or if decoding throws on a bad percent
        // escape, the error is logged and null is returned.
        if (matcher.matches()) {
            try {
                String id = matcher.group(1);
                String name = matcher.group(2);
                // The span gets both the decoded display text and the raw encoded name, and the
                // entry's visible text is taken back from the span.
                MentionSpan span = new MentionSpan(s,
                        String.format("@%s", URLDecoder.decode(name, "UTF-8")),
                        id, name, listener);
                String text = span.getMentionText();
                result = new TextEntry(text, span);
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }

        return result;
    }

}
