/*
 * Public-field holder for one chat member; ChatEntry keys members by UserGlobalId.
 */
package chat.message;

public class ChatMember {
    public String UserGlobalId;
    public int ContentFlags;
    public int LastViewId;
    public int UserId;

    public ChatMember() {
        ContentFlags = -1;
    }
}
