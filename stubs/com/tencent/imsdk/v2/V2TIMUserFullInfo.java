// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves and whose
// service cannot be reached here: a plain in-process stand-in that keeps messages and
// conversations in memory so that the code using it can run.
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    private final HashMap<String, byte[]> customInfo = new HashMap<>();
    private int role;

    V2TIMUserFullInfo(String userID) {
        super(userID);
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> info) {
        customInfo.clear();
        if (info != null) {
            customInfo.putAll(info);
        }
    }

    public int getRole() {
        return role;
    }
}
