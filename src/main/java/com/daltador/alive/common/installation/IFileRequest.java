/*
 * Contract for a request that consumes a response body through an IStreamReader.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.rest.response.IStreamReader;

public interface IFileRequest {

    public void handleStream(IStreamReader streamReader);
}
