/*
 * DEFAULT lets DataRepository reuse non-empty caches; the other two make it call a loader.
 */
package app.catalog2;

public enum FetchMode {
    DEFAULT,
    FORCE_LOCAL,
    FORCE_REMOTE
}
