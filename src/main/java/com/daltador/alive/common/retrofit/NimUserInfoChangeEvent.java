/*
 * Carries a changed user's full info object together with the uid it belongs to, as a mutable
 * event value whose two fields can be replaced after construction.
 */
package com.daltador.alive.common.retrofit;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class NimUserInfoChangeEvent {
    private V2TIMUserFullInfo user;
    private String uid;

    public NimUserInfoChangeEvent(V2TIMUserFullInfo user, String uid) {
        this.user = user;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser(V2TIMUserFullInfo user) {
        this.user = user;
    }

    public V2TIMUserFullInfo getUser() {
        return user;
    }
}
