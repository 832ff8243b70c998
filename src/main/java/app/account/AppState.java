package app.account;

/**
 * Whether the app is in the foreground and whether it is a debug build.
 */
public interface AppState {

    boolean isActive();

    boolean isDebug();
}
