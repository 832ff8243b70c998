package com.daltador.alive.common.entities;

/**
 * Data the server sends (Gson fills the fields by their names).
 */
public class UserCarInfo {
    private int id;
    private String path;
    private String avatar;
    private String nickName;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
