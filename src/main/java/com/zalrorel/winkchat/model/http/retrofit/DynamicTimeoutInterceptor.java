package com.zalrorel.winkchat.model.http.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Gives requests to one path (a large upload) longer connect/read/write timeouts than the rest.
 */
public class DynamicTimeoutInterceptor implements Interceptor {
    private static final int LONG_TIMEOUT_SECONDS = 120;
    private final String path;

    public DynamicTimeoutInterceptor(String path) {
        this.path = path;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (chain.request().url().encodedPath().endsWith(path)) {
            return chain.withConnectTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .withReadTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .withWriteTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .proceed(chain.request());
        }
        return chain.proceed(chain.request());
    }
}
