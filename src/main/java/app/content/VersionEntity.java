/*
 * Holds a major and a minor number, read from the "Major" and "Minor" parameters with
 * Integer.parseInt (defaults 1 and 0) and written back as decimal text. reset tags the entity with
 * the VERSION category. toString formats the pair; for example, major 2 and minor 5 give "Version:
 * 2.5".
 */
package app.content;

import java.util.Map;

public class VersionEntity extends ContentEntity {
    private enum VersionField {
        Major,
        Minor
    }

    public VersionEntity(TypedEntity source) {
        super(source);
    }

    public int getMajor() {
        // 1 and 0, as applyParams gives for missing values, when no value was stored.
        Integer major = getMember(Integer.class, VersionField.Major);
        return major != null ? major : 1;
    }

    public int getMinor() {
        Integer minor = getMember(Integer.class, VersionField.Minor);
        return minor != null ? minor : 0;
    }

    @Override
    protected void reset() {
        super.reset();
        setCategory(ChatCellLayouts.EntityType.VERSION);
    }

    @Override
    public String toString() {
        return String.format("Version: %d.%d", getMajor(), getMinor());
    }

    @Override
    protected Map buildParams(int schemeVersion, ChatCellLayouts.DetailLevel level) {
        Map result = super.buildParams(schemeVersion, level);
        // Written as decimal text so that applyParams can parse it back.
        result.put("Major", String.valueOf(getMajor()));
        result.put("Minor", String.valueOf(getMinor()));
        return result;
    }

    @Override
    protected void applyParams(Map params, Map target) {
        super.applyParams(params, target);
        String value = (String) params.get("Major");
        // Non-numeric text throws NumberFormatException while the members load.
        target.put(VersionField.Major, value != null ? Integer.parseInt(value) : 1);
        value = (String) params.get("Minor");
        target.put(VersionField.Minor, value != null ? Integer.parseInt(value) : 0);
    }
}
