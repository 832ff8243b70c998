package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.module.LiveModule;
import java.util.List;

/**
 * Event posted on the EventBus.
 */
public class MultiCreditRankMsgInfoAllSynEvent {
    private List<LiveModule.LiveMultiCreditRankMsgInfo> value;

    public MultiCreditRankMsgInfoAllSynEvent(List<LiveModule.LiveMultiCreditRankMsgInfo> value) {
        this.value = value;
    }

    public List<LiveModule.LiveMultiCreditRankMsgInfo> getValue() {
        return value;
    }
}
