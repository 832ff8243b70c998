/*
 * Supplies a bold italic style to replacers; each call wraps the single shared StyleSpan in a new
 * object, so the same style can be applied several times in one text.
 */
package app.chat.smiles;

import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import com.daltador.alive.common.help_classes.spannable.ISpannableReplacer;

public abstract class ItalicStyles implements ISpannableReplacer {

    private static final StyleSpan italicSpan = new StyleSpan(Typeface.BOLD_ITALIC);

    public static CharacterStyle getItalicSpan() {
        return CharacterStyle.wrap(italicSpan);
    }
}
