package app.chat.entries;

import com.daltador.alive.common.help_classes.AbstractFlags;

/**
 * What a message text holds, as the text formatter reads it: one smile only (FLAG_2), smiles only
 * (FLAG_4), smiles among other text (FLAG_8), styles (FLAG_16), web addresses (FLAG_32) and
 * e-mail addresses (FLAG_64). No flag set means not yet known.
 */
public class TextFlags extends AbstractFlags<TextFlags> {

    public static final TextFlags FLAG_2 = new TextFlags(2);
    public static final TextFlags FLAG_4 = new TextFlags(4);
    public static final TextFlags FLAG_8 = new TextFlags(8);
    public static final TextFlags FLAG_16 = new TextFlags(16);
    public static final TextFlags FLAG_32 = new TextFlags(32);
    public static final TextFlags FLAG_64 = new TextFlags(64);

    public TextFlags(int value) {
        super(value);
    }
}
