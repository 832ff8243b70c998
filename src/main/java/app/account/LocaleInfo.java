package app.account;

/**
 * The chat server names of the account: the current one and the default.
 */
public interface LocaleInfo {

    String getCurrent();

    String getDefault();
}
