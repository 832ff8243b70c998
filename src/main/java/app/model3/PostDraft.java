/*
 * Models a post being written (text, mentions, interests, media lists, a reply target, a level and
 * location data) and keeps it as a local draft between sessions. toJsonObject serialises the
 * fields and fromJson restores them, under key names such as susp, pos and loc that differ from
 * the field names. The nested DraftStorage writes that JSON to a file in the session's storage
 * directory and keeps an MD5 of the file in preferences. readDraft returns content only when the
 * file still hashes to the saved value. saveDraft and loadDraft create the storage on first use
 * from the session passed in.
 */
package app.model3;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.Md5Hasher;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.api.Annotation2;
import app.api.Session;
import app.core.AppContainer;
import app.feed2.AddressGeoEntry;
import app.feed2.AudioClip;
import app.feed2.BasicEntry;
import app.feed2.ImageItem;
import app.feed2.Post;
import app.feed2.UserEntry;
import app.feed2.Venue;
import app.feed2.VideoItem;
import app.request4.RequestBuilder;
import files.FileCopier;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Annotation2 methods expose fields under other names: getAttachments is images, getChildren
 * is messages, getNotes is audios, getLinks is videos, getStyle is repliesTo and getTags is
 * mentions. toJsonObject reads through these accessors, but its JSON keys follow the field names.
 */
public class PostDraft implements Annotation2 {
    private boolean askLocPerm;
    private String address;
    private AddressGeoEntry currLoc;
    private AddressGeoEntry position;
    private String naddr;
    /**
     * Defaults to 0 from the constructor. fromJson overwrites it only when susp is present.
     */
    private int suspicion;
    private boolean onlyMentions;
    private List interests;
    private String text;
    private List images;
    private List audios;
    private List videos;
    private Venue location;
    /**
     * Filled through the files argument of setMedia and serialised under the messages key.
     */
    private List messages;
    private Integer level;
    private boolean srchNear;
    private Set mentions;
    private UserEntry repliesTo;
    /**
     * Inner, non-static class, so each instance also holds its enclosing PostDraft, although it
     * reads none of its fields. The file name is fixed, so every draft of one session shares a
     * single file.
     */
    public class DraftStorage extends BaseServiceHolder {
        private final File file;

        public DraftStorage(UserSessionContext session) {
            super(session);
            file = new File(session.getStorage().getDirectory(), ".hp_post");
        }

        /**
         * Deletes the file and empties the stored hash. Afterwards readDraft returns an empty
         * string until writeDraft stores a new hash.
         */
        public void clearDraft() {
            if (file.exists()) {
                file.delete();
            }
            getEnvironment().getPreferences().setHpp("");
        }

        // Returns the stored draft only if the file still matches the saved hash.
        public String readDraft() {
            String oldchk = getEnvironment().getPreferences().getHpp();
            if (!TextUtils.isEmpty(oldchk) && file.exists()) {
                try {
                    // The hash is recomputed on each read. A file changed after writeDraft no
                    // longer matches, and the read returns an empty string while the stored hash
                    // is kept.
                    String newstamp = new Md5Hasher().hashFile(file);
                    if (oldchk.equals(newstamp))
                        return FileCopier.readText(file);
                } catch (Exception e) {
                    LogHelper.error(e);
                    // On a hashing or read failure the stored hash is emptied, so later reads
                    // return an empty string until the next writeDraft.
                    getEnvironment().getPreferences().setHpp("");
                }
            }

            return "";
        }

        public void writeDraft(String tar) {
            // Clearing first empties the stored hash. If writing or hashing then fails, the hash
            // stays empty and readDraft ignores the partly written file.
            clearDraft();

            try {
                FileCopier.writeText(file, tar);
                // Hashes the written file rather than the input string, so the value matches
                // exactly what readDraft will hash.
                String cs = new Md5Hasher().hashFile(file);
                getEnvironment().getPreferences().setHpp(cs);
            } catch (Exception e) {
                LogHelper.error(e);
            }

        }
    }

    private PostDraft.DraftStorage draftStorage;

    public PostDraft() {

        this.suspicion = 0;
    }

    private boolean isOnlyMentions() {
        return onlyMentions;
    }

