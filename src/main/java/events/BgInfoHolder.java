/*
 * Wraps one ChatBgInfo, set only by the constructor and read back through getBgInfo.
 */
package events;

import com.daltador.alive.common.retrofit.entities.ChatBgInfo;

public class BgInfoHolder {
    private ChatBgInfo bgInfo;

    public BgInfoHolder(ChatBgInfo bgInfo) {
        this.bgInfo = bgInfo;
    }

    public ChatBgInfo getBgInfo() {
        return bgInfo;
    }

}
