/*
 * Modes for imported tree nodes; EntryTreeBuilder uses NORMAL and SKIP.
 */
package app.download2;

public enum ImportMode {
    NORMAL,
    SKIP,
    REPLACE,
    COMBINE,
    RENAME
}
