/*
 * Plain holder for two strings with getters and setters.
 */
package com.daltador.alive.models;

public class DataText {
    private String _text1;
    private String _text2;

    //region Constructors
    public DataText() {
    }
    //endregion

    //region Getters and Setters
    public String getText1() {
        return _text1;
    }
    public String getText2() {
        return _text2;
    }

    public void setText1(String text1) {
        _text1 = text1;
    }
    public void setText2(String text2) {
        _text2 = text2;
    }
    //endregion
}
