/*
 * Reads a profile's public social section, meaning its counters, rank, bounds, status and string
 * lists, from JSON through typed ProfileStore cache entries. Each static definition names a JSON
 * field and its default, each instance entry binds one definition to this store, and each getter
 * returns its entry's value. parse always returns a store: null, empty or malformed text gives a
 * store over an empty object, so every counter reads 0 and every list is empty.
 */
package com.daltador.alive.entities.profile;

import app.cache.profile.IntegerCacheDefinition;
import app.cache.profile.IntegerCacheEntry;
import app.cache.profile.StringCacheDefinition;
import app.cache.profile.StringCacheEntry;
import app.cache.profile.StringListCache;
import app.cache.profile.StringListCacheDefinition;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * The public social section of a profile: the counters, rank and lists other users see.
 */
public class ProfileFactory extends ProfileStore {

    /**
     * Every integer key defaults to 0, so a missing field and a stored zero read the same.
     */
    private static final IntegerCacheDefinition followersKey = newIntSettingWithDefault("followers", 0);
    private static final IntegerCacheDefinition followingKey = newIntSettingWithDefault("following", 0);
    private static final IntegerCacheDefinition postsKey = newIntSettingWithDefault("posts", 0);
    private static final IntegerCacheDefinition visitorsKey = newIntSettingWithDefault("visitors", 0);
    private static final IntegerCacheDefinition ratingKey = newIntSettingWithDefault("rating", 0);
    private static final IntegerCacheDefinition levelKey = newIntSettingWithDefault("level", 0);
    private static final IntegerCacheDefinition positionKey = newIntSettingWithDefault("position", 0);
    private static final IntegerCacheDefinition rankKey = newIntSettingWithDefault("rank", 0);
    private static final IntegerCacheDefinition countKey = newIntSettingWithDefault("count", 0);
    private static final IntegerCacheDefinition minCountKey = newIntSettingWithDefault("minCount", 0);
    private static final IntegerCacheDefinition maxCountKey = newIntSettingWithDefault("maxCount", 0);
    private static final IntegerCacheDefinition dividerColorKey = newIntSettingWithDefault("dividerColor", 0);
    /**
     * status is the one key created here without a default value.
     */
    private static final StringCacheDefinition statusKey = newStringSetting("status");
    /**
     * The list keys default to an empty list.
     */
    private static final StringListCacheDefinition contactsKey = newListSetting("contacts", Collections.emptyList());
    private static final StringListCacheDefinition organizationsKey = newListSetting("organizations", Collections.emptyList());
    private static final StringListCacheDefinition tagsKey = newListSetting("tags", Collections.emptyList());

    /**
     * Instance initializers run after super(root), so each entry reads from the root the store
     * already holds.
     */
    private IntegerCacheEntry followers = createIntPreference(followersKey);
    private IntegerCacheEntry following = createIntPreference(followingKey);
    private IntegerCacheEntry posts = createIntPreference(postsKey);
    private IntegerCacheEntry visitors = createIntPreference(visitorsKey);
    private IntegerCacheEntry rating = createIntPreference(ratingKey);
    private IntegerCacheEntry level = createIntPreference(levelKey);
    private IntegerCacheEntry position = createIntPreference(positionKey);
    private IntegerCacheEntry rank = createIntPreference(rankKey);
    private IntegerCacheEntry count = createIntPreference(countKey);
    private IntegerCacheEntry minCount = createIntPreference(minCountKey);
    private IntegerCacheEntry maxCount = createIntPreference(maxCountKey);
    private IntegerCacheEntry dividerColor = createIntPreference(dividerColorKey);
    private StringCacheEntry status = createStringPreference(statusKey);
    private StringListCache contacts = createStringListPreference(contactsKey);
    private StringListCache organizations = createStringListPreference(organizationsKey);
    private StringListCache tags = createStringListPreference(tagsKey);

    private ProfileFactory(JSONObject root) {
        super(root);
    }

    /**
     * The constructor is private, so parse is the only way to build an instance.
     */
    public static ProfileFactory parse(String text) {
        if (!StringHelper.isEmpty(text)) {
            try {
                // Malformed JSON throws here; the exception is logged and the empty fallback below
                // is returned.
                return new ProfileFactory(new JSONObject(text));
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return new ProfileFactory(new JSONObject());
    }

    public int getFollowers() {
        // An absent field gives the key default of 0.
        return followers.get();
    }

    public int getFollowing() {
        return following.get();
    }

    public int getPosts() {
        return posts.get();
    }

    public int getVisitors() {
        return visitors.get();
    }

    public int getRating() {
        return rating.get();
    }

    public int getLevel() {
        return level.get();
    }

    public int getPosition() {
        return position.get();
    }

    public int getRank() {
        return rank.get();
    }

    public int getCount() {
        return count.get();
    }

    public int getMinCount() {
        return minCount.get();
    }

    public int getMaxCount() {
        return maxCount.get();
    }

    public int getDividerColor() {
        return dividerColor.get();
    }

    /**
     * The status text as stored; JsonUserProfile parses it into a UserStatus.
     */
    public String getStatus() {
        return status.get();
    }

    public List getContacts() {
        return contacts.get();
    }

    public List getOrganizations() {
        return organizations.get();
    }

    public List getTags() {
        return tags.get();
    }

}
