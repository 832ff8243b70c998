/*
 * Extends the ChatDataSource contract with two queries: whether sending is enabled and whether
 * input is enabled.
 */
package app.dorbeno;

public interface ExtendedChatDataSource extends ChatDataSource {
    boolean isSendEnabled();

    boolean isInputEnabled();
}
