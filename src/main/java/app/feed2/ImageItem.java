/*
 * Wraps an image entry's JSON, with file url, file size, thumbnail url and an optional geo object.
 * Getters cache the first read of each key, and chainable setters update the field and the JSON
 * key together. createEmpty gives an item backed by a new empty JSON object.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class ImageItem extends JsonEntry {
    private String fileUrl;
    private String fileSize;
    private String thumbUrl;
    private AddressGeoEntry geo;


    public static ImageItem createEmpty() {
        return new ImageItem(new JSONObject());
    }


    public ImageItem setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        put("fi_url", fileUrl);
        return this;
    }

    public ImageItem setFileSize(String fileSize) {
        this.fileSize = fileSize;
        put("fi_size", fileSize);
        return this;
    }

    public ImageItem setGeo(AddressGeoEntry geo) {
        this.geo = geo;
        // The argument must be non-null because its toJObject is called.
        put("geo", geo.toJObject());
        return this;
    }

    public ImageItem setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        put("ti_url", thumbUrl);
        return this;
    }

    public String getFileUrl() {
        if (fileUrl == null) {
            fileUrl = optString("fi_url");
        }
        return fileUrl;

    }

    public String getFileSize() {
        if (fileSize == null) {
            fileSize = optString("fi_size");
        }
        return fileSize;
    }

    public AddressGeoEntry getGeo() {
        if (geo == null) {
            // A missing "geo" key yields null; null is not remembered as a result, so the key is
            // checked again on every call until it exists.
            geo = hasKey("geo") ? new AddressGeoEntry(optJObject("geo")) : null;
        }
        return geo;
    }

    public String getThumbUrl() {
        if (thumbUrl == null) {
            thumbUrl = optString("ti_url");
        }
        return thumbUrl;
    }

    public ImageItem() {
        super();
    }

    public ImageItem(JSONObject json) {
        super(json);
    }
}
