/*
 * Pairs a list position with one optional payload group: a title with a description, an
 * EmoticonListBean, or a Smile target. Each constructor sets position plus at most one group and
 * leaves the other reference fields null. A reader must know which constructor built the holder
 * before trusting a getter, because getters for groups that were not passed return null.
 */
package events;

import app.chat.smiles.Smile;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.tencent.imsdk.v2.V2TIMMessage;

public class EmoticonDetailHolder {
    private V2TIMMessage message;
    private int position;
    private UserChatModule.EmoticonTagListBean.EmoticonListBean emoticon;
    private Smile target;
    private String title;
    private String description;

    /**
     * Position-only form: title, description, emoticon and target all stay null.
     */
    public EmoticonDetailHolder(int position) {
        this.position = position;
    }

    public EmoticonDetailHolder(int position, String title, String description) {
        this.position = position;
        this.title = title;
        this.description = description;
    }

    public EmoticonDetailHolder(int position, UserChatModule.EmoticonTagListBean.EmoticonListBean emoticon) {
        this.position = position;
        this.emoticon = emoticon;
    }

    public EmoticonDetailHolder(int position, Smile target) {
        this.position = position;
        this.target = target;
    }


    public UserChatModule.EmoticonTagListBean.EmoticonListBean getEmoticon() {
        return emoticon;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public Smile getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {

        return position;
    }
}