    /**
     * Shared by toJson and saveDraft. On any exception it logs and returns the keys put so far
     * instead of failing. The flags and susp are always written; strings and lists are written
     * only when non-empty, and nested entries only when non-null.
     */
    private static JSONObject toJsonObject(PostDraft draft) {
        JSONObject jo = new JSONObject();

        try {
            jo.put("askLocPerm", draft.isAskLocPerm());

            JsonEntry entry = draft.getCurrLoc();

            if (entry != null) jo.put("currLoc", entry.toJObject());

            jo.put("srchNear", draft.isSearchNear());

            String naddr = draft.getNaddr();

            // naddr is written whenever it is non-null, so an empty value survives. address and
            // text below are dropped when empty.
            if (naddr != null) jo.put("naddr", naddr);

            jo.put("susp", draft.getSuspicion());

            String addr = draft.getAddress();

            if (!TextUtils.isEmpty(addr)) jo.put("address", addr);

            String text = draft.getText();

            if (!TextUtils.isEmpty(text)) jo.put("text", text);

            entry = draft.getPosition();

            if (entry != null) jo.put("pos", entry.toJObject());

            entry = draft.getLocation();

            if (entry != null) jo.put("loc", entry.toJObject());

            // getInterests swaps a null list for a new empty one, so serialising leaves interests
            // non-null on the draft. An empty list still writes no key.
            List<String> interests = draft.getInterests();

            if (interests != null && !interests.isEmpty())
                jo.put("interests", JsonHelper.stringListToJsonArray(interests));

            // Each list goes through putList, so a null or empty one leaves its key out and
            // fromJson leaves that field null.
            putList(jo, "messages", draft.getChildren());
            putList(jo, "audios", draft.getNotes());
            putList(jo, "images", draft.getAttachments());
            putList(jo, "videos", draft.getLinks());

            entry = draft.getStyle();
            if (entry != null) {
                jo.put("repliesTo", entry.toJObject());
            }

            Integer level = draft.getLevel();
            if (level != null) {
                jo.put("level", level);
            }

            // mentions is written whenever the set is non-null, even if empty. An empty set
            // therefore comes back as an empty set rather than null.
            Set mentions = draft.getTags();
            if (mentions != null) {
                JSONArray arr = new JSONArray();
                for (Object mention : mentions) {
                    arr.put(mention);
                }
                jo.put("mentions", arr);
            }

            // Read through the private getter and always written, so fromJson restores false
            // explicitly.
            jo.put("onlyMentions", draft.isOnlyMentions());

        } catch (Exception e) {
            LogHelper.error(e);
        }

        return jo;
    }

    public static String toJson(PostDraft draft) {
        return toJsonObject(draft).toString();
    }

    private static void putList(JSONObject jo, String name, Collection cl) throws JSONException {
        if (cl != null && !cl.isEmpty()) {
            JSONArray arr = JsonHelper.toJsonArray(cl);
            jo.put(name, arr);
        }
    }

