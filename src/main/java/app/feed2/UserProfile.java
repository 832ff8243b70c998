/*
 * Editable user profile over JSON. Categories, languages and locations are lists read lazily from
 * "cats", "langs" and "location", and a geolocation object is read from "geolocation". Setters
 * replace the cached field and then either write the key or remove it, so these setters never
 * store an empty list or a null geolocation.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserProfile extends JsonEntry {

    private Integer report;
    private Integer popular;
    private AddressGeoEntry geolocation;
    private List cats;
    private List locations;
    private List langs;

    /**
     * Turns each element of the "location" array into a Venue; one instance is shared by all
     * profiles.
     */
    private static final JsonEntry.IListCreator listCreator = new JsonEntry.IListCreator() {
        @Override
        public List newList(){
            return new ArrayList<>();
        }

        @Override
        public Venue newItem(String id, JSONObject source) {

            return new Venue(source);
        }
    };

    public UserProfile(JSONObject source){
        super(source);
    }
    public void setReport(){
        // Writes 1 under "report" and caches it.
        put("report", this.report = 1);
    }

    public void setGeolocation(AddressGeoEntry value){

        // Null removes the key; otherwise the entry's JSON form is stored.
        if((this.geolocation = value) == null)
            remove("geolocation");
        else
            put("geolocation", value.toJObject());

    }
    public void setLangs(List value){

        // The value must not be null, because size() on null throws NullPointerException. An empty
        // list removes "langs" instead of storing an empty array.
        if((this.langs = value).size() == 0)
            remove("langs");
        else {
            JSONArray jLangs = new JSONArray();
            for(String lang : (List<String>)value)
                jLangs.put(lang);
            put("langs", jLangs);
        }
    }

    public void setLocations(List locations) {
        // Null or empty removes "location"; the cached list is replaced either way.
        if(null != (this.locations = locations) && !locations.isEmpty())
            put("location", this.locations);
        else
            remove("location");

    }

    public void setCats(List value){

        // Same contract as setLangs: the value must be non-null, and an empty list removes "cats".
        if((this.cats = value).size() == 0)
            remove("cats");
        else {
            JSONArray jCats = new JSONArray();
            for(String cat : (List<String>)this.cats)
                jCats.put(cat);
            put("cats", jCats);
        }
    }

    public List getCats(){

        if(cats == null)
            cats = Arrays.asList(JsonHelper.toStringArray(optArray("cats")));
        return cats;
    }

    public AddressGeoEntry getGeolocation(){
        if(geolocation == null){
            // Returns null when the key is absent or not an object. A null result is not cached,
            // so the key is checked again next time.
            if(hasKey("geolocation")){
                JSONObject jGeoLoc = optObject("geolocation");
                if(jGeoLoc != null)
                    geolocation = new AddressGeoEntry(jGeoLoc);
            }
        }
        return geolocation;
    }

    public List getLangs(){
        if(langs == null)
            langs = Arrays.asList(JsonHelper.toStringArray(optArray("langs")));
        return langs;
    }

    public List getLocations(){
        if(locations == null)
            locations = JsonHelper.toList(optJArray("location"), listCreator);
        return locations;

    }

    public void setPopular() {

        put("popular", popular = 1);
    }

    public UserProfile() {
        super();
    }
}
