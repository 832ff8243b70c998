/*
 * Holds the settings of a media picker (a chat id, a source code, the chosen image strings, a
 * maximum count and a naming type) and turns them into JSON and back. The constructor sets every
 * int to 0 and chatId to an empty string. fromJson starts from those defaults and overwrites only
 * what it manages to read.
 */
package app.model3;

import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaPickerState {
    private String chatId;
    private int source;
    /**
     * Starts as an empty list, so getImages returns null only after setImages(null).
     */
    private List images = new ArrayList();
    private int maxCount;
    private int nameType;

    public MediaPickerState() {
        maxCount = 0;
        source = 0;
        nameType = 0;
        chatId = "";
    }

    public String getChatId() {
        return chatId;
    }

    public int getSource() {
        return source;
    }

    public List getImages() {
        return images;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getNameType() {
        return nameType;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setImages(List images) {
        this.images = images;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNameType(int nameType) {
        this.nameType = nameType;
    }

    /**
     * maxCount, source and nameType are read with getInt, which throws when a key is missing. The
     * exception is logged, and chatId is then never read, so it keeps its empty default. Images
     * are read first, so they survive such a failure.
     */
    public static MediaPickerState fromJson(String jstr) {
        MediaPickerState res = new MediaPickerState();
        try {
            JSONObject jo = new JSONObject(jstr);
            if (jo.has("images")) {
                List<String> images = new ArrayList<>();
                JSONArray array = jo.optJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    String item = array.getString(i);
                    images.add(item);
                }
                res.setImages(images);
            }
            res.setMaxCount(jo.getInt("maxCount"));
            res.setSource(jo.getInt("source"));
            res.setNameType(jo.getInt("nameType"));
            if (jo.has("chatId")) {
                res.setChatId(jo.getString("chatId"));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return res;
    }

    public static String toJson(MediaPickerState md) {
        JSONObject jo = new JSONObject();
        try {
            // A null or empty list writes no images key. fromJson then keeps its default empty
            // list, so both cases come back as an empty list.
            if (md.getImages() != null && !md.getImages().isEmpty()) {
                JSONArray ar = new JSONArray();
                final List<String> images = md.getImages();
                for (String image : images) {
                    ar.put(image);
                }
                jo.put("images", ar);
            }
            jo.put("maxCount", md.getMaxCount());
            jo.put("source", md.getSource());
            jo.put("nameType", md.getNameType());
            // chatId is always written. If it was set to null, JSONObject.put with a null value
            // removes the key, and fromJson keeps the empty default.
            jo.put("chatId", md.getChatId());
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return jo.toString();
    }
}
