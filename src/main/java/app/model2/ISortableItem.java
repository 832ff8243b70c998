/*
 * Raw Comparable item with a string sort key, a title and a raw collection of children.
 */
package app.model2;

import java.util.Collection;

public interface ISortableItem extends Comparable {
    String getSortKey();

    String getTitle();

    Collection getChildren();
}
