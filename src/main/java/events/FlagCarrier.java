/*
 * Holds a single boolean flag, set when the object is constructed.
 */
package events;

public class FlagCarrier {
    private boolean flag;

    public FlagCarrier(boolean flag) {
        this.flag = flag;
    }
}
