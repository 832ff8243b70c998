package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class UserMicCancelRequestEvent {

}
