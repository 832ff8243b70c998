/*
 * Kinds of message content: none, audio, image, video, phrase and sticker.
 */
package app.feed.adapters;

public enum ContentType {
    NONE,
    AUDIO,
    IMAGE,
    VIDEO,
    PHRASE,
    STICKER;
}
