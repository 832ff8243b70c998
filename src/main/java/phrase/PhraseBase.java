package phrase;

/**
 * A phrase of a phrase book and where it belongs.
 */
public interface PhraseBase {

    int getPhraseId();

    int getCategoryId();

    int getDorbenoId();

    /**
     * The phrase's translations by language, formatted; key is the flags the text attribute
     * starts from.
     */
    java.util.Map formatTranslations(int key);

    /**
     * The text attribute flags gathered by the last formatTranslations.
     */
    int getChangeFlags();
}
