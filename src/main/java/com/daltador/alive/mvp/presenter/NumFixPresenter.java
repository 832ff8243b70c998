/*
 * Turns the given list of Integers into NumFixItem rows with empty text, then appends one more row
 * with -1. Example: [10, 50] gives 10, 50, -1; an empty list gives only -1.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.adapters.AdapterNumFix.NumFixItem;

import java.util.ArrayList;
import java.util.List;

import app.contract.ListDataCallback;
import app.contract.NumFixView;

public class NumFixPresenter implements ListDataCallback {

    private NumFixView view;
    private List items;
    
    public NumFixPresenter(NumFixView view, List list) {
        this.view = view;
        items = new ArrayList<NumFixItem>();

        for(int i=0; i < list.size(); i++) {
            // Each element must be an Integer, or the cast throws ClassCastException.
            items.add(new NumFixItem((Integer) list.get(i), ""));
        }
        items.add(new NumFixItem(-1, ""));

        view.setPresenter(this);
    }

    @Override
    public List getData() {
        return items;
    }
}
