package com.zalrorel.winkchat.model.beans;

/**
 * Common reply envelope {ok, result, error_code, description}; result is typed per endpoint.
 */
public class BaseBean<T> extends RCallback {
    private boolean ok;
    private T result;

    public boolean isOk() {
        return ok;
    }

    public T getResult() {
        return result;
    }
}
