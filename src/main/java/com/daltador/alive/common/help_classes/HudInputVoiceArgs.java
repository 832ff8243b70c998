/*
 * Four nullable Integer fields, all public and null until a caller assigns them.
 */
package com.daltador.alive.common.help_classes;

public class HudInputVoiceArgs {
    public Integer startValue;
    public Integer endValue;
    public Integer stepValue;
    public Integer maxValue;
}
