/*
 * Pairs an int index with a float scale. Both are set once in the constructor and exposed by
 * getters.
 */
package events;

public class ScaleValue {
    private int index;
    private float scale;
    public ScaleValue(int index, float scale) {
        this.index = index;
        this.scale = scale;
    }

    public int getIndex() {
        return index;
    }

    public float getScale() {
        return scale;
    }
}
