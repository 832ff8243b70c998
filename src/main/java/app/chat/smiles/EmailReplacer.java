/*
 * Turns a matched email string into a text entry that keeps the same text and attaches an email
 * span built from that string.
 */
package app.chat.smiles;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;
import com.daltador.alive.common.help_classes.spannable.TextEntry;
import com.daltador.alive.help_classes.smiles.EmailSpan;

public class EmailReplacer implements ISpannableReplacer {

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public TextEntry createEntry(String s) {
        return new TextEntry(s, new EmailSpan(s));
    }

}
