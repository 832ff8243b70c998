package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class LiveMsgEvent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private LiveBean live;

        public int getType() {
            return type;
        }

        public LiveBean getLive() {
            return live;
        }

        public static class LiveBean {
            private String uid;

            public String getUid() {
                return uid;
            }
        }
    }
}
