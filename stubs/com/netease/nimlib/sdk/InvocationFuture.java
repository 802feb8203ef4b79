// Stand-in for the messaging SDK's InvocationFuture (not served by any registry): the callback of an
// asynchronous call is delivered on the main looper.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
