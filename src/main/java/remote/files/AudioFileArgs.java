/*
 * Describes one phrase audio file for the remote-file code. The constructor sets the base width,
 * height and getter. getUrl builds the CDN address from the word, name, tag and height value on
 * first use. hasFile decides whether a download can be skipped. The getter is an AudioFileGetter
 * built from the same values, and hasFile asks it first before falling back to the base file and
 * its age.
 */
package remote.files;

import android.net.Uri;

import com.daltador.alive.common.entities.dorbeno.AudioTag;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;

import app.core2.AppConfig;

import java.io.File;

public class AudioFileArgs extends RemoteFileArgs {
    private String name;
    private String word;
    private AudioTag tag;
    private UserSessionContext user;

    public AudioFileArgs(String name, String word, AudioTag tag, UserSessionContext user) {
        this.name = name;
        this.word = word;
        // A word for which StringHelper.isEmptyText is true is replaced by the user's language.
        this.word = StringHelper.isEmptyText(word) ? LanguageUtils.getUserLanguage(user) : word;
        this.tag = tag;
        this.user = user;
        // Width holds 1 when the account caches files and 0 otherwise.
        setWidth(user.getAccount().isCacheFiles() ? 1 : 0);
        setGetter(new AudioFileGetter(this.word, name, tag, user));
        // Height carries the phrase revision from AppConfig, and getUrl later passes it as the rev
        // query value.
        setHeight(AppConfig.getInstance().getCdnRevPhrF());
    }

    private boolean isAudioReady() {
        return ((AudioFileGetter) getGetter()).isLoaded();
    }

    private boolean isCacheFresh(File file) {
        // Fresh means caching is on and the file was modified less than 86400000 ms (24 hours)
        // ago.
        return this.user.getAccount().isCacheFiles() && System.currentTimeMillis() - file.lastModified() < 86400000 && file.exists();
    }

    @Override
    public String getUrl() {
        // The URL is built once and stored with setUrl. For example, word "en", name "hi there", a
        // tag giving "s" and height 3 yield phrases/en/hi%20there_s.mp3?rev=3 before resolveUrl.
        if (super.getUrl() == null) {
            setUrl(buildAudioUrl(getWord(), getName(), getTag(), getHeight()));
        }
        return super.getUrl();
    }

    /**
     * The phrase audio path on the CDN: the language folder, the name with the tag appended when
     * there is one, and the phrase revision.
     */
    private String buildAudioUrl(String language, String name, AudioTag tag, int revision) {
        String file = (tag == null || tag.isEmpty()) ? name : name + "_" + tag.getTag();
        return this.user.getUrlProvider().resolveUrl(String.format("phrases/%s/%s.mp3?rev=%d", language, Uri.encode(file), revision));
    }

    @Override
    public boolean hasFile() {
        // isAudioReady runs the getter's lookup first. It is true whenever a meaning was found,
        // even if that lookup produced the EMPTY file.
        return isAudioReady() || (super.hasFile() && isCacheFresh(getFile()));
    }

    public AudioTag getTag() {
        return this.tag;
    }

    public String getWord() {
        return this.word;
    }

    public String getName() {
        return this.name;
    }
}
