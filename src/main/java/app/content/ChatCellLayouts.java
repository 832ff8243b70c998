package app.content;

import com.daltador.alive.R;

import java.util.EnumSet;

/**
 * The app's shared enumerations: chat cell layouts, message and game states, content and config
 * option kinds. Enums stored as numbers keep their declaration order; flag sets are stored as
 * int masks with one bit per constant.
 */
@SuppressWarnings("All")
public final class ChatCellLayouts {

    private ChatCellLayouts() {
    }

    /** Initial capacity of a hash map that holds the given number of entries without rehashing. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return Math.max(expectedSize + 1, 1);
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int capacity(int expectedSize) {
        return capacityFor(expectedSize);
    }

    public static int mapCapacity(int expectedSize) {
        return capacityFor(expectedSize);
    }

    public static int initialCapacity(int expectedSize) {
        return capacityFor(expectedSize);
    }

    private static <E extends Enum<E>> int maskOf(Iterable<E> set) {
        int mask = 0;
        if (set != null) {
            for (E e : set) {
                mask |= 1 << e.ordinal();
            }
        }
        return mask;
    }

    private static <E extends Enum<E>> EnumSet<E> setOf(Class<E> type, int mask) {
        EnumSet<E> set = EnumSet.noneOf(type);
        for (E e : type.getEnumConstants()) {
            if ((mask & (1 << e.ordinal())) != 0) {
                set.add(e);
            }
        }
        return set;
    }

    /** The layout of a chat cell; a view type of the chat list is its ordinal. */
    public enum ChatCellLayout {
        TEXT_LEFT(R.layout.control_chatcell_text_left),
        TEXT_RIGHT(R.layout.control_chatcell_text_right),
        AUDIO_LEFT(R.layout.control_chatcell_audio_left),
        AUDIO_RIGHT(R.layout.control_chatcell_audio_right),
        PICTURE_LEFT(R.layout.message_picture_left),
        PICTURE_RIGHT(R.layout.message_picutre_right),
        PICTURE_DISABLED(R.layout.message_disabled_picture),
        CELL_ASSEMBLY_LEFT(R.layout.control_chatcell_assembly_left),
        CELL_ASSEMBLY_RIGHT(R.layout.control_chatcell_assembly_right),
        LINE_DATE(R.layout.control_chatcell_date_line),
        LINE_NEW_MESSAGES(R.layout.chat_separatorl_new_messages),
        TRANSLATION_LEFT(R.layout.control_chatcell_translation_left),
        TRANSLATION_RIGHT(R.layout.control_chatcell_translation_right),
        GAME_INFO(R.layout.control_chatcell_game_info),
        GAME_SYSTEM(R.layout.control_chatcell_system),
        MESSAGE_SYSTEM(R.layout.control_chatcell_system),
        SYSTEM_STYLE_MESSAGE(R.layout.control_chatcell_system),
        STICKER_LEFT(R.layout.control_chatcell_sticker_left),
        STICKER_RIGHT(R.layout.control_chatcell_sticker_right),
        AGGREGATE_REMOVE(R.layout.control_chatcell_aggregator_removed),
        CALL_LEFT(R.layout.control_chatcell_call_left),
        CALL_RIGHT(R.layout.control_chatcell_call_right),
        ADVERTISEMENT_LEFT(R.layout.control_chatcell_advertisement_left),
        ADVERTISEMENT_RIGHT(R.layout.control_chatcell_advertisement_right),
        VIDEO_LEFT(R.layout.message_video_left),
        VIDEO_RIGHT(R.layout.message_video_right);

        /** The layout that a cell of this kind inflates. */
        public final int layoutId;

