/*
 * Caches two kinds of search filters that are stored as JSON strings in the user session. One is a
 * UserSearchFilter per screen name, kept together in one JSON object. The other is a SearchFilter
 * for each of the POPULAR and ALL feed shelves, kept in a second object. Reads parse the session
 * string only when needed and fall back to default or empty filters when the data is blank or
 * broken. Writes update the cache and serialize straight back to the session. putSettings loads
 * the stored map through getSettings before writing, so a write merges with the stored entries
 * instead of replacing them.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import app.core2.AppConfig;
import app.feed.FeedType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigCache {

    /**
     * Null until getSettings has read the session JSON; getSettings parses it only while this
     * is null.
     */
    private Map settings;
    /**
     * Shelf-keyed SearchFilter cache that starts empty; getDetails fills a shelf on its first read
     * and putDetails replaces entries.
     */
    private Map details;

    public ConfigCache()
    {
        settings = null;
        details = new HashMap();
    }

    /**
     * The first call loads the whole map from the session. A blank string yields a map seeded with
     * a default filter for this screen name, and that filter is also written back to the session.
     */
    public UserSearchFilter getSettings(String screenName)
    {
        if(settings == null) {
            try {
                String configJson = AppConfig.getInstance().getUserSession().getFindPalSettings();
                if(StringHelper.isBlank(configJson)) {
                    settings = new HashMap();
                    putSettings(screenName, new UserSearchFilter());
                }else{
                    // The creator passed to JsonHelper supplies a HashMap and stores each JSON
                    // object under its key as a UserSearchFilter.
                    settings = JsonHelper.toEntryMap(new JSONObject(configJson), new JsonEntry.IMapCreator() {

                        public void putParsedEntry(Map map, String key, JSONObject jsonobject)
                        {
                            try {
                                map.put(key, UserSearchFilter.fromJson(jsonobject));
                            }
                            catch(Exception exception)
                            {
                                // entries that fail to parse are skipped
                            }
                        }

                        @Override
                        public void newEntry(Map map, Object key, JSONObject jsonobject)
                        {
                            putParsedEntry(map, (String)key, jsonobject);
                        }

                        @Override
                        public Map newMap()
                        {
                            return new HashMap();
                        }

                    });
                }
            }catch(Exception exception){
                // After a failure, settings is still null unless it was already assigned, so an
                // empty map is made before this screen name is seeded with a default filter and
                // saved.
                if(settings == null)
                    settings = new HashMap();
                putSettings(screenName, new UserSearchFilter());
                LogHelper.error(exception);
            }
        }
        // An unknown screen name gets a new default filter that is neither cached nor saved; only
        // putSettings keeps it.
        UserSearchFilter usersearchfilter = (UserSearchFilter)settings.get(screenName);
        return usersearchfilter == null ? new UserSearchFilter() : usersearchfilter;
    }

    /**
     * Returns null for every shelf except the two special ones. Otherwise it reads this shelf's
     * object from the stored moment filters JSON on first use, and falls back to an empty filter
     * when the key is missing or parsing fails.
     */
    public SearchFilter getDetails(String shelf)
    {
        if(!isSpecialShelf(shelf))
            return null;

        SearchFilter searchfilter = (SearchFilter)details.get(shelf);
        if(searchfilter == null){
            try {
                String configJson = AppConfig.getInstance().getUserSession().getMomentFilters();
                if(!StringHelper.isBlank(configJson)){
                    JSONObject settingJson = new JSONObject(configJson).optJSONObject(shelf);
                    if(settingJson != null)
                        searchfilter = SearchFilter.fromJson(settingJson);
                    else
                        searchfilter = SearchFilter.createEmpty();
                    details.put(shelf, searchfilter);

                }else{
                    // With no stored JSON the empty filter is returned without being cached, so
                    // the next call reads the session again.
                    searchfilter = SearchFilter.createEmpty();
                }
            }catch(Exception exception){
                searchfilter = SearchFilter.createEmpty();
                details.put(shelf, searchfilter);
                LogHelper.error(exception);
            }

        }
        return searchfilter;
    }

    /**
     * True only for the string forms of FeedType.POPULAR and FeedType.ALL; getDetails and
     * putDetails ignore every other shelf.
     */
    public boolean isSpecialShelf(String shelf)
    {
        return shelf.equals(FeedType.POPULAR.toString()) || shelf.equals(FeedType.ALL.toString());
    }

    /**
     * Calling getSettings first makes sure the stored map is loaded, so the full map, not just
     * this entry, is serialized back into the session.
     */
    public void putSettings(String screenName, UserSearchFilter usersearchfilter)
    {
        if(settings == null)
            getSettings(screenName);
        settings.put(screenName, usersearchfilter);
        try {
            JSONObject jsonSettings = new JSONObject(settings);
            AppConfig.getInstance().getUserSession().setFindPalSettings(jsonSettings.toString());
        }catch(Exception exception){
            LogHelper.error(exception);
        }
    }

    /**
     * Caches the filter, then rewrites only this shelf's key inside the stored moment filters JSON
     * and leaves the other stored keys as they are.
     */
    public void putDetails(String shelf, SearchFilter searchfilter)
    {
        if(!isSpecialShelf(shelf))
            return;

        details.put(shelf, searchfilter);
        JSONObject detailsJson = null;
        try{
            // A missing or unparsable stored string leaves detailsJson null, so the write starts
            // from an empty object that holds only this shelf.
            detailsJson = new JSONObject(AppConfig.getInstance().getUserSession().getMomentFilters());
        }catch(Exception e){}

        if(detailsJson == null){
            detailsJson = new JSONObject();
        }
        try{
            detailsJson.put(shelf, searchfilter.toJObject());
            AppConfig.getInstance().getUserSession().setMomentFilters(detailsJson.toString());
        }catch(Exception exception){
            LogHelper.error(exception);
        }
    }

}
