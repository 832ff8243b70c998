/*
 * Mutable record for one stored relation between the current user (userA) and another user
 * (userB), handed to the data-access layer as an IEntry and copied into RelationJson for the
 * server. The numeric codes it holds are set and read by RelationSyncManager.
 */
package app.follow;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public class ProfileRelation implements IEntry {

    private int id;

    private String userA;

    private String userB;

    /**
     * Defaults to 1; RelationSyncManager looks up type 1 for incoming and type 3 for outgoing
     * relations.
     */
    private int type = 1;

    private String uuid;


    private int prot = 1;

    /**
     * syncFromAccount re-fetches rows with state 1 from the server by uuid and pushes all other
     * rows.
     */
    private int state = 0;

    private String date;

    /**
     * Starts as an empty string rather than null, so a relation that never got data still
     * serialises a value.
     */
    private String data = "";

    /**
     * Value 3 marks a blocked row, which refreshProfiles leaves out of the profile list; server
     * data resets it to 0.
     */
    private int action = 0;

    public void setDate(String date) {
        this.date = date;
    }

    public void setProt(int prot) {
        this.prot = prot;
    }

    public void setUserA(String userA) {
        this.userA = userA;
    }

    public void setUserB(String userB) {
        this.userB = userB;
    }

    public int getAction() {
        return action;
    }

    public int getProt() {
        return prot;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUserA() {
        return userA;
    }

    public String getUserB() {
        return userB;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setData(String data) {
        this.data = data;
    }
}
