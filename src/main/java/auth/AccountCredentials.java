package auth;

/**
 * The id of a stored account with the key saved for it.
 */
public class AccountCredentials {

    private final String accountId;
    private String key;

    public AccountCredentials(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
