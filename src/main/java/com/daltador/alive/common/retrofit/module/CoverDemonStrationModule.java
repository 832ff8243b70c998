/*
 * Holds one cover choice: an id, a name and a show flag, all set through the only constructor,
 * which takes all three and has no no-argument form.
 */
package com.daltador.alive.common.retrofit.module;

public class CoverDemonStrationModule {
    /**
     * Package-private fields, so code in this package can change them without going through the
     * setters.
     */
    int coverId;
    String coverName;
    boolean isShow;

    public CoverDemonStrationModule(int coverId, String coverName, boolean isShow) {
        this.coverId = coverId;
        this.coverName = coverName;
        this.isShow = isShow;
    }

    public int getCoverId() {
        return coverId;
    }

    public String getCoverName() {
        return coverName;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
