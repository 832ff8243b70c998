/*
 * Immutable holder for four int defaults: an index, a duration, a size and flags.
 */
package app.media;

final class TrackFragmentDefaults {
    public final int duration;
    public final int flags;
    public final int index;
    public final int size;

    public TrackFragmentDefaults(int index, int duration, int size, int flags) {
        this.index = index;
        this.duration = duration;
        this.size = size;
        this.flags = flags;
    }
}
