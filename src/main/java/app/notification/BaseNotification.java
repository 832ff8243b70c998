/*
 * Abstract base for the channel-specific notification builders in this package. Each subclass
 * fixes a NotificationType, a notification id and a priority. It also implements createResults,
 * buildNotification and createChannel. The base class holds the shared steps. newBuilder starts a
 * compat builder on the channel id taken from the type. applyAlerts adds sound, vibration and
 * lights for new-message reasons. configureChannel takes the subclass's channel, sets its lights,
 * badge, sound and vibration, and registers it. loadAvatar turns an avatar reference into a
 * Bitmap. It uses the local copy, downloads one, or falls back to a placeholder.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;

import com.daltador.alive.ProgramController;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.media.VoiceRecorder;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.NotificationSoundManager;
import com.daltador.alive.help_classes.PortraitImageHelper;
import com.daltador.alive.servers.notifications.NotificationResetException;
import com.daltador.alive.servers.push.ENotificationReason;

import java.util.List;
import java.util.Locale;

import app.core.ServiceLocator;
import app.data.RemoteFileDownloader;

@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "ConstantConditions", "PointlessBooleanExpression"})
public abstract class BaseNotification {
    // Used for system services, strings and the package name in sound URIs. applyAlerts casts it
    // to ProgramController, so any other Context type makes that method log an error and add no
    // alerts.
    private Context context;
    // Decides both the channel id (its key) and which params isForChannel accepts.
    private NotificationType channelType;
    private ServiceLocator listener;

    BaseNotification(final Context context, final ServiceLocator listener, final NotificationType channelType) {
        this.channelType = channelType;
        this.context = context;
        this.listener = listener;
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private AudioAttributes createAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
    }

    private Uri accountSoundUri(FullProfileDetails profile) {
        String soundName = profile == null ? null : profile.getScriptName();
        return Uri.parse(String.format(Locale.ENGLISH, "android.resource://%s/%d", getContext().getPackageName(),
                NotificationSoundManager.INSTANCE.getSoundOrDefault(soundName).getResId()));
    }

    private Uri defaultSoundUri() {
        return Uri.parse(String.format(Locale.ENGLISH, "android.resource://%s/%d", getContext().getPackageName(),
                NotificationSoundManager.INSTANCE.getSoundOrDefault(null).getResId()));
    }

    // Returns a bitmask whose lowest bit, tested in applyAlerts, turns the account sound on. The
    // profile must be non-null.
    private static int getAccountFlags(FullProfileDetails profile) {
        return profile.getNotifyWithSound();
    }

    // Returns null when avatar is empty or when any step throws; the exception is logged. An
    // already present file is tried first. A download happens only when no bitmap was decoded. The
    // placeholder is used only when the file is still missing or unreadable after that.
    protected Bitmap loadAvatar(ProfileAccess access, String avatar) {
        if(!TextUtils.isEmpty(avatar)) {
            try {
                // The avatar string is replaced by the URL provider's resolved form, and that form
                // keys the request whose file is checked and downloaded.
                avatar = access.getUrlProvider().resolveUrl(avatar);
                RemoteFileArgs args = new RemoteImageArgs(access.getRequestFactory().createUrlRequest(avatar));

                Bitmap bitmap = null;
                if(args.hasFile()) {
                    bitmap = ImageLoader.loadFile(args.getFile());
                }
                if (bitmap != null)
                    return bitmap;
                else {
                    // hasFile is rechecked after downloading, because the download may not produce
                    // a file.
                    RemoteFileDownloader.downloadIfNeeded(args);
                    if (args.hasFile())
                        bitmap = ImageLoader.loadFile(args.getFile());
                    return bitmap != null
                            ? bitmap
                            : ImageLoader.loadDrawable(PortraitImageHelper.PortraitLoader.headPlaceholder);
                }
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
        return null;
    }

    // Alerts apply only when the reason is MESSAGE_NEW; other reasons return before setLights, so
    // they get no lights either. The profile may be null, which selects the default sound and
    // vibration. For example, normal ringer, idle recorder, notify flags 3 and script mode 0 give
    // the account sound and no vibration. Any exception is logged and swallowed, keeping whatever
    // was already set on the builder.
    void applyAlerts(androidx.core.app.NotificationCompat.Builder builder, NotificationParams params) {
        try {
            // sound and vibration only for new messages
            if(params.getReason() != ENotificationReason.MESSAGE_NEW)
                return;

            Context context = getContext();
            ProgramController controller = ((ProgramController)getContext());
            FullProfileDetails profile = params.getUser().getAccount();

            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audioManager.getRingerMode();
            if(ringerMode== AudioManager.RINGER_MODE_NORMAL) {
                if(VoiceRecorder.getState() == VoiceRecorder.EState.IDLE) {
                    if(profile == null) {
                        // A non-null current activity means the app is in the foreground, so the
                        // sound plays on the music stream; otherwise the notification stream is
                        // used.
                        int streamType = controller.getCurrentActivity()==null ? AudioManager.STREAM_NOTIFICATION : AudioManager.STREAM_MUSIC;
                        builder.setSound(defaultSoundUri(), streamType);
                        // Pattern: no delay, then 500 ms of vibration.
                        builder.setVibrate(new long[]{0L, 500L});
                    } else {
                        if((getAccountFlags(profile) & 1)!=0) {
                            int streamType = controller.getCurrentActivity()==null ? AudioManager.STREAM_NOTIFICATION : AudioManager.STREAM_MUSIC;
                            builder.setSound(accountSoundUri(profile), streamType);
                        }

                        if((profile.getScriptMode() & 1)!=0)
                            builder.setVibrate(new long[]{0L, 500L});
                    }
                }

            } else if(ringerMode==AudioManager.RINGER_MODE_VIBRATE) {
                // In vibrate mode, vibration needs an idle recorder and either no profile or the
                // script-mode lowest bit set.
                if(VoiceRecorder.getState()== VoiceRecorder.EState.IDLE)
                    if(profile == null || (profile.getScriptMode() & 1) != 0)
                        builder.setVibrate(new long[]{0L, 500L});
            }

            // Blue LED, 3000 ms on and 1000 ms off, set for every ringer mode once the reason
            // check has passed.
            builder.setLights(Color.BLUE, 3000, 1000);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    // The id is placed in every NotificationResult and NotificationResetException a subclass
    // produces.
    protected abstract int getNotificationId();

    protected String getChannelId() {
        return channelType.key;
    }

    abstract int getPriority();

    public Context getContext() {
        return context;
    }

    String getString(int id) {
        return getContext().getString(id);
    }

    // The vibration pattern is always set, but vibration is enabled for a profile only when its
    // script mode equals exactly 1. Mode 3, for example, passes the bit test in applyAlerts but
    // disables vibration here.
    void configureChannel(NotificationParams params) {
        FullProfileDetails profile = params.getUser().getAccount();
        NotificationChannel channel = createChannel(params);
        channel.setLightColor(ContextHelper.getColor(R.color.sp_primary));
        channel.enableLights(true);
        channel.setShowBadge(true);
        params.getConfig();
        channel.setVibrationPattern(new long[]{0L, 500L});
        if(profile != null) {
            channel.setSound(accountSoundUri(profile), createAudioAttributes());
            if (profile.getScriptMode() == 1)
                channel.enableVibration(true);
            else
                channel.enableVibration(false);
        } else {
            channel.setSound(defaultSoundUri(), createAudioAttributes());
            channel.enableVibration(true);
        }

        // If the service is unavailable, the channel is silently not registered.
        NotificationManager manager = getNotificationManager();
        if(manager!=null)
            manager.createNotificationChannel(channel);
    }

    // In the subclasses shown, this returns either a one-item placeholder holding only the id, or
    // null.
    public abstract List<NotificationResult> createResults(NotificationParams params) throws NotificationResetException;
    // Returns the built notification, or throws NotificationResetException carrying the id when
    // the params lack the data it needs.
    abstract List<NotificationResult> buildNotification(NotificationParams params) throws NotificationResetException;

    boolean isForChannel(NotificationParams params) {
        return params.getType() == channelType;
    }

    public abstract NotificationChannel createChannel(NotificationParams params);

    // auto-cancel, small icon, timestamp and priority
    androidx.core.app.NotificationCompat.Builder newBuilder() {
        // On Android 8 and later a notification shows only on an existing channel, so the channel
        // for this id must first be created, for example through configureChannel.
        return new androidx.core.app.NotificationCompat.Builder(getContext(), getChannelId())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setWhen(System.currentTimeMillis())
                .setPriority(getPriority());
    }
}
