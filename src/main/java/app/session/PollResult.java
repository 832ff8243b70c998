package app.session;

/**
 * Built from a poll reply; token has no setter, so it always reads null.
 */
public class PollResult {

  private long timestamp;
  private String userId;
  private String tag;
  private String token;

  public String getTag() {
    return tag;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getUserId() {
    return userId;
  }

  public String getToken() {
    return token;
  }

  public PollResult setTag(String token) {
    this.tag = token;
    return this;
  }

  public PollResult setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public PollResult setUserId(String token) {
    this.userId = token;
    return this;
  }
}
