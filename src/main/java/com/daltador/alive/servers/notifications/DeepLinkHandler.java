/*
 * Shared base for link handlers, with a factory that wraps an error type in a DeepLinksException.
 */
package com.daltador.alive.servers.notifications;

abstract class DeepLinkHandler
{
	protected static DeepLinksException newDeepLinkException(int errorType)
	{
		return new DeepLinksException(errorType);
	}
}
