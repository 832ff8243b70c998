package app.chat.entries;

/**
 * The text-attribute flags a phrase's translations start from before their own content types are
 * added. DEFAULT starts from none.
 */
public class TranslationScope {
    public static final TranslationScope DEFAULT = new TranslationScope(0);
    private final int value;

    private TranslationScope(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
