package message.model;

import java.io.File;
import java.util.Map;

import phrase.PhraseBase;

/**
 * Video entry; getDuration and getFile are redeclared from CommentedMedia.
 */
public interface VideoMedia extends CommentedMedia {
    CharSequence getDisplayText();
    String getThumbnailUrl();
    CharSequence getSubtitle();
    PhraseBase getPlayInfo();
    @Override
    int getDuration();
    Map getExtras();
    boolean hasFile();
    @Override
    File getFile();
}