        ChatCellLayout(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    public enum CaseMode {
        ORIGINAL, LOWER, UPPER
    }

    public enum CatFlag {
        PICTURE(1), PICTURE_AUDIO(2), AUDIO_NORMAL(4), VIDEO(8), ALL_CATEGORIES(15);

        public final int bit;

        CatFlag(int bit) {
            this.bit = bit;
        }

        public static int bitsOf(Iterable<CatFlag> flags) {
            int bits = 0;
            if (flags != null) {
                for (CatFlag f : flags) {
                    bits |= f.bit;
                }
            }
            return bits;
        }
    }

    /** A chat input panel; the stored number is its value. */
    public enum ChatInputSourceType {
        NONE(-1), TEXT(0), AUDIO(1), PHRASE_BOOK(2), Q_AND_A(3), ADD(4);

        public final int value;

        ChatInputSourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ChatInputSourceType fromInt(int value) {
            for (ChatInputSourceType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return TEXT;
        }
    }

    public enum ChoiceCount {
        TWO, THREE, FOUR
    }

    public enum ColorType {
        CUSTOM, RANDOM_ONCE, RANDOM
    }

    public enum ContentType {
        WORD, AUDIO, TITLE, CHAT_MESSAGE
    }

    public enum DetailLevel {
        NONE, SHORT, FULL
    }

    public enum Direction {
        HPRIZONTAL, VERTICAL
    }

    public enum DisplayMode {
        NORMAL(0), SPLIT(1);

        public final int value;

        DisplayMode(int value) {
            this.value = value;
        }

        public static int toMask(Iterable<DisplayMode> modes) {
            return maskOf(modes);
        }

        public static EnumSet<DisplayMode> fromMask(int mask) {
            return setOf(DisplayMode.class, mask);
        }
    }

    public enum ElementType {
        AUDIO_NORMAL, AUDIO_SLOW, PICTURE;

        /** The bit of the type in a mask of element types: 1, 2, 4. */
        public final int value = 1 << ordinal();
    }

    /** The kind of a stored entity; its value is the index kept with the entity. */
    public enum EntityType {
        CATEGORY, COURSE, CHILD_PROFILE, VERSION, CONTENT_VERSION, LICENSE;

        public final int value = ordinal();
    }

    public enum EntrySource {
        NAME, TRANSLATION
    }

    public enum FieldType {
        WORD, TRANSLATION
    }

    public enum FlagBits {
        SYSTEM, HIDDEN, DELETED;

        public static EnumSet<FlagBits> fromBits(int bits) {
            return setOf(FlagBits.class, bits);
        }

        public static int toBits(Iterable<FlagBits> flags) {
            return maskOf(flags);
        }
    }

    public enum FlagValue {
        FALSE, TRUE
    }

    public enum FriendsListType {
        Favorites, FindPal, Forward
    }

    public enum GameFinishType {
        FINISHED(0), FORCE_END(1), REJECTED(2);

        private final int value;

        GameFinishType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static GameFinishType fromCode(int code) {
            for (GameFinishType t : values()) {
                if (t.value == code) {
                    return t;
                }
            }
            throw new IllegalArgumentException("Unknown game finish type: " + code);
        }
    }

    public enum GameKind {
        NEVER, ALWAYS, ONCE
    }

    public enum GameStepType {
        START_MESSAGE(0), START_STATUS(1), QUESTION_STEP_STATUS(2), ANSWER_STEP_STATUS(3),
        SCORE_STATUS(4), FINISH_STEP_STATUS(5), INFO_STATUS(6);

        private final int code;

        GameStepType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public int getValue() {
            return code;
        }

        public static GameStepType fromCode(int code) {
            for (GameStepType t : values()) {
                if (t.code == code) {
                    return t;
                }
            }
            throw new IllegalArgumentException("Unknown game step: " + code);
        }

        public static GameStepType of(int code) {
            return fromCode(code);
        }

        /** The steps that raise a notification. */
        public static GameStepType[] notifyingSteps() {
            return new GameStepType[]{START_STATUS, QUESTION_STEP_STATUS, ANSWER_STEP_STATUS, FINISH_STEP_STATUS};
        }
    }

    public enum Gender {
        NONE(0), MALE(1), FEMALE(2);

        private final int code;

        Gender(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public int getValue() {
            return code;
        }

        public static Gender fromCode(int code) {
            for (Gender g : values()) {
                if (g.code == code) {
                    return g;
                }
            }
            return NONE;
        }

        public static Gender fromValue(int value) {
            return fromCode(value);
        }

        /** The name of the gender with the given code. */
        public static String nameOf(int code) {
            return fromCode(code).name();
        }
    }

    public enum GroupSource {
        RANDOM, SPECIFIC, CUSTOM
    }

    public enum InputMode {
        NONE, TEXT, AUDIO
    }

    public enum ItemKind {
        OTHER(0), COURSE(1);

        public final int code;

        ItemKind(int code) {
            this.code = code;
        }
    }

    public enum ItemType {
        OTHER(0), COURSE(1);

        public final int value;

        ItemType(int value) {
            this.value = value;
        }
    }

    public enum Kind {
        NORMAL
    }

    public enum LayoutKind {
        READER, WRITER;

        /** The type bit of this kind. */
        public final int code = 1 << ordinal();
        public final int value = code;

        public static EnumSet<LayoutKind> fromBits(int bits) {
            return setOf(LayoutKind.class, bits);
        }
    }

    public enum LineStyle {
        NONE, SOLID, DASHED;

        public final int value = ordinal();
    }

    public enum MediaKind {
        AUDIO, TITLE
    }

    public enum MessageState {
        NONE, SEND_PROGRESS, SENT, NOT_DELIVERED, READ, AUDIO_NEW, AUDIO_PLAYED
    }

    public enum ModeBit {
        MIXED, SEPARATE;

        public static int bitsOf(Iterable<ModeBit> bits) {
            return maskOf(bits);
        }
    }

    public enum ModeFilter {
        NONE(0), ALL(-1);

        public final int value;

        ModeFilter(int value) {
            this.value = value;
        }
    }

    public enum ModeOption {
        NONE(0), KEEP_VOICE(1);

        public final int bit;

        ModeOption(int bit) {
            this.bit = bit;
        }

        public static int bitsOf(Iterable<ModeOption> options) {
            int bits = 0;
            if (options != null) {
                for (ModeOption o : options) {
                    bits |= o.bit;
                }
            }
            return bits;
        }
    }

    public enum OrderType {
        ORDERED, RANDOM
    }

    public enum Origin {
        USER, SYSTEM
    }

    public enum OverType {
        BY_AUDIO, BY_TIME
    }

    public enum OverrideType {
        OVERRIDE_PRESET, OVERRIDE_PROFILE
    }

    public enum ParagraphPosition {
        ANY, TOP, BOTTOM;

        public final int code = ordinal();
    }

    public enum ParagraphType {
        NONE, MIRROR
    }

    public enum PhraseStyle {
        EASY(0), MEDIUM(1), HARD(2);

        private final int value;

        PhraseStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PhraseStyle fromValue(int value) {
            for (PhraseStyle s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            throw new IllegalArgumentException("Unknown phrase style: " + value);
        }
    }

    public enum PlayEntriesOrder {
        DIRECT, RESERVE
    }

    /** The order in which slides or words play. */
    public enum PlaybackMode {
        ACCORDING, RANDOM, REVERSE
    }

    public enum PresetCategoryKind {
        CATEGORY, COURSE, PLAYLIST, GAME, OVERRIDE
    }

    public enum PresetKind {
        PRESET, PRESET_PROFILE
    }

    public enum ProfileKind {
        READER, WRITER;

        /** The type bit of this kind, as LayoutKind's. */
        public final int value = 1 << ordinal();
    }

    public enum QuestionPosition {
        ABOVE, BELOW
    }

    public enum QuizType {
        QUIZ, CHOICE, PINYIN, CHINESE_INTONATION
    }

    public enum Scope {
        USER, SYSTEM
    }

    public enum StepCount {
        ONE, TWO, THREE
    }

    public enum TitleType {
        CORRECT_ANSWER, QUESTION
    }

    /** Where a pointer or text track is placed. */
    public enum TrackFormat {
        AUTO, TOP, BOTTOM
    }

    public enum TrackSize {
        SIZE_8, SIZE_10, SIZE_12, SIZE_14, SIZE_16
    }

    public enum TrackType {
        DEFAULT, BOLD
    }

    public enum TypeFlags {
        NONE(0), READER(1), WRITER(2);

        public final int value;

        TypeFlags(int value) {
            this.value = value;
        }

        /** The layout kinds as one type bit mask. */
        public static int fromTypes(Iterable<LayoutKind> types) {
            return maskOf(types);
        }
    }
}
