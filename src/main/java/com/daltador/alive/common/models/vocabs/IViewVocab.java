/*
 * View callback contract adding a loading toggle to the inherited audio-listener callbacks.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.media.IAudioListener;

public interface IViewVocab extends IAudioListener{
    void setLoading(boolean loading);
}
