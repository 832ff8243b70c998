/*
 * Declares depth, count, level, index and visibility, plus linking to another Playable.
 */
package app.model4;

public interface Playable {
    int getDepth();
    void linkTo(Playable playable);
    boolean isEnabled();
    void setLevel(int level);
    void setIndex(int index);
    int getCount();
    void setVisible(boolean visible);
}
