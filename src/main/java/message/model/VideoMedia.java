/*
 * CommentedMedia extension that adds icons, a language, a PhraseBase, a raw Map of sources and a
 * hasFile check.
 */
package message.model;

import java.io.File;
import java.util.Map;

import phrase.PhraseBase;

public interface VideoMedia extends CommentedMedia {
    String getIcon2x();
    String getLanguage();
    String getIcon();
    PhraseBase getPhraseBase();
    @Override
    int getDuration();
    Map getSources();
    boolean hasFile();
    @Override
    File getFile();
}
