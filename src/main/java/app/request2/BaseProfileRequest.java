package app.request2;

import app.feed.FeedType;
import app.request.RequestSpec;
import app.response.PostResponse;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.JsonPostRequest;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared body builder for profile requests; each setter writes one JSON key, and responses carry
 * the subclass's request type.
 */
public abstract class BaseProfileRequest extends JsonPostRequest implements RequestSpec {

  protected FeedType listener;
  private UserSessionContext profile;

  public BaseProfileRequest(UserSessionContext p) {
    super(p.getApi());
    this.profile = p;
  }

  public void setIndex(int index) {
    put("pv", index);
  }

  @Override
  public void setLastViewDate(String date) {
    // Empty dates are skipped, so "lvdate" is left out rather than sent blank.
    if (!StringHelper.isEmpty(date)) put("lvdate", date);
  }

  @Override
  public PostResponse createResponse(
      final int statusCode, final Map responseHeaders, final byte[] response) {
    // Status, body and request type go into the response; the headers are not kept.
    return new PostResponse(statusCode, response, getRequestType());
  }

  @Override
  public ProfileApi getHPContext() {
    return profile.getApi();
  }

  public void setMode(int mode) {
    put("ttp", mode);
  }

  public void setLabel(String r) {
    put("tid", r);
  }

  public void setSize(int sex) {
    put("uidsex", sex);
  }

  public void setHint(String s) {
    put("rsn", s);
  }

  @Override
  public void setAdmin(int ignored) {
    put("admin", ignored);
  }

  @Override
  public void setUserId(String value) {
    // Empty ids are skipped, leaving "uid" absent from the body.
    if (!StringHelper.isEmpty(value)) put("uid", value);
  }

  public void setEntries(JSONArray array) {
    put("likes", array);
  }

  @Override
  public void setUserIds(JSONArray array) {
    put("uids", array);
  }

  @Override
  public void setTimestamp(int param) {
    put("ts", param);
  }

  public void setCount2(int count) {
    put("atp", count);
  }

  @Override
  public void setCount(int ct) {
    put("cnt", ct);
  }

  public void setTitle(String f) {
    put("pid", f);
  }

  @Override
  public void setFilters(JSONObject filters) {
    // Null or empty filters leave the key out entirely.
    if (filters != null && filters.length() > 0) put("filters", filters);
  }

  @Override
  public void setLastPosts(JSONArray array) {
    // Null or empty arrays leave "lastposts" out.
    if (array != null && array.length() > 0) put("lastposts", array);
  }

  @Override
  public void setPosts(JSONArray array) {
    put("posts", array);
  }

  public void setItems(JSONArray array) {
    put("ids", array);
  }

  @Override
  public void putCurrentTime() {
    // The session token goes under "ct", as in the other requests. Skipped when no profile is
    // held; every subclass calls this from its constructor.
    if (profile != null) put("ct", profile.getSessionToken());
  }

  @Override
  public void setComments(JSONArray comments) {
    put("comments", comments);
  }

  @Override
  public void setListener(FeedType listener) {
    this.listener = listener;
  }

  public void setOrientation(int orientation) {
    // onProgress writes the same "vr" key, so whichever is called last wins.
    put("vr", orientation);
  }

  @Override
  public void setInitialIndex(String q) {
    if (!StringHelper.isEmpty(q)) put("initix", q);
  }

  public void setTheme(int value) {
    put("mysex", value);
  }

  @Override
  public void setStartIndex(String s) {
    if (!StringHelper.isEmpty(s)) put("startix", s);
  }

  public void onProgress(int progress) {
    put("vr", progress);
  }

  @Override
  public void setFollows(JSONArray follows) {
    put("follows", follows);
  }

  @Override
  public void setType(int type) {
    put("tp", type);
  }

  @Override
  public void putField(String key, Object value) {
    put(key, value);
  }

  public abstract String getRequestType();
}
