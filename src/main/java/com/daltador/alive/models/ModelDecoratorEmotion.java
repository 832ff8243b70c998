/*
 * Exposes the emotion code of a wrapped chat item for a decorator view.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.profile.UserSessionContext;

import app.chat5.ChatMessageItem;

public class ModelDecoratorEmotion extends ModelDecorator<IViewDecorator> {
    public ModelDecoratorEmotion(UserSessionContext environment, ChatMessageItem decorator) {
        super(environment, decorator);
    }

    /**
     * Вернуть код эмоции
     * @return - код
     */
    public int getEmotion() {
        // Read from the data model on every call; nothing is cached.
        return getModel().getDataModel(false).getEmotype();
    }
}
