/*
 * Stores the chosen filter, a model string and a position int, in a BaseConfig named
 * filter_config, exposed through one shared instance.
 */
package com.daltador.alive.help_live;

import android.content.Context;

import com.daltador.alive.common.help_classes.config.BaseConfig;

public class FilterConfig extends BaseConfig {
    private static FilterConfig INSTANCE;
    private static final String NAME = "filter_config";
    private static final String FILTER_MODEL = "filter_model";
    private static final String FILTER_POSITION = "filter_position";


    protected FilterConfig(Context context, String name) {
        super(context, name);
    }

    public static FilterConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before getInstance, which returns null until then. Later calls keep the first
     * instance and ignore their context.
     */
    public static void with(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new FilterConfig(context, NAME);
        }
    }

    /**
     * Passes an empty string as the default, and getPosition passes 0.
     */
    public String getModel() {
        return get(FILTER_MODEL, "");
    }

    public int getPosition() {
        return get(FILTER_POSITION, 0);
    }

    public void putModel(String model) {
        put(FILTER_MODEL, model);
    }

    public void putPosition(int position) {
        put(FILTER_POSITION, position);
    }

}
