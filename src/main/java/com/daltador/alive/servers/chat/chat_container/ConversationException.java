/*
 * Checked exception with a message, a conversation id fixed at construction, and an optional
 * callback.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.common.help_classes.functions.Functions;

public class ConversationException extends Exception {
    final private String conversationId;
    private Functions.IAction1 action;

    public ConversationException(String message) {
        this(null, message);
    }

    public ConversationException(String conversationId, String message) {
        super(message);
        this.conversationId = conversationId;
    }

    /**
     * This constructor chains through the message-only one, so the conversation id stays null and
     * only the action is set.
     */
    public ConversationException(String message, Functions.IAction1 action) {
        this(message);
        this.action = action;
    }

    public Functions.IAction1 getAction() {

        return action;
    }
}
