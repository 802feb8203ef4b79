/*
 * Adapts a Retrofit callback to a PostRequest.onCallbackListener. It keeps the listener in the
 * CallBackTask registry and tags every result with a ResponseType.type.
 */
package com.zalrorel.winkchat.model.http.retrofit;

import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.http.CallBackTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件名：LtCallBack
 * 描   述：RF异步回调监听类
 */
public class LtCallBack<T extends RCallback> implements Callback<T> {
    private ResponseType.type type;
    private String key;

    public LtCallBack(ResponseType.type type, PostRequest.onCallbackListener listener) {
        this.type = type;
        // Only the key is stored here, and each callback looks the listener up again by that key.
        this.key = CallBackTask.getInstance().add(listener);
    }

    @Override
    public void onResponse(Call<T> rfCall, Response<T> response) {
        PostRequest.onCallbackListener listener = (PostRequest.onCallbackListener) CallBackTask.getInstance().get(key);
        if (listener == null) {
            return;
        }
        // body() is passed even for non-2xx replies, where Retrofit gives null, so listeners must
        // handle a null body.
        listener.onResponse(type, null, response.body());
    }

    @Override
    public void onFailure(Call<T> rfCall, Throwable throwable) {
        PostRequest.onCallbackListener listener = (PostRequest.onCallbackListener) CallBackTask.getInstance().get(key);
        if (listener == null) {
            return;
        }
        listener.onError(type, throwable, "");
    }
}
