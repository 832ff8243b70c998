package com.daltador.alive.common.retrofit.entities;

/**
 * Data the server sends (Gson fills the fields by their names).
 */
public class AudioDetailInfo {
    private String path;
    private String url;
    private long during;
    private int size;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public long getDuring() {
        return during;
    }

    public int getSize() {
        return size;
    }

    public void setDuring(long during) {
        this.during = during;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
