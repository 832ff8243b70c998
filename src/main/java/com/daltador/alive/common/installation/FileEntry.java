/*
 * Holds one entry of an install index read from a JSON object: a name, an offset, a size and a
 * type. The shared creator lets a JsonEntry list reader build FileEntry items and an ArrayList to
 * hold them.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FileEntry {
    public static final JsonEntry.IListCreator creator = new JsonEntry.IListCreator<FileEntry>() {
        @Override
        public FileEntry newItem(String eventName, JSONObject obj) {
            return new FileEntry(obj);
        }

        @Override
        public List newList() {
            return new ArrayList<FileEntry>();
        }
    };
    private String name;
    private int offset;
    private int size;
    private int type;

    /**
     * Missing keys take the org.json opt defaults instead of throwing, so an object with no "sz"
     * key yields size 0.
     */
    public FileEntry(JSONObject obj) {
        name = obj.optString("nm");
        offset = obj.optInt("ost");
        size = obj.optInt("sz");
        type = obj.optInt("tp");
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }
}
