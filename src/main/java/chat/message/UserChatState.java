/*
 * One user's entry in a chat state's "ust" object: permission under "ap", content flags under "cf"
 * (0 when absent), state under "st" (2 when absent), and setters for trash_fs and trash_st. name,
 * userId and chatId are plain fields outside the JSON. ChatState.newItem sets the name, and
 * setUserStates keys its output by it.
 */
package chat.message;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.chat.entities.IUserState;

import org.json.JSONObject;

public class UserChatState extends JsonEntry implements IUserState {
    private int userId;
    private int chatId;
    private String name;

    public UserChatState() {
    }

    public UserChatState(JSONObject jobject) {
        super(jobject);
    }

    public int getPermission() {
        return optInt("ap");
    }


    public String getName() {
        return name;
    }

    public boolean isPermissionTwo() {
        return (getPermission() == 2);
    }

    public boolean isPermissionThree() {
        return (getPermission() == 3);
    }

    public void setPermission(int permission) {
        put("ap", permission);
    }

    public void setTrashFs(JSONObject fs) {
        put("trash_fs", fs);
    }

    public void setTrashState(int state) {
        put("trash_st", state);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getChatId() {
        return chatId;
    }

    @Override
    public int getContentFlags() {
        return optInt("cf", 0);
    }

    public int getState() {
        // Defaults to 2, the same value ChatEntry.readState returns for a user with no entry.
        return optInt("st", 2);
    }

    @Override
    public int getUserId() {
        return userId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
