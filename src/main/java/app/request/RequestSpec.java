package app.request;

import org.json.JSONArray;
import org.json.JSONObject;

import app.feed.FeedType;
import request.ApiRequest;

/**
 * The body fields of a profile request. BaseProfileRequest writes each of them as one JSON key,
 * and the view states of AppState are such requests.
 */
public interface RequestSpec extends ApiRequest {
    void setLastViewDate(String date);

    void setAdmin(int admin);

    void setUserId(String userId);

    void setUserIds(JSONArray userIds);

    void setTimestamp(int timestamp);

    void setCount(int count);

    void setFilters(JSONObject filters);

    void setLastPosts(JSONArray lastPosts);

    void setPosts(JSONArray posts);

    void putCurrentTime();

    void setComments(JSONArray comments);

    void setListener(FeedType feedType);

    void setInitialIndex(String index);

    void setStartIndex(String index);

    void setFollows(JSONArray follows);

    void setType(int type);
}
