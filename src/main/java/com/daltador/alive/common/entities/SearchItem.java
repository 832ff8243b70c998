/*
 * A mutable search result holding an id, its text and a place. Equality and the hash code use only
 * place and text, so two results with different ids but the same text at the same place are equal
 * and collapse to one entry in a set.
 */
package com.daltador.alive.common.entities;

/**
 * Элемент поиска
 */
public class SearchItem implements ISearchItem {

    private int _place;
    private int _id;
    private String _text;

    public SearchItem() {
        // Defaults to empty text, place 0 and id 0.
        this(new String(), 0);
    }

    public SearchItem(String text, int place) {
        this(0, text, place);
    }

    public SearchItem(int id, String text, int place) {
        this._id = id;
        this._text = text;
        this._place = place;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // Compares exact classes, so a subclass instance never equals a SearchItem.
        if (other == null || other.getClass() != this.getClass()) {
            return false;
        }

        SearchItem item = (SearchItem) other;
        // The text comparison handles null: two null texts count as equal.
        return _place == item._place && (_text == item._text || _text != null && _text.equals(item._text));
    }

    @Override
    public int hashCode() {
        // Place 2 with null text hashes to 31 * 2 + 0 = 62.
        return 31 * _place + (_text != null ? _text.hashCode() : 0);
    }

    @Override
    public int getId() {
        return _id;
    }

    @Override
    public int getPlace() {
        return _place;
    }

    /**
     * Текст результата
     *
     * @return Текст результата
     */
    @Override
    public String getText() {
        return _text;
    }

    public void setId(int id) {
        _id = id;
    }

    public void setPlace(int place) {
        this._place = place;
    }

    public void setText(String text) {
        _text = text;
    }

    @Override
    public String toString() {
        return getText();
    }
}
