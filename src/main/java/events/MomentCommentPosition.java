/*
 * Carries a MomentCommentInfo with its index and, optionally, a count.
 */
package events;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;

public class MomentCommentPosition {
    private MomentCommentInfo comment;
    private int index;
    private int count;
    /**
     * With this constructor, count keeps its default of 0.
     */
    public MomentCommentPosition(int index, MomentCommentInfo comment) {
        this.index = index;
        this.comment = comment;
    }

    public MomentCommentInfo getComment() {
        return comment;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Also records count. The int arguments come index first, then count.
     */
    public MomentCommentPosition(int index, int count, MomentCommentInfo comment) {
        this.index = index;
        this.count = count;
        this.comment = comment;
    }
}
