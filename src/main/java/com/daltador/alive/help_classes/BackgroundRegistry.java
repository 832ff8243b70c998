/*
 * Registry of profile backgrounds, shared through one eagerly created instance. On first use,
 * getItems builds an insertion-ordered map from key to BackgroundItem, and getKeys copies that
 * map's keys into a list only once. The drawable getters look items up by map key, not by list
 * position, so an unknown key makes them throw a NullPointerException.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackgroundRegistry {
    public static BackgroundRegistry instance = new BackgroundRegistry();
    /**
     * Matches the key of the only item that getItems registers.
     */
    public final Integer defaultKey = 0;
    private List<Integer> keys;
    private Map<Integer, BackgroundItem> items;

    public int getLargeDrawable(int index) {
        return getItems().get(index).getLargeDrawable();
    }

    public int getSmallDrawable(int index) {
        return getItems().get(index).getSmallDrawable();
    }

    public List<Integer> getKeys(){
        if(keys==null){
            // Because the map is a LinkedHashMap, the cached list keeps insertion order; keys
            // added to the map later would not appear in it.
            keys=new ArrayList<>(getItems().keySet());
        }
        return keys;
    }

    public Map<Integer, BackgroundItem> getItems() {
        if(items==null){
            items=new LinkedHashMap<>();
            // The display name is resolved through ContextHelper on this first call, so the
            // context must be ready by then.
            items.put(0,new BackgroundItem(0, ContextHelper.getString(R.string.glass), R.drawable.profile_back_0, R.drawable.profile_back_0_small));
        }
        return items;
    }

    /**
     * Non-static inner class, so each item keeps a reference to the registry.
     */
    public class BackgroundItem {
        private final int key;
        private final String name;
        private final int largeDrawable;
        private final int smallDrawable;

        public BackgroundItem(int key, String name, int largeDrawable, int smallDrawable) {
            this.key = key;
            this.largeDrawable = largeDrawable;
            this.smallDrawable = smallDrawable;
            this.name = name;
        }

        public int getLargeDrawable() {
            return largeDrawable;
        }

        public int getSmallDrawable() {
            return smallDrawable;
        }
    }
}
