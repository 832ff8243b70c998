/*
 * Read-only holder of three integer settings with built-in default values. The class offers only
 * getters, with no way to change them.
 */
package com.daltador.alive.apollo.entities;

public class NoviceGuide {
    private int followTime = 30;
    private int bagSpGiftId = 115002;
    private int bagLuckyGiftId = 102034;

    public int getBagLuckyGiftId() {
        return bagLuckyGiftId;
    }

    public int getBagSpGiftId() {
        return bagSpGiftId;
    }

    public int getFollowTime() {
        return followTime;
    }

}
