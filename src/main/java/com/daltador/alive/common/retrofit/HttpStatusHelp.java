/*
 * Maps the ret code of a parsed response to a success flag and, for some codes, to side effects
 * through the default EventBus and the HPChatContextHelper singleton. Callers test the returned
 * boolean, while the posted events let other components react without each caller handling every
 * code.
 */
package com.daltador.alive.common.retrofit;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ErrorModule;

import org.greenrobot.eventbus.EventBus;

public class HttpStatusHelp {
    /**
     * Returns true only for ret 0. Null and every other code give false. Codes 3, 5, 6, 1000, 1001
     * and 1003 also pass an event to EventBus.getDefault().post.
     */
    public static <T extends BaseModule> boolean isSuccess(T t) {
        if (t == null) {
            return false;
        }

        switch (t.getRet()) {
            case 0:
                return true;
            case 1:
                if (!TextUtils.isEmpty(t.getMsg())) ;
                return false;
            case 10:
                TextUtils.isEmpty(t.getMsg());
                return false;
            case 3:
                // The event is posted only when the response was parsed as ErrorModule, since only
                // that type carries the other payload.
                if (t instanceof ErrorModule) {
                    EventBus.getDefault().post(new RetErrorReceiveEvent(t.getRet(), ((ErrorModule) t).getOther()));
                }
                return false;
            case 5:
                EventBus.getDefault().post(new NeedCerEvent());
                return false;
            case 6:
                EventBus.getDefault().post(new OverSpendingEvent());
                return false;
            case 1001: //TOKEN失效
                EventBus.getDefault().post(new TokenInvalidEvent());
                return false;
            case 1000: //用户被拉黑
                // The shared flag is set before the event is posted, so subscribers already see
                // it.
                HPChatContextHelper.getInstance().setDismissed(true);
                EventBus.getDefault().post(new BlockEvent());
                return false;
            case 1003: //用户被冻结
                HPChatContextHelper.getInstance().setMicEnabled(true);
                // For this code msg is stored as the channel id and is also the FreezeEvent
                // payload.
                HPChatContextHelper.getInstance().setChannelId(t.getMsg());
                EventBus.getDefault().post(new FreezeEvent(t.getMsg()));
                return false;
        }
        // Any code without a case, such as 2 or 1002, also yields false with no event.
        return false;
    }
}
