/*
 * Wraps one activity JSON record for a feed. Each getter reads its key on first call and caches it
 * in a field, so later edits to the underlying JSON are not seen. The nested "data" object is
 * wrapped once as a ChatMessageEntry; it supplies the subtitle and, for view type 2, the poster id
 * that getChildren returns. Ordering compares the record's "uid" with a user id string.
 */
package app.feed2;

import androidx.annotation.NonNull;
import app.feed.DateUtils2;

import app.model2.IFeedEntry2;
import app.model2.ISortableItem;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ActivityEntry extends JsonEntry implements IFeedEntry2, ISortableItem {

    private String uid, uidAm;
    private Date date;
    private Long activityId;
    private String postId;
    private Integer activityType;
    private ChatMessageEntry data;

    public ActivityEntry(JSONObject source) {
        super(source);
    }

    private ChatMessageEntry getData(){

        if(data == null)
            data = new ChatMessageEntry(optJObject("data"));
        return data;
    }

    @Override
    public int getViewType() {
        // "atp" is both the view type and the value getChildren checks.
        return activityType == null ? activityType = optInt("atp") : activityType;
    }

    @Override
    public String getSortKey() {
        return null;
    }

    @Override
    public String getPostId() {
        return postId == null ? postId = optString("pid") : postId;
    }

    @Override
    public String getSubtitle() {
        return getData().getMessage();
    }

    @Override
    public long getTimestamp() {
        // The timestamp is the "aid" value, and 0 when that key is absent.
        return activityId == null ? activityId = optLong("aid", 0L) : activityId;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The argument must be a String user id; any other type throws ClassCastException.
        return compareUserId((String)o);
    }

    @Override
    public String getTitle() {
        return getUidAm();
    }

    @Override
    public Date getDate() {
        if(date == null) {
            try {
                date = DateUtils2.parseDate(getDateString());
            } catch (ParseException ex) {
                LogWriter.logError(ex);
                // The current time is cached as the fallback, so every later call returns that
                // same instant and the parse is not retried.
                date = new Date();
            }
        }
        return date;
    }

    @Override
    public String getDateString(){

        return optString("ldate");
    }

    @Override
    public String getUserId() {

        return uid == null ? uid = optString("uid") : uid;
    }

    @Override
    public Collection getChildren() {

        Set set = new HashSet();
        int viewType = getViewType();
        // Only view type 2 adds a child. Any other type, or a null poster id, gives an empty set.
        if(viewType == 2) {
            String uid = getData().getPosterId();
            if(uid != null)
                set.add(uid);
        }
        return set;
    }

    public int compareUserId(String userId){
        // Plain String ordering of "uid" against userId; for example "a" against "b" gives a
        // negative result.
        return getAuthorId().compareTo(userId);
    }

    public String getAuthorId() {

        return getUserId();
    }

    public String getUidAm() {

        return uidAm == null ? uidAm = optString("uidam") : uidAm;
    }
}
