/*
 * Realm user details made of nickname, mobile, cover, avatar, remark, description and content.
 * Nickname, avatar, description and content can be read back, only nickname can be set, and
 * ChatItem carries one as its msg.
 */
package app.model;

import io.realm.RealmObject;

public class UserInfo extends RealmObject {
    private String nickname;

    private String mobile;
    private String cover;
    private String avatar;
    private String remark;
    private String description;
    private String content;

    public UserInfo() {
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public void setNickname(String value) {
        nickname = value;
    }
}
