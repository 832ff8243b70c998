/*
 * Picks the local audio file for a word. When the merge DAO finds a meaning, getFile chooses at
 * random among the meaning's audio children that fit the tag. Without a meaning, it names a file
 * in the audios directory instead. The result is computed on the first call and kept, so the
 * random choice happens once per instance. isLoaded triggers that lookup and reports whether it
 * went through the meaning branch, while getUrl returns null.
 */
package remote.files;

import com.daltador.alive.common.entities.dorbeno.AudioTag;
import com.daltador.alive.common.help_classes.RandomHelper;
import com.daltador.alive.common.servers.central.remote_files.IRemoteFileGetter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import alive.dao.MergeMeaningDao;
import app.content.ChatCellLayouts;
import app.content.SimpleEntity;
import app.entries2.MetaEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioFileGetter implements IRemoteFileGetter {
    private File cachedFile;
    private boolean loaded;
    private String word;
    private String language;
    private AudioTag tag;
    private UserSessionContext user;

    public AudioFileGetter(String word, String language, AudioTag tag, UserSessionContext user) {
        this.word = word;
        this.language = language;
        this.tag = tag;
        this.user = user;
    }

    /**
     * Entries named "[Dummy audio].mp3" never match. The entity tag is lower-cased but the filter
     * is not, so a filter containing capitals matches nothing.
     */
    private boolean matchesTag(SimpleEntity simpleEntity, String filter) {
        if (simpleEntity.getFile().getName().equalsIgnoreCase("[Dummy audio].mp3")) {
            return false;
        }
        return simpleEntity.getFile().getTag().toLowerCase().startsWith(filter);
    }

    /**
     * This is the inverse prefix test, and it also rejects the dummy file, so dummy entries are
     * left out on both selection paths.
     */
    private boolean lacksTag(SimpleEntity simpleEntity, String filter) {
        if (simpleEntity.getFile().getName().equalsIgnoreCase("[Dummy audio].mp3")) {
            return false;
        }
        return !simpleEntity.getFile().getTag().toLowerCase().startsWith(filter);
    }

    @Override
    public void prepare() {
    }

    public boolean isLoaded() {
        // Calling getFile first makes loaded reflect the outcome of the lookup.
        getFile();
        return this.loaded;
    }

    @Override
    public File getFile() {
        if (this.cachedFile == null) {
            MergeMeaningDao.MeaningKind meaningKind = MergeMeaningDao.MeaningKind.WORD;
            // The language field is passed as the lookup text and the word field as the word.
            String text = this.language;
            MetaEntry meaning = this.user.getSessionStore().getMergeDao().findMeaning(meaningKind, text, this.word);
            if (meaning != null) {
                List<SimpleEntity> audioEntities = this.user.getProfileServices().getGiftStore().getChildren(meaning.getGroupId(), meaning.getOrder(), ChatCellLayouts.ElementType.AUDIO_NORMAL);
                ArrayList paths = new ArrayList();
                // With no tag, only entities whose tag does not start with "d" are kept, and none
                // at all when the tag reports isDiction.
                if (this.tag.isEmpty()) {
                    if (!this.tag.isDiction()) {
                        for (SimpleEntity simpleEntity : audioEntities) {
                            if (lacksTag(simpleEntity, "d")) {
                                paths.add(simpleEntity.getFile().resolvePath());
                            }
                        }
                    }
                } else {
                    for (SimpleEntity simpleEntity : audioEntities) {
                        if (matchesTag(simpleEntity, this.tag.getTag())) {
                            paths.add(simpleEntity.getFile().resolvePath());
                        }
                    }
                }
                if (paths.size() > 0) {
                    // One path is picked at random. With 3 candidates, nextInt(3) yields index 0,
                    // 1 or 2.
                    this.cachedFile = new File((String) paths.get(new RandomHelper().getRandom().nextInt(paths.size())));
                } else {
                    // No candidates gives a File named EMPTY, and loaded is still set to true.
                    this.cachedFile = new File("EMPTY");
                }
                this.loaded = true;
            } else {
                // Without a meaning, the name is word-tag-language.mp3 when there is a tag and
                // word-language.mp3 otherwise, and loaded stays false.
                try {
                    if (!this.tag.isEmpty()) {
                        this.cachedFile = new File(this.user.getStorage().getAudiosDir(), String.format("%s-%s-%s.mp3", this.word, this.tag, this.language));
                    } else {
                        this.cachedFile = new File(this.user.getStorage().getAudiosDir(), String.format("%s-%s.mp3", this.word, this.language));
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                    this.cachedFile = new File("EMPTY");
                }
            }
        }
        return this.cachedFile;
    }

    @Override
    public String getUrl() {
        return null;
    }
}
