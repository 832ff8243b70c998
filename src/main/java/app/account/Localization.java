package app.account;

/**
 * Language choices and texts of the account's locale.
 */
public interface Localization {

    String getDefaultLanguage();

    String getFallbackLanguage();

    /** The text shown for a request that has not been answered yet. */
    String getPendingText();
}
