/*
 * Lets a model report pending message changes and commit them, returning the resulting container.
 */
package com.daltador.alive.models;

import app.chat5.ChatMessageContainer;

public interface IModelMessage
{

	ChatMessageContainer commitMessageChanges();

	boolean isMessageChanged();
}
