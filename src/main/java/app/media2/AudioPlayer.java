/*
 * Wraps MediaPlayer with its own state field that gates play and seek, loads sounds from app
 * assets and reports playback progress. load resets to Idle, opens the asset and prepares it
 * either synchronously or in the background; finishPrepare then records the path, marks the player
 * Prepared and tells the player listener. play starts playback and runs updateProgress, which
 * reschedules itself while the state stays Started.
 */
package app.media2;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.daltador.alive.common.media.EPlayerState;
import com.daltador.alive.common.media.IPlayer;
import com.daltador.alive.common.media.IPlayerListener;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer extends MediaPlayer implements IPlayer {

	private String dataSource;
	private EPlayerState state;
	private FileInputStream fileStream;
	private IPlayerListener playerListener;
	private Timer progressTimer;
	
	private final int progressIntervalMs = 250;
	private final int seekStepMs = 100;
	private SoftReference progressListener = new SoftReference(null);

	/**
	 * The progress listener is held through a SoftReference; once it is empty the timer is
	 * cancelled and polling ends. In any state other than Started one final update is sent and
	 * nothing is rescheduled, so pausing ends the loop.
	 */
	private void updateProgress() {

		final IProgressListener listener = (IProgressListener) progressListener.get();
		if (listener == null) {
			try {
				if (progressTimer != null) {
					progressTimer.cancel();
					progressTimer = null;
				}
			}
			catch (Exception ex) {
				progressTimer = null;
				LogHelper.error(ex);
			}

			return;
		}

		if (getState() == EPlayerState.Started) {
			listener.onProgressChanged(getCurrentPosition(), getDuration());
			try {
				if (progressTimer != null) {
					progressTimer.cancel();
					progressTimer = null;
				}
				progressTimer = new Timer();
				progressTimer.schedule(createProgressTask(), progressIntervalMs);
			}
			catch (Exception ex) {
				progressTimer = null;

				updateProgress();
				
				LogHelper.error(ex);
			}
		}
		else {
			listener.onProgressChanged(getCurrentPosition(), getDuration());
		}

	}

	private void closeStream() {
		if (fileStream != null) {
			try {
				fileStream.close();
			}
			catch (IOException ex) {
				LogHelper.error(ex);
			}
			fileStream = null;
		}
	}

	private TimerTask createProgressTask() {
		return new TimerTask() {
			@Override
			public void run() {
				updateProgress();
			}
		};
	}

	private void finishPrepare(String path) {
		dataSource = path;
		state = EPlayerState.Prepared;

		if (playerListener != null) {
			playerListener.onPlayerStateChanged(this, true);
		}
	}

	public void setLoopingSafe(boolean loop) {
		try {
			setLooping(loop);
		}
		catch (Exception ex) {
			LogHelper.error(ex);
		}
	}

	/**
	 * An error while opening or preparing is only logged, so the state stays Idle and the player
	 * listener hears nothing. A null path instead reports false to the listener.
	 */
	public void load(final String path, boolean background) {

		resetToIdle();

		if (path == null) {
			if (playerListener != null) {
				playerListener.onPlayerStateChanged(this, false);
			}

			return;
		}

		if (state == EPlayerState.Idle) {

			try {

				AssetFileDescriptor afd = ProgramControllerHelper.getController().getAssets().openFd(path);

				setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

				// MediaPlayer no longer needs the caller's descriptor once setDataSource returns,
				// so it can be closed straight away.
				afd.close();

				seek(0);

				// In the background case the state stays Idle until the prepared callback runs
				// finishPrepare, so play and seek are ignored until then.
				if (background) {
					setOnPreparedListener(new OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mediaPlayer) {
							finishPrepare(path);
						}
					});

					prepareAsync();
				}
				else {
					prepare();
					finishPrepare(path);
				}
			}
			catch (Exception ex) {
				LogHelper.fatal2(ex);
			}
		}
	}

	public void play() {
		if ((state == EPlayerState.Prepared) || (state == EPlayerState.Started) || (state == EPlayerState.Paused) || (state == EPlayerState.Stopped)) {
			start();
			state = EPlayerState.Started;
			updateProgress();
		}
	}

	public void seek(int pos) {
		if ((state == EPlayerState.Prepared) || (state == EPlayerState.Started) || (state == EPlayerState.Paused)) {
			seekTo(pos);
		}
	}

	/**
	 * stop and reset are guarded separately, so a stop that fails in the current state still lets
	 * reset run; the state becomes Idle even if both fail.
	 */
	public void resetToIdle() {
		try {
			stop();
		}
		catch (Exception ex) {
			LogHelper.error(ex);
		}
		try {
			reset();
			closeStream();
		}
		catch (Exception ex) {
			LogHelper.error(ex);
		}

		dataSource = null;
		state = EPlayerState.Idle;
	}

	public EPlayerState getState() {
		return state;
	}

	@Override
	public void setAudioStreamType(int audioStream) {
		try {
			super.setAudioStreamType(audioStream);
		}
		catch (Exception ex) {
			LogHelper.error(ex);
		}
	}
}
