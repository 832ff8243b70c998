package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class LiveRankTagModule extends ErrorModule {
    private String list;

    public String getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
