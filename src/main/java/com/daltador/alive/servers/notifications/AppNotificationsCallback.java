package com.daltador.alive.servers.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;

public class AppNotificationsCallback extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The outer catch logs any failure, such as reading extras, and stops it from leaving
		// onReceive.
		try
		{
			if ("DeleteChatNotification".equals(intent.getAction()))
			{
				// The -1 defaults make a missing Id or Tag fail the positive check below, so
				// nothing is cancelled.
				int id = intent.getIntExtra("Id", -1);
				int tag = intent.getIntExtra("Tag", -1);
				String uid = intent.getStringExtra("User");
				if (uid != null)
				{
					if (id > 0 && tag > 0)
					{
						try
						{
							ProfileAccess user = CurrentSession.getOrCreateUser(uid);
							// A dismissed notification moves its stored entries up to id to state 1
							// (kept, not notified): tag 7 is the game chat kind, the others are chats.
							if (user != null)
								if (tag == 7)
									user.getSessionStore().getSyncService().updateStatusByLink(id, 1);
								else
									user.getSessionStore().getSyncService().updateStatus(id, 1);
						} catch (Exception ex)
						{
							LogHelper.error(ex);
						}
					}
				}
			}
		} catch (Exception ex)
		{
			LogHelper.error(ex);
		}
	}
}
