/*
 * Contract for anything that exposes a File.
 */
package message.model;

import java.io.File;

public interface HasFile {
    File getFile();
}
