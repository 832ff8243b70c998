package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class RoomMsgEvent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private User_partyBean user_party;

        public String getType() {
            return type;
        }

        public User_partyBean getUser_party() {
            return user_party;
        }

        public static class User_partyBean {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
