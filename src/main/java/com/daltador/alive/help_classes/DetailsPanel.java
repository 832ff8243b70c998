/*
 * Keeps a JSON configuration of links, media limits and other values, loaded from a local file and
 * refreshed from a server when a new marker arrives. Construction starts a background task that
 * seeds the cache file from the bundled raw resource when it is missing, checks it against a
 * stored salted checksum, and parses it, or a developer copy when the local-store flag is on, into
 * a LinkConfig. When the task ends it calls updateLinks with the last marker and server URL. If
 * the marker differs from the config's own, the cache file is deleted, a fresh copy is requested
 * with the marker as a rev query, and the load task runs again once the download finishes. The
 * nested JsonEntry wrappers read each value on first use and cache it, falling back to built-in
 * defaults when a key is absent.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.hp_interfaces.IntSource;
import com.daltador.alive.hp_interfaces.SizedView;
import com.daltador.alive.hp_interfaces.ViewDimensions;
import app.core2.AppConfig;
import app.data.RemoteFileDownloader;
import app.core.ExecutorPools;
import files.FileCopier;
import app.post.JsonPostWithSettings;
import app.post.PostSettingsProvider;
import remote.files.CacheDirFileGetter;
import remote.DirFileGetter;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsPanel {
    /**
     * Non-null while a load is pending. updateLinks skips refreshing while it is set, and
     * onPostExecute clears it on the main thread before replaying updateLinks.
     */
    private AsyncTask loadTask;
    /**
     * Latest non-empty marker from updateLinks. It is cleared once a download starts, so the
     * updateLinks call after the reload sees no marker and cannot start another download.
     */
    private volatile String marker;
    /**
     * Only replaced by a non-empty value, so an update that passes no server keeps the previous
     * address.
     */
    private String serverUrl;
    private final Context context;

    /**
     * Replaced as a whole by parseFile on the background thread; volatile so other threads see the
     * new instance. It starts as an empty config, so every getter returns its default until the
     * first load succeeds.
     */
    private volatile LinkConfig config;

    // Cached link variables file
    private final File cacheFile;

    // Preferred over the cached file when the local store flag is set
    private final File localFile;

    /**
     * The load starts at once, so getConfig can still return the empty default config right after
     * construction.
     */
    public DetailsPanel(Context context) {
        this.context = context;
        config = new LinkConfig();
        cacheFile = new File(StoragePaths.getVarInfoDbDir(), "link_variables.json");
        localFile = new File(StoragePaths.getDevDir(), "link_variables.json");
        startLoadTask();
    }

    /**
     * Each accessor uses a null field to mean not yet read: the first call reads the JSON, and
     * later calls return the cached value even if the JSON object changes.
     */
    public class LinkConfig extends JsonEntry {
        private String marker;
        private int onlinePeriod;
        private LinkUrls links;
        private ValueSettings values;

        private LinkConfig() {
            super(new JSONObject());
        }

        private LinkConfig(String jsonString) throws JSONException {
            super(new JSONObject(jsonString));
        }

        /**
         * A missing key gives an empty string, so any non-empty marker passed to updateLinks
         * differs from that of an empty or default config.
         */
        public String getMarker() {
            if (marker == null)
                this.marker = optString("marker", "");
            return marker;
        }

        /**
         * Unlike the other accessors, this builds a new wrapper on every call.
         */
        public PostSettingsProvider getGiftSettings() {
            return getValues().getGiftSettings();
        }

        /**
         * Defaults when a key is absent: ts_max 7, ts_perfect 6, ts_good 3, ts_doc 3, ts_phone 2,
         * ts_email 1, ts_def 1.
         */
        public class ValueSettings extends JsonEntry {
            private Integer tsMax;
            private Integer tsGood;
            private Integer tsPerfect;
            private Integer tsDefault;
            private Integer tsEmail;
            private Integer tsPhone;
            private Integer tsDoc;
            private PostSettings postSettings;
            private ChatMediaSettings chatMediaSettings;
            private AvatarSettings avatarSettings;

            public int getDocTs() {
                if (tsDoc == null)
                    tsDoc = optInt("ts_doc", 3);
                return tsDoc;
            }

            public ValueSettings(JSONObject values) {
                super(values);
            }

            public int getEmailTs() {
                if (tsEmail == null)
                    tsEmail = optInt("ts_email", 1);
                return tsEmail;
            }

            public int getGoodTs() {
                if (tsGood == null)
                    tsGood = optInt("ts_good", 3);
                return tsGood;
            }

            public int getMaxTs() {
                if (tsMax == null)
                    tsMax = optInt("ts_max", 7);
                return tsMax;
            }

            public int getPerfectTs() {
                if (tsPerfect == null)
                    tsPerfect = optInt("ts_perfect", 6);
                return tsPerfect;
            }

            public int getPhoneTs() {
                if (tsPhone == null)
                    tsPhone = optInt("ts_phone", 2);
                return tsPhone;
            }

            /**
             * The key is camel-cased here, unlike the lowercase keys around it, and JSON keys must
             * match exactly.
             */
            public AvatarSettings getAvatarSettings() {
                if (avatarSettings == null) {
                    JSONObject jsonObject = optObject("avatarsSettings");
                    if (jsonObject == null)
                        jsonObject = new JSONObject();
                    avatarSettings = new AvatarSettings(jsonObject);
                }
                return avatarSettings;
            }

            public ChatMediaSettings getChatMediaSettings() {
                if (chatMediaSettings == null) {
                    JSONObject jsonObject = optObject("chatmediasettings");
                    if (jsonObject == null)
                        jsonObject = new JSONObject();
                    chatMediaSettings = new ChatMediaSettings(jsonObject);
                }
                return chatMediaSettings;
            }

            public int getDefaultTs() {
                if (tsDefault == null)
                    tsDefault = this.optInt("ts_def", 1);
                return tsDefault;
            }

            /**
             * Defaults when a key is absent: text 5120, comment text 2200, visual media 9,
             * categories 3, filter categories 3, and 1 for categories minimum, phrases, audios and
             * videos.
             */
            public class PostSettings extends JsonEntry {
                private Integer textLimit
                        ,
                        commentTextLimit,
                        visualMediaLimit,
                        audiosLimit,
                        videosLimit,
                        phrasesLimit,
                        categoriesLimit,
                        filterCategoriesLimit,
                        categoriesMin,
                        followsLimit;
                private Boolean videoWithImage,
                        phraseWithAudio;
                private String defaultCategory;
                private String[] autoFollows;
                private MediaSettings settings;

                PostSettings(JSONObject objects) {
                    super(objects);
                }

                /**
                 * The one limit read without an explicit default, so a missing key yields whatever
                 * the single-argument optInt returns.
                 */
                public int getFollowsLimit() {
                    if (followsLimit == null)
                        this.followsLimit = this.optInt("followslimit");
                    return followsLimit;
                }

                /**
                 * Returns a boxed Integer, unlike the other limits.
                 */
                public Integer getCategoriesMin() {
                    if (categoriesMin == null)
                        this.categoriesMin = this.optInt("categoriesmin", 1);
                    return categoriesMin;
                }

                public int getPhrasesLimit() {
                    if (phrasesLimit == null)
                        phrasesLimit = this.optInt("phraseslimit", 1);
                    return phrasesLimit;
                }

                public int getTextLimit() {
                    if (textLimit == null)
                        this.textLimit = optInt("textlimit", 5120);
                    return this.textLimit;
                }

                public Integer getCommentTextLimit() {
                    if (commentTextLimit == null)
                        this.commentTextLimit = this.optInt("commenttextlimit", 2200);
                    return commentTextLimit;
                }

                public int getVideosLimit() {
                    if (videosLimit == null)
                        this.videosLimit = this.optInt("videoslimit", 1);
                    return this.videosLimit;
                }

                public int getVisualMediaLimit() {
                    if (visualMediaLimit == null)
                        this.visualMediaLimit = optInt("visualmedialimit", 9);
                    return this.visualMediaLimit;
                }

                /**
                 * Overrides are registered before any spec is read, because MediaSettings only
                 * consults them when it first builds a type. Images default to 1920x1080 with a
                 * 400x400 "_small" thumbnail 1; audio duration defaults to 120; video defaults to
                 * 640x480 with duration 10 and a 400x400 "_small" thumbnail 1.
                 */
                public MediaSettings getSettings() {
                    if (settings == null) {
                        JSONObject jsonObject = this.optObject("settings");
                        if (jsonObject == null)
                            jsonObject = new JSONObject();
                        settings = new MediaSettings(jsonObject);
                        settings.setOverride(3,
                                new ImageSpec(new JSONObject(), 1920, 1080, "")
                                        .setFallbackSpec(1, new ImageSpec(new JSONObject(), 400, 400, "_small")));
                        settings.setOverride(1, new DurationSpec(new JSONObject(), 120));
                        settings.setOverride(2, new VideoSpec(new JSONObject(), 640, 480, 10)
                                .setFallbackSpec(1, new ImageSpec(new JSONObject(), 400, 400, "_small")));
                    }
                    return settings;
                }

                /**
                 * Only the value 1 counts as true; 0, 2 or a missing key give false.
                 */
                public boolean isPhraseWithAudio() {
                    if (phraseWithAudio == null)
                        this.phraseWithAudio = this.optInt("phrasewithaudio", 0) == 1;
                    return phraseWithAudio;
                }

                public boolean isVideoWithImage() {
                    if (videoWithImage == null)
                        this.videoWithImage = this.optInt("videowithimage", 0) == 1;
                    return this.videoWithImage;
                }

                public String[] getAutoFollows() {
                    if (autoFollows == null)
                        this.autoFollows = JsonHelper.toStringArray(optArray("autofollows"));
                    return autoFollows;
                }

                public String getDefaultCategory() {
                    if (defaultCategory == null)
                        this.defaultCategory = this.optString("defaultcategory", "E0E");
                    return defaultCategory;
                }

                public int getAudiosLimit() {
                    if (audiosLimit == null)
                        audiosLimit = this.optInt("audioslimit", 1);
                    return audiosLimit;
                }

                public int getCategoriesLimit() {
                    if (categoriesLimit == null)
                        this.categoriesLimit = this.optInt("categorieslimit", 3);
                    return categoriesLimit;
                }

                public int getFilterCategoriesLimit() {
                    if (filterCategoriesLimit == null)
                        this.filterCategoriesLimit = this.optInt("filtercategorieslimit", 3);
                    return filterCategoriesLimit;
                }
            }

            /**
             * Same layout as the post settings, but with smaller thumbnail fallbacks: 200x200
             * "_small" for images and 150x150 "_thumb" for video.
             */
            public class ChatMediaSettings extends JsonEntry {
                private MediaSettings settings;

                ChatMediaSettings(JSONObject jsonObject) {
                    super(jsonObject);
                }

                public MediaSettings getSettings() {
                    if (settings == null) {
                        JSONObject jsonObject = this.optObject("settings");
                        if (jsonObject == null)
                            jsonObject = new JSONObject();
                        settings = new MediaSettings(jsonObject);
                        settings.setOverride(3,
                                new ImageSpec(new JSONObject(), 1920, 1080, "")
                                        .setFallbackSpec(1, new ImageSpec(new JSONObject(), 200, 200, "_small")));
                        settings.setOverride(1, new DurationSpec(new JSONObject(), 120));
                        settings.setOverride(2, new VideoSpec(new JSONObject(), 640, 480, 10)
                                .setFallbackSpec(1, new ImageSpec(new JSONObject(), 150, 150, "_thumb")));
                    }
                    return settings;
                }
            }

            /**
             * Reads its object with optJObject, not optObject, and does no empty-object
             * substitution of its own.
             */
            public PostSettingsProvider getGiftSettings() {
                return new JsonPostWithSettings(optJObject("giftsettings"));
            }

            public PostSettings getPostSettings() {
                if (postSettings==null)
                {
                    JSONObject jsonObject = this.optObject("postsettings");
                    if (jsonObject == null)
                        jsonObject = new JSONObject();
                    postSettings = new PostSettings(jsonObject);
                }
                return postSettings;
            }

            /**
             * Only an image override is registered, so audio and video specs here come straight
             * from the JSON or the class defaults.
             */
            public class AvatarSettings extends JsonEntry {
                private MediaSettings settings;

                AvatarSettings(JSONObject jsonObject) {
                    super(jsonObject);
                }

                /**
                 * With no "settings" entry for type 3, this returns the override: 1920x1080 with a
                 * 200x200 "_avatar200" thumbnail 1.
                 */
                public ViewDimensions getAvatarImage() {
                    return getSettings().getImageSpec();
                }

                public MediaSettings getSettings() {
                    if (settings == null) {
                        JSONObject jsonObject = this.optObject("settings");
                        if (jsonObject == null)
                            jsonObject = new JSONObject();
                        settings = new MediaSettings(jsonObject);
                        settings.setOverride(3,
                                new ImageSpec(new JSONObject(), 1920, 1080, "")
                                        .setFallbackSpec(1, new ImageSpec(new JSONObject(), 200, 200, "_avatar200")));
                    }
                    return settings;
                }

            }

            /**
             * Width, height, suffix and quality come from this spec's JSON or else from the
             * defaults; thumbnails are looked up under their numeric id as a string key.
             */
            public class ImageSpec extends MediaSpec implements ViewDimensions {
                private Integer width;
                private Integer height;
                private Integer quality;
                private String suffix;
                private JSONObject thumbnails;
                private Map thumbnailSpecs = new HashMap();
                private Map fallbackSpecs = new HashMap();
                private final int defaultWidth;
                private final int defaultHeight;
                private final String defaultSuffix;

                public ImageSpec(JSONObject jsonObject) {
                    super(jsonObject);
                    defaultWidth = 1280;
                    defaultHeight = 1280;
                    defaultSuffix = "";
                }

                /**
                 * Ids are turned into string keys, so thumbnail 1 is read from "thumbnails" → "1".
                 */
                private JSONObject getThumbnailJson(int id) {
                    JSONObject j = getThumbnails();
                    return j != null ? j.optJSONObject(String.valueOf(id)) : null;
                }

                private JSONObject getThumbnails() {
                    if (thumbnails == null) {
                        thumbnails = this.optJObject("thumbnails");
                    }
                    return thumbnails;
                }

                @Override
                public ViewDimensions getParent() {
                    return getThumbnailSpec(1);
                }

                /**
                 * A thumbnail in the JSON wins over a registered fallback. The result is cached
                 * even when it is null, so an id with neither stays null without another lookup.
                 */
                private ViewDimensions getThumbnailSpec(int id) {
                    ViewDimensions result;
                    if (thumbnailSpecs.containsKey(id)) {
                        result = (ViewDimensions) thumbnailSpecs.get(id);
                    } else {
                        JSONObject j = getThumbnailJson(id);
                        if (j != null) {
                            // A thumbnail built from JSON uses the one-argument constructor, so
                            // its missing fields default to 1280x1280 with no suffix, not to the
                            // parent's sizes.
                            result = new ImageSpec(j);
                            thumbnailSpecs.put(id, result);
                        } else {
                            result = (ViewDimensions) fallbackSpecs.get(id);
                            thumbnailSpecs.put(id, result);
                        }
                    }
                    return result;
                }

                @Override
                public String getCaption() {
                    if (suffix == null) {
                        suffix = optString("suffix", defaultSuffix);
                    }
                    return suffix;
                }

                /**
                 * The fraction is scaled by 100 and truncated toward zero: 0.95 gives 95 and 0.955
                 * also gives 95.
                 */
                @Override
                public int getDepth() {
                    if (quality == null) {
                        quality = (int) (optFloat("quality", 0.95f) * 100);
                    }
                    return quality;
                }

                @Override
                public int getHeight() {
                    if (height == null) {
                        height = optInt("height", defaultHeight);
                    }
                    return height;
                }

                @Override
                public int getWidth() {
                    if (width == null) {
                        width = this.optInt("width", defaultWidth);
                    }
                    return this.width;
                }

                ImageSpec setFallbackSpec(int id, ViewDimensions spec) {
                    fallbackSpecs.put(id, spec);
                    return this;
                }

                /**
                 * Used by the override builders so that an empty JSON object still yields the
                 * chosen size and suffix.
                 */
                public ImageSpec(JSONObject j, int defaultWidth, int defaultHeight, String sfx) {
                    super(j);
                    this.defaultWidth = defaultWidth;
                    this.defaultHeight = defaultHeight;
                    defaultSuffix = sfx;
                }
            }

            /**
             * Without the four-argument constructor, defaults are 800x600 with duration 15.
             */
            public class VideoSpec extends MediaSpec implements SizedView {
                private Integer duration,
                        width,
                        height;
                private JSONObject thumbnails;
                private Map thumbnailSpecs = new HashMap();
                private int defaultWidth = 800;
                private Map fallbackSpecs = new HashMap();
                private int defaultHeight = 600;

                public JSONObject getThumbnails() {
                    if (thumbnails == null)
                        this.thumbnails = this.optJObject("thumbnails");
                    return thumbnails;
                }

                /**
                 * Field initializers run before any constructor body whatever their position, so
                 * the four-argument constructor's values replace these.
                 */
                private int defaultDuration = 15;

                VideoSpec(JSONObject jsonObject) {
                    super(jsonObject);
                }

                private JSONObject getThumbnailJson(int id) {
                    JSONObject j = getThumbnails();
                    return j != null ? j.optJSONObject(String.valueOf(id)) : null;
                }

                @Override
                public ViewDimensions getParent() {
                    return getThumbnailSpec(1);
                }

                /**
                 * Same lookup and caching rule as in ImageSpec: JSON first, then the fallback,
                 * with null also cached.
                 */
                private ViewDimensions getThumbnailSpec(int id) {
                    ViewDimensions result;
                    if (thumbnailSpecs.containsKey(id)) {
                        result = (ViewDimensions) thumbnailSpecs.get(id);
                    } else {
                        JSONObject j = getThumbnailJson(id);
                        if (j != null) {
                            result = new ImageSpec(j);
                            thumbnailSpecs.put(id, result);
                        } else {
                            result = (ViewDimensions) fallbackSpecs.get(id);
                            thumbnailSpecs.put(id, result);
                        }
                    }
                    return result;
                }

                @Override
                public int getHeight() {
                    if (height == null) {
                        height = optInt("height", defaultHeight);
                    }
                    return height;
                }

                @Override
                public int getWidth() {
                    if (width == null) {
                        width = optInt("width", defaultWidth);
                    }
                    return width;
                }

                // The returned duration comes from the share settings, not from the JSON value
                @Override
                public int getCount() {
                    if (duration == null) {
                        duration = optInt("duration", defaultDuration);
                    }
                    return ShareSettingHelper.getInstance().getMomentDuring();
                }

                VideoSpec setFallbackSpec(int id, ViewDimensions spec) {
                    fallbackSpecs.put(id, spec);
                    return this;

                }

                /**
                 * Overrides the 800x600 and 15 defaults, used when a media type has no JSON of its
                 * own.
                 */
                public VideoSpec(JSONObject jsonObject, int w, int h, int dur) {
                    super(jsonObject);
                    defaultWidth = w;
                    defaultHeight = h;
                    defaultDuration = dur;
                }
            }

            /**
             * Duration defaults to 15 unless the two-argument constructor sets another value.
             */
            public class DurationSpec extends MediaSpec implements IntSource {
                private Integer duration;
                private int defaultDuration = 15;

                DurationSpec(JSONObject j) {
                    super(j);
                }

                @Override
                public int getSize() {
                    if (duration == null) {
                        duration = optInt("duration", defaultDuration);
                    }
                    return duration;
                }

                public DurationSpec(JSONObject j, int defaultDuration) {
                    super(j);
                    this.defaultDuration = defaultDuration;
                }
            }

            /**
             * Common base so the overrides map can hold any of the three spec kinds.
             */
            public abstract class MediaSpec extends JsonEntry {
                MediaSpec(JSONObject jsonObject) {
                    super(jsonObject);
                }
            }

            /**
             * specs caches the resolved spec per media type; overrides holds the built-in specs
             * used when the JSON for a type is absent or empty.
             */
            public class MediaSettings extends JsonEntry {
                private Map specs = new HashMap();
                private Map overrides = new HashMap();

                MediaSettings(JSONObject jsonObject) {
                    super(jsonObject);
                }

                /**
                 * A missing type key yields an empty object, so callers can test length() == 0
                 * instead of null.
                 */
                private JSONObject getSettingsJson(int type) {
                    JSONObject jsonObject = this.optJObject(String.valueOf(type));
                    return jsonObject != null ? jsonObject : new JSONObject();
                }

                // Keys: 1 = audio duration, 2 = video, 3 = image
                public IntSource getDurationSpec() {
                    DurationSpec spec = (DurationSpec) specs.get(1);
                    if (spec == null) {
                        JSONObject j = getSettingsJson(1);
                        // The override is used only when the JSON for type 1 is absent or empty. A
                        // non-empty object replaces it entirely, so {"1":{"x":0}} gives a plain
                        // DurationSpec whose duration falls back to 15, not to the override's 120.
                        DurationSpec override = j.length() == 0 && overrides.containsKey(1) ? (DurationSpec) overrides.get(1) : null;
                        spec = override != null ? override : new DurationSpec(j);
                        specs.put(1, spec);
                    }
                    return spec;
                }

                public ViewDimensions getImageSpec() {
                    ImageSpec spec = (ImageSpec) specs.get(3);
                    if (spec == null) {
                        JSONObject j = getSettingsJson(3);
                        // For example, {"3":{"width":800}} builds a plain ImageSpec: width 800,
                        // height 1280 from the class default, and no fallback thumbnails.
                        ImageSpec override = j.length() == 0 && overrides.containsKey(3) ? (ImageSpec) overrides.get(3) : null;
                        spec = override != null ? override : new ImageSpec(j);
                        specs.put(3, spec);
                    }
                    return spec;
                }

                public SizedView getVideoSpec() {
                    VideoSpec spec = (VideoSpec) specs.get(2);
                    if (spec == null) {
                        JSONObject j = getSettingsJson(2);
                        // The cast needs the override registered for key 2 to be a VideoSpec; any
                        // other spec type there throws ClassCastException.
                        VideoSpec override = j.length() == 0 && overrides.containsKey(2) ? (VideoSpec) overrides.get(2) : null;
                        spec = override != null ? override : new VideoSpec(j);
                        specs.put(2, spec);
                    }
                    return spec;
                }

                /**
                 * Must be called before the first get for that type; once specs holds a type,
                 * later overrides for it are ignored.
                 */
                MediaSettings setOverride(int mediaType, MediaSpec spec) {
                    overrides.put(mediaType, spec);
                    return this;
                }
            }
        }

        /**
         * Zero doubles as "not read", so a stored 0 is read again on each call; default 5.
         */
        public int getOnlinePeriod() {
            if (onlinePeriod == 0) {
                onlinePeriod = optInt("online_period", 5);
            }
            return onlinePeriod;
        }

        private void applyUrls(String url) {
            getLinks().downloadLinkImages(url);
        }

        /**
         * A missing "links" object becomes an empty one, so every URL getter returns its empty
         * default rather than failing.
         */
        public LinkUrls getLinks() {
            if (links == null) {
                JSONObject jsonObject = optObject("links");
                if (jsonObject == null)
                    jsonObject = new JSONObject();
                links = new LinkUrls(jsonObject);
            }
            return links;
        }

        public ValueSettings getValues() {
            if (values == null) {
                JSONObject jsonObject = optObject("values");
                if (jsonObject == null)
                    jsonObject = new JSONObject();
                values = new ValueSettings(jsonObject);
            }
            return values;
        }

        public class LinkUrls extends JsonEntry {
            LinkUrls(JSONObject obj) {
                super(obj);
            }

            /**
             * Each of the four image keys goes through downloadImages, which skips empty names, so
             * absent keys start no download.
             */
            private void downloadLinkImages(String baseUrl) {
                DetailsPanel.this.downloadImages(optString("rc_ic_youtube"), baseUrl, new FileImageListener() {

                });
                DetailsPanel.this.downloadImages(optString("rc_ic_youtube_cn"), baseUrl, new FileImageListener() {

                });
                DetailsPanel.this.downloadImages(optString("rc_ic_tudou"), baseUrl, new FileImageListener() {

                });
                DetailsPanel.this.downloadImages(optString("rc_ic_tudou_cn"), baseUrl, new FileImageListener() {

                });
            }

            public String getPrivacyPolicy() {
                return optString("privacy_policy");
            }

            /**
             * The key is spelled "term_of_use" and must match the JSON as written.
             */
            public String getTermsOfUse() {
                return optString("term_of_use");
            }
        }
    }

    /**
     * Overwrites the file with the bundled copy and stores its checksum before parsing; a parse
     * failure is logged and leaves the current config in place.
     */
    private void loadFile(File path) {
        copyDefaultFile(path);
        try {
            parseFile(path);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * The checksum is stored right after the copy so that parseFile's comparison accepts the
     * bundled file. A failed copy is only logged, and the parse that follows usually fails the
     * same check.
     */
    private void copyDefaultFile(File path) {
        try {
            FileCopier.copy(context.getResources().openRawResource(R.raw.link_variables), path);
            AppConfig.getInstance().setStLong(DetailsPanel.computeChecksum(path));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    // Salted hash of the file, compared with the stored value before the file is parsed
    public static String computeChecksum(File f) throws IOException, NoSuchAlgorithmException {
        // The file's hash is wrapped in a fixed prefix and suffix and hashed again. Changing
        // either string makes every stored value mismatch, so the next load deletes and reseeds
        // the file.
        Md5Hasher hasher = new Md5Hasher();
        return hasher.hashString("1cG'7" + hasher.hashFile(f) + "1Kd3~");
    }

    /**
     * Names that start with "http" are used as full addresses; others are resolved against
     * baseUrl. Images go unscaled into the var-info directory, and any exception is logged and not
     * rethrown.
     */
    private void downloadImages(String imageName, String baseUrl, FileImageListener callback) {
        try {
            if (!TextUtils.isEmpty(imageName)) {
                // The prefix test also matches "https" addresses.
                if (imageName.startsWith("http")) {
                    RemoteFileDownloader.loadFile(
                            new RemoteImageArgs(new DirFileGetter(imageName, new File(StoragePaths.getVarInfoDbDir()))).setScaled(false),
                            callback
                    );
                } else {
                    // A null result from buildUrl, from an empty base or a failed parse, skips the
                    // download.
                    String url = buildUrl(imageName, baseUrl);
                    if (!TextUtils.isEmpty(url)) {
                        RemoteFileDownloader.loadFile(
                                new RemoteImageArgs(new DirFileGetter(url, new File(StoragePaths.getVarInfoDbDir()))).setScaled(false),
                                callback
                        );
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Keeps the base's scheme and host but replaces its whole path with the lowercased name, so a
     * base whose path is /api/v1 with name "/VarInfo/x.json" gives the path /varinfo/x.json on the
     * same host. Returns null when the base is empty or parsing fails.
     */
    private String buildUrl(String resourceName, String baseUrl) {
        if (!StringHelper.isEmpty(baseUrl)) {
            String url = null;
            try {
                url = Uri.parse(baseUrl).buildUpon().path(resourceName.toLowerCase()).build().toString();
            } catch (Exception e) {
                LogHelper.error(e);
            }
            return url;
        }
        return null;
    }

    private void startLoadTask() {
        // A call while a load is pending does nothing, so only one load runs at a time.
        if (loadTask == null) {
            loadTask = new AsyncTask<File, Void, File>() {

                @Override
                protected File doInBackground(File... params) {
                    File path = params[0];
                    // A missing file is seeded from the bundled resource before parsing.
                    if (!path.exists()) {
                        loadFile(path);
                    } else try {
                        parseFile(path);
                    } catch (Exception e) {
                        LogHelper.error(e);
                        // A checksum or parse failure deletes the file and reseeds it from the
                        // bundled copy; if the delete fails, the previous config stays.
                        if (path.delete()) {
                            loadFile(path);
                        }
                    }
                    return path;
                }

                @Override
                protected void onPostExecute(File path) {
                    super.onPostExecute(path);
                    // Cleared before updateLinks so that its loadTask check lets the deferred
                    // refresh run.
                    loadTask = null;
                    // Replays any marker and server address that arrived while the load ran; with
                    // no marker this does nothing.
                    updateLinks(marker, serverUrl);
                }
            };
            // Always loads the cache file, on the shared executor instead of AsyncTask's default
            // serial queue.
            loadTask.executeOnExecutor(ExecutorPools.poolExecutor, new File[]{this.cacheFile});
        }
    }

    /**
     * The checksum is computed over path, the file handed to the load task. With the local-store
     * flag on and the developer copy present, that copy is read first, and a read or JSON error
     * falls back to path.
     */
    private void parseFile(File path) throws Exception {
        String st = DetailsPanel.computeChecksum(path);
        if (!AppConfig.getInstance().getStLong().equals(st)) {
            throw new Exception("Invalid cast st");
        }
        if (AppConfig.getInstance().getLocalStore().isEnabled() && localFile.exists()) {
            try {
                config = new LinkConfig(FileCopier.readText(localFile));
            } catch (Exception e) {
                config = new LinkConfig(FileCopier.readText(path));
            }
        } else
            config = new LinkConfig(FileCopier.readText(path));
    }

    /**
     * Does nothing for an empty marker. The rev query uses this.marker, which updateLinks sets to
     * the same value just before: marker "m2" gives ".../varinfo/link_variables.json?rev=m2".
     */
    private void downloadLinkVariables(String marker, String urlHost) {
        if (!TextUtils.isEmpty(marker)) {
            try {
                String url = buildUrl(String.format("/%s/%s", "varinfo", "link_variables.json"), urlHost);
                if (!TextUtils.isEmpty(url)) {
                    url = String.format("%s?rev=%s", url, this.marker);
                    // The cache file is removed before the request, so the load that follows
                    // onDownloaded reads the newly fetched content.
                    cacheFile.delete();
                    this.marker = null;
                    RemoteFileDownloader.ensureFile(new RemoteFileArgs(new CacheDirFileGetter(url, "link_variables.json")), new FileListener() {
                        @Override
                        public void onDownloaded(RemoteFileArgs args) {
                            super.onDownloaded(args);
                            // Starts a new load only when a download completes; startLoadTask does
                            // nothing if a load is still pending.
                            startLoadTask();
                        }

                        @Override
                        public void onFileExists(boolean result) {
                            super.onFileExists(result);
                        }
                    });
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    private void applyLinkUrls(String url) {
        config.applyUrls(url);
    }

    /**
     * May return the empty default before the first load, and a reload replaces the instance, so
     * callers should fetch it again rather than keep it.
     */
    public LinkConfig getConfig() {
        return config;
    }

    /**
     * The server address last passed to updateLinks, or null before the first call.
     */
    public synchronized String getServerUrl() {
        return serverUrl;
    }

    /**
     * Synchronized on the panel, so serverUrl and marker change together. While a load is pending,
     * only the values are stored and onPostExecute applies them later.
     */
    public synchronized void updateLinks(String marker, String serverUrl) {
        if (!StringHelper.isEmpty(serverUrl))
            this.serverUrl = serverUrl;
        if (!TextUtils.isEmpty(marker)) {
            this.marker = marker;
            if (loadTask == null) {
                // Example: a loaded config with marker "a" and an update with "b" starts a
                // download; an update with "a" again starts none.
                if (!config.getMarker().equals(marker))
                    downloadLinkVariables(marker, this.serverUrl);
                // Runs even when a download was just started, so link images are fetched from the
                // currently loaded config on every update with a non-empty marker.
                applyLinkUrls(this.serverUrl);
            }
        }
    }

}
