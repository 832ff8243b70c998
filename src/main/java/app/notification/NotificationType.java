/*
 * Lists the notification categories that handlers are built for, each pairing a fixed key string
 * with a readable label. NONE has the key none and an empty label, and both fields are public and
 * final.
 */
package app.notification;

public enum NotificationType {
    NONE("none", ""),
    FREE_CHAT("hp_free_chat", "Normal Chat"),
    GROUP_CHAT("hp_group_chat", "Group Chat"),
    GAME_CHAT("hp_game_chat", "Game Chat"),
    CALL("hp_call", "Calls"),
    SYSTEM("hp_raw_text", "Common"),
    MOMENTS("hp_moments", "Moments"),
    REWARDS("hp_rewards", "Rewards"),
    WALLET("hp_wallet", "Wallet"),
    LIVES("hp_lives", "Lives"),
    UPDATE("hp_update", "Update");

    public final String key;
    public final String label;

    NotificationType(String aKey, String aLabel) {
        this.key = aKey;
        this.label = aLabel;
    }
}
