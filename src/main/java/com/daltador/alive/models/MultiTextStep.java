/*
 * A two-line text step that can link to the step after it, forming a chain numbered by index. The
 * copy methods replace smile tag matches in a line with their SmileTextMapper text, and they
 * return an empty string for a null line.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.spannable.TextFormatter;

import app.chat.smiles.SmileTextMapper;
import app.chat.smiles.SmileSpanCreator;

public class MultiTextStep {

    private CharSequence _firstLine;
    private CharSequence _secondLine;
    private int _index;
    private String _icon;
    private MultiTextStep _next;

    public MultiTextStep(CharSequence one, CharSequence two) {
        _firstLine = one;
        _secondLine = two;
    }

    private static String copyLine(CharSequence line) {
        if (line == null) return "";
        return TextFormatter.replaceMapped(SmileSpanCreator.tagPattern, line.toString(), SmileTextMapper.instance);
    }

    public String copyFirstLine() {
        return copyLine(getFirstLine());
    }

    public String copySecondLine() {
        return copyLine(getSecondLine());
    }

    public CharSequence getFirstLine() {
        return _firstLine;
    }

    public String getIcon() {
        return _icon;
    }

    public int getIndex() {
        return _index;
    }

    /**
     * Ties go to the second line, and both lines must be non-null.
     */
    protected CharSequence getLongestText() {
        return _firstLine.length() > _secondLine.length() ? _firstLine : _secondLine;
    }

    public CharSequence getSecondLine() {
        return _secondLine;
    }

    public boolean hasIcon() {
        return !TextUtils.isEmpty(_icon);
    }

    protected boolean hasNext() {
        return _next != null;
    }

    protected MultiTextStep next() {
        return _next;
    }

    public void setIcon(String icon) {
        this._icon = icon;
    }

    public void setIndex(int index) {
        this._index = index;
    }

    /**
     * Inserts the given step right after this one, and any existing successor is linked behind it.
     * For example, A→C followed by A.setNext(B) gives A→B→C. Only B's index is set, to A's index
     * plus one, so C keeps its old index.
     */
    public void setNext(MultiTextStep next) {
        if (_next != null) next._next = _next;
        _next = next;
        next.setIndex(getIndex() + 1);
    }
}
