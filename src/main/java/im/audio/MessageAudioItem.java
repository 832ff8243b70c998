/*
 * Wraps an IM message as an audio source; it plays the sound element's path but matches other
 * sources by message ID.
 */
package im.audio;

import com.tencent.imsdk.v2.V2TIMMessage;

import app.audio2.AudioSource;

public class MessageAudioItem implements AudioSource {
    private V2TIMMessage message;

    public MessageAudioItem(V2TIMMessage message) {
        this.message = message;
    }

    /**
     * Two items match only when both are MessageAudioItem and their message IDs are equal, even if
     * their sound paths differ.
     */
    @Override
    public boolean isSameSource(AudioSource source) {
        return MessageAudioItem.class.isInstance(source) &&
                message.getMsgID().equals(((MessageAudioItem) source).getMessage().getMsgID());
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    @Override
    public String getPath() {
        return message.getSoundElem().getPath();
    }
}
