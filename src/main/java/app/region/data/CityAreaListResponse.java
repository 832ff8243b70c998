/*
 * Turns the data.list array of a city area-list reply into CityEntry objects sorted by name, built
 * lazily on the first getItems call. A CityItemCreator carrying the session context is handed to
 * JsonHelper.toList; it supplies the list and builds each entry from its JSON object.
 */
package app.region.data;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.location.CityEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public
class CityAreaListResponse extends  AreaListResponseBase {
    private
    List<CityEntry> items;

    static class CityItemCreator
            implements JsonEntry.IListCreator<CityEntry>
    {
        private final UserSessionContext profile;

        public CityItemCreator(UserSessionContext profile) {

            this.profile = profile;
        }

        @Override
        public
        CityEntry newItem(String description, JSONObject json)
        {
            // The description argument is ignored, and each entry is built only from the session
            // context and its JSON object.
            return new CityEntry(profile, json);
        }

        @Override
        public
        List<CityEntry> newList()
        {
            return new ArrayList<CityEntry>();
        }
    }

    ;
    public
    static
    CityItemCreator itemCreator(UserSessionContext profile)
    {
        return new CityItemCreator(profile);
    }

    CityAreaListResponse(UserSessionContext profile, int statusCode, Map headers, byte[] body)
    {
        super(profile, statusCode, headers, body);
    }

    public
    List<CityEntry> getItems() {
        // The list is built and sorted only once, and later calls return the cached list. If the
        // reply has no data object, items stays null, null is returned, and the next call tries
        // again.
        if(items==null) {
            JSONObject data = getData();
            if(data!=null) {
                JSONArray items = data.optJSONArray("list");
                this.items = JsonHelper.toList(items, itemCreator(getProfile()));
                // Sorts ascending by getName, so callers get alphabetical order whatever order the
                // reply used.
                Collections.sort(this.items, new Comparator<CityEntry>() {
                    @Override
                    public int compare(CityEntry one, CityEntry another) {
                        return one.getName().compareTo(another.getName());
                    }
                });

            }
        }
        return items;
    }
}
