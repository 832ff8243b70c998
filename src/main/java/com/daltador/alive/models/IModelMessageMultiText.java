package com.daltador.alive.models;

import java.util.List;

/**
 * A chat message whose text is shown step by step.
 */
public interface IModelMessageMultiText<T extends IViewMessageMultiText> extends IModelMessageAudio<T>, ISupportText, ISupportTranslation {

    List<MultiTextStep> getAllSteps();

    MultiTextStep getLongestStep();

    boolean isSingleStep();

    boolean nextStep();

    MultiTextStep step();

    void setLongestStep(MultiTextStep step);

    void setView(T view);

    boolean hasAudio();

    /** Unbinds view when it is still the view bound to this message (ModelMessageSingle). */
    void compareAndResetView(IViewMessage view);
}
