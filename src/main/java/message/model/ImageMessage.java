package message.model;

/**
 * Text item that can also carry an image, audio and caption media.
 */
public interface ImageMessage extends TextItem {
    String getImagePath();
    CharSequence getImage();
    String getThumbnail();
    boolean hasImage();

    String getImageName();

    boolean hasAudio();

    CharSequence getDescription();
    CommentedMedia getCaptionMedia();

    String getFormat();

}
