/*
 * Maps text to the registry's label for that smiley.
 */
package app.chat.smiles;

import com.daltador.alive.common.help_classes.spannable.ITextMapper;

public class TagTextMapper implements ITextMapper {

    @Override
    public String map(String original) {
        return SmileyRegistry.instance.getSmileyLabel(original);
    }


}
