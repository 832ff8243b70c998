/*
 * Base for view models that wrap one chat item and its session context. The bound view is held
 * only through a WeakReference, so the model never keeps a view alive, and a recycled view can be
 * detached.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;

import app.chat5.ChatMessageItem;

import java.lang.ref.WeakReference;

/**
 * Базовый класс для аксессоров представления конкретных данных
 */
public abstract class ModelDecorator<T> {
    private final ChatMessageItem _decorator;
    private final UserSessionContext _environment;
    private WeakReference<T> _view;

    ModelDecorator(UserSessionContext environment, ChatMessageItem decorator) {
        // Starting with an empty reference lets getView return null before any view is bound.
        _view = new WeakReference<>(null);
        _decorator = decorator;
        _environment = environment;
    }

    /**
     * Clears the binding only when the given view is the one this model currently holds. If the
     * view was since bound to another model, this model's binding is left unchanged and the other
     * model is not affected.
     */
    public void compareAndResetView(T viewHolderAdapter) {
        T view = getView();
        if (viewHolderAdapter.equals(view)) {
            setView(null);
        }
    }

    String getApplicationLanguage() {
        return LanguageUtils.getUserLanguage(getEnvironment());
    }

    public UserSessionContext getEnvironment() {
        return _environment;
    }

    public int getId() {
        return _decorator.getRoomId();
    }

    public ChatMessageItem getModel() {
        return _decorator;
    }

    public int getType() {
        return _decorator.getSubType();
    }

    protected T getView() {
        return _view.get();
    }

    public boolean hasAck() {
        return getModel().hasDecorator();
    }

    public void setView(T view) {
        _view = new WeakReference<>(view);
    }
}
