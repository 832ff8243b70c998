/*
 * Models a broadcast feed item held as a JSON object, with short keys such as "id", "uid", "tid",
 * "ttp", "st", "data" and "dynamic". Each getter reads its key on first use and caches it in a
 * field, and each setter writes both the field and the JSON key. The "data" key becomes a Post,
 * and the item's attachment, its expanded state and toDataJson all read through that Post. The
 * "dynamic" key becomes the Reactions that setEmotion updates. resetAndCopy clears the caches
 * before copying another broadcast's JSON, so later reads see the new values. cloneBasic and
 * copyWithTarget build reduced copies.
 */
package app.feed2;

import com.daltador.alive.common.help_classes.StringHelper;
import app.feed.DateUtils2;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import app.model2.IFeedItem;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Broadcast extends JsonEntry implements IFeedItem {

    private String recordId;
    private String userId;
    private Integer type;
    private String longitude;
    private List categories;
    private String guid;
    private Post content;
    private Integer contentType;
    private AttributeEntry reactions;
    private Integer statusFlags;
    private Date createDate;
    private Date sortDate;
    private Date lastDate;
    private String targetId;
    private Long targetType;
    /**
     * Plain ints with defaults rather than lazy caches; setSuspended also writes the value under
     * "susp".
     */
    private int suspended = 0;
    private int pending = 0;
    private Venue geoData;
    private Integer level;
    private Reactions extraInfo;

    public Broadcast(JSONObject json) {
        super(json);
    }

    private String getUpdate() {
        return optString("update");
    }

    public String getGuid() {
        if (guid == null) guid = optString("guid");
        return guid;
    }

    /**
     * Shares getSummary's cache of the "id" key, so both methods always return the same string.
     */
    public String getRecordId() {
        return getSummary();
    }

    @Override
    public int getCommentCount() {
        // Holds the "st" bits that addStatusFlag ORs into, cached after the first read.
        if (statusFlags == null)
            statusFlags = optInt("st");
        return statusFlags;
    }

    /**
     * Builds a fresh object holding only "id" and "update"; if a put throws, the error is logged
     * and the object is returned with whatever keys were already added.
     */
    public JSONObject toUpdateJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", getSummary());
            json.put("update", getUpdate());
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
        return json;
    }

    public Broadcast copyWithTarget() {
        Broadcast basic = cloneBasic();
        // Converts the "tid" text to a Long; Long.valueOf throws NumberFormatException for
        // non-numeric text, and this method does not catch it.
        basic.put("tid", Long.valueOf(getText()));
        basic.put("ttp", getTargetType());
        return basic;
    }

    /**
     * Overwrites "data" with the Post's string form instead of its JSON object; put failures are
     * logged and the object is still returned.
     */
    public JSONObject toDataJson() {
        JSONObject json = toJObject();
        try {
            json.put("data", getAuthor().toString());
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
        return json;
    }

    public long getTargetType() {
        if (targetType == null) targetType = optLong("ttp", 0L);
        return targetType;
    }

    public Broadcast replaceWith(Broadcast other) {
        resetAndCopy(other);
        return this;
    }

    public void setCategories(List categories) {
        try {
            this.categories = categories;
            // The list is wrapped as a JSONArray in its current order; a failure is logged after
            // the field has already been replaced.
            put("cats", new JSONArray(categories));
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
    }

    public void setLevel(Integer level) {
        this.level = level;
        put("lvl", level);
    }

    public void setContentType(int type) {
        contentType = type;
        put("ctp", type);
    }

    public void setGuid(String guid) {
        this.guid = guid;
        put("guid", guid);
    }

    public void setGeoData(Venue geoData) {
        // A null venue is ignored, so any earlier "geodata" value stays in place.
        if (geoData != null) {
            this.geoData = geoData;
            put("geodata", geoData.toJObject());
        }
    }

    @Override
    public String getSortKey() {
        return getGuid();
    }

    public void setInfo(int info) {
        put("info", info);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        put("lng", longitude);
    }

    /**
     * Synchronized so other synchronized members, such as getCreatedDate, never run while the
     * caches are partly cleared. Each listed cache is reset to null so its getter reads again from
     * the copied JSON. A null argument leaves this item untouched, and copy failures are only
     * logged.
     */
    public synchronized void resetAndCopy(Broadcast other) {
        if (other != null) {
            this.recordId = null;
            this.userId = null;
            this.type = null;
            this.contentType = null;
            this.statusFlags = null;
            this.targetId = null;
            this.targetType = null;
            this.createDate = null;
            this.lastDate = null;
            this.sortDate = null;
            this.longitude = null;
            this.categories = null;
            this.content = null;
            this.guid = null;
            this.extraInfo = null;
            this.level = null;
            try {
                copyFrom(other.toJObject());
            } catch (Exception ex) {
                LogWriter.logError(ex);
            }
        }
    }

    public void setUserId(String userId) {
        // Values that StringHelper.isEmpty rejects are ignored, so an existing "uid" is not
        // erased.
        if (!StringHelper.isEmpty(userId)) {
            this.userId = userId;
            put("uid", userId);
        }
    }

    @Override
    public PaymentInfo getAttachment() {
        // Builds the gift set from the "giftset" key of the cached Post on each call.
        return getAuthor().getGiftSet();
    }

    public void setContent(Post post) {
        content = post;
        put("data", post.toJObject());
    }

    public void setType(int type) {
        this.type = type;
        put("tp", type);
    }

    public void setSuspended(int suspended) {
        this.suspended = suspended;
        put("susp", suspended);
    }

    public void setTargetId(String id) {
        targetId = id;
        put("tid", id);
    }

    public void setTargetType(long type) {
        targetType = type;
        put("ttp", type);
    }

    public void addStatusFlag(int flag) {
        // ORs the flag into the current "st" value; for example, st 4 with flag 1 gives 5, and
        // adding an already set bit leaves the value unchanged.
        statusFlags = (flag | getCommentCount());
        put("st", statusFlags);
    }

    @Override
    public int compareTo(Object o) {
        // The argument must be a String id; any other type throws ClassCastException.
        return compareToId((String) o);
    }

    @Override
    public String getTitle() {
        if (userId == null)
            userId = optString("uid");
        return userId;
    }

    @Override
    public String getText() {
        if (targetId == null) targetId = optString("tid");
        return targetId;
    }

    @Override
    public AttributeEntry getMedia() {
        // Created empty on first use rather than read from the JSON.
        if (reactions == null) reactions = new AttributeEntry();
        return reactions;
    }

    @Override
    public Collection getChildren() {
        return null;
    }

    @Override
    public synchronized Date getCreatedDate() {
        // When "crdate" cannot be parsed, the error is logged and the current time is cached, so
        // every later call returns that same fallback date.
        if (createDate == null) {
            try {
                createDate = DateUtils2.parseDate(getCreateDateString());
            } catch (ParseException e) {
                LogWriter.logError(e);
                createDate = new Date();
            }
        }
        return createDate;
    }

    @Override
    public boolean isExpanded() {
        return getAuthor().getGiftSet().isGift();
    }

    @Override
    public List getTags() {
        if (categories == null) categories = JsonHelper.toStringList(optArray("cats"));
        return categories;
    }

    @Override
    public void setEmotion(int emotionId) {
        // Delegates to Reactions.toggleLike, which flips this user's like for the given id and
        // adjusts the counts.
        getStats().toggleLike(emotionId);
    }

    @Override
    public Post getAuthor() {
        if (content == null) {
            // A missing "data" key yields an empty Post; the result is cached, so setContent is
            // the way to replace it.
            content = hasKey("data") ? new Post(optJObject("data")) : Post.createEmpty();
        }
        return content;
    }

    public int compareToId(String id) {
        String ownId = getRecordId();
        // Uses String ordering, not numeric order, so id "10" sorts before "9"; a missing id
        // throws NullPointerException here only if getSummary returned null.
        return ownId.compareTo(id);
    }

    public int getLevel() {
        if (level == null) level = optInt("lvl", 0);
        return level;
    }

    @Override
    public Reactions getStats() {
        if (extraInfo == null) {
            // A missing "dynamic" key yields empty Reactions, cached like the Post.
            extraInfo = hasKey("dynamic") ? new Reactions(optJObject("dynamic")) : Reactions.createEmpty();
        }
        return extraInfo;
    }

    public int getContentType() {
        if (contentType == null) contentType = optInt("ctp");
        return contentType;
    }

    @Override
    public String getSummary() {
        if (recordId == null) recordId = optString("id");
        return recordId;
    }

    public String getCreateDateString() {
        return optString("crdate");
    }

    public Broadcast cloneBasic() {
        // The copy has only id, guid, uid and st. The id goes in as a Long, so a non-numeric id
        // throws before anything is put; the error is logged and an empty broadcast is returned.
        Broadcast broadcast = new Broadcast();

        try {
            broadcast.put("id", Long.valueOf(getRecordId()));
            broadcast.put("guid", getGuid());
            broadcast.put("uid", getTitle());
            broadcast.put("st", getCommentCount());
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }

        return broadcast;
    }

    public Broadcast() {
        super(new JSONObject());
    }
}
