/*
 * Maps an integer code to its crawl type. The enum holds a single constant, so fromInt succeeds
 * only for 0.
 */
package app.crawl;

public enum CrawlType {
    DORBENO(0);

    private final int value;

    CrawlType(int value) {
        this.value = value;
    }

    public static CrawlType fromInt(Integer value) {
        CrawlType[] types = values();
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            CrawlType type = types[i];
            // Comparing the int with the Integer argument unboxes it, so a null argument throws
            // NullPointerException; an unknown code leaves the loop and throws
            // IllegalArgumentException.
            if (type.getValue() == value) {
                return type;
            }
        }

        throw new IllegalArgumentException("ECrawlType - fromInt");
    }

    public int getValue() {
        return this.value;
    }
}
