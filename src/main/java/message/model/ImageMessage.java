/*
 * Text item that adds image references, an optional CommentedMedia audio, a translation, a
 * transliteration and a language pair.
 */
package message.model;

public interface ImageMessage extends TextItem {
    String getTranslation();
    CharSequence getImage();
    String getTransliteration();
    boolean hasImage();

    String getToLanguage();

    boolean hasAudio();

    String getImage2x();
    CommentedMedia getAudio();

    String getFromLanguage();

}
