/*
 * Shows a media gallery and serves its video previews. createIntent turns the Media list into
 * Bundles holding the original URL, thumbnail URL and content type, plus a "Uri" for the item to
 * open first. On first creation, onLoadContent shows the "tabFragmentGallery" fragment with those
 * extras. For video, one ExoPlayer is built lazily and shared, URLs become progressive media
 * sources, and the player is released in onPause on API 23 and lower or in onStop above that.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import app.fragment.factory.DefaultFragmentFactory;

import gallery.ImageGalleryFragment;
import gallery.Media;
import gallery.VideoPreviewFragment;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.util.Util;

import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

public class ActivityImageGallery extends HPActivityBase
    implements ImageGalleryFragment.CloseListener, VideoPreviewFragment.VideoListener {

  /**
   * Set only in buildPlayer; createMediaSource uses it, so a player has to be created first.
   */
  private DefaultDataSourceFactory upstreamFactory;
  private SimpleExoPlayer player;

  public static Intent createIntent(
          Context c, List<Media> mediaList, Media currentShowFor) {
    Intent i = new Intent(c, ActivityImageGallery.class);
    Bundle b = new Bundle();
    // With no current item, the "Uri" key is left out of the bundle.
    if (currentShowFor != null) {
      b.putString("Uri", currentShowFor.getOriginalUrl());
    }
    b.putParcelableArrayList("Data", createBundleList(mediaList));
    i.putExtras(b);
    return i;
  }

  private SimpleExoPlayer buildPlayer() {

    upstreamFactory = new DefaultDataSourceFactory(
            /* context= */ this,
            Util.getUserAgent(this, "mediaPlayerSample"));
    return new SimpleExoPlayer.Builder(this).build();
  }

  private static ArrayList<Bundle> createBundleList(
      List<Media> mediaList) {
    return Functions.map(
        mediaList,
        ActivityImageGallery::createMediaBundle);
  }

  private static Bundle createMediaBundle(Media media) {
    Bundle b = new Bundle();
    b.putString("Original", media.getOriginalUrl());
    b.putString("Thumb", media.getThumbUrl());
    b.putInt("Type", media.getContentType());
    return b;
  }

  @Override
  protected DefaultFragmentFactory createNestedFragmentController() {
    return new DefaultFragmentFactory(getSupportFragmentManager());
  }

  /**
   * Returns the same player on repeated calls until releasePlayer clears it; the next call builds
   * a new player and a new data source factory.
   */
  @Override
  public SimpleExoPlayer createPlayer() {
    if (player == null) {
      player = buildPlayer();
    }
    return player;
  }

  @Override
  protected TimedAction createStarter() {
    return new CompositeAction(
        getEnvironment(), new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
  }

  @Override
  public void onClose() {
    super.onBackPressed();
  }

  @Override
  protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
    setContentView(R.layout.activity_base_layout);
    // A restored activity already has its gallery fragment, so it is shown only when
    // savedInstanceState is null.
    if (savedInstanceState == null) {
      showFragmentWithArgs(
          "tabFragmentGallery", getIntent().getExtras());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Util.SDK_INT is the device API level. On 23 and below the player is freed on pause; newer
    // levels wait for onStop, so the player stays usable while the activity is paused but still
    // visible.
    if (Util.SDK_INT <= 23) {
      releasePlayer();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (Util.SDK_INT > 23) {
      releasePlayer();
    }
  }

  /**
   * Nulling the field lets createPlayer build a new player when the gallery needs one again.
   */
  private void releasePlayer() {
    if (player != null) {
      player.release();
      player = null;
    }
  }

  @Override
  public MediaSource createMediaSource(String url) {
    return new ProgressiveMediaSource.Factory(upstreamFactory)
            .createMediaSource(Uri.parse(url));
  }
}
