/*
 * Wraps one RoomModule.EmoticonListBean given at construction; getEmoticon returns it as the same
 * object reference.
 */
package events;

import com.daltador.alive.common.retrofit.module.RoomModule;

public class RoomEmoticonHolder {
    private RoomModule.EmoticonListBean emoticon;

    public RoomEmoticonHolder(RoomModule.EmoticonListBean emoticon) {
        this.emoticon = emoticon;
    }

    public RoomModule.EmoticonListBean getEmoticon() {
        return emoticon;
    }
}
