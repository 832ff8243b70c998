package com.daltador.alive.common.retrofit.entities;

import java.util.List;

/**
 * Data the server sends (Gson fills the fields by their names).
 */
public class RoomFamilyInfo {
    private int id;
    private int sum_party;
    private String cover;
    private String name;
    private List<UserBean> user_party_list;

    public int getId() {
        return id;
    }

    public int getSum_party() {
        return sum_party;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public List<UserBean> getUser_party_list() {
        return user_party_list;
    }

    public static class UserBean {
        private String cover;

        public String getCover() {
            return cover;
        }
    }

    public static class UserPartyListBean {
    }
}
