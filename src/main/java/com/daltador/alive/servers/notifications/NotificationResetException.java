package com.daltador.alive.servers.notifications;

public class NotificationResetException extends Exception
{
	int[] ids;

	/**
	 * Called with no arguments, ids is an empty array.
	 */
	public NotificationResetException(int... ids)
	{
		this.ids = ids;
	}

	public int[] getIds() {
		return ids;
	}
}
