package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.module.LiveModule;

/**
 * Event posted on the EventBus.
 */
public class LiveRoomKickoutEvent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private LiveModule.LivePartyBean live_party;
        private LiveBean live;

        public LiveModule.LivePartyBean getLive_party() {
            return live_party;
        }

        public LiveBean getLive() {
            return live;
        }

        public static class LiveBean {
            private int uid;

            public int getUid() {
                return uid;
            }
        }
    }
}
