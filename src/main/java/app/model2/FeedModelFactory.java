/*
 * Declares factory methods that build feed broadcasts, notices, editable users, detail entries and
 * lists from session, post, venue and string inputs; each implementation chooses the concrete
 * types it returns.
 */
package app.model2;

import java.util.List;

import app.api.AnnotationView;
import app.api.Session;
import app.feed2.AudioClip;
import app.feed2.Broadcast;
import app.feed2.FeedEntry;
import app.feed2.Post;
import app.feed2.Venue;

public interface FeedModelFactory {

    Broadcast createFeedCell(Session profile, Post author, Venue venue, int feedType, List<String> items);

    Broadcast createNotice(Session profile, AudioClip audioClip, AnnotationView annotation, String message);

    IEditableUser createUser(String userId);

    FeedEntry createDetail(int detailType, IFeedItem sourceItem, int maxIds);

    List createList(List<String> holders);
}
