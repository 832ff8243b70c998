package com.daltador.alive.common.retrofit.module;

import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class BlockAllListModule extends ErrorModule {
    private List<Integer> list;

    public List<Integer> getList() {
        return list;
    }
}
