/*
 * Contract for an annotation whose style, tag set, level and text can each be read and replaced,
 * with read-only lists of children, notes, links and attachments, a position and a way to add
 * audio.
 */
package app.api;

import java.util.List;
import java.util.Set;

import app.feed2.AddressGeoEntry;
import app.feed2.AudioClip;
import app.feed2.UserEntry;

/**
 * Collections are raw-typed. addAudio takes an AudioClip while getPosition returns an
 * AddressGeoEntry.
 */
public interface Annotation2 {
     UserEntry getStyle();
     Set getTags();
    void setStyle(UserEntry style);
     Integer getLevel();
     String getText();
     List getChildren();
     List getNotes();
        void setTags(Set tags);
     AddressGeoEntry getPosition();
     List getLinks();
        void addAudio(AudioClip audio);
        void setText(String text);
     List getAttachments();
        void setLevel(Integer level);
}
