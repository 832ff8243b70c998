package com.daltador.alive.common.retrofit;

/**
 * Event posted on the EventBus.
 */
public class BlockEvent {

}
