/*
 * Wraps a raw List of members; getMembers returns that same list.
 */
package events;

import java.util.List;

public class MemberListHolder {
    private List members;

    public MemberListHolder(List members) {
        this.members = members;
    }

    public List getMembers() {
        return members;
    }
}
