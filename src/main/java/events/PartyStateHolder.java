package events;

/**
 * The live party's state changed: an action code, the user it concerns (or null), the party
 * and whether the user is on the mic.
 */
public class PartyStateHolder {
    private final int action;
    private final Object user;
    private final Object party;
    private final boolean onMic;

    public PartyStateHolder(int action, Object user, Object party, boolean onMic) {
        this.action = action;
        this.user = user;
        this.party = party;
        this.onMic = onMic;
    }

    public int getAction() {
        return action;
    }

    public Object getUser() {
        return user;
    }

    public Object getParty() {
        return party;
    }

    public boolean isOnMic() {
        return onMic;
    }
}
