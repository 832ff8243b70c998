/*
 * Reacts to two broadcast actions read together with the intent extras: InvalidateCache, and
 * ActionProfileImage when its Tag is InvalidateViewSearch.
 */
package com.daltador.alive.servers.central;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FindUserBroadcastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		// An intent without extras returns before its action is checked. Other actions and tags
		// fall through with no effect.
		if (bundle == null)
			return;
		if ("InvalidateCache".equals(intent.getAction()))
		{
			bundle.getInt("Id");
			throw new NullPointerException();
		} else if ("ActionProfileImage".equals(intent.getAction()))
		{
			String tag = bundle.getString("Tag");
			if ("InvalidateViewSearch".equals(tag))
			{
				throw new NullPointerException();
			}
		}
	}
}
