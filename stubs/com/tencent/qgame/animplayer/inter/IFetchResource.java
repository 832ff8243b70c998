// Stand-in for the VAP animation player (com.tencent.qgame.animplayer), which no registry serves
// and whose GL video renderer cannot run here: a plain stand-in view that reads the video's size
// and length and reports start, progress and completion to its listener on that timeline.
package com.tencent.qgame.animplayer.inter;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFetchResource {
    void fetchImage(Resource resource, Function1<Bitmap, Unit> result);

    void fetchText(Resource resource, Function1<String, Unit> result);

    void releaseResource(List<Resource> resources);
}
