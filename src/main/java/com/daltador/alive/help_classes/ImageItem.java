/*
 * Holds one image reference: a URL, its width and height, and a sort value. It converts to and
 * from a JSON object that stores width as "w" and height as "h".
 */
package com.daltador.alive.help_classes;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageItem {
    private String url = "";
    private int width;
    private int height;
    private int sort;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public ImageItem(String url, int width, int height, int sort) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.sort = sort;
    }

    public ImageItem() {
    }

    public static ImageItem fromJson(JSONObject object) {
        ImageItem imageItem = new ImageItem();
        // Missing keys do not throw: optString gives an empty string, and optInt gives 0 for
        // width, height and sort.
        imageItem.url = object.optString("url");
        imageItem.width = object.optInt("w");
        imageItem.height = object.optInt("h");
        imageItem.sort = object.optInt("sort");
        return imageItem;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject name = new JSONObject();
        name.put("url", this.url);
        name.put("w", this.width);
        name.put("h", this.height);
        name.put("sort", this.sort);
        return name;
    }

    @Override
    public ImageItem clone() {
        ImageItem item = new ImageItem();
        item.height = this.height;
        item.width = this.width;
        item.url = this.url;
        item.sort = this.sort;
        return item;
    }
}
