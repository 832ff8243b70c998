package app.lookup;

/**
 * Turns a resource key named in server data into the id of the app resource that stands for it.
 */
public interface KeyResolver {
    int resolve(String key);
}
