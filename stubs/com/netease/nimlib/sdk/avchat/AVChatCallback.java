// Stand-in for the call SDK's AVChatCallback (not served by any registry): result of a call operation,
// delivered on the main looper.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
