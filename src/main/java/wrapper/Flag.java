/*
 * Immutable holder for one boolean, fixed at construction.
 */
package wrapper;

public class Flag {
    private boolean value;

    public Flag(boolean value){
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
