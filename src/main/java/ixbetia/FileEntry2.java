/*
 * Stores a file's API type, container, name and type under the keys "apitype", "container", "name"
 * and "type" through the inherited put.
 */
package ixbetia;

import com.daltador.alive.common.serialization.JsonEntry;

class FileEntry2 extends JsonEntry {

    void setApiType(int apiType) {
        put("apitype", apiType);
    }

    void setContainer(String container) {
        put("container", container);
    }

    void setName(String name) {
        put("name", name);
    }

    void setType(int type) {
        put("type", type);
    }
}
