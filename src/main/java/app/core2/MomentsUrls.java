/*
 * Holds fourteen moments URLs, built by initVersionedUrls from the chat host and
 * "v4/apis/moments.php". Each URL is returned by exactly one ResourceStrings getter, and the
 * getter's name differs from the field it reads.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.ResourceStrings;

public class MomentsUrls extends MethodsHolder implements
        ResourceStrings {

    private String viewUrl;
    private String postUrl;
    private String likesUrl;
    private String uploadUrl;
    private String deleteUrl;
    private String mediaUrl;
    private String followUrl;
    private String searchUrl;
    private String feedUrl;
    private String reportUrl;
    private String blockUrl;
    private String commentsUrl;
    private String trendingUrl;
    private String shareUrl;

    public MomentsUrls(String server) {
        initVersionedUrls(this, server, "v4/apis/moments.php");
    }

    /**
     * getHeader returns mediaUrl and getFooter returns deleteUrl. When changing a URL, find it by
     * field, not by getter name.
     */
    @Override
    public String getHeader() {
        return mediaUrl;
    }

    @Override
    public String getFooter() {
        return deleteUrl;
    }

    /**
     * getDialogTitle returns the likes URL and getCancelLabel returns the upload URL.
     */
    @Override
    public String getDialogTitle() {
        return likesUrl;
    }

    @Override
    public String getCancelLabel() {
        return uploadUrl;
    }

    /**
     * getLink gives the comments URL, getPlaceholder the post URL, getSummary the feed URL and
     * getAction the share URL.
     */
    @Override
    public String getLink() {
        return commentsUrl;
    }

    @Override
    public String getPlaceholder() {
        return postUrl;
    }

    @Override
    public String getSummary() {
        return feedUrl;
    }

    @Override
    public String getAction() {
        return shareUrl;
    }

    /**
     * The remaining getters map hint to view, option to trending, prefix to report, root to
     * follow, tag to block and zone to search.
     */
    @Override
    public String getHint() {
        return viewUrl;
    }

    @Override
    public String getOption() {
        return trendingUrl;
    }

    @Override
    public String getPrefix() {
        return reportUrl;
    }

    @Override
    public String getRoot() {
        return followUrl;
    }

    @Override
    public String getTag() {
        return blockUrl;
    }

    @Override
    public String getZone() {
        return searchUrl;
    }

}
