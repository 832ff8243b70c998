/*
 * Keeps the digit string typed on a numeric keypad and exposes the keypad keys as data. The twelve
 * keys are 1 to 9, then -1, 0 and -2. appendDigit and delete change the shared StringBuilder and
 * return its new text. clear empties it, and ON_STOP calls clear.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.adapters.AdapterNumInput.NumInputItem;

import java.util.ArrayList;
import java.util.List;

import app.contract.DataCallback;
import app.contract.NumInputView;

/**
 * 输入框
 */
public class NumInputPresenter implements DataCallback {

    private NumInputView view;
    private List items;
    private StringBuilder input;

    public NumInputPresenter(NumInputView view) {
        this.view = view;
        items = new ArrayList<NumInputItem>();

        for(int i=0; i < 9; i++) {
            items.add(new NumInputItem(i+1));
        }

        items.add(new NumInputItem(-1));
        items.add(new NumInputItem(0));
        items.add(new NumInputItem(-2));

        input = new StringBuilder();
        view.setPresenter(this);
    }

    @Override
    public String appendDigit(int value) {
        // Holds at most four characters: appending to "1234" returns "1234" unchanged.
        if(input.length() < 4) {
            return input.append(value).toString();
        }

        return input.toString();
    }

    @Override
    public String delete() {
        if(input.length() > 0) {
            // Removes the last character; on empty input the empty string comes back unchanged.
            return input.deleteCharAt(input.length() - 1).toString();
        }
        return input.toString();
    }

    @Override
    public void clear() {
        input.delete(0, input.length());
    }

    @Override
    public List getData() {
        return items;
    }

    @Override
    public int getInputNumber() {
        try {
            // Empty input throws NumberFormatException and yields 1; "0042" yields 42.
            return Integer.parseInt(input.toString());
        } catch (Exception exp) {
            return 1;
        } catch (Throwable t) {
            return 0;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void unsubscribe() {
        clear();
    }
}
