/*
 * Extends IFileGetter with a source URL accessor and a prepare hook.
 */
package com.daltador.alive.common.servers.central.remote_files;

public interface IRemoteFileGetter extends IFileGetter
{
    String getUrl();
    void prepare();
}
