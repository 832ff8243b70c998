/*
 * Implements a session command over a JSON entry: the command, members, data, data type, version
 * and local id live in the JSON under short keys. The id and state set through the interface are
 * kept only in fields. Getters supply defaults when a key is absent.
 */
package com.daltador.alive.common.servers.session;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JCommand extends JsonEntry implements ICommand {

    public JCommand setMemberA(String memberA) {
        put("memA", memberA);
        return this;
    }

    public JCommand setVersion(int version) {
        put("ver", version);
        return this;
    }

    @Override
    public int getCommand() {
        return optInt("cmd");
    }

    @Override
    public String getMemberA() {
        return optString("memA", "");
    }

    @Override
    public String getData() {
        return optString("data", "");
    }

    @Override
    public long getGlobalId() {
        // Reads the id key, which is separate from getId and the locid value.
        return optLong("id");
    }

    /**
     * Prefers the locid key: locid 5 gives 5, while a missing locid reads as -1 and falls back to
     * the id field, which is 0 until setId is called.
     */
    @Override
    public int getId() {
        int localId = getLocalId();
        return localId > 0 ? localId : id;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getVersion() {
        return optInt("ver", 1);
    }

    @Override
    public int getDataType() {
        return optInt("dtp");
    }

    @Override
    public int getChannel() {
        return optInt("channel", 0);
    }

    @Override
    public int getTargetNodeId() {
        // An absent tnid reads as -1.
        return optInt("tnid", -1);
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public int getLocalId() {
        return optInt("locid", -1);
    }

    public JCommand setCommand(int command) {
        put("cmd", command);
        return this;
    }

    public JCommand setData(String data) {
        put("data", data);
        return this;
    }

    public JCommand setDataType(int dataType) {
        put("dtp", dataType);
        return this;
    }

    @Override
    public String getMemberB() {
        return optString("memB", "");
    }

    public JCommand setLocalId(int localId) {
        put("locid", localId);
        return this;
    }

    public JCommand() {
        super();
    }

    public JCommand(JSONObject json) {
        super(json);
    }

    private int id;
    private int state;
}
