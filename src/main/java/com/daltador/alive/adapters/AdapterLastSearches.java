/*
 * Declares an ArrayAdapter of strings, built with no context and resource 0.
 */
package com.daltador.alive.adapters;

import android.widget.ArrayAdapter;

public class AdapterLastSearches extends ArrayAdapter<String> {
    protected AdapterLastSearches() {
        super(null, 0);
    }
}
