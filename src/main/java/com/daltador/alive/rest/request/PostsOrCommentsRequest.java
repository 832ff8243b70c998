/*
 * Profile request that serves two feeds. When the inherited listener field equals
 * FeedType.COMMENTS it reports the type "comments" and uses the resource strings' link. Otherwise
 * it reports "posts" and uses the placeholder.
 */
package com.daltador.alive.rest.request;

import app.api.IndexViewState;
import app.feed.FeedType;
import app.request2.BaseProfileRequest;
import com.daltador.alive.entities.profile.UserSessionContext;

public class PostsOrCommentsRequest
extends BaseProfileRequest
implements IndexViewState
{
    public PostsOrCommentsRequest(UserSessionContext profile)
    {
        super(profile);
        this.putCurrentTime();
    }

    private boolean isComments() {
        // Compares references; any other value, including null, counts as posts.
        return this.listener == FeedType.COMMENTS;
    }

    @Override
    public String getRequestType() {
        return this.isComments() ? "comments" : "posts";
    }

    @Override
    public String getUrl() {
        return this.isComments() ? this.getHPContext().getResourceStrings().getLink() : this.getHPContext().getResourceStrings().getPlaceholder();
    }
}
