/*
 * Pairs a UserSelfModule.SelfBean with a raw List of items, both set by the only constructor; the
 * getters return the same references.
 */
package events;

import com.daltador.alive.common.retrofit.module.UserSelfModule;

import java.util.List;

public class SelfListHolder {
    private UserSelfModule.SelfBean self;
    private List items;

    public SelfListHolder(UserSelfModule.SelfBean self, List items) {
        this.self = self;
        this.items = items;
    }

    public UserSelfModule.SelfBean getSelf() {
        return self;
    }

    public List getItems() {
        return items;
    }
}
