package app.entries;

/**
 * A class that tracks the total count of all values it is currently dealing with.
 * Subclasses are expected to track the actual values and update the total count
 * via the providing methods.
 */
public abstract class CountTracker {
    private  int total = 0 ;

    // never lets the total drop below zero
    void subtract( int amount) {
        if( amount >= total) {
            total = 0 ;
        } else {
            add(-amount) ;
        }
    }

    public int getTotal() { return total ;}

    /**
     * Also receives negative amounts from subtract, which has already made sure the total stays
     * above zero.
     */
    void add( int amount) {
        total += amount ;
    }

    void reset() {
        total = 0 ;
    }


}
