package com.daltador.alive.common.retrofit.module;

/**
 * Response of the text check that also gives the text with the words not allowed replaced.
 */
public class CheckTextReplaceModule extends ErrorModule {
    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    private String replace_string;

    /** The checked text with the words not allowed replaced. */
    public String replaceString() {
        return replace_string;
    }
}
