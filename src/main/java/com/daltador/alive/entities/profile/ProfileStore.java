package com.daltador.alive.entities.profile;

import app.cache.profile.Cacheable;
import app.cache.profile.IntegerCacheDefinition;
import app.cache.profile.IntegerCacheEntry;
import app.cache.profile.JsonEntryWrapperListCache;
import app.cache.profile.ListCacheDefinition;
import app.cache.profile.NonBlankStringSet;
import app.cache.profile.StringCacheDefinition;
import app.cache.profile.StringCacheEntry;
import app.cache.profile.StringListCache;
import app.cache.profile.StringListCacheDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Values live in one wrapped JSON object, and cachedValues maps keys to Cacheable entries built
 * over this store. Public access is synchronized on this instance.
 */
public abstract class ProfileStore {

    /**
     * our json settings wrapped
     */
    private final JsonWrapper jsonSettings;
    /**
     * our registered cache entries by key
     */
    private final Map cachedValues = new HashMap();
    /**
     * collects the keys of changed values
     */
    private NonBlankStringSet listener;

    /**
     * create a new array list whose only
     * member is the given element
     *
     * @param item our element
     * @return our list (empty for null)
     */
    static List singletonList(final Object item) {
        // A null argument gives an empty list, never a list holding null.
        List list = new ArrayList();
        if (item != null) list.add(item);
        return list;
    }

    /**
     * just a helper method to create a new settings
     *
     * @param fileTag our key
     * @return the int based settings
     */
    static IntegerCacheDefinition newIntSetting(final String fileTag) {
        // Default 0.
        return new IntegerCacheDefinition(fileTag, 0);
    }

    /**
     * just a helper method to create a new settings
     *
     * @param fileTag our key
     * @param def     our default value
     * @return the int based settings
     */
    static IntegerCacheDefinition newIntSettingWithDefault(final String fileTag, final int def) {
        return new IntegerCacheDefinition(fileTag, def);
    }

    /**
     * just a helper method to create a new settings
     *
     * @param fileTag our key
     * @return the String based settings
     */
    static StringCacheDefinition newStringSetting(final String fileTag) {
        // Default "".
        return new StringCacheDefinition(fileTag, "");
    }

    /**
     * just a helper method to create a new settings
     *
     * @param fileTag  our key
     * @param fallBack our default value
     * @return the String based settings
     */
    protected static StringCacheDefinition newStringSettingWithDefault(final String fileTag, final String fallBack) {
        return new StringCacheDefinition(fileTag, fallBack);
    }

    /**
     * just a helper method to create a new settings
     *
     * @param fileTag our key
     * @return the String list based settings
     */
    static StringListCacheDefinition newListSetting(final String fileTag, final List defaultsTo) {
        return new StringListCacheDefinition(fileTag, defaultsTo);
    }

    /**
     * just a helper method to create a new settings
     *
     * @param fileTag our key
     * @return the list based settings
     */
    static ListCacheDefinition newSetSetting(final String fileTag, final List defaultsTo) {
        return new ListCacheDefinition(fileTag, defaultsTo);
    }

    /**
     * sets the change collector
     *
     * @param change our change collector
     */
    final synchronized void setListener(final NonBlankStringSet change) {
        this.listener = change;
    }

    /**
     * copies the values whose keys the other store has marked as changed
     *
     * @param to the source store
     */
    synchronized void copyAllFrom(final ProfileStore to) {
        // Copies only the keys the source has marked as changed, and nothing when it has no
        // collector. The source's change set is left as it is.
        final NonBlankStringSet change = to.getListener();
        if (change != null && !change.isEmpty()) {
            for (final Object holdKey : change)
                ProfileStore.copyKey(this, to, (String) holdKey);
        }
    }

    /**
     * copies the value of this key from the source to the target store
     *
     * @param target    the target store
     * @param from      the source store
     * @param mediumKey and the key
     */
    private static void copyKey(final ProfileStore target, final ProfileStore from, final String mediumKey) {
        // Writes the source's raw value, then resets this store's registered entry for the key so
        // it stops serving the replaced value.
        Object o = from.getJsonSettings().opt(mediumKey);
        target.getJsonSettings().putValue(mediumKey, o);
        Cacheable cEntry = (Cacheable) target.cachedValues.get(mediumKey);
        if (cEntry != null) {
            cEntry.reset();
        }
    }

    /**
     * return our json wrapper
     *
     * @return the json wrapper
     */
    private JsonWrapper getJsonSettings() {
        return this.jsonSettings;
    }

    /**
     * copies all values of the other store and marks their keys as changed
     *
     * @param to the source store
     */
    synchronized void copyFrom(final ProfileStore to) {
        // A null source is ignored. Each copied key is recorded in this store's own collector,
        // unlike copyAllFrom, which reads the source's collector.
        if (to == null) return;
        final Iterator it = to.getJsonSettings().iterator();
        final NonBlankStringSet change = this.getListener();
        while (it.hasNext()) {
            final String holdKey = (String) it.next();
            ProfileStore.copyKey(this, to, holdKey);
            if (change != null) change.add(holdKey);
        }
    }

    /**
     * returns our change collector
     *
     * @return the change collector
     */
    private NonBlankStringSet getListener() {
        return this.listener;
    }

