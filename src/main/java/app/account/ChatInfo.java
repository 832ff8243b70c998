package app.account;

/**
 * A chat whose content-filter state the dispatcher changes per group.
 */
public interface ChatInfo {

    String getChatId();

    void setCfState(String groupUid, int state);
}
