/*
 * Turns system time broadcasts into local app broadcasts. Each minute tick sends TIME_TICK_ACTION.
 * When AppDateFormatter.isSameDate says the stored time and now differ, it first re-inits the
 * formatter and sends TIME_ACTION. Any other action re-inits the formatter and sends TIME_ACTION
 * only.
 */
package com.daltador.alive.servers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.AppDateFormatter;

public class TimeListener extends BroadcastReceiver
{

	private Date lastMinute;

	@Override
	public void onReceive(Context context, Intent i)
	{
		// The first broadcast seeds the time with now, so a first tick compares now with now and
		// sends only the tick action.
		if (lastMinute == null) lastMinute = new Date();
		if (Intent.ACTION_TIME_TICK.equals(i.getAction()))
		{
			Date newTick = new Date();
			if (!AppDateFormatter.isSameDate(lastMinute, newTick))
			{
				lastMinute = newTick;
				AppDateFormatter.init();
				broadcast(context, "TIME_ACTION");
				broadcast(context, "TIME_TICK_ACTION");
			} else
				broadcast(context, "TIME_TICK_ACTION");
		} else
		{
			AppDateFormatter.init();
			broadcast(context, "TIME_ACTION");
		}
	}

	private void broadcast(Context context, String action)
	{
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
	}
}
