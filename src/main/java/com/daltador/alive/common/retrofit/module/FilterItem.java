package com.daltador.alive.common.retrofit.module;

/**
 * One entry of the beauty filter list: its label, its icon and the filter's model key.
 */
public class FilterItem {
    public final String name;
    public final int icon;
    public final String model;

    public FilterItem(String name, int icon, String model) {
        this.name = name;
        this.icon = icon;
        this.model = model;
    }
}
