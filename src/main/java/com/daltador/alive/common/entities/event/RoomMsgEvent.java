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
        private int type;
        private UserPartyBean user_party;

        public int getType() {
            return type;
        }

        public UserPartyBean getUser_party() {
            return user_party;
        }

        public static class UserPartyBean {
            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
