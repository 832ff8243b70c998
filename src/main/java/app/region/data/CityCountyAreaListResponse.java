/*
 * Turns the data.list array of a city-county area-list reply into CityCountyEntry objects, built
 * lazily and sorted by name on the first getItems call. A CityCountyItemCreator holding the
 * session context is passed to JsonHelper.toList to supply the list and to build each entry from
 * its JSON object.
 */
package app.region.data;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.location.CityCountyEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public
class CityCountyAreaListResponse extends  AreaListResponseBase {
    private
    List<CityCountyEntry> items;

    static class CityCountyItemCreator
            implements JsonEntry.IListCreator<CityCountyEntry>
    {
        private final UserSessionContext profile;

        public CityCountyItemCreator(UserSessionContext profile) {

            this.profile = profile;
        }

        @Override
        public
        CityCountyEntry newItem(String description, JSONObject json)
        {
            // The description argument is not used, and every entry receives the same session
            // context as the response.
            return new CityCountyEntry(profile, json);
        }

        @Override
        public
        List<CityCountyEntry> newList()
        {
            return new ArrayList<CityCountyEntry>();
        }
    }

    ;
    public
    static
    CityCountyItemCreator itemCreator(UserSessionContext profile)
    {
        return new CityCountyItemCreator(profile);
    }

    CityCountyAreaListResponse(UserSessionContext profile, int statusCode, Map headers, byte[] body)
    {
        super(profile, statusCode, headers, body);
    }

    public
    List<CityCountyEntry> getItems() {
        // Builds the list once and caches it in the field. When getData returns null nothing is
        // cached, so the method returns null and retries on the next call.
        if(items==null) {
            JSONObject data = getData();
            if(data!=null) {
                JSONArray items = data.optJSONArray("list");
                this.items = JsonHelper.toList(items, itemCreator(getProfile()));
                // Orders entries alphabetically by getName, independent of the order in the reply.
                Collections.sort(this.items, new Comparator<CityCountyEntry>() {
                    @Override
                    public int compare(CityCountyEntry one, CityCountyEntry another) {
                        return one.getName().compareTo(another.getName());
                    }
                });

            }
        }
        return items;
    }
}
