/*
 * Holds the lucky bag configuration as pairs of a default value and a list of allowed values, with
 * one set of coin and count pairs for room scope and one for world scope. The class only stores
 * and returns what it is given, with no validation or copying.
 * LuckyBagConfigInfoWithType.createWithType reads the four getters of one scope to build a
 * flattened view.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.List;

public class LuckyBagConfigInfo {
    /**
     * Every field is boxed, so any value that was never set stays null rather than zero; a caller
     * that unboxes a default must check it for null first.
     */
    private Long roomCoinDefault;
    private List<Long> roomCoinList;
    private Long roomCountDefault;
    private List<Long> roomCountList;
    private Long worldCoinDefault;
    private List<Long> worldCoinList;
    private Long worldCountDefault;
    private List<Long> worldCountList;

    public Long getRoomCoinDefault() {
        return roomCoinDefault;
    }

    public List<Long> getRoomCoinList() {
        return roomCoinList;
    }

    public Long getRoomCountDefault() {
        return roomCountDefault;
    }

    public List<Long> getRoomCountList() {
        return roomCountList;
    }

    public Long getWorldCoinDefault() {
        return worldCoinDefault;
    }

    public List<Long> getWorldCoinList() {
        return worldCoinList;
    }

    public Long getWorldCountDefault() {
        return worldCountDefault;
    }

    public List<Long> getWorldCountList() {
        return worldCountList;
    }

    public void setRoomCoinDefault(Long roomCoinDefault) {
        this.roomCoinDefault = roomCoinDefault;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRoomCoinList.
     */
    public void setRoomCoinList(List<Long> roomCoinList) {
        this.roomCoinList = roomCoinList;
    }

    public void setRoomCountDefault(Long roomCountDefault) {
        this.roomCountDefault = roomCountDefault;
    }

    public void setRoomCountList(List<Long> roomCountList) {
        this.roomCountList = roomCountList;
    }

    public void setWorldCoinDefault(Long worldCoinDefault) {
        this.worldCoinDefault = worldCoinDefault;
    }

    public void setWorldCoinList(List<Long> worldCoinList) {
        this.worldCoinList = worldCoinList;
    }

    public void setWorldCountDefault(Long worldCountDefault) {
        this.worldCountDefault = worldCountDefault;
    }

    public void setWorldCountList(List<Long> worldCountList) {
        this.worldCountList = worldCountList;
    }
}
