/*
 * A comment row: a feed cell with its own model and view type that also keeps the post it belongs
 * to, which widens delete permission.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.IFeedEntry;

import app.feed2.Broadcast;

public class ModelFeedComment extends ModelFeedCell implements IFeedEntry {
    private ModelFeedCell _ownerItem;

    private ModelFeedComment(UserSessionContext profileSession) {
        super(profileSession);
    }

    public static ModelFeedComment createInstance(UserSessionContext profileSession, Broadcast dataEntry, ModelFeedCell ownerItem) {
        ModelFeedComment model = new ModelFeedComment(profileSession);
        model.setData(dataEntry);
        model._ownerItem = ownerItem;
        return model;
    }

    public ModelFeedCell getParent() {
        return _ownerItem;
    }

    @Override
    public int getModelType() {
        return 1;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    public boolean hasLike() {
        return getLikes().containsKey(String.valueOf(2));
    }

    public boolean isCanChangeThumbLikes() {
        return false;
    }

    @Override
    public boolean supportDelete() {
        // Also deletable when the parent reports isRelative. This needs a non-null parent, which
        // only the three-argument createInstance sets.
        return super.supportDelete() || getParent().isRelative();
    }

    /**
     * Builds a comment with no data and no parent; getParent returns null for it.
     */
    public ModelFeedComment createInstance() {
        return new ModelFeedComment(getEnvironment());
    }
}
