/*
 * Holds an int array. getValues returns that same array, so changes to its elements are shared
 * with every holder of it.
 */
package events;

public class IntArrayHolder {
    private int[] values;
    public IntArrayHolder(int[] values) {
        this.values = values;
    }

    public int[] getValues() {
        return values;
    }
}
