package com.daltador.alive.hp_interfaces;

/**
 * A result posted to a scheduler's thread. run hands the result to onResult, which passes it on
 * to deliverResult unless a subclass handles it itself.
 */
public abstract class ResultTask<T> implements Runnable {

    private final T result;

    public ResultTask(T result) {
        this.result = result;
    }

    /**
     * A task of the session that carries no result.
     */
    public ResultTask(com.daltador.alive.entities.profile.UserSessionContext session) {
        this.result = null;
    }

    /**
     * A task of the session that carries the given result.
     */
    public ResultTask(Object session, T result) {
        this.result = result;
    }

    @Override
    public void run() {
        onResult(result);
    }

    @SuppressWarnings("unchecked")
    public void onResult(Object result) {
        deliverResult((T) result);
    }

    public void deliverResult(T result) {
    }
}
