/*
 * Chat message built from a source string and filled in through chaining setters that each return
 * this. Its getters answer the ImageMessage and base contracts straight from its own fields.
 * hasImage is true when either image URL is set, and hasAudio is true once setAudio has run.
 * setAudio builds a TimedText from getChatInfo, the audio URL and a duration.
 */
package media;

import message.model.ImageMessage;

public class ChatMessage extends TextItem implements ImageMessage {
    private String url;

    private String name;
    private TimedText audio;
    private String imageUrl;
    private String thumbUrl;
    private String subtitle;

    private String text;

    public ChatMessage(String source) {
        super(source);
    }

    /**
     * getTransliteration returns the setSubtitle value, and getTranslation returns the setText
     * value.
     */
    @Override
    public String getTransliteration() {
        return subtitle;
    }

    @Override
    public String getTranslation() {
        return text;
    }

    @Override
    public boolean hasAudio() {
        return audio != null;
    }

    /**
     * A message with only a thumbnail still counts as having an image, even though getImage then
     * returns null and only getImage2x has a value.
     */
    @Override
    public boolean hasImage() {
        return imageUrl != null || thumbUrl != null;
    }

    /**
     * getToLanguage returns the setUrl value, and getFromLanguage returns the setName value.
     */
    @Override
    public String getToLanguage() {
        return url;
    }

    @Override
    public String getFromLanguage() {
        return name;
    }

    @Override
    public TimedText getAudio() {
        return audio;
    }

    @Override
    public String getImage() {
        return imageUrl;
    }

    @Override
    public String getImage2x() {
        return thumbUrl;
    }

    /**
     * Replaces any earlier audio; getChatInfo is read at call time, so it reflects the state at
     * that point.
     */
    public ChatMessage setAudio(String audioUrl, int duration) {
        this.audio = new TimedText(getChatInfo(), audioUrl, duration);
        return this;
    }

    public ChatMessage setName(String name) {
        this.name = name;
        return this;
    }

    public ChatMessage setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ChatMessage setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    public ChatMessage setUrl(String url) {
        this.url = url;
        return this;
    }

    public ChatMessage setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ChatMessage setText(String text) {
        this.text = text;
        return this;
    }
}
