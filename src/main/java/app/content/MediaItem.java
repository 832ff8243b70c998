/*
 * Abstract dated item that adds a subtitle, a media location and a parent id, and sets how these
 * carry over between instances. The copy constructor takes all three, then calls onCopied for
 * subclasses. copyBasics takes only the parent id and subtitle before the parent's basics, and
 * reset sets the parent id to -1 and the subtitle to empty. Items compare by name, ignoring case.
 */
package app.content;

import app.entries2.NamedEntry;

public abstract class MediaItem extends AbstractDatedItem implements NamedEntry {

    protected String subtitle;
    private String mediaLocation;
    protected int parentId;

    protected MediaItem(int id) {
        super(id);
    }

    protected MediaItem(MediaItem copy) {
        super(copy);
        copyFrom(copy);
    }

    private void copyFrom(MediaItem copy) {
        parentId = copy.parentId;
        subtitle = copy.subtitle;
        mediaLocation = copy.mediaLocation;
        // Runs after all three fields are set, so an override can rely on them.
        onCopied();
    }

    @Override
    protected void copyBasics(AbstractDatedItem basicSource) {
        // mediaLocation is not carried over here, unlike in copyFrom.
        MediaItem copy = (MediaItem) basicSource;
        setParentId(copy.getParentId());
        setSubtitle(copy.getSubtitle());
        super.copyBasics(basicSource);
    }

    @Override
    protected void reset() {
        super.reset();
        parentId = -1;
        subtitle = "";
    }

    protected MediaItem(int id, int uuid, int parentId, int year, int sourceCategory,
                        String orientation, String name, String subtitle, String link, String image, int uid,
                        String mediaLocation) {
        super(id, uuid, year, sourceCategory, orientation, name, link, image, uid, mediaLocation);
        this.parentId = parentId;
        this.subtitle = subtitle;
    }

    @Override
    public int compareTo(Object o) {
        // The argument must be a String, not another MediaItem; anything else throws
        // ClassCastException.
        String compared = (String) o;
        return compareNameTo(compared);
    }

    public int compareNameTo(String another) {
        return getName().compareToIgnoreCase(another);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMediaLocation() {
        return mediaLocation;
    }

    public int getParentId() {
        return parentId;
    }

    protected void onCopied() {
    }

    public void setMediaLocation(String mediaLocation) {
        this.mediaLocation = mediaLocation;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
