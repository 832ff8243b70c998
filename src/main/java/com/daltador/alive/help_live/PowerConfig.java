/*
 * Stores per-user permission and display settings in a BaseConfig named "power_config". Most keys
 * are a constant prefixed with the current session profile's uid, so each user gets separate
 * values. The animator, knapsack, box-show and obtain-number keys have no prefix and are shared by
 * all users. The power list is kept as a JSON string: putModel serializes it with Gson, getModel
 * parses it back, and the VIP and avatar lookups search the parsed list by id. Without a session
 * holder or profile, the per-user getters return defaults and the per-user putters store nothing.
 */
package com.daltador.alive.help_live;

import android.content.Context;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.common.retrofit.module.PowerListModule;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PowerConfig extends BaseConfig {
    private static PowerConfig INSTANCE;
    private static final String NAME = "power_config";
    private static final String IS_USER_ROLE = "is_user_role";
    private static final String IS_FOLLOW = "is_follow";
    private static final String IS_SENDGIFT = "is_send_gift";
    private static final String FILTER_POSITION = "power_list";
    private static final String IS_FAMILY_ID = "is_familyId";
    private static final String IS_KNAPSACK = "is_knapsack";
    private static final String IS_NOTIFY = "is_notify";
    private static final String IS_OBTING_NUM = "is_new_obtain_box";
    private static final String IS_OBTING_SHOW = "is_box_show";
    private static final String IS_ANIMATOR = "is_animator";
    private final Gson gson = new Gson();

    protected PowerConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Creates the instance on first use, falling back to the application context if with was never
     * called. with only builds the instance once, so any later context is ignored.
     */
    public static PowerConfig getInstance() {
        if (null == INSTANCE)
            with(ProgramController.appContext);
        return INSTANCE;
    }

    public static void with(Context context) {
        if (INSTANCE == null)
            INSTANCE = new PowerConfig(context, NAME);
    }

    public Boolean IsFollow() {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) {
            return false;
        }
        // Key example: a uid of 1001 reads "1001is_follow", and the default is false when nothing
        // is stored.
        return get(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_FOLLOW, false);
    }

    public Boolean IsSendGift() {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) {
            return false;
        }
        return get(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_SENDGIFT, false);
    }

    public List<String> getColorful_name_color(int id) {
        // Only the session holder is checked here; a missing profile makes getModel return null,
        // which gives null. Otherwise the first bean with a matching id wins, and null is returned
        // when none matches.
        if (BaseChatHolder.getCurrentSessionHolder() == null) return null;
        List<PowerListModule.ListDataBean> dataBeans = getModel();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (PowerListModule.ListDataBean bean : dataBeans) {
                if (bean.getId() == id) {
                    return bean.getColorful_name_color();
                }
            }
        }
        return null;
    }

    public int getFamilyId() {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) {
            return 0;
        }
        return get(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_FAMILY_ID, 0);
    }

    public boolean getGif_avatar_power(int id) {
        // getModel is called here up to three times, and each call parses the JSON again. The
        // first bean with the id decides: the break ends the search even when its flag is false.
        if (getModel() != null && !getModel().isEmpty()) {
            for (PowerListModule.ListDataBean bean : getModel()) {
                if (bean.getId() == id) {
                    if (bean.getGif_avatar_power()) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Parses the stored JSON again on every call, so callers that call it repeatedly parse
     * repeatedly. The result is null with no session, no profile or nothing stored.
     */
    public List<PowerListModule.ListDataBean> getModel() {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) return null;
        List<PowerListModule.ListDataBean> dataBeans = new ArrayList<>();
        // Stored under the uid plus "power_list". A missing value comes back as the default and
        // yields null, and the empty list created above is replaced by the parsed result.
        String value = get(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + FILTER_POSITION, "");
        if (value != null && !value.isEmpty()) {
            dataBeans = gson.fromJson(value, new TypeToken<List<PowerListModule.ListDataBean>>() {
            }.getType());
            return dataBeans;
        }
        return null;
    }

    public int getUserRole() {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) {
            return 0;
        }
        return get(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_USER_ROLE, 0);
    }

    public String getVipBubbleLeftUrl(int id) {
        // Returns "" when there is no list or no bean matches, and may parse up to three times;
        // getVipBubbleRightUrl below follows the same pattern.
        if (getModel() != null && !getModel().isEmpty()) {
            for (PowerListModule.ListDataBean bean : getModel()) {
                if (bean.getId() == id) {
                    return bean.getBubble_left_url();
                }
            }
        }
        return "";
    }

    public String getVipBubbleRightUrl(int id) {
        if (getModel() != null && !getModel().isEmpty()) {
            for (PowerListModule.ListDataBean bean : getModel()) {
                if (bean.getId() == id) {
                    return bean.getBubble_right_url();
                }
            }
        }
        return "";
    }

    public String getVipTag(int id) {
        // Parses once into a local. Unlike getColorful_name_color, this returns "" rather than
        // null when nothing matches; getVipTitle does the same.
        if (BaseChatHolder.getCurrentSessionHolder() == null) return "";
        List<PowerListModule.ListDataBean> dataBeans = getModel();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (PowerListModule.ListDataBean bean : dataBeans) {
                if (bean.getId() == id) {
                    return bean.getVip_tag_url();
                }
            }
        }
        return "";
    }

    public String getVipTitle(int id) {
        if (BaseChatHolder.getCurrentSessionHolder() == null) return "";
        List<PowerListModule.ListDataBean> dataBeans = getModel();
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (PowerListModule.ListDataBean bean : dataBeans) {
                if (bean.getId() == id) {
                    return bean.getVip_title_url();
                }
            }
        }
        return "";
    }

    public Boolean isAnimator() {
        // A global key with no uid prefix, so the value is shared across users; the same holds for
        // the box-show, knapsack and obtain-number values.
        return get(IS_ANIMATOR, false);
    }

    public int isBoxShow() {
        return get(IS_OBTING_SHOW, 0);
    }

    public Boolean isKnapsack() {
        return get(IS_KNAPSACK, false);
    }

    public Boolean isNotify() {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) {
            return false;
        }
        return get(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_NOTIFY, false);
    }

    public int isObtainNum() {
        return get(IS_OBTING_NUM, 0);
    }

    /**
     * Silently drops the value when there is no session or no profile.
     */
    public void putFamilyId(int family_id) {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) return;
        put(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_FAMILY_ID, family_id);
    }

    public void putIsAnimator(Boolean isAnimator) {
        // Unboxing a null Boolean throws a NullPointerException; the same applies to every Boolean
        // putter here.
        put(IS_ANIMATOR, isAnimator.booleanValue());
    }

    public void putIsBoxShow(int isBoxShow) {
        put(IS_OBTING_SHOW, isBoxShow);
    }

    public void putIsFollow(Boolean follow) {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) return;
        put(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_FOLLOW, follow.booleanValue());
    }

    public void putIsKnapsack(Boolean isBoxShow) {
        put(IS_KNAPSACK, isBoxShow.booleanValue());
    }

    public void putIsObtainNum(int isNumber) {
        put(IS_OBTING_NUM, isNumber);
    }

    public void putIsSendGift(Boolean send) {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) return;
        put(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_SENDGIFT, send.booleanValue());
    }

    public void putModel(List<PowerListModule.ListDataBean> content) {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) return;
        // The whole list is serialized and replaces any stored one, and getModel reads it back on
        // each lookup.
        String s = gson.toJson(content);
        put(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + FILTER_POSITION, s);
    }

    public void putNotify(Boolean isNotify) {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null)
            return;
        put(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_NOTIFY, isNotify.booleanValue());

    }

    public void putUserRole(int role) {
        if (BaseChatHolder.getCurrentSessionHolder() == null || BaseChatHolder.getCurrentSessionHolder().getProfile() == null) return;
        put(BaseChatHolder.getCurrentSessionHolder().getProfile().getUid() + IS_USER_ROLE, role);
    }
}
