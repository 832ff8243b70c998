package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.module.LiveModule;

/**
 * Event posted on the EventBus.
 */
public class PartyOnlineUserEvent {
    private DataBean data;
    private int type;

    public DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public static class DataBean {
        private LiveModule.LivePartyBean live_party;

        public LiveModule.LivePartyBean getLive_party() {
            return live_party;
        }
    }
}
