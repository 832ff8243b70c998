/*
 * Phrase view contract that receives audio state changes and can be asked to redraw, show a
 * notification or show a vocabulary list.
 */
package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.IAudioListener;

public interface IViewPhrase extends IAudioListener {
    void invalidate();

    @Override
    void onStateChanged(EAudioState eAudioState);

    void showNotification();

    void showVocabList(IVocabMask iVocabMask);
}
