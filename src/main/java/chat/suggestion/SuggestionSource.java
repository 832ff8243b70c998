/*
 * Supplies the display text, icon name, status and ordering values of one suggestion.
 */
package chat.suggestion;

public interface SuggestionSource {
    String getIconName();
    String getTitle();
    String getSubtitle();
    boolean isActive();
    int getPriority();
    int getStatus();
    boolean isEnabled();
}
