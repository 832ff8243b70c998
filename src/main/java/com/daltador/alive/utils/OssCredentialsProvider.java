/*
 * Supplies the Alibaba Cloud OSS SDK with temporary credentials read from an OssTokenModule. The
 * override never asks the STS server URL handed to the base class.
 */
package com.daltador.alive.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.daltador.alive.common.retrofit.module.OssTokenModule;

public class OssCredentialsProvider extends OSSAuthCredentialsProvider {
    private String stsServer;
    private OssTokenModule tokenModule;

    public OssCredentialsProvider(String stsServer,OssTokenModule ossTokenModule){
        super(stsServer);
        this.stsServer = stsServer;
        this.tokenModule = ossTokenModule;
    }

    /**
     * Builds the token from the module's conf when its status code is 200, reading the conf again
     * on each call. The non-200 ClientException and any other exception, such as a null conf, are
     * caught and rewrapped. The SDK therefore always sees an outer ClientException with the
     * original as its cause.
     */
    @Override
    public OSSFederationToken getFederationToken() throws ClientException {

        OSSFederationToken ossFederationToken=null;
        try{
            if (tokenModule.getConf().getStatusCode() == 200) {
                String accessKeyId = tokenModule.getConf().getAccessKeyId();
                String accessKeySecret = tokenModule.getConf().getAccessKeySecret();
                String securityToken = tokenModule.getConf().getSecurityToken();
                String expiration = tokenModule.getConf().getExpiration();
                ossFederationToken = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
            } else {
                throw new ClientException("Oss Error");
            }
        } catch (Exception e){
            throw new ClientException(e);

        }
        return ossFederationToken;
    }
}
