/*
 * Holds one product identifier string; unlike the ErrorModule subclasses, it carries no ret or
 * msg.
 */
package com.daltador.alive.common.retrofit.module;

public class RechargeSuccessModule{

    String productId;


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
