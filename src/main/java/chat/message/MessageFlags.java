package chat.message;

import com.daltador.alive.common.help_classes.AbstractFlags;

/**
 * Bits of a chat message's type, and the text-attribute flags of its body.
 * <p>
 * A message type is an int made of content bits (TEXT, IMAGE, AUDIO...), marks (SYSTEM, SECRET,
 * LOCALIZED...) and state bits (PENDING, DELETED...); the combined constants are unions of those
 * bits, so a check with {@link #has(int)} of a combined constant needs all of its bits.
 * The text attributes (STYLES, LINKS, SMILES...) are a set of their own, held in the message
 * data's text attribute field.
 */
public class MessageFlags extends AbstractFlags<MessageFlags> {

    // content
    public static final int TEXT = 1;
    public static final int IMAGE = 1 << 1;
    public static final int AUDIO = 1 << 2;
    public static final int VIDEO = 1 << 3;
    public static final int STICKER = 1 << 4;
    public static final int CALL = 1 << 5;
    public static final int GAME = 1 << 6;
    public static final int ADVERTISEMENT = 1 << 7;
    public static final int MULTI_TEXT = 1 << 8;
    public static final int PB = 1 << 9;
    public static final int PAYMENT = 1 << 10;
    public static final int RELEASE = 1 << 11;

    // marks
    public static final int SYSTEM = 1 << 12;
    public static final int SECRET = 1 << 13;
    public static final int SERVICE = 1 << 14;
    public static final int LOCALIZED = 1 << 15;
    public static final int AUTO_TRANSLATED = 1 << 16;
    public static final int TRANSLATED = 1 << 17;
    public static final int STEPS = 1 << 18;
    public static final int TITLED = 1 << 19;
    public static final int NO_TITLE = 1 << 20;
    public static final int PHRASE = 1 << 21;
    public static final int SECONDARY = 1 << 22;
    public static final int CLICKABLE = 1 << 23;
    public static final int MEDIA = 1 << 24;

    // state
    public static final int PENDING = 1 << 25;
    public static final int TREND = 1 << 26;
    public static final int DELETED = 1 << 27;
    public static final int AUTO_SAVE = 1 << 28;
    public static final int STATUS_FLAG = 1 << 29;
    /** Set on every decorator message; a decorator's sub type carries all bits of decoratorMask. */
    public static final int TYPE_FLAG = 1 << 30;

    public static final int ALL_BITS = 0x7fffffff;
    /** Set on a type this app version cannot show; it lies outside {@link #ALL_BITS}. */
    public static final int UNSUPPORTED = Integer.MIN_VALUE;

    // combined types
    public static final int HAS_AUDIO = AUDIO;
    public static final int AUDIO_TEXT = AUDIO | TEXT;
    public static final int MULTI_TEXT_STEPS = MULTI_TEXT | STEPS;
    public static final int AUTO_TRANSLATED_TEXT = TEXT | AUTO_TRANSLATED;
    public static final int AUTO_TRANSLATED_MULTI_TEXT = MULTI_TEXT | AUTO_TRANSLATED;
    public static final int PB_AUDIO = PB | AUDIO;
    public static final int INCOMING_CALL = CALL | SECONDARY;
    public static final int PHRASE_AUDIO = PHRASE | AUDIO;
    public static final int TRANSLATION = TEXT | TRANSLATED;
    public static final int TRANSLATION_AUDIO = TRANSLATION | AUDIO;
    public static final int GAME_START = GAME | TEXT;
    public static final int GAME_INFO = GAME | IMAGE;
    public static final int GAME_STEP = GAME | AUDIO;
    public static final int GAME_INVITE = GAME | VIDEO;
    /** The bits of a message whose media is not all sent yet. */
    public static final int PARTIAL_MASK = PENDING;
    public static final int PARTIAL = PENDING;
    public static final int HIDDEN = SECRET;
    public static final int EVENT = SYSTEM | STATUS_FLAG;
    public static final int GAME_SETTINGS = GAME | SERVICE;

    public static final int TYPE_BASE = 0;
    public static final int TYPE_TEXT = TEXT;
    public static final int TYPE_AUDIO = AUDIO;
    public static final int TYPE_LOCALIZED = LOCALIZED;
    public static final int TYPE_MESSAGE = TEXT | IMAGE | AUDIO | VIDEO | STICKER | MULTI_TEXT;
    public static final int TYPE_ADVERTISEMENT = ADVERTISEMENT;
    public static final int TYPE_MULTI_TEXT = MULTI_TEXT;
    public static final int TYPE_TITLED_TEXT = TEXT | TITLED;
    public static final int TYPE_MULTI_TEXT_AUDIO = MULTI_TEXT | AUDIO;
    public static final int TYPE_MULTI_TEXT_TRANSLATION = MULTI_TEXT | TRANSLATED;
    public static final int TYPE_TRANSFER = PAYMENT | SYSTEM;
    public static final int TYPE_GAME_STEP = GAME_STEP;
    public static final int TYPE_GAME_ALERT = GAME | SYSTEM;
    public static final int FLAG_SYSTEM = SYSTEM;
    public static final int FLAG_SECRET = SECRET;
    /** The first message of an unread run. */
    public static final int FLAG_A = CLICKABLE | STATUS_FLAG;
    /** The message that starts a page of history. */
    public static final int FLAG_B = SECONDARY | STATUS_FLAG;
    public static final int decoratorMask = TYPE_FLAG | STATUS_FLAG;
    /** The type of a decorator message. */
    public static final int DECORATOR = TYPE_FLAG;
    /** The type of a sync entry. */
    public static final int SYNC = SERVICE | STATUS_FLAG;

    /** Type values (a whole type1 value, not bits) that the message queries single out. */
    public static final int EXCLUDED_TYPE = SYSTEM | SERVICE;
    public static final int MARKER_TYPE = SYSTEM | STATUS_FLAG;

    public static final int SYSTEM_TYPES = SYSTEM | SERVICE | SECRET;
    public static final int HIDDEN_TYPES = SECRET | PENDING;
    public static final int DELETED_TYPES = DELETED;
    /** Types handled as decorators and kept in the chat table. */
    public static final int PRIMARY_TYPES = TYPE_FLAG | SERVICE;
    /** Types that the message handlers skip. */
    public static final int SECONDARY_TYPES = SYSTEM | DELETED;

    // text attributes, the same bits as in attributes.TextAttributes
    public static final MessageFlags LINKS = new MessageFlags(1);
    public static final MessageFlags EMOJI = new MessageFlags(1 << 1);
    public static final MessageFlags STICKERS = new MessageFlags(1 << 2);
    public static final MessageFlags SMILES = new MessageFlags(1 << 3);
    public static final MessageFlags STYLES = new MessageFlags(1 << 4);
    public static final MessageFlags EMAILS = new MessageFlags(1 << 5);

    public MessageFlags(int value) {
        super(value);
    }

    public MessageFlags(MessageFlags flags) {
        super(flags);
    }

    /** All bits of {@code flags} are set. */
    public boolean has(int flags) {
        return containsAll(flags);
    }

    public boolean hasFlag(int flags) {
        return containsAll(flags);
    }

    /** The given type shares a bit with this set. */
    public boolean contains(int type) {
        return intersects(type);
    }

    public boolean containsType(int type) {
        return intersects(type);
    }

    public boolean matches(int type) {
        return intersects(type);
    }

    /** No bit outside the known ones is set. */
    public boolean isSupported() {
        return (getValue() & ~ALL_BITS) == 0;
    }

    public boolean isValid() {
        return !isEmpty() && isSupported();
    }
}
