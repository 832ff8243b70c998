package app.post;

/**
 * Supplies post settings on demand to whoever reads them.
 */
public interface PostSettingsProvider {

  PostSettings getSettings();
}
