package app.account;

/**
 * What the chat server last told of the account: the sync cursor and the moment count.
 */
public interface UserState {

    void setCursor(String cursor);

    void setMomentCount(int count);
}