    /**
     * Reads back what toJsonObject writes. A parse error is logged and the partly filled draft is
     * returned. A draft saved by saveDraft lacks askLocPerm, srchNear, currLoc and naddr, so those
     * come back as false or null.
     */
    public static PostDraft fromJson(String json) {
        PostDraft result = new PostDraft();

        try {
            JSONObject jo = new JSONObject(json);

            result.askLocPerm = jo.optBoolean("askLocPerm");

            if (jo.has("currLoc")) result.currLoc = new AddressGeoEntry(jo.optJSONObject("currLoc"));

            result.srchNear = jo.optBoolean("srchNear");

            if (jo.has("naddr")) result.naddr = jo.optString("naddr");

            if (jo.has("text")) result.text = jo.optString("text");
            if (jo.has("address")) result.address = jo.optString("address");

            if (jo.has("pos")) result.position = new AddressGeoEntry(jo.optJSONObject("pos"));
            if (jo.has("loc")) result.location = new Venue(jo.optJSONObject("loc"));

            if (jo.has("interests"))
                result.interests = JsonHelper.toStringList(jo.optJSONArray("interests"));

            if (jo.has("messages"))
                result.messages = JsonHelper.toList(jo.optJSONArray("messages"), new JsonEntry.IListCreator<BasicEntry>() {
                    @Override
                    public BasicEntry newItem(String key, JSONObject input) {
                        // A null element gives a null BasicEntry instead of a call on null.
                        return input != null ? new BasicEntry(input) : null;
                    }

                    @Override
                    public List newList() {
                        return new ArrayList();
                    }
                });

            if (jo.has("audios"))
                result.audios = JsonHelper.toList(jo.optJSONArray("audios"), new JsonEntry.IListCreator<AudioClip>() {
                    @Override
                    public AudioClip newItem(String key, JSONObject input) {

                        // A clip whose JSON cannot be read is logged and returned as null, so one
                        // bad entry does not abort the rest of the draft.
                        try {
                            return new AudioClip(input);
                        } catch (Exception e) {
                            LogHelper.error(e);
                        }
                        return null;
                    }

                    @Override
                    public List newList() {
                        return new ArrayList();
                    }
                });

            if (jo.has("images")) {
                result.images = JsonHelper.toList(jo.optJSONArray("images"), new JsonEntry.IListCreator<ImageItem>() {
                    @Override
                    public ImageItem newItem(String key, JSONObject input) {
                        ImageItem im = null;
                        try {
                            // Same pattern as audios: a failing image is logged and null is
                            // returned for that element only.
                            im = new ImageItem(input);
                        } catch (Exception e) {
                            LogHelper.error(e);
                        }

                        return im;
                    }

                    @Override
                    public List newList() {
                        return new ArrayList();
                    }
                });
            }

            if (jo.has("videos")) {
                result.videos = JsonHelper.toList(jo.optJSONArray("videos"), new JsonEntry.IListCreator<VideoItem>() {
                    @Override
                    public VideoItem newItem(String key, JSONObject input) {
                        try {
                            return new VideoItem(input);
                        } catch (Exception e) {
                            LogHelper.error(e);
                        }
                        return null;
                    }

                    @Override
                    public List newList() {
                        return new ArrayList();
                    }
                });
            }

            // The fallback 0 applies when susp is present but not a number. When susp is absent,
            // the constructor's 0 stands.
            if (jo.has("susp")) result.suspicion = jo.optInt("susp", 0);

            // level stays null when absent, and toJsonObject then skips it again.
            if (jo.has("level")) result.level = jo.optInt("level");

            if (jo.has("repliesTo"))
                result.repliesTo = new UserEntry(jo.optJSONObject("repliesTo"));

            if (jo.has("mentions")) {
                Set mentions = new HashSet();
                JSONArray ar = jo.optJSONArray("mentions");
                // optString turns each element into a string, so a numeric mention such as 42 is
                // stored as the string 42.
                for (int i = 0; i < ar.length(); i++) {
                    mentions.add(ar.optString(i));
                }
                result.mentions = mentions;
            }
            result.onlyMentions = jo.optBoolean("onlyMentions");

        } catch (Exception e) {
            LogHelper.error(e);
        }

        return result;
    }

    /**
     * Appends rather than replaces, and the argument must be non-null. A list earlier handed to
     * setMedia is the same object, so its holder sees the added items.
     */
    public void addImages(List images) {

        if (this.images == null) this.images = new ArrayList();
        this.images.addAll(images);
    }

    public void addVideos(List videos) {

        if (this.videos == null) this.videos = new ArrayList();
        this.videos.addAll(videos);
    }

    /**
     * Passes this draft to RequestBuilder as its Annotation2 source, so the request sees the
     * fields under their interface names.
     */
    public Post buildRequest(Session session) {
        return RequestBuilder.buildMessage(session, this);
    }

    public String getAddress() {
        return address;
    }

    public AddressGeoEntry getCurrLoc() {

        return currLoc;
    }

    /**
     * Creates the list on first access, so this never returns null. hasInterests still reports
     * false while the list is empty.
     */
    public List getInterests() {

        if (interests == null) {
            interests = new ArrayList();
        }

        return interests;
    }

    public Venue getLocation() {
        return location;
    }

    public String getNaddr() {
        return naddr;
    }

    public int getSuspicion() {
        return suspicion;
    }

    public boolean hasAudios() {
        return audios != null && !audios.isEmpty();
    }

    public boolean hasImages() {
        return images != null && !images.isEmpty();
    }

    public boolean hasInterests() {
        return interests != null && !interests.isEmpty();
    }

    public boolean hasMessages() {
        return messages != null && !messages.isEmpty();
    }

    public boolean hasText() {

        return !TextUtils.isEmpty(text);
    }

    public boolean hasVideos() {
        return videos != null && !videos.isEmpty();
    }

    public boolean isAskLocPerm() {

        return askLocPerm;
    }

    /**
     * Plain means no messages, audios, images or videos, and either no text or onlyMentions set.
     * For example, text with onlyMentions true and no media is plain; the same text with
     * onlyMentions false is not.
     */
    public boolean isPlain() {

        return !hasMessages() && (!hasText() || isOnlyMentions()) && !hasAudios() && !hasImages() && !hasVideos();
    }

