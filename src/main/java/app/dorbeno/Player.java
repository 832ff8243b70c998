/*
 * Media player exposing its url, a stop call and a MediaServerV2 listener setter.
 */
package app.dorbeno;

import com.daltador.alive.common.media.MediaServerV2;

public interface Player {
    void setListener(MediaServerV2.IMediaServerListener listener);
    String getUrl();
    void stop();
}
