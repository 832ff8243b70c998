package com.daltador.alive.models;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.models.moment.IModelMomentContent;

import java.util.List;

/**
 * The text of a moment, shown step by step, with its audio.
 */
public interface IModelMomentMultiText extends IModelMomentContent {

    List<MultiTextStep> getAllSteps();

    MultiTextStep getLongestStep();

    void setLongestStep(MultiTextStep step);

    boolean isSingleStep();

    boolean nextStep();

    MultiTextStep step();

    EAssetState getAssetState();

    EAudioState getAudioState();

    boolean hasAudio();

    void play();

    void stop();

    void setView(IViewMessageMultiText view);

    void compareAndResetView(IViewMessageMultiText view);
}
