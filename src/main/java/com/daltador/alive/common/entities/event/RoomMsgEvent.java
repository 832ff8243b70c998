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
        private UserPartyBean user_party;

        public String getType() {
            return type;
        }

        public UserPartyBean getUser_party() {
            return user_party;
        }

        public static class UserPartyBean {
        }
    }
}
