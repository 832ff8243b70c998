/*
 * Shows a video message first as a thumbnail and then, once the full file is downloaded, plays it
 * inline with a seek bar. showVideoPreview resets to the thumbnail state, loads the thumbnail and
 * requests the video; the download callback shows the full play overlay and sets the video path.
 * Play state is a Boolean tag on playButton that the click and seek listeners read. While playing,
 * a Handler polls the position every 50 ms, and the completion listener, attached only during
 * playback, restores the thumbnail state.
 */
package app.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.TimeFormatter;
import com.daltador.alive.models.IMessagePreview;
import com.daltador.alive.models.IMessageVideoPreview;

import app.imageloader.FileImageLoader;

public class VideoPreview extends BasePreview {
   private TextView durationText;
   private ImageView previewImage;
   private VideoView videoView;
   private View fullPlayButton;
   private View progressPanel;
   private SeekBar progressBar;
   private ImageView playButton;
   /**
    * Restores the thumbnail view and sets the tag to false so the next play click goes to
    * startPlayback.
    */
   private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer player) {
         VideoPreview.this.fullPlayButton.setVisibility(View.VISIBLE);
         VideoPreview.this.previewImage.setVisibility(View.VISIBLE);
         VideoPreview.this.videoView.setVisibility(View.GONE);
         VideoPreview.this.progressPanel.setVisibility(View.GONE);
         VideoPreview.this.progressBar.setProgress(0);
         VideoPreview.this.playButton.setTag(false);
         ImageLoader.showResource(VideoPreview.this.playButton, R.drawable.ic_open_play);
      }
   };
   /**
    * The no-argument Handler binds to the constructing thread's Looper, so progress updates run on
    * that thread.
    */
   private Handler handler = new Handler();
   /**
    * Reposts itself only while playing, so polling ends when playback pauses or completes;
    * setProgress here reports fromUser false and therefore never triggers a seek.
    */
   private Runnable progressUpdater = new Runnable() {
      @Override
      public void run() {
         if (VideoPreview.this.progressBar != null) {
            VideoPreview.this.progressBar.setProgress(VideoPreview.this.videoView.getCurrentPosition());
         }

         if (VideoPreview.this.videoView.isPlaying()) {
            VideoPreview.this.scheduleProgressUpdate();
         }
      }
   };
   private FileImageLoader imageLoader = new FileImageLoader();

   public VideoPreview(Context context) {
      super(context);
   }

   /**
    * Detaching the completion listener keeps it active only during playback; the false tag marks
    * the paused state.
    */
   private void pausePlayback() {
      this.videoView.setOnCompletionListener(null);
      this.videoView.pause();
      ImageLoader.showResource(this.playButton, R.drawable.ic_open_play);
      this.playButton.setTag(false);
   }

   private void startPlayback() {
      this.videoView.setOnCompletionListener(this.completionListener);
      this.videoView.start();
      this.scheduleProgressUpdate();
      ImageLoader.showResource(this.playButton, R.drawable.ic_close_play);
      this.playButton.setTag(true);
   }

   /**
    * A 50 ms delay gives about 20 progress updates per second.
    */
   private void scheduleProgressUpdate() {
      this.handler.postDelayed(this.progressUpdater, 50L);
   }

   @Override
   public boolean isZoomed() {
      return false;
   }

   @Override
   View createView(Context context) {
      View view = LayoutInflater.from(context).inflate(R.layout.layout_videopreview, null);
      this.durationText = (TextView)view.findViewById(R.id.txtDuration);
      this.previewImage = (ImageView)view.findViewById(R.id.imgPreview);
      this.videoView = (VideoView)view.findViewById(R.id.viewVideo);
      this.fullPlayButton = view.findViewById(R.id.imgFullPlay);
      this.progressPanel = view.findViewById(R.id.pnlProgress);
      this.playButton = (ImageView)view.findViewById(R.id.imgPlay);
      this.progressBar = (SeekBar)view.findViewById(R.id.progress);
      this.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         // Remembers, for one drag, whether playback must resume on release.
         boolean wasPlaying = false;

         @Override
         public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (fromUser) {
               // The bar's max is the duration in milliseconds, so progress is a millisecond
               // position.
               VideoPreview.this.videoView.seekTo(progress);
            }
         }

         @Override
         public void onStartTrackingTouch(SeekBar bar) {
            // Pausing stops the updater from reposting, so it cannot move the thumb during the
            // drag.
            this.wasPlaying = (Boolean)VideoPreview.this.playButton.getTag();
            if (this.wasPlaying) {
               VideoPreview.this.pausePlayback();
            }
         }

         @Override
         public void onStopTrackingTouch(SeekBar bar) {
            if (this.wasPlaying) {
               VideoPreview.this.startPlayback();
            }
         }
      });
      this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
         @Override
         public void onPrepared(MediaPlayer player) {
            // Setting max to the duration makes getCurrentPosition values fit the bar's range.
            VideoPreview.this.progressBar.setMax(VideoPreview.this.videoView.getDuration());
            VideoPreview.this.scheduleProgressUpdate();
         }
      });
      this.fullPlayButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clicked) {
            // Restarts from the start and swaps the thumbnail for the video and progress panel;
            // any exception is only logged.
            try {
               VideoPreview.this.videoView.setOnCompletionListener(VideoPreview.this.completionListener);
               VideoPreview.this.videoView.seekTo(0);
               VideoPreview.this.videoView.start();
               VideoPreview.this.scheduleProgressUpdate();
               VideoPreview.this.playButton.setTag(true);
               ImageLoader.showResource(VideoPreview.this.playButton, R.drawable.ic_close_play);
               VideoPreview.this.videoView.setVisibility(View.VISIBLE);
               VideoPreview.this.progressPanel.setVisibility(View.VISIBLE);
               VideoPreview.this.previewImage.setVisibility(View.GONE);
               VideoPreview.this.fullPlayButton.setVisibility(View.GONE);
            } catch (Exception e) {
               LogHelper.error(e);
            }

         }
      });
      this.playButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clicked) {
            // Tag true means playing, so a click toggles between pause and play.
            if ((Boolean)VideoPreview.this.playButton.getTag()) {
               VideoPreview.this.pausePlayback();
            } else {
               VideoPreview.this.startPlayback();
            }

         }
      });
      return view;
   }

   @Override
   public void setPreview(IMessagePreview preview) {
      // Throws ClassCastException when a non-video preview is passed.
      this.showVideoPreview((IMessageVideoPreview)preview);
   }

   public void showVideoPreview(IMessageVideoPreview preview) {
      super.setPreview(preview);
      // Every newly bound message starts in the thumbnail state, hiding any video from the
      // previous binding.
      this.progressPanel.setVisibility(View.GONE);
      this.videoView.setVisibility(View.GONE);
      this.previewImage.setVisibility(View.VISIBLE);
      this.durationText.setText(TimeFormatter.formatElapsed(preview.getDuration()));
      this.setSizeReady(true);
      this.imageLoader.setView(this.previewImage);
      // The thumbnail URL goes through the current user's URL provider before loading.
      String thumbUrl = CurrentSession.getCurrentUser().getUrlProvider().resolveUrl(preview.getThumbImageUrl());
      this.imageLoader.displayFile(preview.getFile(), thumbUrl, preview.getThumbnailSize());
      // The full video arrives asynchronously; only a result that has a file reveals the play
      // overlay and sets the video path.
      preview.getFullSizeVideo(new FileListener() {
         @Override
         public void onDownloaded(RemoteFileArgs args) {
            super.onDownloaded(args);

            try {
               if (args.hasFile()) {
                  VideoPreview.this.fullPlayButton.setVisibility(View.VISIBLE);
                  VideoPreview.this.videoView.setVideoPath(args.getFile().getAbsolutePath());
                  VideoPreview.this.videoView.seekTo(0);
                  // Reverses the ready flag that was set true when the message was bound.
                  VideoPreview.this.setSizeReady(false);
               }
            } catch (Exception e) {
               LogHelper.error(e);
            }

         }
      });
   }
}
