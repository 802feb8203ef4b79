/*
 * Declares a Retrofit GET call on the base URL returning a String.
 */
package com.zalrorel.winkchat.model.http.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IGetRequest {
    @GET("")
    Call<String> getCall();
}
