package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class PartyOnlineUserEvent {
    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public static class DataBean {
        private String live_party;

        public String getLive_party() {
            return live_party;
        }
    }
}
