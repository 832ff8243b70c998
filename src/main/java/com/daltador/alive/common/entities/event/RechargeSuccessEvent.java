package com.daltador.alive.common.entities.event;

/**
 * Event posted on the EventBus.
 */
public class RechargeSuccessEvent {
    private String productId;

    public String getProductId() {
        return productId;
    }
}
