/*
 * Read-only like, share, view and reply totals for one item, each as an int.
 */
package app.model2;

public interface ICounts {
    int getLikeCount();

    int getShareCount();

    int getViewCount();

    int getReplyCount();
}
