/*
 * Read-only contract for a chat message: an integer type code, the sending Profile and an attached
 * UserInfo.
 */
package app.beauty2;

import app.model.Profile;
import app.model.UserInfo;

public interface ChatMessage {
    int getType();

    Profile getSender();

    UserInfo getMsg();
}
