/*
 * Pairs a list position with either an EmoticonListBean or a Smile target, never both, because
 * each constructor sets position and at most one of the two. Fields that a constructor does not
 * touch stay null, so readers should expect null from getEmoticon or getTarget depending on how
 * the holder was built.
 */
package events;

import app.chat.smiles.Smile;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.tencent.imsdk.v2.V2TIMMessage;

public class EmoticonMessageHolder {
    private V2TIMMessage message;
    private String text;
    private int position;
    private UserChatModule.EmoticonTagListBean.EmoticonListBean emoticon;
    private Smile target;

    /**
     * Position-only form: getEmoticon and getTarget both return null.
     */
    public EmoticonMessageHolder(int position) {
        this.position = position;
    }

    public EmoticonMessageHolder(int position, UserChatModule.EmoticonTagListBean.EmoticonListBean emoticon) {
        this.position = position;
        this.emoticon = emoticon;
    }

    public EmoticonMessageHolder(int position, Smile target) {
        this.position = position;
        this.target = target;
    }

    public UserChatModule.EmoticonTagListBean.EmoticonListBean getEmoticon() {
        return emoticon;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public Smile getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public int getPosition() {
        return position;
    }
}
