/*
 * Wraps a PkUserInfo supplied at construction and returned by getPkUser.
 */
package events;

import com.daltador.alive.common.retrofit.entities.PkUserInfo;

public class PkUserHolder {
    private PkUserInfo pkUser;

    public PkUserHolder(PkUserInfo pkUser) {
        this.pkUser = pkUser;
    }

    public PkUserInfo getPkUser() {
        return pkUser;
    }
}
