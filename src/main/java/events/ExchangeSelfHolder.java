/*
 * Wraps an ExchangeAddModule.SelfBean given at construction and returns the same reference from
 * getSelf.
 */
package events;

import com.daltador.alive.common.retrofit.module.ExchangeAddModule;

public class ExchangeSelfHolder {
    private ExchangeAddModule.SelfBean self;

    public ExchangeSelfHolder(ExchangeAddModule.SelfBean self) {
        this.self = self;
    }

    public ExchangeAddModule.SelfBean getSelf() {
        return self;
    }
}
