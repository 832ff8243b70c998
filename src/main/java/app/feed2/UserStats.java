/*
 * Exposes a user's counters from JSON through IReactionCounts: "post" as the up count, "follower"
 * as the down count, "following" as the total count, and "uid" as the user id. Each value is read
 * once and cached.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import app.model2.IReactionCounts;

import org.json.JSONObject;

public class UserStats extends JsonEntry implements IReactionCounts {
    private String userId;
    private Integer postCount;
    private Integer followingCount;
    private Integer followerCount;

    @Override
    public Integer getUpCount() {
        if (postCount == null)
            postCount = optInt("post");
        return postCount;
    }

    @Override
    public Integer getDownCount() {
        if (followerCount == null)
            followerCount = optInt("follower");
        return followerCount;
    }

    @Override
    public String getUserId() {
        if (userId == null)
            userId = optString("uid");
        return userId;
    }

    @Override
    public Integer getTotalCount() {
        if (followingCount == null)
            followingCount = optInt("following");
        return followingCount;
    }

    public UserStats(JSONObject json) {
        super(json);
    }
}
