/*
 * Plain mutable holder of call display state; ShowType starts at 0 and the other fields start at
 * Java defaults.
 */
package com.daltador.alive.models;

import app.chat5.ChatMessageItem;

public class MessageCallOngoingState
{
	public int ShowType = 0;
	public int CallType;
	public CharSequence Text;
	public boolean IsFinished;
	public int CallsCount;
	public boolean WithColor;
	public ChatMessageItem EndDecorator;
}
