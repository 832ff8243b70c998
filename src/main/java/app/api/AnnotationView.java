/*
 * Read-only view of an annotation's style, tags, level and text, the same four getters Annotation2
 * declares.
 */
package app.api;

import java.util.Set;

import app.feed2.UserEntry;

public interface AnnotationView {
     UserEntry getStyle();
     Set getTags();
    Integer getLevel();
    String getText();
}
