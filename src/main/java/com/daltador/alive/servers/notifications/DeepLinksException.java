/*
 * Checked exception holding the numeric error type a deep-link handler failed with.
 */
package com.daltador.alive.servers.notifications;

public class DeepLinksException extends Exception
{
	private final int code;

	DeepLinksException(int code)
	{
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}
}
