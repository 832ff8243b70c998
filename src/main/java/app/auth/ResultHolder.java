/*
 * Holds a name given at construction and a ServerEntry result, which stays null until setResult is
 * called.
 */
package app.auth;

import app.core2.ServerEntry;

public class ResultHolder {
    private ServerEntry result;
    private String name;

    public ResultHolder(String name) {
        this.name = name;
    }

    public ServerEntry getResult() {
        return result;
    }
    public void setResult(ServerEntry result) {
        this.result = result;
    }
}
