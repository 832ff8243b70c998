/*
 * Raw text paired with a flag for whether work on it is still in progress.
 */
package app.api;

public interface TextProgress {
    String getRawText();
    boolean isInProgress();
}
