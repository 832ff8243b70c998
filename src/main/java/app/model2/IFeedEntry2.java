/*
 * Read-only feed entry: view type, post and user ids, title, subtitle, and its time as a long, a
 * Date and a string.
 */
package app.model2;

import java.util.Date;

public interface IFeedEntry2 {
    int getViewType();

    String getPostId();

    String getSubtitle();

    long getTimestamp();

    String getTitle();

    Date getDate();

    String getDateString();

    String getUserId();
}
