package app.cache.profile;

public class ProfileKey {
    private final String name;
    private final Object defaultValue;

    /**
     * Keys built this way load as null when nothing is stored.
     */
    public ProfileKey(String name) {
        this(name, null);
    }

    public ProfileKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
