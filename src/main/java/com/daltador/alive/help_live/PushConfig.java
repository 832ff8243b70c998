/*
 * Persists a single integer under "push_number" in a BaseConfig named "push_config". Access goes
 * through a lazily created singleton that falls back to the application context when with wasn't
 * called first.
 */
package com.daltador.alive.help_live;

import android.content.Context;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.config.BaseConfig;

public class PushConfig extends BaseConfig {
    private static PushConfig INSTANCE;
    private static final String NAME = "push_config";
    private static final String PUSH_NUMBER = "push_number";

    public static void with(Context context) {
        if (INSTANCE == null)
            INSTANCE = new PushConfig(context, NAME);
    }

    public static PushConfig getInstance() {
        if (null == INSTANCE)
            with(ProgramController.appContext);
        return INSTANCE;
    }

    protected PushConfig(Context context, String name) {
        super(context, name);
    }
    public void putModel(int content){
        put(PUSH_NUMBER,content);
    }

    /**
     * Returns 0 until putModel has stored a number.
     */
    public int getNumber() {
        return get(PUSH_NUMBER,0);
    }
}
