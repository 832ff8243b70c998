/*
 * Sortable feed item that also exposes its text, summary, media, attachment, author, stats, tags
 * and comment count; setEmotion is its only setter. getTitle is redeclared from ISortableItem with
 * the same signature.
 */
package app.model2;

import java.util.Date;
import java.util.List;

import app.feed2.AttributeEntry;
import app.feed2.PaymentInfo;
import app.feed2.Post;
import app.feed2.Reactions;

public interface IFeedItem extends ISortableItem {

    int getCommentCount();

    PaymentInfo getAttachment();

    @Override
    String getTitle();

    String getText();

    AttributeEntry getMedia();

    Date getCreatedDate();

    boolean isExpanded();

    List getTags();

    void setEmotion(int emotionType);

    Post getAuthor();

    Reactions getStats();

    String getSummary();
}
