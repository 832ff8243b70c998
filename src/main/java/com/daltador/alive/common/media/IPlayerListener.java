/*
 * Callback told whether a player has become active or inactive.
 */
package com.daltador.alive.common.media;

public interface IPlayerListener {
    public void onPlayerStateChanged(IPlayer player, boolean active);

}
