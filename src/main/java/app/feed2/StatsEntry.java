/*
 * Turns the "items" array into a list of MomentEntry objects. The list is built on the first
 * getItems call and cached.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StatsEntry extends JsonEntry {

    private List items;

    public StatsEntry(JSONObject source) {
        super(source);
    }

    public List getItems(){
        if(items == null)
            items = JsonHelper.toList(optJArray("items"), new JsonEntry.IListCreator() {
                @Override
                public List newList(){
                    return new ArrayList<>();
                }

                @Override
                public MomentEntry newItem(String id, JSONObject source) {

                    // Each array element supplies the moment's "atp" type, its "count" and its
                    // "maxdate".
                    return new MomentEntry(source.optInt("atp"), source.optInt("count"), source.optString("maxdate"));
                }
            });
        return items;
    }
}
