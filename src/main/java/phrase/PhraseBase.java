package phrase;

/**
 * A phrase of a phrase book and where it belongs.
 */
public interface PhraseBase {

    int getPhraseId();

    int getCategoryId();

    int getDorbenoId();
}
