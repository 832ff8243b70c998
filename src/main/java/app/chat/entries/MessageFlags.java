/*
 * Named message flag values on top of AbstractFlags. NONE is 0, FLAG_1 to FLAG_128 are the eight
 * single-bit values, and DEFAULT is built from FLAG_1. ChatEntry.getTxtAttr falls back to NONE
 * when no attribute is stored.
 */
package app.chat.entries;

import com.daltador.alive.common.help_classes.AbstractFlags;

//
// флаги сообщения
//
public class MessageFlags extends AbstractFlags {
    /**
     * нет флагов
     */
    public final static MessageFlags NONE = new MessageFlags(0);
    /**
     * Each value is a distinct power of two, so any combination is a unique sum; for example
     * FLAG_1 plus FLAG_4 is 5, and all eight together give 255.
     */
    public final static MessageFlags FLAG_1 = new MessageFlags(1);
    public final static MessageFlags FLAG_2 = new MessageFlags(2);
    public final static MessageFlags FLAG_4 = new MessageFlags(4);
    public final static MessageFlags FLAG_8 = new MessageFlags(8);
    public final static MessageFlags FLAG_16 = new MessageFlags(16);
    public final static MessageFlags FLAG_32 = new MessageFlags(32);
    public final static MessageFlags FLAG_64 = new MessageFlags(64);
    public final static MessageFlags FLAG_128 = new MessageFlags(128);

    /**
     * флаги по умолчанию
     */
    public final static MessageFlags DEFAULT = new MessageFlags(FLAG_1);

    /**
     * Copy constructor; DEFAULT uses it to start from FLAG_1.
     */
    public MessageFlags(MessageFlags flags) {
        super(flags);
    }

    public MessageFlags(int value) {
        super(value);
    }

}
