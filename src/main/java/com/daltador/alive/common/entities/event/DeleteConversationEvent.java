package com.daltador.alive.common.entities.event;

import java.util.List;

/**
 * Event posted on the EventBus.
 */
public class DeleteConversationEvent {
    private List<String> conversationIDList;

    public List<String> getConversationIDList() {
        return conversationIDList;
    }
}
