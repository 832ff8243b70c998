/*
 * Holds a response listing lucky-bag users, where each LuckyBagLuckyUser pairs a nickname with a
 * coin reward, inside the code, msg, other, ret and success envelope. getMsg and getRet are the
 * BaseModule overrides; the rest are plain getters and setters. The envelope fields are boxed
 * types, so each stays null until its setter runs, unlike the int fields of the ErrorModule
 * subclasses.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LuckyBagLuckyUsersModule implements BaseModule {

    private Integer code;
    private List<LuckyBagLuckyUser> data;
    private String msg;
    private Object other;
    private Integer ret;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * module.
     */
    public List<LuckyBagLuckyUser> getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public Object getOther() {
        return other;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<LuckyBagLuckyUser> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so an entry can be created without an enclosing module; data holds one per
     * user.
     */
    public static class LuckyBagLuckyUser {

        private Integer coinReward;
        private String nickName;

        public Integer getCoinReward() {
            return coinReward;
        }

        public String getNickName() {
            return nickName;
        }

        public void setCoinReward(Integer coinReward) {
            this.coinReward = coinReward;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
