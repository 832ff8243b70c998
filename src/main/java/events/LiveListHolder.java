/*
 * Wraps LiveListData with an optional int position.
 */
package events;

import com.daltador.alive.common.retrofit.module_interface.LiveListData;

public class LiveListHolder {
    private LiveListData liveList;
    private int index;

    /**
     * With this constructor, index keeps its default of 0.
     */
    public LiveListHolder(LiveListData liveList) {
        this.liveList = liveList;
    }

    public LiveListData getLiveList() {
        return liveList;
    }

    public int getIndex() {
        return index;
    }

    public LiveListHolder(int index, LiveListData liveList) {
        this.index = index;
        this.liveList = liveList;
    }
}
