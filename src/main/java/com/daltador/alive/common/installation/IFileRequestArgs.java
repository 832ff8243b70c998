/*
 * Arguments for a file request: a source URL, a target file and a priority.
 */
package com.daltador.alive.common.installation;

public interface IFileRequestArgs {

    public String getUrl();
    public String getFile();
    public int getPriority();
}
