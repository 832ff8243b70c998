/*
 * Declares sorting and limiting settings: order, direction, limit, offset, priority, a flag set
 * and a comparison group, plus three Attachable colors.
 */
package app.model4;

import app.config.GroupValue;
import app.content.ChatCellLayouts;

import java.util.EnumSet;

public interface Sortable {
    int getLimit();
    Attachable getTextColor();
    boolean isEmpty();
    /**
     * Flags use a raw EnumSet, so the interface does not fix which enum the set holds.
     */
    void setFlags(EnumSet flags);
    void setDescending(boolean descending);
    void setLimit(int limit);
    void setOrder(ChatCellLayouts.CaseMode order);
    int getPriority();
    void setAscending(boolean ascending);
    boolean isSorted();
    Attachable getSplit1Color();
    ChatCellLayouts.CaseMode getOrder();
    void setOffset(int offset);
    void copySort(Sortable sderial);
    int getWeightValue();
    Attachable getSplit2Color();
    GroupValue getComparison();
    EnumSet getFlags();
}
