package com.daltador.alive.help_live;

/**
 * Kinds of the light effects of a room that are shown one after another: gifts, broadcasts,
 * barrage messages, lucky wins and follow notices.
 */
public enum LivePoorEffectType {
    GIFT,
    GIFT_SELF,
    BROADCAST,
    BROADCAST_CENTER,
    BROADCAST_GAME,
    BROADCAST_CAOMEI,
    NOBLE_BROADCAST,
    DANMU,
    LUCK,
    ATTENTION
}
