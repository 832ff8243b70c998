package app.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.rest.IMaintenanceRule;

/**
 * Sends session broadcasts; a maintenance rule travels as its toString under "Maintenance".
 */
public class SessionNotifier {

  private final androidx.localbroadcastmanager.content.LocalBroadcastManager broadcaster;

  public SessionNotifier() {
    broadcaster = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ContextHelper.getContext());
  }

  /**
   * Static form for callers without a notifier instance; it builds the same intent as
   * sendMaintenance.
   */
  public static void sendMaintenanceBroadcast(Context context, IMaintenanceRule value) {
    Bundle extras = new Bundle();
    extras.putString("Maintenance", value.toString());

    Intent intent =
        new Intent()
            .setAction("ActionMaintenance")
            .putExtras(extras);

    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  void sendSessionState(int id) {
    Bundle extras = new Bundle();
    extras.putInt("What", 1);
    extras.putInt("State", id);

    Intent intent =
        new Intent()
            .setAction("SessionStateChanged")
            .putExtras(extras);

    broadcaster.sendBroadcast(intent);
  }

  void sendMaintenance(IMaintenanceRule value) {
    Bundle extras = new Bundle();
    extras.putString("Maintenance", value.toString());

    Intent intent = new Intent().setAction("ActionMaintenance").putExtras(extras);

    broadcaster.sendBroadcast(intent);
  }

  void sendSessionVersion(String tag) {
    // Empty or null tags send nothing.
    if (!TextUtils.isEmpty(tag)) {
      Bundle extras = new Bundle();
      extras.putInt("What", 1);
      extras.putString("Tag", tag);

      Intent intent =
          new Intent()
              .setAction("SessionVersionInfo")
              .putExtras(extras);

      broadcaster.sendBroadcast(intent);
    }
  }
}
