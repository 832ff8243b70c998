/*
 * Read-only accessors for a user's id and a dlink string.
 */
package app.userinfo;

public interface UserInfo {
    String getDlink();

    String getUserId();
}
