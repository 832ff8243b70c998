/*
 * Item id, number and raw time that ChatEntry.updateFromItem folds into its counters.
 */
package chat.message;

public interface ItemInfo {
    int getItemId();

    int getItemNumber();

    String getRawItemTime();
}
