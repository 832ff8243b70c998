// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves: a small
// replacement that reads an SVGA file (the zip form with movie.spec, or the zlib-packed protobuf
// form) for its size, frame rate, frame count and images, and plays it as a timed animation that
// shows the movie's largest image.
package com.opensource.svgaplayer.utils;

/** A run of frames: the first frame and how many follow it. */
public class SVGARange {
    private final int location;
    private final int length;

    public SVGARange(int location, int length) {
        this.location = location;
        this.length = length;
    }

    public int getLocation() {
        return location;
    }

    public int getLength() {
        return length;
    }
}
