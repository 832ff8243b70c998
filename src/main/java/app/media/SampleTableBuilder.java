/*
 * Builds a sample table by cutting each page into segments of at most 8192 bytes. A first pass
 * counts the segments so the arrays can be sized exactly. A second pass fills in offsets, byte
 * sizes, timestamps and flags, and tracks the largest segment. Page sizes and the running position
 * are counted in units of segmentByteSize bytes, and times are those units multiplied by
 * usPerByte.
 */
package app.media;

import com.google.android.exoplayer2.util.Util;

abstract class SampleTableBuilder {
    public static final class SampleTable {
        public final long durationUs;
        public final int maxSize;
        public final long[] offsets;
        public final int[] sampleFlags;
        public final int[] sizes;
        public final long[] timestamps;

        private SampleTable(long[] offsets, int[] sizes, int maxSize, long[] timestamps, int[] sampleFlags, long durationUs) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maxSize = maxSize;
            this.timestamps = timestamps;
            this.sampleFlags = sampleFlags;
            this.durationUs = durationUs;
        }
    }

    public static SampleTable createSegmentTable(int segmentByteSize, long[] pageOffsets, int[] pageSizes, long usPerByte) {
        int max_sg_page_size = 8192;
        // Segment length in units. For segmentByteSize 4 this is 2048 units, which is 8192 bytes.
        // A segmentByteSize of 0 makes this division throw ArithmeticException.
        int sg_page_size = max_sg_page_size / segmentByteSize;
        int length_segs = 0;
        for (int chunkSize : pageSizes) {
            // Must match the number of iterations of the loop below. A page of 5000 units with
            // 2048 per segment gives 3.
            length_segs += Util.ceilDivide(chunkSize, sg_page_size);
        }
        long[] sgOffsets = new long[length_segs];
        int[] sgSizes = new int[length_segs];
        long[] sgTimestamps = new long[length_segs];
        int[] sgSampleFlags = new int[length_segs];
        int pageDuration = 0;
        int max_badge_size = 0;
        int segmentIndex = 0;
        for (int pageIndex = 0; pageIndex < pageSizes.length; pageIndex++) {
            int badgeSize = pageSizes[pageIndex];
            // Each page restarts at its own offset. Within a page, the offset then advances by
            // each segment's byte size.
            long offset = pageOffsets[pageIndex];
            while (badgeSize > 0) {
                int size = Math.min(sg_page_size, badgeSize);
                sgOffsets[segmentIndex] = offset;
                // Example: 5000 units of 4 bytes give segments of 2048, 2048 and 904 units, which
                // are 8192, 8192 and 3616 bytes.
                int sgSize = size * segmentByteSize;
                sgSizes[segmentIndex] = sgSize;
                max_badge_size = Math.max(max_badge_size, sgSize);
                // Timestamps use the units consumed across all pages so far, not the position
                // within the page. The int count widens to long when it is multiplied by
                // usPerByte.
                sgTimestamps[segmentIndex] = pageDuration * usPerByte;
                // Flag 1 is set on every segment without exception.
                sgSampleFlags[segmentIndex] = 1;
                offset += sgSizes[segmentIndex];
                pageDuration += size;
                badgeSize -= size;
                segmentIndex++;
            }
        }
        return new SampleTable(sgOffsets, sgSizes, max_badge_size, sgTimestamps, sgSampleFlags, pageDuration * usPerByte);
    }
}
