/*
 * Turns the data.list array of a country area-list reply into CountryEntry objects, created lazily
 * on the first getItems call and sorted by name. A CountryItemCreator with the session context is
 * given to JsonHelper.toList to supply the list and to build one entry per JSON object.
 */
package app.region.data;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.location.CountryEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public
class CountryAreaListResponse extends  AreaListResponseBase {
    private
    List<CountryEntry> items;

    static class CountryItemCreator
            implements JsonEntry.IListCreator<CountryEntry>
    {
        private final UserSessionContext profile;

        public CountryItemCreator(UserSessionContext profile) {

            this.profile = profile;
        }

        @Override
        public
        CountryEntry newItem(String description, JSONObject json)
        {
            // Ignores description and builds each entry from the shared session context and its
            // JSON object.
            return new CountryEntry(profile, json);
        }

        @Override
        public
        List<CountryEntry> newList()
        {
            return new ArrayList<CountryEntry>();
        }
    }

    ;
    public
    static
    CountryItemCreator itemCreator(UserSessionContext profile)
    {
        return new CountryItemCreator(profile);
    }

    CountryAreaListResponse(UserSessionContext profile, int statusCode, Map headers, byte[] body)
    {
        super(profile, statusCode, headers, body);
    }

    public
    List<CountryEntry> getItems() {
        // The parsed and sorted list is cached after the first successful call. With no data
        // object in the reply, the field stays null, null is returned, and parsing is attempted
        // again next time.
        if(items==null) {
            JSONObject data = getData();
            if(data!=null) {
                JSONArray items = data.optJSONArray("list");
                this.items = JsonHelper.toList(items, itemCreator(getProfile()));
                // Sorts by getName in ascending order, so the list is alphabetical regardless of
                // the reply's order.
                Collections.sort(this.items, new Comparator<CountryEntry>() {
                    @Override
                    public int compare(CountryEntry one, CountryEntry another) {
                        return one.getName().compareTo(another.getName());
                    }
                });

            }
        }
        return items;
    }
}
