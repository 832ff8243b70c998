/*
 * Lets an object be told to refresh its displayed text.
 */
package app.chat2;

public interface TextInvalidatable {
    void invalidateText();
}
