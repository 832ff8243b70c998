/*
 * Pairs a user with an integer position, which the mention handler records for a mention chosen in
 * an empty editor and copies into the built message.
 */
package mention;

import app.feed2.UserEntry;

public class MentionCandidate {
    public final int position;
    private final UserEntry user;

    MentionCandidate(int position, UserEntry user) {
        this.position = position;
        this.user = user;
    }

    public int getPosition() {
        return position;
    }

    public UserEntry getUser() {
        return user;
    }

    public String getUserKey() {
        return user.getUid();
    }
}
