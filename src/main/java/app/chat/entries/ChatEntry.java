/*
 * Wraps one chat message's JSON through JsonEntry, with typed getters and setters over keys of
 * that single object. Most getters build a fresh wrapper such as EntriesText or CallInfo from the
 * stored sub-object on each call. Titles, images, videos, audios, the order, the unls object and
 * the deep link are parsed once and kept in fields. The setters for titles, images, videos, audios
 * and small icons clear their cached field before storing new JSON, so the next getter re-parses.
 * Many setters return this so calls can be chained.
 */
package app.chat.entries;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.chat.entities.EntriesAudio;
import com.daltador.chat.entities.EntriesButtonLink;
import com.daltador.chat.entities.EntriesIcon;
import com.daltador.chat.entities.EntriesImage;
import com.daltador.chat.entities.EntriesImageLinks;
import com.daltador.chat.entities.EntriesLink;
import com.daltador.chat.entities.EntriesPayment;
import com.daltador.chat.entities.EntriesPhraseStyle;
import com.daltador.chat.entities.EntriesTitle;
import com.daltador.chat.entities.EntriesVideo;
import com.daltador.chat.entities.EntryForwardData;
import com.daltador.chat.entities.EntryPhrase;
import com.daltador.chat.entities.EntrySticker;
import com.daltador.chat.entities.EntryTranslation;

