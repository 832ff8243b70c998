/*
 * Describes a media file by its path, an own flag and a tag, serialized as a versioned map with
 * '$' and '|' as delimiters. When own is set, the path is relative to the notifier's media
 * location, and resolvePath joins the two into an absolute path. Otherwise resolvePath returns the
 * stored path unchanged. create and parse accept only an IElementNotifier, which is the type
 * resolvePath casts the notifier back to.
 */
package app.config;

import android.text.TextUtils;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import files.FileExtensions;

import com.daltador.alive.common.entities.interfaces.IElementNotifier;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MediaParameters
        extends ConfigEntity {

    private static final ParamsParser delimiters = new ParamsParser("$", "|");

    public static final MediaParameters DEFAULT = new MediaParameters("", true);

    private String path;
    private boolean own;
    private String tag;

    public MediaParameters() {
    }

    private MediaParameters(String path, boolean own) {
        this.path = path;
        this.own = own;
        this.tag = "";
    }

    public static MediaParameters create(IElementNotifier notifier) {
        return parse(notifier, "");
    }

    public static MediaParameters parse(IElementNotifier notifier, String text) {
        return ConfigEntity.initWithText(new MediaParameters(), notifier, text);
    }

    protected ParamsParser getDelimiters() {
        return delimiters;
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public String serialize(int depth, ChatCellLayouts.DetailLevel details) {
        HashMap<String, String> map = new HashMap<>();
        writeExtras(map, depth, details);
        // Path is escaped here and unescaped in deserialize, while Own and Tag are passed through
        // unchanged. Each entry is compared with its DEFAULT field.
        String local = ParamsParser.escape(this.path);
        String defaultPath = DEFAULT.path;
        putIfChanged(map, "Path", local, defaultPath);
        putIfChanged(map, "Own", own, DEFAULT.isOwn());
        putIfChanged(map, "Tag", tag, DEFAULT.getTag());
        return ParamsParser.serialize(getVersion(), map, depth);
    }

    @Override
    protected void deserialize(String data) {
        ParamsParser delimiters = getDelimiters();
        int version = delimiters.parseVersion(data);
        setLevel2(version);
        if (getVersion() >= version) {
            Map<String, String> map = delimiters.parse(data);
            switch (version) {
                case 1: {
                    String defaultPath = DEFAULT.path;
                    path = ParamsParser.unescape(readValue(map, "Path", defaultPath, String.class));
                    own = readValue(map, "Own", DEFAULT.isOwn(), Boolean.class);
                    tag = readValue(map, "Tag", DEFAULT.getTag(), String.class);
                }
                break;
            }
        }
    }

    @Override
    protected void reset() {
        // This reset goes through copyFrom, so it notifies listeners, unlike the reset of the
        // other entities.
        copyFrom(DEFAULT);
    }

    public String getName() {
        // Null and empty paths both give an empty name.
        if (!TextUtils.isEmpty(path)) {
            return FileExtensions.getFileName(path);
        }
        return "";
    }

    public void copyFrom(MediaParameters src) {
        assign(src, true);
    }

    /**
     * A null source is ignored; path, own and tag are copied, and listeners are told only when
     * notify is true.
     */
    void assign(MediaParameters src, boolean notify) {
        if (src == null) {
            return;
        }
        this.path = src.path;
        this.own = src.isOwn();
        this.tag = src.getTag();
        if (notify) {
            notifyChanged();
        }
    }

    public String resolvePath() {
        if (own) {
            // For example, with own set, a media location of dir and a path of a.png, this returns
            // the absolute form of dir/a.png.
            File mediaFile = new File(((IElementNotifier) getNotifier()).getMediaLocation(), path);
            return mediaFile.getAbsolutePath();
        }
        return path;
    }

    public String getTag() {
        return tag;
    }

    public boolean isOwn() {
        return own;
    }
}
