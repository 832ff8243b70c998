// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves: a small
// replacement that reads an SVGA file (the zip form with movie.spec, or the zlib-packed protobuf
// form) for its size, frame rate, frame count and images, and plays it as a timed animation that
// shows the movie's largest image.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }

    default void onClear() {
    }
}
