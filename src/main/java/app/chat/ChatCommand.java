/*
 * Mutable chat command value that implements ICommand: callers fill it through setters, and the
 * interface getters read it back. Several getters return a field set under a different name:
 * getCommand returns the subtype, getDataType the channel, getChannel the flags and
 * getTargetNodeId the priority. The string fields start as empty strings rather than null, and
 * state starts at zero.
 */
package app.chat;

import com.daltador.alive.common.servers.session.ICommand;

public class ChatCommand implements ICommand {
    private int id;
    private int globalId;
    private int channel;
    private int version;
    private int flags;
    private int subtype;
    private int priority;
    private String data = "";
    private String message = "";
    private String extra = "";
    private int state = 0;

    public ChatCommand() {
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int getCommand() {
        return subtype;
    }

    /**
     * getMemberA returns the text stored by setMessage, and getMemberB returns the text stored by
     * setExtra.
     */
    @Override
    public String getMemberA() {
        return message;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public long getGlobalId() {
        return globalId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getDataType() {
        return channel;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int getChannel() {
        return flags;
    }

    @Override
    public int getTargetNodeId() {
        return priority;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public void setGlobalId(int globalId) {
        this.globalId = globalId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMemberB() {
        return extra;
    }
}
