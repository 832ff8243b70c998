/*
 * Receives media import results: onItemReady must be implemented, while both batch hooks default
 * to doing nothing.
 */
package app.chat.media;

import app.feed2.AudioClip;

import java.util.List;

public abstract class MediaCallback {
   public abstract void onItemReady(AudioClip clip);

   public void onBatchSent(List items) {
   }

   public void onBatchLoaded(List items) {
   }
}
