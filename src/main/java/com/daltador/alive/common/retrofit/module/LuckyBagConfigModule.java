package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfo;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class LuckyBagConfigModule extends ErrorModule {
    private LuckyBagConfigInfo data;

    public LuckyBagConfigInfo getData() {
        return data;
    }
}
