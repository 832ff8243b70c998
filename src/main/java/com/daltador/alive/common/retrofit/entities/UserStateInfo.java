/*
 * Holds a user's uid and the first_pay settings: a countdown, an image, and the recharge fee, id
 * and product id. All fields are read and written directly, with no validation and no derived
 * values.
 */
package com.daltador.alive.common.retrofit.entities;

public class UserStateInfo {

    private long first_pay_countdown;
    private String first_pay_image;
    /**
     * The fee is a float, so a fractional amount keeps only about seven significant digits and
     * decimal values may not be exact.
     */
    private float first_pay_recharge_fee;
    /**
     * first_pay_recharge_id is an int while first_pay_recharge_product_id is a separate string,
     * and the two are stored independently.
     */
    private int first_pay_recharge_id;
    private String first_pay_recharge_product_id;
    private int uid;

    public long getFirst_pay_countdown() {
        return first_pay_countdown;
    }

    public String getFirst_pay_image() {
        return first_pay_image;
    }

    public float getFirst_pay_recharge_fee() {
        return first_pay_recharge_fee;
    }

    public int getFirst_pay_recharge_id() {
        return first_pay_recharge_id;
    }

    public String getFirst_pay_recharge_product_id() {
        return first_pay_recharge_product_id;
    }

    public int getUid() {
        return uid;
    }

    public void setFirst_pay_countdown(long first_pay_countdown) {
        this.first_pay_countdown = first_pay_countdown;
    }

    public void setFirst_pay_image(String first_pay_image) {
        this.first_pay_image = first_pay_image;
    }

    public void setFirst_pay_recharge_fee(float first_pay_recharge_fee) {
        this.first_pay_recharge_fee = first_pay_recharge_fee;
    }

    public void setFirst_pay_recharge_id(int first_pay_recharge_id) {
        this.first_pay_recharge_id = first_pay_recharge_id;
    }

    public void setFirst_pay_recharge_product_id(String first_pay_recharge_product_id) {
        this.first_pay_recharge_product_id = first_pay_recharge_product_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
