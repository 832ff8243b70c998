/*
 * Minimal user identity made of a display name and a user id.
 */
package app.model2;

public interface IUserIdentity {
    String getDisplayName();

    String getUserId();
}
