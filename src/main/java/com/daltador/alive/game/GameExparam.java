/*
 * Holds the live room id; Gson writes it into the game URL as {"live_uid":n}.
 */
package com.daltador.alive.game;

public class GameExparam {
    private int live_uid;

    public int getLive_uid() {
        return live_uid;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }
}
