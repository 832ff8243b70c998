/*
 * Tracks a post's reactions: a comment count, a "likes" map from like id to total count, a
 * "mylikes" map holding the current user's likes, and a "payments" map exposed as PriceEntry
 * items. The like maps are read once into mutable maps, and toggleLike changes them and then
 * writes both back to the JSON.
 */
package app.feed2;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import app.feed.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Reactions extends JsonEntry {
    private Long commentCount;
    private Map likes;
    private Map myLikes;
    private SimpleDateFormat dateFormat;

    private static PriceEntry toPaymentEntry(Map.Entry entry) {
        return new PriceEntry((String) entry.getKey(), (String) entry.getValue());
    }

    public static Reactions createEmpty() {
        return new Reactions(new JSONObject());
    }

    public List getPayments() {
        // Each key/value pair of the "payments" string map becomes a PriceEntry holding its key
        // and value.
        return Functions.map(JsonHelper.toStringMap(optJObject("payments")).entrySet(),
                entry -> toPaymentEntry((Map.Entry) entry));
    }

    public void toggleLike(int likeId) {
        String sLikeId = String.valueOf(likeId);
        Map myLikeMap = getMyLikes();
        Map likeMap = getLikes();

        // The keys are copied before myLikeMap is cleared, so the loop still sees what the user
        // had liked.
        List keySet = new ArrayList(myLikeMap.keySet());

        boolean aNew = true;
        Integer newCount;
        myLikeMap.clear();

        // Withdraw the current likes; toggling the same id again leaves it withdrawn
        for (Iterator i = keySet.iterator(); i.hasNext(); ) {
            String key = (String) i.next();
            // Set from the last key examined, so when only one like is held, a repeat of the same
            // id ends as a withdrawal.
            aNew = !key.equals(sLikeId);
            Integer count = (Integer) likeMap.get(key);
            if (count != null) {
                int value = count.intValue() - 1;
                newCount = value;
                // A count that reaches zero removes the key rather than storing 0.
                if (value > 0) likeMap.put(key, newCount);
                else likeMap.remove(key);
            }
        }

        // Example: mylikes {"3":1} and likes {"3":5,"7":2}. toggleLike(7) drops "3" to 4 and adds
        // "7", giving mylikes {"7":1} and likes {"3":4,"7":3}. toggleLike(3) instead gives likes
        // {"3":4,"7":2} and an empty mylikes.
        if (aNew) {
            myLikeMap.put(sLikeId, 1);
            Integer count = (Integer) likeMap.get(sLikeId);
            if (count == null) count = 0;
            likeMap.put(sLikeId, ++count);
        }

        // Both maps go back into the JSON so its state matches the cached maps.
        put("likes", likeMap);
        put("mylikes", myLikeMap);
    }

    Reactions(JSONObject json) {
        super(json);
        dateFormat = DateUtils2.createDateFormat();
    }

    public long getCommentCount() {
        if (commentCount == null) commentCount = optLong("comments", 0L);
        return commentCount;
    }

    public Map getLikes() {
        if (likes == null) {
            // A missing key gives an empty HashMap; the cached map is the same one that toggleLike
            // changes.
            likes = hasKey("likes") ? JsonHelper.toIntMap(optJObject("likes"))
                    : new HashMap();
        }
        return likes;
    }

    public Map getMyLikes() {
        if (myLikes == null) {
            myLikes = hasKey("mylikes") ? JsonHelper.toIntMap(optJObject("mylikes"))
                    : new HashMap();
        }
        return myLikes;
    }
}
