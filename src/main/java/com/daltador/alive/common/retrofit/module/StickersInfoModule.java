/*
 * Holds a sticker-overlay response: a message, a return code, an open flag, a sticker string and
 * three floats for top, left and zoom. Each of these fields has a default (false, "" or 0.0F), so
 * a response whose setters are never called reads as not open, with an empty sticker, zero offsets
 * and zero zoom. getMsg and getRet override ErrorModule.
 */
package com.daltador.alive.common.retrofit.module;

public class StickersInfoModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * The accessor follows the boolean isX pattern applied to the field name as it stands, giving
     * isIs_live_paster_open.
     */
    private boolean is_live_paster_open = false;
    private String live_paster = "";
    private float live_paster_top = 0.0F;
    private float live_paster_left = 0.0F;
    /**
     * The three floats are plain stored values, and no setter checks their range.
     */
    private float live_paster_zoom = 0.0F;

    public String getLive_paster() {
        return live_paster;
    }

    public float getLive_paster_left() {
        return live_paster_left;
    }

    public float getLive_paster_top() {
        return live_paster_top;
    }

    public float getLive_paster_zoom() {
        return live_paster_zoom;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public int getRet() {
        return this.ret;
    }

    public boolean isIs_live_paster_open() {
        return is_live_paster_open;
    }

    public void setIs_live_paster_open(boolean is_live_paster_open) {
        this.is_live_paster_open = is_live_paster_open;
    }

    public void setLive_paster(String live_paster) {
        this.live_paster = live_paster;
    }

    public void setLive_paster_left(float live_paster_left) {
        this.live_paster_left = live_paster_left;
    }

    public void setLive_paster_top(float live_paster_top) {
        this.live_paster_top = live_paster_top;
    }

    public void setLive_paster_zoom(float live_paster_zoom) {
        this.live_paster_zoom = live_paster_zoom;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
