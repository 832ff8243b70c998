/*
 * Ignores its input and always returns the same fixed placeholder markup.
 */
package app.chat.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;

public class PlaceholderTextMapper implements ITextMapper {


    @Override
    public String map(String original) {
        return "<c0>_____</c>";
    }

}
