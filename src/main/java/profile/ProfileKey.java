/*
 * Fixed set of profile parameter keys, each paired with a lowercase string that toString returns
 * instead of the constant name.
 */
package profile;

/**
 * User profile params types
 */
public enum ProfileKey
{

    NONE("none"),
    LANGUAGE("language"),
    LAST_SEEN_GROUP("last_seen"),
    AGE_GROUP("age_group"),
    NEWS("news"),
    COUNTRY("country"),
    TUTORIALS("tutorials"),
    TUTORIALS_LANG("tutorials_lang"),
    INTEREST("interest"),
    PROFILE_PROXIES("profile_proxies"),
    HELPS("helps"),
    CURRENCIES("currencies")
    ;

    private final String value;

    ProfileKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * String concatenation and String.valueOf therefore produce "last_seen" for LAST_SEEN_GROUP.
     */
    @Override
    public String toString() {
        return  getValue();
    }
}
