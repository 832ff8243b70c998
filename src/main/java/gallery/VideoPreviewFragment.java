/*
 * Video page of the gallery: shows the item's thumbnail with a play button and, on demand, swaps
 * them for an ExoPlayer view. The player and media source come from the host through
 * VideoListener, reached via getAccountProvider. Playback starts on a play click or an account
 * change; the player is stopped and detached both in onPause and in isNavigationEnabled, so a page
 * that stops being current does not keep playing. restoreStateRecursive brings back the thumbnail
 * layout.
 */
package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.ExoPlayer;

public class VideoPreviewFragment extends MediaPreviewFragment implements View.OnClickListener, PlayerControlView.VisibilityListener {
    private ImageView thumbnail;
    private ExoPlayer player;
    private PlayerView playerView;
    private View playButton;

    private void startPlayback() {
        String videoUrl = getMedia().getOriginalUrl();
        // Items without a URL leave the thumbnail and play button in place.
        if (StringHelper.isEmpty(videoUrl)) return;
        thumbnail.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        playerView.requestFocus();
        try {
            // The host must implement VideoListener; any failure while creating or preparing the
            // player is logged rather than thrown.
            VideoListener host = getAccountProvider();
            player = host.createPlayer();
            playerView.setPlayer(player);

            // Set before prepare so playback begins as soon as the source is ready.
            player.setPlayWhenReady(true);
            MediaSource videoSource = host.createMediaSource(videoUrl);
            player.prepare(videoSource);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }

    @Override
    protected void restoreStateRecursive(Bundle state) {
        super.restoreStateRecursive(state);
        // Null until onViewCreated has run, when there is no layout to reset yet.
        if (playerView != null) {
            playerView.setVisibility(View.GONE);
            thumbnail.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isNavigationEnabled() {
        super.isNavigationEnabled();
        // Stops with a reset and detaches the view, the same teardown as onPause; clearing the
        // reference lets the next startPlayback build a fresh player.
        try {
            if (player != null) {
                player.stop(true);
                player = null;
            }

            if (playerView != null)
                playerView.setPlayer(null);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
        // Navigation is always allowed.
        return true;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        // Mirrors the player controller: when its controls show or hide, the gallery's navigation
        // panel takes the same visibility value.
        PreviewListener listener = getListener();
        listener.setNavigationVisibility(visibility);
    }

    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);
        // Playback also starts whenever the base class reports an account change.
        startPlayback();
    }

    @Override
    public VideoListener getAccountProvider() {
        return (VideoListener) super.getAccountProvider();
    }

    public PreviewListener getListener() {
        return (PreviewListener) super.getCallbackTarget();
    }

    @Override
    public void onClick(View v) {
        // Compares with the button's own id, so only the play button starts playback.
        if (v.getId() == playButton.getId())
            startPlayback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_video_v2, container, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The adapter resumes only the current page, so when this page stops being current it is
        // paused and the video stops here.
        try {
            if (player != null) {
                player.stop(true);
                player = null;
            }

            if (playerView != null)
                playerView.setPlayer(null);
        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs first so getMedia and attachImage have the item and loader.
        super.onViewCreated(view, savedInstanceState);
        HPChatContextHelper.getInstance().removeWindow();
        thumbnail = view.findViewById(R.id.image);
        // The thumbnail goes through the base class's image loader rather than Glide.
        attachImage(thumbnail);
        playerView = view.findViewById(R.id.viewVideo);
        playButton = view.findViewById(R.id.imgFullPlay);
        playButton.setOnClickListener(this);
        playerView.setControllerVisibilityListener(this);
    }

    /**
     * Host-side factory for the player and its media source, extending the account provider that
     * getAccountProvider returns.
     */
    public interface VideoListener extends BaseAccountFragment.AccountProvider {
        ExoPlayer createPlayer();
        MediaSource createMediaSource(String url);
    }
}
