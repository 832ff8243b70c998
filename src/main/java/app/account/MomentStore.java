package app.account;

/**
 * Keeps the number of moments the account has not seen yet.
 */
public interface MomentStore {

    void setUnreadCount(int count);
}
