/*
 * Base for moment content models: it keeps the session and a holder for the attached view, through
 * which subclasses look up, set and conditionally clear their view.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.UserSessionContext;

import tortevik.MomentContentView;

import app.imageloader.WeakTargetHolder;

import app.core.AppContainer;
import app.core.ProfileDataSource;

public class ModelMomentDataBase<V extends WeakTargetHolder, T extends MomentContentView> {
    private final UserSessionContext _environment;
    private V _viewContext;

    ModelMomentDataBase(UserSessionContext profileSession, V viewContext) {
        this._viewContext = viewContext;
        this._environment = profileSession;
    }

    public void compareAndResetView(T view) {
        this._viewContext.clearIfMatches(view);
    }

    public UserSessionContext getEnvironment() {
        return this._environment;
    }

    protected ProfileDataSource getRemoteConfigService() {
        // Fetched from AppContainer on every call rather than stored.
        return AppContainer.getProfileData();
    }

    T getView() {
        // Unchecked cast: the holder's target is assumed to be a T.
        return (T) this._viewContext.getTarget();
    }

    V getViewContext() {
        return this._viewContext;
    }

    public void setView(T view) {
        this._viewContext.setTarget(view);
    }
}
