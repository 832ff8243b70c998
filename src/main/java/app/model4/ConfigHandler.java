package app.model4;

/**
 * A node that answers for a group of settings: a category, course, playlist or common node, or the
 * parent settings they fall back to.
 */
public interface ConfigHandler {
}