    public boolean isEmptyContent() {

        // Like isPlain, but any text makes the content non-empty, whatever onlyMentions says.
        return !hasMessages() && !hasText() && !hasAudios() && !hasImages() && !hasVideos();
    }

    /**
     * True when there are no interests or the single interest equals the current user id. For
     * example, interests [u1] with user u1 gives true, and [u1, u2] gives false. The user id comes
     * from CurrentSession, not from a session passed in.
     */
    public boolean isMentioningOnlySelf() {

        boolean is = !hasInterests();

        if (!is && interests.size() == 1) {
            is = interests.get(0).equals(CurrentSession.getEnvironment().getUserId());
        }

        return is;
    }

    public boolean isSearchNear() {

        return srchNear;
    }

    /**
     * Returns a new PostDraft parsed from storage, or null when no matching draft exists; this
     * instance's fields are not changed. The first session passed fixes the storage file, and
     * later calls with another session reuse it.
     */
    public PostDraft loadDraft(UserSessionContext sess) {
        if (draftStorage == null) {
            draftStorage = new DraftStorage(sess);
        }

        String data = draftStorage.readDraft();

        if (!TextUtils.isEmpty(data)) {
            return fromJson(data);
        }

        return null;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAskLocPerm(boolean askLocPerm) {
        this.askLocPerm = askLocPerm;
    }

    public void setCurrLoc(AddressGeoEntry currLoc) {
        this.currLoc = currLoc;
    }

    public void setInterests(List interests) {
        this.interests = interests;
    }

    public void setOnlyMentions(boolean onlyMentions) {
        this.onlyMentions = onlyMentions;
    }

    public void setLocation(Venue location) {
        this.location = location;
    }

    /**
     * Replaces all four lists at once, null included. The files argument becomes messages.
     */
    public void setMedia(List images, List audios, List videos, List files) {
        this.images = images;
        this.audios = audios;
        this.videos = videos;
        this.messages = files;
    }

    public void setNaddr(String naddr) {
        this.naddr = naddr;
    }

    public void setPosition(AddressGeoEntry position) {
        this.position = position;
    }

    public void setSrchNear(boolean srchNear) {
        this.srchNear = srchNear;
    }

    public void setSuspicion(int suspicion) {
        this.suspicion = suspicion;
    }

    /**
     * Writes a draft only when plainText is true and the post has content or has interests beyond
     * the current user alone. Otherwise any saved draft is deleted. For example, plainText true
     * with no content and interests [self] clears the draft, while the same post with interests
     * [other] is saved.
     */
    public void saveDraft(UserSessionContext sess, boolean plainText) {

        if (draftStorage == null) {
            draftStorage = new DraftStorage(sess);
        }

        if (plainText && (!isEmptyContent() || !isMentioningOnlySelf())) {
            JSONObject jsonObject = toJsonObject(this);

            // Location search state is not kept in a saved draft.
            jsonObject.remove("askLocPerm");
            jsonObject.remove("srchNear");
            jsonObject.remove("currLoc");
            jsonObject.remove("naddr");

            draftStorage.writeDraft(jsonObject.toString());

        } else {
            draftStorage.clearDraft();
        }
    }

    @Override
    public List getAttachments() {
        return images;
    }

    @Override
    public UserEntry getStyle() {
        return repliesTo;
    }

    @Override
    public List getChildren() {
        return messages;
    }

    @Override
    public List getLinks() {
        return videos;
    }

    @Override
    public Integer getLevel() {
        return level;
    }

    @Override
    public List getNotes() {
        return audios;
    }

    @Override
    public AddressGeoEntry getPosition() {
        return position;
    }

    @Override
    public Set getTags() {
        return mentions;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void addAudio(AudioClip audio) {
        if (audios == null) {
            audios = new ArrayList();
        }
        audios.add(audio);
    }

    @Override
    public void setLevel(Integer level) {
        this.level = level;
    }

    @Override
    public void setStyle(UserEntry entry) {
        repliesTo = entry;
    }

    @Override
    public void setTags(Set tags) {
        mentions = tags;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    public List getPictures() {
        return images;
    }

    public List getVideos() {
        return videos;
    }

    public List getAudios() {
        return audios;
    }

    public List getMessages() {
        return messages;
    }

    /**
     * The picked position of the post; getPosition reads it back.
     */
    public void setLocationInfo(AddressGeoEntry position) {
        this.position = position;
    }
}
