// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which no registry serves
// and whose GL video renderer cannot run here: a plain stand-in view that reads the video's size
// and length and reports start, progress and completion to its listener on that timeline.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP
}
