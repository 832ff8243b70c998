/*
 * Turns a BasicItem into a folder node: protocol versions above 1 are rejected, and the parent id
 * chooses the subclass.
 */
package app.builder;

import app.content.BasicItem;
import app.content.ExtendedNode;
import app.content.SemesterCourse;

public class FolderBuilder extends BaseBuilder {

    public ExtendedNode build(BasicItem item) {
        if (item.getVersion() > 1) {
            throw new UnsupportedOperationException(
                String.format(
                    "Folder Builder can't generate folder with more fresh protocol version (%d) then current (%d)",
                    item.getVersion(), 1
                )
            );
        }

        // Only a parent id of exactly -11 gives a SemesterCourse; every other id, negatives
        // included, gives an ExtendedNode.
        return item.getParentId() == -11 ? new SemesterCourse(item) : new ExtendedNode(item);
    }

}