import app.common.EntriesTextMap;
import app.common.UidTextList;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatEntry extends JsonEntry {

    /**
     * Creator of sparse entries; it declares no members.
     */
    interface ISparseCreator {
    }

    private static final ISparseCreator sparseCreator = new ISparseCreator() {
    };

    /**
     * Lazily filled by getTitles and reset to null by setTitles.
     */
    private EntriesTitle titles;


    public EntriesButtonLink getButtonLinks() {
        return new EntriesButtonLink(optObject("links"));
    }

    public void setCreator(int userId) {
        put("creator", userId);
    }

    /**
     * Reads the same "params" object as getCallLimitParams; which view applies depends on the
     * caller, and each call parses a new CallInfo.
     */
    public CallInfo getCallParams() {
        return CallInfo.fromJson(optObject("params"));
    }

    public ChatEntry setSubType1(int subType1) {
        put("sub_type1", subType1);
        return this;
    }

    /**
     * The positive counts of the chat's users, joined with commas.
     */
    public void setCounts(String counts) throws JSONException {
        put("counts", counts);
    }

    /**
     * 3: hidden for everyone, 1: hidden for others, 2: hidden for the sender, 0: not hidden.
     */
    public int getHiddenMode() {
        return optInt("hidden_mode", 0);
    }

    /**
     * The number a page of older messages starts from; -1 when absent.
     */
    public int getLastId() {
        return optInt("last_id", -1);
    }

    public ChatEntry setDecId(int deCid) {
        put("dec_id", deCid);
        return this;
    }

    /**
     * Parses "params" as a CallLimit, a different view of the object getCallParams reads.
     */
    public CallLimit getCallLimitParams() {
        return CallLimit.fromJson(optObject("params"));
    }

    public ChatEntry setDelState(int delState) {
        put("del_state", delState);
        return this;
    }

    public EntriesText getCatName() {
        return new EntriesText(optObject("cat_name"));
    }

    public ChatEntry setDelStateUser(int delStateUser) {
        put("del_state_user", delStateUser);
        return this;
    }

    public EntriesTextMap getCatNameByUser() {
        return new EntriesTextMap(optObject("cat_name_by_user"));
    }

    public ChatEntry setEmotype(int emojiType) {
        put("emotype", emojiType);
        return this;
    }

    public EntriesText getComments() {
        return new EntriesText(optObject("comments"));
    }

    public ChatEntry setEndpoints(String endpoints) {
        put("endpoints", endpoints);
        return this;
    }

    /**
     * Returns -1 when dec_id is absent, unlike del_state and del_state_user, which default to 0.
     */
    public int getDecId() {
        return optInt("dec_id", -1);
    }

    public ChatEntry setFailedUpload(int attachmentId) {
        put("failed_upload", attachmentId);
        return this;
    }

    public int getDelState() {
        return optInt("del_state", 0);
    }

    public void setFrwData(EntryForwardData frwData) throws JSONException {
        put("frw_data", frwData.toJObject());
    }

    public int getDelStateUser() {
        return optInt("del_state_user", 0);
    }

    /**
     * Clears the smallIcons field, then stores the icons' JSON form.
     */
    public void setSmallIcons(EntriesIcon smallIcons) throws JSONException {
        this.smallIcons = null;  // refresh cache
        put("small_icons", smallIcons.toJObject());
    }

    public int getEmotype() {
        return optInt("emotype", 0);
    }

    /**
     * Cache for getImagesData; null means "parse on next read".
     */
    private EntriesImage images;

    public void setImages(EntriesImage images) throws JSONException {
        this.images = null;  // refresh cache
        put("images", images.toJObject());
    }

    /**
     * 0 is also returned when the key is absent; use hasFailedUpload to tell the two cases apart.
     */
    public int getFailedUpload() {
        return optInt("failed_upload", 0);
    }

    public ChatEntry setIsFrw(int isFrw) {
        put("is_frw", isFrw);
        return this;
    }

    public int getGameId() {
        return optInt("game_id");
    }

    public void setMainLngs(EntriesText mainLngs) {
        put("main_lngs", mainLngs.toJson());
    }

    public int getGameMn() {
        return optInt("game_mn");
    }

    public ChatEntry setPmnum(int pmnum) throws JSONException {
        put("pmnum", pmnum);
        return this;
    }

    public JSONObject getScore() {
        return optObject("score");
    }

    public void setPhrase(EntryPhrase phrase) throws JSONException {
        put("phrase", phrase.toJObject());
    }

    public EntriesText getHeaders() {
        return new EntriesText(optObject("headers"));
    }

    public ChatEntry setRelGameId(int gameId) {
        put("rel_game_id", gameId);
        return this;
    }

    public EntriesImageLinks getImageLinks() {
        return new EntriesImageLinks(optObject("imgs"));
    }

    /**
     * Cache slot for small icons, cleared whenever setSmallIcons stores new data.
     */
    private EntriesIcon smallIcons;

    public void setSrtp(int srtp) throws JSONException {
        put("srtp", srtp);
    }

    /**
     * The first call parses "images" and keeps the result; later calls return that same instance
     * until setImages clears it.
     */
    public EntriesImage getImagesData() {
        if (images == null) {
            images = new EntriesImage(optObject("images"));
        }
        return images;
    }

    public void setStep(int step) {
        put("step", step);
    }

    /**
     * Filled once by getOrder; no method here resets it.
     */
    private EntriesPayment order;

    public EntriesLink getLinks() {
        return new EntriesLink(optObject("links"));
    }

    public void setText(String text) {
        put("text", text);
    }

    public EntriesText getMainLngs() {
        return new EntriesText(optObject("main_lngs"));
    }

    /**
     * Zero or negative flags are not stored at all. For example, setTxtAttr(4) followed by
     * setTxtAttr(0) leaves 4 in place, and with no earlier call getTxtAttr returns NONE's value 0.
     */
    public void setTxtAttr(int flags) {
        if (flags <= 0) return;
        put("txt_attr", flags);
    }

    public UidTextList getMetaQuestions() {
        return new UidTextList(optArray("meta_questions"));
    }

    /**
     * Cached "unls" object used by getUnl, loaded on its first call.
     */
    private JSONObject unls;

    public void setTexts(EntriesText texts) {
        put("texts", texts.toJson());
    }

    public int getPmnum() {
        return optInt("pmnum", -1);
    }

    /**
     * Any exception from put is swallowed, so the entry is still returned for chaining but may
     * lack the timestamp.
     */
    public ChatEntry setTimestamp(long timeInMillis) {
        try {
            put("timestamp", timeInMillis);
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Reads "order" through optJObject and keeps the parsed EntriesPayment for later calls.
     */
    public EntriesPayment getOrder() {
        if (order == null) {
            order = new EntriesPayment(optJObject("order"));
        }
        return order;
    }

    /**
     * Clears the cached titles before replacing the "titles" key, so getTitles rebuilds from the
     * new map.
     */
    public void setTitles(Map<String, JTitle> titles) throws JSONException {
        this.titles = null;   // refresh titles cache
        put("titles", JsonHelper.mapToJsonObject(titles));
    }

    public int getPhraseStyle() {
        return optInt("phrase_style");
    }

    public void setTranslation(EntryTranslation translation) throws JSONException {
        put("translation", translation.toJObject());
    }

    public EntriesPhraseStyle getUsersPhraseStyle() {
        return new EntriesPhraseStyle(optObject("users_phrase_style"));
    }

    public void setUnls(Map<Integer, String> unls) {
        put("unls", new JSONObject(unls));
    }

    private EntriesVideo videos;

    public String getPbLocale() {
        return optString("pb_locale");
    }

    public void setVideos(EntriesVideo videos) throws JSONException {
        this.videos = null;  // refresh cache
        put("videos", videos.toJObject());
    }

    public EntriesText getPbName() {
        return new EntriesText(optObject("pb_name"));
    }

    public int getQueNum() {
        return optInt("que_num");
    }

    public int getQueCount() {
        return optInt("que_count");
    }

    public int getReason() {
        return optInt("reason");
    }

    public int getRelGameId() {
        return optInt("rel_game_id", 0);
    }

    public int getSstl() {
        return optInt("sstl", 0);
    }

    private String deepLink;

    public int getStep() {
        return optInt("step", 0);
    }

    public String getDeepLink() {
        if (deepLink == null) {
            deepLink = optString("deep_link");
        }
        return deepLink;
    }

    public EntrySticker getSticker() {
        return EntrySticker.newInstance(optObject("sticker"));
    }

    public int getType() {
        return optInt("type");
    }

    public int getTxtAttr() {
        // Falls back to MessageFlags.NONE's value, 0, when txt_attr was never stored.
        return optInt("txt_attr", MessageFlags.NONE.getValue());
    }

    public EntriesText getTexts() {
        return new EntriesText(optObject("texts"));
    }

    private EntriesAudio audios;

    /**
     * Wraps an existing message JSON, e.g. one received from the server.
     */
    public ChatEntry(JSONObject json) {
        super(json);
    }

    /**
     * Creates an entry with no keys, to be filled through the setters.
     */
    public ChatEntry() {
    }

    public long getTimestamp() {
        return optLong("timestamp", 0);
    }

    /**
     * Never returns null: a language with no title yields a fresh empty JTitle.
     */
    public JTitle getTitle(String langCode) {
        JTitle title = getTitles().get(langCode);
        return title == null ? new JTitle() : title;
    }

    public EntriesTitle getTitles() {

        if (this.titles == null) {
            this.titles = new EntriesTitle(this.optObject("titles"));
        }

        return this.titles;
    }

    public EntryTranslation getTranslation() {
        return EntryTranslation.newInstance(optObject("translation"));
    }

    /**
     * On first use the "unls" object is cached, or an empty JSONObject if absent, so a missing
     * language returns "" from optString.
     */
    public String getUnl(String langId) {
        if (unls == null) {
            unls = this.optObject("unls");
            if (unls == null) {
                unls = new JSONObject();
            }
        }
        return unls.optString(langId);
    }

    public EntriesTextMap getUsersLng() {
        return new EntriesTextMap(optObject("users_lng"));
    }

    public JSONObject getPhrsByUsers() {
        return optObject("phrs_by_users");
    }

    /**
     * Parsed once and reused until setVideos clears the field.
     */
    public EntriesVideo getVideos() {
        if (videos == null) {
            videos = new EntriesVideo(optObject("videos"));
        }
        return videos;
    }

    public int getVstl() {
        return optInt("vstl", 0);
    }

    /**
     * Separates an absent "audio" key from a stored 0, since getAudio returns 0 in both cases.
     */
    public boolean hasAudio() {
        return hasKey("audio");
    }

    /**
     * Same distinction for del_state, whose getter also defaults to 0.
     */
    public boolean hasDelState() {
        return hasKey("del_state");
    }

    public boolean hasDelStateUser() {
        return hasKey("del_state_user");
    }

    public int getAnswerState() {
        return optInt("answer_state", 0);
    }

    public boolean hasFailedUpload() {
        return hasKey("failed_upload");
    }

    public int getAudio() {
        return optInt("audio", 0);
    }

    public int getAfs() {
        return optInt("afs");
    }

    /**
     * Built on first call from "audios" and reused until setAudios resets it.
     */
    public EntriesAudio getAudios() {
        if (audios == null) {
            audios = new EntriesAudio(optObject("audios"));
        }
        return audios;
    }

    public ChatEntry setAudio(int audio) {
        put("audio", audio);
        return this;
    }

    public int getBexp() {
        return optInt("bexp", 0);
    }

    public void setAudios(EntriesAudio audios) throws JSONException {
        this.audios = null; // refresh cache
        put("audios", audios.toJObject());
    }

    public int getBs() {
        return optInt("bs");
    }

    public void setComments(EntriesText comments) {
        put("comments", comments.toJson());
    }


}
