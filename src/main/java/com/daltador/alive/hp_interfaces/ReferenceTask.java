package com.daltador.alive.hp_interfaces;

/**
 * A task that is handed a value by the job that ran for it and is then delivered to a
 * scheduler's thread, where run passes the value to onValue.
 */
public abstract class ReferenceTask<T> implements Runnable {

    private volatile T value;

    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public void run() {
        onValue(value);
    }

    protected abstract void onValue(T value);
}
