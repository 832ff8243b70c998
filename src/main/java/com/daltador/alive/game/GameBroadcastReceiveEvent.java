/*
 * Event carrying game reward entries. getData returns the constructor's list unchanged, including
 * null.
 */
package com.daltador.alive.game;

import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;

import java.util.List;

public class GameBroadcastReceiveEvent {

    private List<LiveGameRewardModule.ListBean> list;

    public GameBroadcastReceiveEvent(List<LiveGameRewardModule.ListBean> list) {
        this.list = list;
    }

    public List<LiveGameRewardModule.ListBean> getData() {
        return list;
    }
}
