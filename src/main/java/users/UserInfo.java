package users;

/**
 * What the chat code needs to know of a user: the ids, the display name and the avatar.
 */
public interface UserInfo {

    /** The user's id as a string, as the chat server names users. */
    String getUid();

    /** The user's numeric id in the local store. */
    int getId();

    String getName();

    String getAvatar();

    /** The user's language code, or null when the user has none. */
    String getLanguage();
}
