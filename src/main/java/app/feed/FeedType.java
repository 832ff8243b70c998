/*
 * Feed categories whose text form carries a feed_ prefix, which fromString maps back to a
 * constant.
 */
package app.feed;

public enum FeedType {
    NONE, ALL, POPULAR, FOLLOWED, COMMENTS, REPORTED;

    public static FeedType fromString(String option) {
        FeedType feedType = null;
        for (FeedType option1 : FeedType.values()) {
            // Matches against toString, so fromString("feed_ALL") returns ALL while "ALL" or null
            // ends in IllegalArgumentException.
            if (option1.toString().equals(option)) {
                feedType = option1;
                break;
            }
        }
        if (feedType == null) {
            throw new IllegalArgumentException("EFeedType - fromInt");
        }
        return feedType;
    }

    @Override
    public String toString() {
        return "feed_" + super.toString();
    }
}
