/*
 * Holds the criteria of a user search and turns them into three JSON shapes. toJson is for
 * storage; fromJson reads it back and copy uses it for a deep copy. toRequestJson uses the
 * request's own key names, and toCompactJson drops empty lists and text and adds paging. Arrays
 * passed to setters are stored as given, and getters hand back those same arrays. matches compares
 * two filters on the stored criteria, so a caller can tell whether a search actually changed.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonHelper;

import app.core.AppContainer;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.region.picker.RegionEntry;
import app.region.picker.RegionInfo;

import app.content.ChatCellLayouts.Gender;

public class UserSearchFilter {
    private String nickname;
    private String[] currentLocations;
    private String name;
    private String[] fluentLanguages;
    private String[] learningLanguages;
    private String[] nationalities;
    private String[] interests;
    private String text;
    private String keyword;
    private Gender gender;
    private RegionInfo mineVo;
    private int take;
    private int skip;
    private int ageFrom;
    private int ageTo;
    private int trustThreshold;
    private boolean filter;
    private boolean enabled;


    public UserSearchFilter() {
        reset();
    }

    /**
     * Null and zero-length arrays both count as having no items.
     */
    private boolean hasItems(String[] list) {
        return (list != null) && (list.length != 0);
    }

    /**
     * Copies by writing to JSON and reading it back, so only the fields toJson writes survive.
     * Nickname, name, take, skip and enabled come back as defaults, and keyword becomes a copy of
     * text. A null argument or a serialization failure gives null.
     */
    public static UserSearchFilter copy(UserSearchFilter other) {
        if (other == null) {
            return null;
        }
        try {
            return UserSearchFilter.fromJson(other.toJson());
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    public static UserSearchFilter fromJson(JSONObject json) {
        UserSearchFilter result = new UserSearchFilter();
        // Each list key is read with optJSONArray, which gives null for a missing or non-array
        // value before it reaches toStringArray.
        result.setCurrentLocations(JsonHelper.toStringArray(json.optJSONArray("currentLocation")));
        result.setAgeFrom(json.optInt("age_from", 0));
        result.setAgeTo(json.optInt("age_to", 0));
        result.setFluentLanguages(JsonHelper.toStringArray(json.optJSONArray("fluentLanguage")));
        result.setLearningLanguages(JsonHelper.toStringArray(json.optJSONArray("learningLanguage")));
        result.setNationalities(JsonHelper.toStringArray(json.optJSONArray("nationality")));
        result.setInterests(JsonHelper.toStringArray(json.optJSONArray("interest")));
        result.setText(json.optString("text", ""));
        // keyword is read from the "text" key, matching toJson, which writes the text value under
        // both "text" and "keyword".
        result.setKeyword(json.optString("text", ""));
        result.setGender(Gender.fromCode((json.optInt("gender", Gender.NONE.getCode()))));
        // When the key is absent, the threshold comes from the current profile's default rather
        // than zero.
        result.setTrustThreshold(json.optInt("trustThreshold", AppContainer.getProfileData().getProfileRoot().getDefaultTs()));
        result.setFilter(json.optBoolean("is_filter", false));

        // toJson writes no mineVo key when the region is null, so optString returns an empty
        // string here and the region stays null.
        String mineVoJson = json.optString("mineVo");
        if (!StringHelper.isBlank(mineVoJson)) {
            RegionInfo mineVo = new RegionEntry(mineVoJson);
            result.setMineVo(mineVo);
        }

        return result;
    }

    /**
     * Gives every listed field a non-null empty value. trustThreshold and enabled are not touched
     * and keep what they already hold, which is 0 and false when called from the constructor.
     */
    private void reset() {
        nickname = "";
        currentLocations = new String[0];
        name = "";
        fluentLanguages = new String[0];
        learningLanguages = new String[0];
        nationalities = new String[0];
        interests = new String[0];
        text = "";
        keyword = "";
        gender = Gender.NONE;
        mineVo = null;
        take = 0;
        skip = 0;
        ageFrom = 0;
        ageTo = 0;
        filter = false;
    }

    public void setFilter(boolean newValue) { this.filter = newValue; }

    public void setKeyword(String value) {
        keyword = value;
    }

    public void setLearningLanguages(String[] lang) {
        learningLanguages = lang;
    }

    public void setTake(int newTake) {
        take = newTake;
    }

    public void setNationalities(String[] value) {
        nationalities = value;
    }

    public void setMineVo(RegionInfo sections) {
        mineVo = sections;
    }

    public void setSkip(int number) {
        skip = number;
    }

    public void setText(String value) {
        text = value;
    }

    public void setTrustThreshold(int threshold) {
        trustThreshold = threshold;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("currentLocation", JsonHelper.stringListToJsonArray(Arrays.asList(getCurrentLocations())));
        result.put("fluentLanguage", JsonHelper.stringListToJsonArray(Arrays.asList(getFluentLanguages())));
        result.put("learningLanguage", JsonHelper.stringListToJsonArray(Arrays.asList(getLearningLanguages())));
        result.put("nationality", JsonHelper.stringListToJsonArray(Arrays.asList(getNationalities())));
        result.put("interest", JsonHelper.stringListToJsonArray(Arrays.asList(getInterests())));
        result.put("text", getText());
        result.put("keyword", getText());
        result.put("gender", getGender().getCode());
        result.put("age_from", ageFrom);
        result.put("age_to", ageTo);
        // The region object is stored as is and read back in fromJson through its string form; a
        // null region leaves the key out.
        result.put("mineVo", mineVo);
        result.put("trustThreshold", trustThreshold);
        result.put("is_filter", filter);
        return result;
    }

    /**
     * Sends the request names location, lang_native and lang_learning, leaves out interests and
     * mineVo, and puts the text under keyword.
     */
    public JSONObject toRequestJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("location", JsonHelper.stringListToJsonArray(Arrays.asList(getCurrentLocations())));
        json.put("lang_native", JsonHelper.stringListToJsonArray(Arrays.asList(getFluentLanguages())));
        json.put("lang_learning", JsonHelper.stringListToJsonArray(Arrays.asList(getLearningLanguages())));
        json.put("nationality", JsonHelper.stringListToJsonArray(Arrays.asList(getNationalities())));

        json.put("keyword", getText());
        json.put("gender", getGender().getCode());
        // Negative ages are clamped to 0 and written back into the fields, so this call also
        // changes the filter; for example, ageTo -1 is sent and kept as 0.
        if (ageTo < 0) {
            ageTo = 0;
        }
        if (ageFrom < 0) {
            ageFrom = 0;
        }
        json.put("age_from", ageFrom);
        json.put("age_to", ageTo);
        json.put("is_filter", filter);
        return json;
    }

    /**
     * Only non-empty lists and non-empty text are written, while gender, paging, ages and
     * is_filter always are. A failing put is logged, and the object built so far is returned.
     */
    public JSONObject toCompactJson() {
        JSONObject json = new JSONObject();
        try {
            String[] values = getCurrentLocations();
            if (hasItems(values)) {
                json.put("currentLocation", JsonHelper.stringListToJsonArray(Arrays.asList(values)));
            }
            values = getFluentLanguages();
            if (hasItems(values)) {
                json.put("fluentLanguage", JsonHelper.stringListToJsonArray(Arrays.asList(values)));
            }
            values = getLearningLanguages();
            if (hasItems(values)) {
                json.put("learningLanguage", JsonHelper.stringListToJsonArray(Arrays.asList(values)));
            }
            values = getNationalities();
            if (hasItems(values)) {
                json.put("nationality", JsonHelper.stringListToJsonArray(Arrays.asList(values)));
            }
            values = getInterests();
            if (hasItems(values)) {
                json.put("interest", JsonHelper.stringListToJsonArray(Arrays.asList(values)));
            }

            String string = getText();
            if (!StringHelper.isEmpty(string)) {
                json.put("text", string);
            }

            json.put("gender", getGender().getCode());
            // take and skip appear only in this shape; toJson and toRequestJson do not carry them.
            json.put("take", take);
            json.put("skip", skip);
            json.put("age_from", ageFrom);
            json.put("age_to", ageTo);

            if (mineVo != null) {
                // The region goes in as its pair array here, unlike toJson, which stores the
                // region object itself.
                json.put("mineVo", mineVo.toPairArray());
            }

            json.put("is_filter", filter);
        } catch (Exception e) {
            LogHelper.error(e);
        }

        return json;
    }

    /**
     * otherFilter must not be null. keyword, take, skip and enabled are not compared. Regions are
     * compared through getMineVo, so both sides are fresh RegionEntry copies.
     */
    public boolean matches(UserSearchFilter otherFilter) {
        return  Functions.areEqual(otherFilter.getCurrentLocations(), getCurrentLocations()) &&
                Functions.areEqual(otherFilter.getName(), getName()) &&
                Functions.areEqual(otherFilter.getFluentLanguages(), getFluentLanguages()) &&
                Functions.areEqual(otherFilter.getLearningLanguages(), getLearningLanguages()) &&
                Functions.areEqual(otherFilter.getNickname(), getNickname()) &&
                Functions.areEqual(otherFilter.getNationalities(), getNationalities()) &&
                Functions.areEqual(otherFilter.getInterests(), getInterests()) &&
                Functions.areEqual(otherFilter.getText(), getText()) &&
                Functions.areEqual(otherFilter.getMineVo(), getMineVo()) &&
                otherFilter.getGender() == getGender() &&
                otherFilter.getAgeFrom() == getAgeFrom() &&
                otherFilter.getAgeTo() == getAgeTo() &&
                otherFilter.getTrustThreshold() == getTrustThreshold() &&
                otherFilter.isFilter() == isFilter();
    }

    // getters
    public int getAgeFrom() { return ageFrom; }
    public int getAgeTo() { return ageTo; }
    public String getName() { return name; }
    public String[] getCurrentLocations() { return currentLocations; }
    public String[] getFluentLanguages() { return fluentLanguages; }
    public Gender getGender() { return gender; }
    public String[] getInterests() {
        return interests;
    }
    public boolean isFilter() {
        return filter;
    }
    public String getKeyword() {
        return keyword;
    }
    public String getNickname() {
        return nickname;
    }
    public String[] getLearningLanguages() {
        return learningLanguages;
    }
    public String[] getNationalities() {
        return nationalities;
    }

    /**
     * Each call builds a new RegionEntry from the stored region's string form, or returns null
     * when none is set.
     */
    public RegionInfo getMineVo() {
        if(mineVo!= null){
            return new RegionEntry(mineVo.toString());
        }
        return null;
    }

    public String getText() {
        return text;
    }
    public int getTrustThreshold() {
        return trustThreshold;
    }
    // setters
    public void setEnabled(boolean value) {
        enabled = value;
    }
    public void setAgeFrom(int age) { ageFrom = age; }
    public void setAgeTo(int age) { ageTo = age; }
    /**
     * Stores the array itself, not a copy, so later changes to it show in this filter.
     */
    public void setCurrentLocations(String[] values) { this.currentLocations = values; }
    public void setFluentLanguages(String[] values) {
        this.fluentLanguages = values;
    }
    public void setGender(Gender value) {
        this.gender = value;
    }
    public void setInterests(String[] values) {
        this.interests = values;
    }
}
