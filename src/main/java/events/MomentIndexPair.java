/*
 * Pairs a MomentInfo with its int index. The constructor takes the index first, and both values
 * are read back through getters.
 */
package events;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

public class MomentIndexPair {
    private MomentInfo moment;
    private int index;

    public MomentIndexPair(int index, MomentInfo moment) {
        this.index = index;
        this.moment = moment;
    }

    public MomentInfo getMoment() {
        return moment;
    }

    public int getIndex() {
        return index;
    }
}
