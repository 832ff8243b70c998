/*
 * Holds a response made of a message string, an int ret code and a list of ListDataBean entries.
 * Each entry pairs an int id and a name with fourteen Boolean power flags, six further strings and
 * a list of colour strings. getMsg and getRet override the ErrorModule versions, so calls made
 * through an ErrorModule reference read this class's own msg and ret fields. Both the outer class
 * and the entry class implement Serializable, so a whole response can go through Java
 * serialization as long as every object it references is serializable too.
 */
package com.daltador.alive.common.retrofit.module;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written with the old shape then fail to deserialize
 * with InvalidClassException.
 */
public class PowerListModule extends ErrorModule implements Serializable{

    /**
     * Null until setList is called. setList stores the caller's list reference without copying it,
     * so later changes to that list show through getList.
     */
    private List<ListDataBean> list;
    private String msg;
    /**
     * A primitive, so it reads 0 when never set, which cannot be told apart from a stored 0.
     */
    private int ret;

    public List<ListDataBean> getList() {
        return list;
    }

    /**
     * Calls through an ErrorModule reference dispatch here and return this class's msg field.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Returns this class's ret field, which is 0 if setRet was never called.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setList(List<ListDataBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Static nested class, so it holds no reference to an outer PowerListModule and can be
     * serialized on its own. It has its own Serializable declaration, which the outer one does not
     * supply.
     */
    public static class ListDataBean  implements Serializable {
        /**
         * All fourteen flags are Boolean wrappers that start as false rather than null, so getters
         * return non-null until a setter is passed null. For example, after setCar_power(null),
         * writing if (entry.getCar_power()) unboxes null and throws NullPointerException.
         */
        private Boolean vip_tag_power = false;
        private Boolean colorful_name_power = false;
        private Boolean exclusive_seat_power = false;
        private Boolean dynamic_frame_power = false;
        private Boolean car_power = false;
        private Boolean gif_avatar_power = false;
        private Boolean long_intro_power = false;
        private Boolean chat_bubble_power = false;
        private Boolean customer_power = false;
        private Boolean personal_card_power = false;
        private Boolean room_effect_power = false;
        private Boolean background_power = false;
        private Boolean anti_kick_power = false;
        private Boolean gift_runway_power = false;
        /**
         * A primitive, so an entry whose id was never set reads 0.
         */
        private int id;
        private String name;
        private String vip_tag_url;
        private String vip_title_url;
        private String bubble_left_url;
        private String bubble_right_url;
        private String ico;
        /**
         * Null unless set. Serializing the entry needs the list's concrete class to be
         * Serializable (ArrayList is); otherwise writeObject throws NotSerializableException.
         */
        private List<String> colorful_name_color;

        public Boolean getAnti_kick_power() {
            return anti_kick_power;
        }

        public Boolean getBackground_power() {
            return background_power;
        }

        public String getBubble_left_url() {
            return bubble_left_url;
        }

        public String getBubble_right_url() {
            return bubble_right_url;
        }

        public Boolean getCar_power() {
            return car_power;
        }

        public Boolean getChat_bubble_power() {
            return chat_bubble_power;
        }

        public List<String> getColorful_name_color() {
            return colorful_name_color;
        }

        public Boolean getColorful_name_power() {
            return colorful_name_power;
        }

        public Boolean getCustomer_power() {
            return customer_power;
        }

        public Boolean getDynamic_frame_power() {
            return dynamic_frame_power;
        }

        public Boolean getExclusive_seat_power() {
            return exclusive_seat_power;
        }

        public Boolean getGif_avatar_power() {
            return gif_avatar_power;
        }

        public Boolean getGift_runway_power() {
            return gift_runway_power;
        }

        public String getIco() {
            return ico;
        }

        public int getId() {
            return id;
        }

        public Boolean getLong_intro_power() {
            return long_intro_power;
        }

        public String getName() {
            return name;
        }

        public Boolean getPersonal_card_power() {
            return personal_card_power;
        }

        public Boolean getRoom_effect_power() {
            return room_effect_power;
        }

        public Boolean getVip_tag_power() {
            return vip_tag_power;
        }

        public String getVip_tag_url() {
            return vip_tag_url;
        }

        public String getVip_title_url() {
            return vip_title_url;
        }

        /**
         * Accepts null. A null stored here makes getAnti_kick_power return null, and every Boolean
         * setter below behaves the same way.
         */
        public void setAnti_kick_power(Boolean anti_kick_power) {
            this.anti_kick_power = anti_kick_power;
        }

        public void setBackground_power(Boolean background_power) {
            this.background_power = background_power;
        }

        public void setBubble_left_url(String bubble_left_url) {
            this.bubble_left_url = bubble_left_url;
        }

        public void setBubble_right_url(String bubble_right_url) {
            this.bubble_right_url = bubble_right_url;
        }

        public void setCar_power(Boolean car_power) {
            this.car_power = car_power;
        }

        public void setChat_bubble_power(Boolean chat_bubble_power) {
            this.chat_bubble_power = chat_bubble_power;
        }

        /**
         * Stores the reference, not a copy. The same list object is later returned by
         * getColorful_name_color and written during serialization.
         */
        public void setColorful_name_color(List<String> colorful_name_color) {
            this.colorful_name_color = colorful_name_color;
        }

        public void setColorful_name_power(Boolean colorful_name_power) {
            this.colorful_name_power = colorful_name_power;
        }

        public void setCustomer_power(Boolean customer_power) {
            this.customer_power = customer_power;
        }

        public void setDynamic_frame_power(Boolean dynamic_frame_power) {
            this.dynamic_frame_power = dynamic_frame_power;
        }

        public void setExclusive_seat_power(Boolean exclusive_seat_power) {
            this.exclusive_seat_power = exclusive_seat_power;
        }

        public void setGif_avatar_power(Boolean gif_avatar_power) {
            this.gif_avatar_power = gif_avatar_power;
        }

        public void setGift_runway_power(Boolean gift_runway_power) {
            this.gift_runway_power = gift_runway_power;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        /**
         * Any int is accepted, including 0 and negatives; no range check is made.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setLong_intro_power(Boolean long_intro_power) {
            this.long_intro_power = long_intro_power;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonal_card_power(Boolean personal_card_power) {
            this.personal_card_power = personal_card_power;
        }

        public void setRoom_effect_power(Boolean room_effect_power) {
            this.room_effect_power = room_effect_power;
        }

        public void setVip_tag_power(Boolean vip_tag_power) {
            this.vip_tag_power = vip_tag_power;
        }

        public void setVip_tag_url(String vip_tag_url) {
            this.vip_tag_url = vip_tag_url;
        }

        public void setVip_title_url(String vip_title_url) {
            this.vip_title_url = vip_title_url;
        }
    }
}
