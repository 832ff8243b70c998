/*
 * SSLSocketFactory wrapper that hands each request to the default socket factory of a fresh TLS
 * SSLContext, then narrows each resulting SSLSocket to TLSv1.1 and TLSv1.2. All five createSocket
 * overloads pass through enableTls, while the cipher-suite queries are forwarded unchanged.
 */
package com.prirovel.mobile.verification;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class TlsSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context fall back to the
        // installed defaults, so certificate checking is the platform's default one.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    private static Socket enableTls(Socket socket) {
        // Null or non-SSL sockets are returned untouched. setEnabledProtocols throws
        // IllegalArgumentException if the platform lacks either protocol name, and that would
        // surface from every createSocket call.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    @SuppressWarnings({"SpellCheckingInspection", "RedundantThrows"})
    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layered variant: wraps the already connected socket s, which is closed along with the
        // wrapper when autoClose is true.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @SuppressWarnings("RedundantThrows")
    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

}
