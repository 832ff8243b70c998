package app.post;

import app.limits.LimitRange;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JsonPostWithSettings extends JsonEntry implements PostSettingsProvider {

  public JsonPostWithSettings(JSONObject json) {
    super(json);
  }

  /**
   * Wraps the "postsettings" object in a new LimitRange on every call.
   */
  @Override
  public PostSettings getSettings() {
    return new LimitRange(optJObject("postsettings"));
  }
}
