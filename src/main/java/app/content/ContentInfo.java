/*
 * Holds content metadata as five members: id, name, localized name, commentary and a content
 * version number. applyParams maps parameter keys to ContentField members with defaults ("" for
 * text, "default" for the id, 1 for the version). buildParams writes the same five keys back, with
 * the version as decimal text. reset tags the entity with the CONTENT_VERSION category.
 */
package app.content;

import java.util.Map;

public class ContentInfo extends ContentEntity {
    /**
     * Members are keyed by these constants, while the parameter keys differ in two places:
     * ContentName is stored as "Name" and ContentVersion as "VersionC".
     */
    private enum ContentField {
        ContentId,
        ContentName,
        LocalizedName,
        Commentary,
        ContentVersion
    }

    public ContentInfo(TypedEntity source) {
        super(source);
    }

    public String getCommentary() {
        return getMember(String.class, ContentField.Commentary);
    }

    public String getContentId() {
        return getMember(String.class, ContentField.ContentId);
    }

    public String getContentName() {
        return getMember(String.class, ContentField.ContentName);
    }

    public String getLocalizedName() {
        return getMember(String.class, ContentField.LocalizedName);
    }

    public int getContentVersion() {
        // Unboxes the stored Integer. applyParams stores 1 when "VersionC" is missing, and 1 is
        // also returned when no value was stored.
        Integer version = getMember(Integer.class, ContentField.ContentVersion);
        return version != null ? version : 1;
    }

    @Override
    protected void reset() {
        super.reset();
        setCategory(ChatCellLayouts.EntityType.CONTENT_VERSION);
    }

    @Override
    public String toString() {
        // When the text has no "Name" key this is "", the default applyParams stores.
        return getContentName();
    }

    @Override
    protected Map buildParams(int schemeVersion, ChatCellLayouts.DetailLevel level) {
        Map result = super.buildParams(schemeVersion, level);
        result.put("ContentId", getContentId());
        result.put("Name", getContentName());
        result.put("LocalizedName", getLocalizedName());
        result.put("Commentary", getCommentary());
        // The number is written as decimal text, for example 3 becomes "3", which applyParams
        // reads back with Integer.parseInt.
        result.put("VersionC", String.valueOf(getContentVersion()));
        return result;
    }

    @Override
    protected void applyParams(Map params, Map target) {
        super.applyParams(params, target);
        String value = (String) params.get("Name");
        target.put(ContentField.ContentName, value != null ? value : "");

        value = (String) params.get("ContentId");
        // A missing id becomes the literal "default", unlike the other text members, which become
        // "".
        target.put(ContentField.ContentId, value != null ? value : "default");

        value = (String) params.get("Commentary");
        target.put(ContentField.Commentary, value != null ? value : "");

        value = (String) params.get("LocalizedName");
        target.put(ContentField.LocalizedName, value != null ? value : "");

        value = (String) params.get("VersionC");
        // A non-numeric "VersionC" makes Integer.parseInt throw NumberFormatException while the
        // members load.
        target.put(ContentField.ContentVersion, value != null ? Integer.parseInt(value) : 1);
    }


}
