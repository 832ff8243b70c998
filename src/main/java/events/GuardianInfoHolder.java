/*
 * Holds a LiveGuardianInfo passed in at construction, kept in a private field.
 */
package events;

import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;

public class GuardianInfoHolder {
    private LiveGuardianInfo guardianInfo;

    public GuardianInfoHolder(LiveGuardianInfo guardianInfo) {
        this.guardianInfo = guardianInfo;
    }
}
