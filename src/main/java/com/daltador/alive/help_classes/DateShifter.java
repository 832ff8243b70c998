/*
 * Moves a message's timestamp forward by five milliseconds per index and returns the same, changed
 * object; for example, index 3 adds 15 ms.
 */
package com.daltador.alive.help_classes;

import chat.message.ChatMessage;

import java.util.Date;

public abstract class DateShifter {

    public static ChatMessage shiftDate(final ChatMessage message, final int index) {

    	long timestamp = message.getDate().getTime() + index * 5;
    	message.setDate(new Date(timestamp));
    	return message;
    }
}
