/*
 * Callback for a controller operation: success data of type T, or a failure code with a message
 * (-1 and exception text for exceptions).
 */
package com.zalrorel.winkchat.module.chat.call;

public interface VideoChatControllerCallback<T> {
    void onSuccess(T data);
    void onFailed(int code,String msg);
}
