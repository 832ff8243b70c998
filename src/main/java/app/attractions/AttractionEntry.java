/*
 * Holds one list row: a profile link plus an ordered list of help sections. The titles of the
 * first two sections give the row's primary and secondary text, and the profile supplies the
 * title, the text and the row id.
 */
package app.attractions;

import com.daltador.alive.entities.profile.ProfileLink;
import com.daltador.alive.models.IModelBase;

import app.minevo.HelpSection;

import java.util.ArrayList;
import java.util.List;

public class AttractionEntry implements IModelBase {

    /**
     * Raw list expected to hold HelpSection objects. getPrimaryText casts position 0 and
     * getSecondaryText casts position 1, so they need at least one and two entries respectively.
     */
    private List entries;
    private ProfileLink profile;

    public AttractionEntry(final ProfileLink profile) {
        this.profile = profile;
        this.entries = new ArrayList();
    }

    public void addEntries(final List entries) {
        this.entries.addAll(entries);
    }

    public void addEntry(final HelpSection entry) {
        this.entries.add(entry);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public long getEntryId() {
        // The id is the hash code of the profile's paths, widened to long. Two entries whose paths
        // hash alike share an id, and the adapter matches rows on this id.
        return profile.getPaths().hashCode();
    }

    public String getPrimaryText() {
        return ((HelpSection) entries.get(0)).getTitle();
    }

    public String getSecondaryText() {
        return ((HelpSection) entries.get(1)).getTitle();
    }

    public String getTitle() {
        return profile.getTitle();
    }

    public String getText() {
        return profile.getText();
    }

    public ProfileLink getProfile() {
        return profile;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AttractionEntry)) {
            return false;
        }
        AttractionEntry entry = (AttractionEntry) other;
        // Equal only when id, title and text all match; the adapter's diff uses this to decide
        // whether a row's contents changed.
        boolean result = (this.getEntryId() == entry.getEntryId());
        boolean sameTitle = getTitle().equals(entry.getTitle());
        boolean sameText = getText().equals(entry.getText());
        return result && sameTitle && sameText;
    }
}