    /**
     * always wrap the internal settings holder (with lock)
     *
     * @return settings copy
     */
    public synchronized JSONObject toJson() {
        return this.getJsonSettings().copyJson();
    }

    /**
     * flushes every registered cache entry
     */
    synchronized void flushAll() {
        Iterator it = this.cachedValues.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cacheable> entry = (Map.Entry<String, Cacheable>) it.next();
            // Walks HashMap order, so entries flush in no fixed order.
            entry.getValue().flush();
        }
    }

    /**
     * just notify of change if the collector is set
     *
     * @param mediumKey our key
     */
    private void notifyChanged(final String mediumKey) {
        NonBlankStringSet change = this.getListener();
        if (change != null) change.add(mediumKey);
    }

    /**
     * our raw object access (may be null)
     *
     * @param mediumKey our key
     * @param pObject   our raw object value
     */
    public synchronized void setAndNotify(final String mediumKey, final Object pObject) {
        // Writes before recording the key, both under the lock, so the collector never lists a key
        // ahead of its value.
        this.putObject(mediumKey, pObject);
        this.notifyChanged(mediumKey);
    }

    /**
     * writes the integer to settings and fires
     *
     * @param mediumKey our key
     * @param pvalue    the value to write
     */
    public synchronized void setIntAndNotify(final String mediumKey, final int pvalue) {
        this.putInt(mediumKey, pvalue);
        this.notifyChanged(mediumKey);
    }

    /**
     * our raw put object method
     *
     * @param mediumKey our key
     * @param pObject   our raw object value
     */
    public synchronized void putObject(final String mediumKey, final Object pObject) {
        // putObject and putInt do not record the key; only the AndNotify variants make a change
        // visible to copyAllFrom.
        this.getJsonSettings().putValue(mediumKey, pObject);
    }

    /**
     * our raw put integer method
     *
     * @param mediumKey our key
     * @param pvalue    the integer to set
     */
    public synchronized void putInt(final String mediumKey, final int pvalue) {
        this.getJsonSettings().putInt(mediumKey, pvalue);
    }

    /**
     * reads an integer setting, falling back to its default
     *
     * @param def the setting
     * @return the value
     */
    public synchronized int getInt(final IntegerCacheDefinition def) {
        // The default must be an Integer; a null default throws when it is unboxed.
        return this.getJsonSettings().optInt(def.getName(), (Integer) def.getDefaultValue());
    }

    /**
     * reads a String setting, falling back to its default
     *
     * @param def the setting
     * @return the value
     */
    public synchronized String getString(final StringCacheDefinition def) {
        return this.getJsonSettings().optStringOr(def.getName(), (String) def.getDefaultValue());
    }

    /**
     * our raw string method
     *
     * @param mediumKey the key to raw value
     * @return the raw value
     */
    public synchronized String getStringValue(final String mediumKey) {
        return this.getJsonSettings().optString(mediumKey);
    }

    /**
     * our raw object method
     *
     * @param mediumKey the key to search for
     * @return the value (may be null)
     */
    public synchronized JSONObject getObject(final String mediumKey) {
        return this.getJsonSettings().optObject(mediumKey);
    }

    /**
     * our raw array method
     *
     * @param mediumKey the key to search for
     * @return the value (may be null)
     */
    public synchronized JSONArray getArray(final String mediumKey) {
        return this.getJsonSettings().optArray(mediumKey);
    }

    /**
     * registers a cache entry under its key
     *
     * @param pCached our cache entry
     */
    public synchronized Cacheable register(final Cacheable pCached) {
        // Registering a second entry under the same key replaces the first; copyKey resets only
        // the latest one.
        this.cachedValues.put(pCached.getKey(), pCached);
        return pCached;
    }

    /**
     * simple init with this json wrapper
     *
     * @param json our json settings
     */
    ProfileStore(final JSONObject json) {
        jsonSettings = new JsonWrapper(json);
    }

    /**
     * create a new settings with the given tag
     */
    ProfileStore(final String fileTag) {
        jsonSettings = new JsonWrapper(fileTag);
    }

    /**
     * the raw json settings
     *
     * @return the raw settings
     */
    public synchronized JSONObject getJson() {
        return this.getJsonSettings().getJson();
    }

    /**
     * always wrap the internal settings holder (with lock)
     *
     * @return settings as String
     */
    @Override
    public synchronized String toString() {
        return this.getJsonSettings().toString();
    }

    /****** create cache entry *******************************************************************************/

    /**
     * just a helper method to create a new settings
     *
     * @return the int based settings
     */
    protected IntegerCacheEntry createIntPreference(final IntegerCacheDefinition def) {
        // The create methods do not register their entries; pass the result to register so copyKey
        // and flushAll can reach it.
        return new IntegerCacheEntry(def, this);
    }

    /**
     * just a helper method to create a new settings
     *
     * @return the list based settings
     */
    protected JsonEntryWrapperListCache createListPreference(final ListCacheDefinition def) {
        return new JsonEntryWrapperListCache(def, this);
    }

    protected StringListCache createStringListPreference(final StringListCacheDefinition def) {
        return new StringListCache(def, this);
    }

    /**
     * just a helper method to create a new settings
     *
     * @return the String based settings
     */
    protected StringCacheEntry createStringPreference(final StringCacheDefinition def) {
        return new StringCacheEntry(def, this);
    }


}
