/*
 * Holds a post's content JSON: text ("txt"), media arrays ("imgs", "videos", "audios"), messages,
 * geo, style and gift data. Each media getter turns its JSON array into a list the first time it
 * is called, using an IListCreator that wraps each element, and returns a new empty list when the
 * key is absent. Setters serialize items through their toJObject and return this for chaining.
 * Gift set and gift wrappers are rebuilt on each call, and order lives only in a field.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Post extends JsonEntry {
    private String text;
    private List images;
    private List videos;
    private List audios;
    private List messages;
    private int order;
    private String userName;
    private AddressGeoEntry geo;
    private Integer style;

    public static Post createEmpty() {
        return new Post(new JSONObject());
    }

    /**
     * Package-private, so code elsewhere gets instances through createEmpty or through a
     * broadcast's getAuthor.
     */
    Post(JSONObject json) {
        super(json);
    }

    public PaymentInfoEntry getGiftSet() {
        // A fresh wrapper is made on every call, so changes to it are not kept on this post.
        return new PaymentInfoEntry(optJObject("giftset"));
    }

    public List getImages() {
        if (images == null) {
            if (hasKey("imgs")) {
                // The creator wraps each array element in an ImageItem, and the list is cached
                // after this first conversion.
                images = JsonHelper.toList(optJArray("imgs"), new IListCreator() {
                    @Override
                    public ImageItem newItem(String key, JSONObject json) {
                        return new ImageItem(json);
                    }

                    @Override
                    public List newList() {
                        return new ArrayList();
                    }
                });
            } else {
                images = new ArrayList();
            }
        }

        return images;
    }

    public List getMessages() {
        if (messages == null) {
            if (hasKey("msgs")) {
                messages = JsonHelper.toList(optJArray("msgs"), new IListCreator() {
                    @Override
                    public JSONObject newItem(String key, JSONObject json) {
                        // Messages stay as raw JSONObjects without a wrapper type.
                        return json;
                    }

                    @Override
                    public List newList() {
                        return new ArrayList();
                    }
                });
            } else {
                messages = new ArrayList();
            }
        }
        return messages;
    }

    public Integer getStyle() {
        if (style == null) {
            // Defaults to 0 when "style" is absent.
            style = optInt("style", 0);
        }
        return style;
    }

    public String getText() {
        if (text == null) text = optString("txt");
        return text;
    }

    public List getVideos() {
        if (videos == null) {
            if (hasKey("videos")) {
                videos = JsonHelper.toList(optJArray("videos"), new IListCreator() {
                    @Override
                    public VideoItem newItem(String key, JSONObject json) {
                        return new VideoItem(json);
                    }

                    @Override
                    public List newList() {
                        return new ArrayList();
                    }
                });
            } else {
                videos = new ArrayList();
            }
        }
        return videos;
    }

    public Post setAudios(List list) {
        // The list must be non-null and hold only AudioClips; an empty list still writes an empty
        // "audios" array.
        JSONArray array = new JSONArray();
        for (Iterator i$ = list.iterator(); i$.hasNext(); ) {
            AudioClip audio = (AudioClip) i$.next();
            array.put(audio.toJObject());
        }
        put("audios", array);
        return this;
    }

    public void setOrder(int order) {
        // Kept only in the field and never written to the JSON.
        this.order = order;
    }

    public void setDefaultInfo() {
        // Stores the JSON of a newly built ClientInfo under "dinfo", replacing any earlier value.
        put("dinfo", new ClientInfo().toJObject());
    }

    public Post setGeo(AddressGeoEntry entry) {
        geo = entry;
        put("geo", entry.toJObject());
        return this;
    }

    public void setGiftSet(PaymentInfoEntry entry) {
        put("giftset", entry);
    }

    public Post setImages(List list) {
        // A null or empty list leaves any existing "imgs" key unchanged rather than clearing it.
        if (list != null && list.size() > 0) {
            JSONArray array = new JSONArray();
            for (Iterator i$ = list.iterator(); i$.hasNext(); ) {
                ImageItem image = (ImageItem) i$.next();
                array.put(image.toJObject());
            }
            put("imgs", array);
        }
        return this;
    }

    public Post setMentionUsers(List list) {
        // Every element must be a String, and the key is written even when the list is empty.
        JSONArray array = new JSONArray();
        for (Iterator i$ = list.iterator(); i$.hasNext(); ) {
            String user = (String) i$.next();
            array.put(user);
        }
        put("musers", array);
        return this;
    }

    public Post setMessages(JSONArray array) {
        put("msgs", array);
        return this;
    }

    public Post setText(String text) {
        this.text = text;
        put("txt", text);
        return this;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        put("uname", this.userName);
    }

    public Post setVideos(List list) {
        // Like setImages, a null or empty list does nothing and leaves the current "videos" value
        // in place.
        if (list != null && list.size() > 0) {
            JSONArray array = new JSONArray();
            for (Iterator i$ = list.iterator(); i$.hasNext(); ) {
                VideoItem videoItem = (VideoItem) i$.next();
                array.put(videoItem.toJObject());
            }
            put("videos", array);
        }
        return this;
    }

    public List getAudios() {
        if (audios == null) {
            if (hasKey("audios")) {
                audios = JsonHelper.toList(optJArray("audios"), new IListCreator() {
                    @Override
                    public AudioClip newItem(String key, JSONObject json) {
                        return new AudioClip(json);
                    }

                    @Override
                    public List newList() {
                        return new ArrayList();
                    }
                });
            } else {
                audios = new ArrayList();
            }
        }
        return audios;
    }

    public int getOrder() {
        return order;
    }

    public AddressGeoEntry getGeo() {
        if (geo == null) {
            geo = hasKey("geo") ? new AddressGeoEntry(optJObject("geo")) : null;
        }
        return geo;
    }

    public MessageEntry getGift() {
        return new MessageEntry(optJObject("gift"));
    }
}
