package attributes;

import com.daltador.alive.common.help_classes.AbstractFlags;

/**
 * What a message text holds, one bit each: links (1), emoji (2), stickers (4), smiles (8),
 * styles (16), e-mail addresses (32), and text made of smiles only (64).
 */
public class TextAttributes extends AbstractFlags<TextAttributes> {
    public static final TextAttributes EMOJI = new TextAttributes(1 << 1);
    public static final TextAttributes STICKERS = new TextAttributes(1 << 2);
    public static final TextAttributes SMILES = new TextAttributes(1 << 3);
    public static final TextAttributes STYLES = new TextAttributes(1 << 4);
    public static final TextAttributes ONLY_SMILE = new TextAttributes(1 << 6);

    public TextAttributes(int value) {
        super(value);
    }
}
