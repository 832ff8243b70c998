/*
 * A mutable StateRecord for a draft, where -1 marks an unset state, type or order.
 */
package chat.message;

import java.util.Date;

public class DraftRecord implements StateRecord {
    private String data = "";
    private String time = "";
    private int state = -1;
    private int type = -1;
    private String userId;
    private int order = -1;

    public static DraftRecord create(String userId, int type, int order) {
        // Sets user, type and order and stamps the time with Date.toString of the current moment;
        // data stays empty and state stays -1.
        DraftRecord dr = new DraftRecord();
        dr.setUserId(userId);
        dr.setType(type);
        dr.setOrder(order);
        dr.setTime(new Date().toString());
        return dr;
    }

    public int getOrder() {
        return order;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userName)
    {
        this.userId = userName;
    }
}
