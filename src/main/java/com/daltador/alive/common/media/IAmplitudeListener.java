/*
 * Callback for a new amplitude reading together with the maximum amplitude.
 */
package com.daltador.alive.common.media;

public interface IAmplitudeListener {

    public void onAmplitudeChanged(int currentAmplitude, int maxAmplitude);
}
