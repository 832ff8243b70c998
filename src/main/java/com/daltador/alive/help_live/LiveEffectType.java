package com.daltador.alive.help_live;

/**
 * Kinds of the full-screen effects of a room: entrance animations, frame animations, rewards and
 * guides.
 */
public enum LiveEffectType {
    FRAMEANIM,
    INVESTORINTO,
    ROOMMEMBERINTO,
    VIP_INTO,
    NOBLE_INTO,
    FAN_INTO,
    GUARDIAN_INTO,
    GUARDIAN_TOP_UP,
    LIANG,
    LUCK,
    REWARD,
    GUIDE,
    MULTI_PK_GIFT
}
