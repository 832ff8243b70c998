package app.response2;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import chat.message.ChatUpdate;
import chat.message.IntMapEntry;
import chat.message.MessageEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * represents the entry received when loading
 * the feed.
 */
public class FeedResponse extends ResponseJson {
    /**
     * both creators hold no state, so one shared instance of each serves every response.
     */
    private static final MessageListCreator messageCreator = new MessageListCreator();
    private static final MomentListCreator momentCreator = new MomentListCreator();

    private JSONObject response;
    private JSONObject data;

    protected FeedResponse(final int code,
                           final Map parameters,
                           final byte[] data) {
        super(code, parameters, data);
    }

    /**
     * parse the entry from the specified payload.
     *
     * @param code the status code of the request.
     * @param parameters the parameters.
     * @param data the raw json that was received.
     * @return a response representing the http response.
     */
    public static FeedResponse from(final int code,
                                    final Map parameters,
                                    final byte[] data) {
        final FeedResponse holder = new FeedResponse(code, parameters, data);
        holder.response = ResponseJson.parseJson(data);
        return holder;
    }

    /**
     * true when the body parsed as a JSON object.
     */
    public boolean hasBody() {
        return response != null;
    }

    /**
     * cached after the first successful lookup; a missing "data" object is looked up again on
     * every call.
     */
    private JSONObject getData() {
        if (data == null && response != null)
            data = response.optJSONObject("data");
        return data;
    }

    /**
     * parses and returns the "crs" entries of the feed.
     *
     * @return list of parsed entries, or null without data.
     */
    public List getMoments() {
        final JSONObject data = getData();
        if (data != null) {
            final JSONArray statuses = data.optJSONArray("crs");
            // optJSONArray yields null when "crs" is missing or is not an array.
            return JsonHelper.toList(statuses, momentCreator);
        }
        return null;
    }

    /**
     * returns the error that occurred.
     *
     * @return int representing the error, -8 when nothing was parsed.
     */
    public int getErrorCode() {
        // -8 marks a body that was not parsed; a parsed body without "err" gives 0.
        return response == null ? -8 : response.optInt("err");
    }

    /**
     * parses and returns the "msgs" entries of the feed.
     *
     * @return list of MessageEntry instances, or null without data.
     */
    public List getMessages() {
        JSONObject rooms = getData();
        return rooms != null ?
                JsonHelper.toList(rooms.optJSONArray("msgs"), messageCreator) :
                null;
    }

    /**
     * returns the "moments" count of the feed.
     *
     * @return the count, 0 when absent.
     */
    public int getMomentCount() {
        // 0 when "moments" is missing or not numeric.
        final JSONObject data = getData();
        return data != null ? data.optInt("moments", 0) : 0;
    }

    /**
     * returns the raw "otfs" array of the feed.
     *
     * @return the array, or null without data.
     */
    public JSONArray getOtfs() {
        final JSONObject data = getData();
        // null both without a data object and without an "otfs" array.
        return data != null ? data.optJSONArray("otfs") : null;
    }

    /**
     * returns the "rm" entries of the feed as strings.
     *
     * @return list of room strings.
     */
    public List getRooms() {
        final JSONObject data = getData();
        JSONArray array = data != null ? data.optJSONArray("rm") : null;
        return JsonHelper.toStringList(array);
    }

    /**
     * returns the chat background of the feed.
     *
     * @return IntMapEntry instance for the "cbg" object,
     *         or null when absent.
     */
    public IntMapEntry getChatBackground() {
        final JSONObject data = getData();
        if (data != null) {
            final JSONObject chatBackground = data.optJSONObject("cbg");
            if (chatBackground != null) {
                // an IntMapEntry is created only when "cbg" is present and is an object.
                return new IntMapEntry(chatBackground);
            }
        }
        return null;
    }

    /**
     * returns the "dto" value of the feed.
     *
     * @return the value, -1 when absent.
     */
    public int getDto() {
        // -1 when "dto" is missing, unlike HomeDataResponse, which falls back to 0.
        final JSONObject data = getData();
        return data != null ? data.optInt("dto", -1) : -1;
    }

    /**
     * returns the "t" text of the feed.
     *
     * @return the text, or null without data.
     */
    public String getText() {
        final JSONObject data = getData();
        // optString gives an empty string for a missing "t", so null only means there is no data
        // object.
        if (data != null)
            return data.optString("t");
        else
            return null;
    }

    /**
     * turns each "msgs" entry into a MessageEntry; the key is ignored.
     */
    private static class MessageListCreator implements JsonEntry.IListCreator
    {

        @Override
        public List newList() {
            return new ArrayList();
        }

        @Override
        public MessageEntry newItem(final String key,
                                    final JSONObject entry) {
            return new MessageEntry(entry);
        }
    }

    /**
     * turns each "crs" entry into a ChatUpdate, the same type HomeDataResponse builds.
     */
    private static class MomentListCreator implements JsonEntry.IListCreator
    {

        @Override
        public List newList() {
            return new ArrayList();
        }

        @Override
        public ChatUpdate newItem(final String key,
                                  final JSONObject entry) {
            return new ChatUpdate(entry);
        }
    }
}
