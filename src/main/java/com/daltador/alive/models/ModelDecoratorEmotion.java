package com.daltador.alive.models;

import com.daltador.alive.entities.profile.ProfileSession2;

import app.chat5.ChatMessageItem;

public class ModelDecoratorEmotion extends ModelDecorator<IViewDecorator> {
    public ModelDecoratorEmotion(ProfileSession2 environment, ChatMessageItem decorator) {
        super(environment, decorator);
    }

    /**
     * Вернуть код эмоции
     * @return - код
     */
    public int getEmotion() {
        // Read from the data model on every call and not cached.
        return getModel().getDataModel(false).getEmotype();
    }
}
