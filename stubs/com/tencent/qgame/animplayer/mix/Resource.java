// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which no registry serves
// and whose GL video renderer cannot run here: a plain stand-in view that reads the video's size
// and length and reports start, progress and completion to its listener on that timeline.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Resource {
    private final String id;
    private final String tag;
    private Bitmap bitmap;

    public Resource(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
