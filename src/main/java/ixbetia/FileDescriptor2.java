/*
 * Declares the four values that identify a stored file: API type, file type, container and name.
 */
package ixbetia;

public interface FileDescriptor2 {

    int getApiType();

    int getType();

    String getContainer();

    String getName();
}
