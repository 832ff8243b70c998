/*
 * Maps smile text to the registry's resolved text, with the unknown smile as fallback; it exposes
 * one shared instance.
 */
package app.chat.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;

public class SmileTextMapper implements ITextMapper {

    public final static SmileTextMapper instance = new SmileTextMapper();

    @Override
    public String map(String original) {
        return SmileyRegistry.instance.resolveSmileyText(original, SmileyRegistry.instance.unknown);
    }
}
