/*
 * Turns the data.list array of a province area-list reply into ProvinceEntry objects, parsed
 * lazily on the first getItems call and sorted by name. A ProvinceItemCreator holding the session
 * context is passed to JsonHelper.toList to supply the list and to build each entry from its JSON
 * object.
 */
package app.region.data;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.location.ProvinceEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public
class ProvinceAreaListResponse extends  AreaListResponseBase {
    private
    List<ProvinceEntry> items;

    static class ProvinceItemCreator
            implements JsonEntry.IListCreator<ProvinceEntry>
    {
        private final UserSessionContext profile;

        ProvinceItemCreator(UserSessionContext profile) {

            this.profile = profile;
        }

        @Override
        public
        ProvinceEntry newItem(String description, JSONObject json)
        {
            // The description parameter is unused, and entries share the response's session
            // context.
            return new ProvinceEntry(profile, json);
        }

        @Override
        public
        List<ProvinceEntry> newList()
        {
            return new ArrayList<>();
        }
    }

    ;
    public
    static
    ProvinceItemCreator itemCreator(UserSessionContext profile)
    {
        return new ProvinceItemCreator(profile);
    }

    ProvinceAreaListResponse(UserSessionContext profile, int statusCode, Map headers, byte[] body)
    {
        super(profile, statusCode, headers, body);
    }

    public
    List<ProvinceEntry> getItems() {
        // Parsing and sorting happen once, and the result is kept in the field. If the reply lacks
        // a data object, null is returned and nothing is cached, so a later call tries again.
        if(items==null) {
            JSONObject data = getData();
            if(data!=null) {
                JSONArray items = data.optJSONArray("list");
                this.items = JsonHelper.toList(items, itemCreator(getProfile()));
                // Ascending order by getName gives an alphabetical list whatever order the reply
                // used.
                Collections.sort(this.items, new Comparator<ProvinceEntry>() {
                    @Override
                    public int compare(ProvinceEntry one, ProvinceEntry another) {
                        return one.getName().compareTo(another.getName());
                    }
                });

            }
        }
        return items;
    }
}
