/*
 * Declares read access to a session command entry, plus setters for its local id and state.
 */
package com.daltador.alive.common.servers.session;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface ICommand extends IEntry {
    int getCommand();

    String getMemberA();

    String getData();

    long getGlobalId();

    int getState();

    int getVersion();

    int getDataType();

    int getChannel();

    int getTargetNodeId();

    void setId(int id);

    void setState(int state);

    String getMemberB();
}
