/*
 * Holds an int value and a Bundle of extras passed in at construction. getValue returns the int.
 */
package events;

import android.os.Bundle;

public class BundleHolder {
    private int value;
    private Bundle extras;

    public BundleHolder(int value, Bundle extras) {
        this.value = value;
        this.extras = extras;
    }

    public int getValue() {
        return value;
    }
}
