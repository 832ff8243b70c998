package analysis;

/**
 * Marks the helpers that read the content type flags of a message text.
 */
public interface TextAnalyzer {
}
