package app.account;

/**
 * The keys under which chat broadcasts put their values.
 */
public interface SortedFeedAdapter {

    String getStateKey();

    String getValueKey();

    String getApproveListKey();

    String getChatListKey();
}
