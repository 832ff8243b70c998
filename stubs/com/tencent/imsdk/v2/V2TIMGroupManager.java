// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves and whose
// service cannot be reached here: a plain in-process stand-in that keeps messages and
// conversations in memory so that the code using it can run.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {

    /** Without a server no other member is known to be online. */
    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        if (callback != null) {
            callback.onSuccess(0);
        }
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        if (groupIDList != null) {
            for (String id : groupIDList) {
                result.add(new V2TIMGroupInfoResult(0, "", new V2TIMGroupInfo(id)));
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
