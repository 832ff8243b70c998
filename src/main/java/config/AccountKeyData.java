package config;

/**
 * The key stored for one account; empty when none is stored.
 */
public class AccountKeyData {

    private final String value;

    public AccountKeyData(String value) {
        this.value = value == null ? "" : value;
    }

    public String getValue() {
        return value;
    }
}
