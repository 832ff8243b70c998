package events;

import java.util.List;

/**
 * The room's mic list changed; the invite list is drawn again from it.
 */
public class UpdateInviteListEvent {
    private final List micList;

    public UpdateInviteListEvent(List micList) {
        this.micList = micList;
    }

    public List getMicList() {
        return micList;
    }
}
