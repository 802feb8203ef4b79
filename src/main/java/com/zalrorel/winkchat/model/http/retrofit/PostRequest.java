/*
 * Wraps the Retrofit service interface IPostRequest in static helpers, so any screen can start an
 * HTTP request with a single call. getPostRequest lazily builds one OkHttp client and one Retrofit
 * instance, then caches the generated service in a static field. clearRequest drops that cache so
 * the next call rebuilds from the current base URL. Most helpers enqueue the call asynchronously
 * and pass the parsed body to one shared static listener, tagged with a ResponseType.type value
 * and an optional key; failures go to that listener's onError. Other overloads take a caller's
 * Retrofit Callback, or a per-call listener wrapped in LtCallBack, and bypass the shared listener.
 * A few responses also write into shared state: the stored config, the config time stamp in C, and
 * the cached user's coin count.
 */
package com.zalrorel.winkchat.model.http.retrofit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.constant.Urls;
import com.zalrorel.winkchat.model.beans.Authorization;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.BindPhoneCodeBean;
import com.zalrorel.winkchat.model.beans.BindThreeBean;
import com.zalrorel.winkchat.model.beans.BooleanCall;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.CancelMatch;
import com.zalrorel.winkchat.model.beans.CardBean;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.ContactBlocked;
import com.zalrorel.winkchat.model.beans.DonatedCallback;
import com.zalrorel.winkchat.model.beans.ForgotPhoneCodeBean;
import com.zalrorel.winkchat.model.beans.GiftBean;
import com.zalrorel.winkchat.model.beans.GoldCoinInfoBean;
import com.zalrorel.winkchat.model.beans.InputDevice;
import com.zalrorel.winkchat.model.beans.IntCall;
import com.zalrorel.winkchat.model.beans.Liked;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.beans.MyCoinBean;
import com.zalrorel.winkchat.model.beans.NimTokenResponse;
import com.zalrorel.winkchat.model.beans.OfferResult;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.RankBean;
import com.zalrorel.winkchat.model.beans.SentCode;
import com.zalrorel.winkchat.model.beans.SignQuery;
import com.zalrorel.winkchat.model.beans.Slot;
import com.zalrorel.winkchat.model.beans.Tag;
import com.zalrorel.winkchat.model.beans.TagBean;
import com.zalrorel.winkchat.model.beans.Talked;
import com.zalrorel.winkchat.model.beans.TaxBean;
import com.zalrorel.winkchat.model.beans.ThreePaysBean;
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean;
import com.zalrorel.winkchat.model.beans.UpdateBean;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.beans.UserList;
import com.zalrorel.winkchat.model.beans.UserStatus;
import com.zalrorel.winkchat.model.beans.VipBean;
import com.zalrorel.winkchat.model.beans.response.ApplyResponseBean;
import com.zalrorel.winkchat.model.beans.response.UserCallResponseBean;
import com.zalrorel.winkchat.model.beans.wapper.CallStartResponse;
import com.zalrorel.winkchat.model.beans.wapper.DeleteMomentWarpper;
import com.zalrorel.winkchat.model.beans.wapper.VideoWapper;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.DialogUtilKtKt;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.BaseActivity;
import com.zalrorel.winkchat.view.BaseApplication;
import com.zalrorel.winkchat.view.toast.IToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All members are static, so the service, its HTTP client and the result listener are shared by
 * the whole process. Nothing here creates an instance of the class, and every method can be called
 * without setup because each one goes through getPostRequest.
 */
public class PostRequest {
    /**
     * 请求接口实例
     */
    private static IPostRequest request;
    /**
     * Tag for the response traces that the callbacks below write with Log.d. Most of them print
     * the whole parsed body, or null when the HTTP status was not 2xx.
     */
    private static final String TAG = "OkHttp";
    /**
     * Replaces the single shared listener. A request already in flight reports to whichever
     * listener is set when its answer arrives, not to the one that was set when it was sent.
     * Setting null makes every callback below that guards on the listener return early and discard
     * its result.
     */
    public static void setmCallbackListener(onCallbackListener mCallbackListener) {
        PostRequest.mCallbackListener = mCallbackListener;
    }

    public static onCallbackListener getmCallbackListener() {
        return mCallbackListener;
    }

    /**
     * Read by each callback at arrival time, never captured when the request starts. The null
     * guards below mean that when no screen is listening, results and errors are silently dropped.
     */
    private static onCallbackListener mCallbackListener;

    /**
     * Receivers get three things: the request's type tag, an optional key, and the raw parsed
     * body. The key lets one listener match an answer to one of several requests, such as a file
     * hash or a report id. The body may be null after an HTTP error, because Retrofit only parses
     * 2xx bodies into the bean.
     */
    public interface onCallbackListener {
        void onResponse(ResponseType.type type, String key, RCallback body);

        /**
         * If a listener does not override this, errors fall back to the shared handling in
         * PostRequest.onError, and the key is discarded on that path.
         */
        default void onError(ResponseType.type type, Throwable t, String key) {
            PostRequest.onError(type, t);
        }
    }

    /**
     * Calls dismissLoading first, then shows the service-busy toast only for timeouts:
     * TimeoutException, or InterruptedIOException. OkHttp raises InterruptedIOException when the
     * call timeout expires, and SocketTimeoutException extends it. Any other throwable only
     * dismisses the dialog. So does the null throwable passed for banned accounts, since
     * instanceof is false for null.
     */
    public static void onError(ResponseType.type type, Throwable t) {
        DialogUtilKtKt.dismissLoading();
        if (t instanceof TimeoutException || t instanceof InterruptedIOException) {
            IToast.show(BaseApplication.getApp(), BaseApplication.getApp().getString(R.string.service_busy));
        }
    }


    /**
     * 清理所有请求实例
     */

    public static void clearRequest() {
        // Clearing the cached service forces getPostRequest to rebuild the client, interceptors
        // and Retrofit on its next call. This is what makes a changed Urls.POST_BASE_URL take
        // effect. Calls already enqueued keep running on the old client, and their callbacks still
        // fire.
        request = null;
    }

    /**
     * 创建请求实例
     */
    public static IPostRequest getPostRequest() {
        // Lazy creation: the first caller builds the whole stack, and every later caller gets the
        // same service object back until clearRequest resets the field.
        if (request == null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            // OkHttp runs application interceptors in the order they are added. CheckHeaderUtil
            // therefore sees each request before CheckErrorUtil, and DynamicTimeoutInterceptor,
            // which is given the video upload path, runs last before the network.
            okHttpClientBuilder.addInterceptor(new CheckHeaderUtil());
            okHttpClientBuilder.addInterceptor(new CheckErrorUtil());
            okHttpClientBuilder.addInterceptor(new DynamicTimeoutInterceptor("v1/upload/uploadVideo"));
            // call 超时
            okHttpClientBuilder.callTimeout(16, TimeUnit.SECONDS);
            // 设置超时
            okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
            // Read and write each allow 16 seconds of silence per socket operation. The call
            // timeout set above caps the whole call at 16 seconds, connecting included, and when
            // it expires onError shows the busy toast. Next, the connection pool keeps up to five
            // idle connections for 300 seconds each, so requests sent close together reuse
            // sockets.
            okHttpClientBuilder.readTimeout(16, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(16, TimeUnit.SECONDS);
            // 复用连接池
            okHttpClientBuilder.connectionPool(new ConnectionPool(5, 5 * 60L, TimeUnit.SECONDS));
            // 添加证书访问
            if (!Urls.POST_BASE_URL.equals("https://api.winkchat.innonice.com/")) {
                // This TLS setup only runs when Urls.POST_BASE_URL differs from one fixed HTTPS
                // host. Any exception while preparing it is printed and swallowed, and the client
                // is then built with OkHttp's default TLS settings.
                try {
                    KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                    // 初始化
                    ks.load(null, null);
                    // OkHttp requires the socket factory and its trust manager as a pair, and both
                    // come from the same SSLSocketFactoryImp object, so they stay consistent.
                    SSLSocketFactoryImp sslSocketFactory = new SSLSocketFactoryImp(KeyStore.getInstance(KeyStore.getDefaultType()));
                    // Delegates to the platform's default host name verifier, so the certificate
                    // must still match the host being contacted.
                    HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslSession) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                        }
                    };
                    okHttpClientBuilder.sslSocketFactory(sslSocketFactory.getSSLContext().getSocketFactory(), sslSocketFactory.getTrustManager()).hostnameVerifier(hostnameVerifier);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Retrofit.Builder mBrand = new Retrofit.Builder();
            // The Gson converter maps each JSON body onto the bean type declared by IPostRequest.
            // A body that cannot be parsed ends in onFailure with the parse exception, not in
            // onResponse.
            Retrofit.Builder builder = mBrand.baseUrl(Urls.POST_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create()).client(okHttpClientBuilder.build());
            // Retrofit generates the IPostRequest implementation at this point. It is kept in
            // request until clearRequest, so every helper below shares this client, its pool and
            // its interceptors.
            request = builder.build().create(IPostRequest.class);
        }
        return request;
    }

    public static void sendCode(String phone) {
        // Retrofit runs the call on OkHttp's dispatcher and, on Android, delivers onResponse and
        // onFailure on the main thread. That is why the callbacks can touch dialogs and toasts
        // directly.
        getPostRequest().sendCode(phone, "123456").enqueue(new Callback<BaseBean<SentCode.Result>>() {
            @Override
            public void onResponse(Call<BaseBean<SentCode.Result>> call, Response<BaseBean<SentCode.Result>> response) {
                if (mCallbackListener == null) return;
                // No key is passed. The body is a BaseBean around SentCode.Result, and it is null
                // when the server answered with a non-2xx status.
                mCallbackListener.onResponse(ResponseType.type.SENDCODE, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<SentCode.Result>> call, Throwable t) {
                if (mCallbackListener == null) return;
                // Transport and parse failures carry the generic DEFAULT tag with an empty key, so
                // the tag alone does not tell a listener which request failed.
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    public static void resendCode(String phone, String type) {
        getPostRequest().resendCode(phone, type).enqueue(new Callback<SentCode>() {
            @Override
            public void onResponse(Call<SentCode> call, Response<SentCode> response) {
                if (mCallbackListener == null) return;
                // The SentCode bean arrives unwrapped, not inside BaseBean, and goes out as
                // RESET_SEND_CODE.
                mCallbackListener.onResponse(ResponseType.type.RESET_SEND_CODE, null, response.body());
                // The null check keeps the log line from throwing when the body is missing after
                // an HTTP error.
                Log.d(TAG, "onResponse: getOk---->" + (response.body() != null ? response.body().getOk() : null));
            }

            @Override
            public void onFailure(Call<SentCode> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    public static void signIn(String phone, String code, String sessionId, InputDevice inputDevice) {
        // The device description travels as one JSON string produced by Gson from InputDevice. A
        // null inputDevice becomes the text null.
        String gsonStr = new Gson().toJson(inputDevice);
        getPostRequest().signIn(phone, code, sessionId, gsonStr).enqueue(new Callback<Authorization>() {
            @Override
            public void onResponse(Call<Authorization> call, Response<Authorization> response) {
                // A banned account comes back as a normal response whose description is
                // ACCOUNT_BANNED. In that case the sealed-account dialog is shown on the current
                // activity, which must be a BaseActivity or the cast throws. The listener then
                // gets onError with a null throwable, so the default handler only dismisses the
                // loading dialog, and onResponse is not called.
                if (response != null && response.body() != null && response.body() instanceof Authorization) {
                    if ("ACCOUNT_BANNED".equals(response.body().getDescription())) {
                        DialogUtilKtKt.showBeSealed((BaseActivity) AppManager.getAppManager().currentActivity());
                        if (mCallbackListener == null) return;
                        mCallbackListener.onError(ResponseType.type.DEFAULT, null, "");
                        return;
                    }
                }
                if (mCallbackListener == null) return;
                // Every other answer reaches the listener as SMS_SIGN_IN, including a null body
                // from an HTTP error, so the listener has to check for a missing token itself.
                mCallbackListener.onResponse(ResponseType.type.SMS_SIGN_IN, null, response.body());
                Log.d(TAG, "onResponse: getToken----> " + response.body());
            }

            @Override
            public void onFailure(Call<Authorization> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    public static void authSignIn(String uid, String authentication, InputDevice inputDevice) {
        String gsonStr = new Gson().toJson(inputDevice);
        // Sends the uid, the authentication value and the device JSON. Whatever the description
        // says, the response goes to the listener tagged SIGN_IN.
        getPostRequest().authSignIn(uid, authentication, gsonStr).enqueue(new Callback<Authorization>() {
            @Override
            public void onResponse(Call<Authorization> call, Response<Authorization> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.SIGN_IN, null, response.body());
                Log.d(TAG, "onResponse: getToken----> " + response.body());
            }

            @Override
            public void onFailure(Call<Authorization> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
        VIP 每日打卡 查询
    */
    public static void vipQueryToday(Callback<IntCall> callback) {
        // Raw-callback overload: the caller's callback gets Retrofit's response and any failure
        // directly, and the shared listener never sees this request.
        getPostRequest().queryToday().enqueue(callback);
    }

    public static void vipQueryToday(String token) {
        // Same endpoint as the overload above, but the IntCall body is reported through the shared
        // listener as VIP_QUERY_TODAY and then logged.
        getPostRequest().queryToday().enqueue(new Callback<IntCall>() {
            @Override
            public void onResponse(Call<IntCall> call, Response<IntCall> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.VIP_QUERY_TODAY, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<IntCall> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        VIP 每日打卡 查询
    */
    public static void dailySignQuery(Callback<SignQuery> callback) {
        // Raw-callback form. Here the caller's own onFailure receives errors that the shared
        // listener's default onError would otherwise turn into a dialog dismissal.
        getPostRequest().dailySignQuery().enqueue(callback);
    }

    /*
        VIP 每日打卡 查询
    */
    public static void dailySignQuery(String token) {
        // Listener form: success goes out as DAILY_SIGN_QUERY without a log line, and failures go
        // out as DEFAULT.
        getPostRequest().dailySignQuery().enqueue(new Callback<SignQuery>() {
            @Override
            public void onResponse(Call<SignQuery> call, Response<SignQuery> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.DAILY_SIGN_QUERY, null, response.body());
            }

            @Override
            public void onFailure(Call<SignQuery> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        VIP 每日打卡 领取
    */
    public static void dailyRewards(Callback<BooleanCall> callback) {
        // The BooleanCall body is handed to the caller's callback unchanged, so the caller must
        // read its flag to know whether the reward was granted.
        getPostRequest().dailyRewards().enqueue(callback);
    }

    /*
        VIP 每日打卡 领取
    */
    public static void dailyRewards(String token) {
        // Reports the claim result as VIP_DAILY_REWARDS and logs it afterwards.
        getPostRequest().dailyRewards().enqueue(new Callback<BooleanCall>() {
            @Override
            public void onResponse(Call<BooleanCall> call, Response<BooleanCall> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.VIP_DAILY_REWARDS, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BooleanCall> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     * 每日打卡
     */
    public static void dailySign(Callback<BooleanCall> callback) {
        // Raw-callback form of the daily sign request. It shares the endpoint with the listener
        // form below, which reports DAILY_SIGN.
        getPostRequest().dailySign().enqueue(callback);
    }

    /*
        每日打卡
    */
    public static void dailySign(String token) {
        // The listener is notified first and the body is logged afterwards, so a listener that
        // throws skips the log line.
        getPostRequest().dailySign().enqueue(new Callback<BooleanCall>() {
            @Override
            public void onResponse(Call<BooleanCall> call, Response<BooleanCall> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.DAILY_SIGN, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BooleanCall> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
        获取IM 云信 TOKEN
    */

    public static void getNimToken(String $token) {
        // Here the token argument is sent, as the request's only parameter. The NIM token response
        // is delivered unwrapped as GET_NIM_TOKEN.
        getPostRequest().getNimToken($token).enqueue(new Callback<NimTokenResponse>() {
            @Override
            public void onResponse(Call<NimTokenResponse> call, Response<NimTokenResponse> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_NIM_TOKEN, null, response.body());
            }

            @Override
            public void onFailure(Call<NimTokenResponse> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        获取配置
    */
    public static void getConfig(String $token) {
        // Sends C.configSuccessTime, the Unix second at which a config was last saved by this
        // method, rather than the token argument.
        getPostRequest().getConfig(C.configSuccessTime).enqueue(new Callback<Config>() {
            @Override
            public void onResponse(Call<Config> call, Response<Config> response) {
                Config bean = response.body();
                // ok is compared as the string "true". On success the current time is stored in
                // whole seconds (1,234,567,890 ms becomes 1,234,567), and the bean is saved as
                // fastjson text for Config.getConfig to read back.
                if (bean != null && "true".equals(bean.getOk())) {
                    C.configSuccessTime = (int) (System.currentTimeMillis() / 1000);
                    Config.saveConfig(JSONObject.toJSONString(bean));
                }
                // For a NOT_MODIFIED answer the listener gets the stored config from
                // Config.getConfig instead of this body. If the same body also had ok set to true,
                // the copy saved just above is the one returned.
                if (bean != null && "NOT_MODIFIED".equals(bean.getDescription())) {
                    if (mCallbackListener == null) return;
                    mCallbackListener.onResponse(ResponseType.type.GET_CONFIG, null, Config.getConfig());
                    return;
                }
                if (mCallbackListener == null) return;
                // Any other outcome, including a null body or an ok value other than "true", is
                // forwarded exactly as received.
                mCallbackListener.onResponse(ResponseType.type.GET_CONFIG, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Config> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
        查询用户跟我聊天的列表
    */

    public static void talked(String token, Long lastId, int limit) {
        // lastId and limit go straight into the request. The list of Talked items arrives inside
        // BaseBean and is reported as GET_TALKEDS.
        getPostRequest().talked(lastId, limit).enqueue(new Callback<BaseBean<ArrayList<Talked>>>() {
            @Override
            public void onResponse(Call<BaseBean<ArrayList<Talked>>> call, Response<BaseBean<ArrayList<Talked>>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_TALKEDS, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<ArrayList<Talked>>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        查询喜欢我
    */
    public static void getLikeds(String token, Long lastId, int limit) {
        // Same request shape as talked, but for Liked entries, reported as GET_LIKEDS.
        getPostRequest().getLikeds(lastId, limit).enqueue(new Callback<BaseBean<ArrayList<Liked>>>() {
            @Override
            public void onResponse(Call<BaseBean<ArrayList<Liked>>> call, Response<BaseBean<ArrayList<Liked>>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_LIKEDS, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<ArrayList<Liked>>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        删除聊天记录
    */
    public static void deleteTalked(String token, Long id) {
        // The listener receives the BaseBean around a Boolean as DEL_TALKED and has to read that
        // flag to learn whether the record was removed.
        getPostRequest().deleteTalked(id).enqueue(new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.DEL_TALKED, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        更新用户状态
    */

    public static void updateStatus(int status,
                                    double latitude,
                                    double longitude,
                                    Callback<BooleanCall> callback) {
        // Status and both coordinates are passed through unchanged, and only the caller's callback
        // sees the BooleanCall result.
        getPostRequest().updateStatus(status, latitude, longitude).enqueue(callback);
    }

    /*
        匹配/取消
     */
    @Deprecated
    public static void apply(int type, String token, String text) {
        // On success the response is only logged and no listener hears about it, while failures
        // still reach the shared onError with the DEFAULT tag.
        getPostRequest().apply(type, token).enqueue(new Callback<ApplyResponseBean>() {
            @Override
            public void onResponse(Call<ApplyResponseBean> call, Response<ApplyResponseBean> response) {
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<ApplyResponseBean> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
            匹配/取消
         */
    public static void match(int[] excludes, String[] include, String token, boolean tweaks) {
        Gson gson = new Gson();
        // Both filters travel as JSON array strings: excludes {3, 7} becomes [3,7] and include
        // {"a"} becomes ["a"]. A null array becomes the text null.
        String json_exclude = gson.toJson(excludes);
        String json_include = gson.toJson(include);
        // Success and failure both carry CALL_MATCH rather than DEFAULT, so the matching screen
        // can tell its own error apart from others.
        getPostRequest().match(json_exclude, json_include, tweaks).enqueue(new Callback<CallProof>() {
            @Override
            public void onResponse(Call<CallProof> call, Response<CallProof> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.CALL_MATCH, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<CallProof> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.CALL_MATCH, t, "");
            }
        });
    }

    /*
        取消匹配
     */
    public static void cancelMatch() {
        // Both outcomes are tagged CANCEL_MATCH, so a failed cancel can be handled separately from
        // generic errors.
        getPostRequest().cancelMatch().enqueue(new Callback<CancelMatch>() {
            @Override
            public void onResponse(Call<CancelMatch> call, Response<CancelMatch> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.CANCEL_MATCH, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<CancelMatch> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.CANCEL_MATCH, t, "");
            }
        });
    }


    /*
        确认
     */
    public static void accept(String token, String callId, String token_id) {
        // Sends callId and token_id. The CallProof answer, or the failure, is reported as
        // CALL_ACCEPT.
        getPostRequest().accept(callId, token_id).enqueue(new Callback<CallProof>() {
            @Override
            public void onResponse(Call<CallProof> call, Response<CallProof> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.CALL_ACCEPT, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<CallProof> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.CALL_ACCEPT, t, "");
            }
        });
    }

    /*
        开始
     */
    @Deprecated
    public static void callStart(String token, String callId, long callId1, String text) {
        // On success the response is only logged, so no listener learns from this method that the
        // call started. Failures use the DEFAULT tag.
        getPostRequest().callStart(callId, callId1, text).enqueue(new Callback<CallStartResponse>() {
            @Override
            public void onResponse(Call<CallStartResponse> call, Response<CallStartResponse> response) {
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<CallStartResponse> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
    创建call
*/
    public static void callCreate(long id, String token) {
        // Sends both id and token. Result and error are both tagged CALL_CREATE.
        getPostRequest().callCreate(id, token).enqueue(new Callback<CallStartResponse>() {
            @Override
            public void onResponse(Call<CallStartResponse> call, Response<CallStartResponse> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.CALL_CREATE, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<CallStartResponse> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.CALL_CREATE, t, "");
            }
        });
    }

    /*
        通话呼叫
     */
    public static void callRequest(String token, String callId) {
        // Sends only callId. Both outcomes are tagged CALL_REQUEST, so the caller can stop ringing
        // on either.
        getPostRequest().callRequest(callId).enqueue(new Callback<CallProof>() {
            @Override
            public void onResponse(Call<CallProof> call, Response<CallProof> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.CALL_REQUEST, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<CallProof> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.CALL_REQUEST, t, "");
            }
        });
    }

    /*
        用户呼叫
     */
    public static void userCall(String token, String callId) {
        // On success the response is only logged, and onFailure is empty. Neither the listener nor
        // the loading dialog hears about an error from this request.
        getPostRequest().userCall(callId).enqueue(new Callback<UserCallResponseBean>() {
            @Override
            public void onResponse(Call<UserCallResponseBean> call, Response<UserCallResponseBean> response) {
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<UserCallResponseBean> call, Throwable t) {
            }
        });
    }

    /*
        用户状态
     */
    public static void userState(List<String> users) {
        Gson gson = new Gson();
        // The user ids go out as a single JSON array string, for example ["7","9"].
        String json_user = gson.toJson(users);
        // On success the status list is reported as GET_USER_STATUS. Failures are dropped without
        // notifying anyone.
        getPostRequest().userState(json_user).enqueue(new Callback<BaseBean<List<UserStatus>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<UserStatus>>> call, Response<BaseBean<List<UserStatus>>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_USER_STATUS, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<List<UserStatus>>> call, Throwable t) {
            }
        });
    }

    // 获取热门动态
    public static void getHotMoments(int page, int size, Callback<Moment> callback) {
        // page and size are handed to the endpoint unchanged, and only the caller's callback sees
        // the Moment result.
        getPostRequest().getHotMoments(page, size).enqueue(callback);
    }


    /*
        获取用户动态
     */
    public static void getMoments(String token, Callback<Moment> callback) {
        // This overload always asks for user id 0 with a limit of 100, sending the token as the
        // endpoint's first argument.
        getPostRequest().getMoments(token, 0L, 100).enqueue(callback);
    }

    /*
        获取用户动态
     */
    public static void getMoments(String token, long userId, int limit) {
        // Listener form with a caller-chosen userId and limit. The result is tagged GET_MOMENT and
        // failures are tagged DEFAULT.
        getPostRequest().getMoments(token, userId, limit).enqueue(new Callback<Moment>() {
            @Override
            public void onResponse(Call<Moment> call, Response<Moment> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_MOMENT, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Moment> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    // 喜欢
    public static void like(long id, Callback<BooleanCall> callback) {
        // Only the moment id is sent, and the BooleanCall answer goes to the caller.
        getPostRequest().like(id).enqueue(callback);
    }

    // 不喜欢
    public static void unlike(long id, Callback<BooleanCall> callback) {
        // Mirror of like that uses the unlike endpoint, with the same id and callback contract.
        getPostRequest().unlike(id).enqueue(callback);
    }


    /*
        获取用户相关的聊天
    */
    public static void getUserTalked(String token, long id, int limit) {
        // Sends id and limit. Unlike talked, this body is parsed as a single Talked bean and
        // reported as GET_TALK_LIST.
        getPostRequest().getUserTalked(id, limit).enqueue(new Callback<Talked>() {
            @Override
            public void onResponse(Call<Talked> call, Response<Talked> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_TALK_LIST, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Talked> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
        送礼物
    */

    public static void giftDonate(String token, String id, int giftId, int userId, boolean telId, int giftsNum, String giftTel, String callId, long callTime, String text, Callback<DonatedCallback> callback) {
        // Callback form: eight donation values, from id through callTime, are sent, and the
        // caller's callback gets the DonatedCallback body or the failure.
        getPostRequest().giftDonate(id, giftId, userId, telId, giftsNum, giftTel, callId, callTime).enqueue(callback);
    }

    /*
        送礼物
    */

    public static void giftDonate(String token, String id, int giftId, int userId, boolean telId, int giftsNum, String giftTel, String callId, long callTime, String key) {
        // The key goes back with GIFT_DONATE, so a listener handling several donations can match
        // an answer to the one it sent. Failures are reported as DEFAULT without that key.
        getPostRequest().giftDonate(id, giftId, userId, telId, giftsNum, giftTel, callId, callTime).enqueue(new Callback<DonatedCallback>() {
            @Override
            public void onResponse(Call<DonatedCallback> call, Response<DonatedCallback> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GIFT_DONATE, key, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<DonatedCallback> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        上传视频
    */
    public static void uploadVideo(String token, Map<String, RequestBody> params, MultipartBody.Part file, String fileHash) {
        // Sends params as the text parts of a multipart request and file as the video part, using
        // the Retrofit multipart signature declared in IPostRequest.
        getPostRequest().uploadVideo(params, file).enqueue(new Callback<VideoWapper>() {
            @Override
            public void onResponse(Call<VideoWapper> call, Response<VideoWapper> response) {
                Log.d(TAG, "onResponse: uploadVideo--->success");
                if (mCallbackListener == null) return;
                // fileHash is the key on both success and failure, so the listener can tell which
                // of several uploads finished.
                mCallbackListener.onResponse(ResponseType.type.UPLOAD_VIDEO, fileHash, response.body());
                // After the listener is notified, a body with ok set to true triggers createMoment
                // with C.SERVER_TOKEN and the stored video's id. This only happens when a listener
                // was set, because the early return comes first.
                if (response.body() != null && response.body().getOk()) {
                    createMoment(C.SERVER_TOKEN, response.body().getResult().getId());
                }
            }

            @Override
            public void onFailure(Call<VideoWapper> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.UPLOAD_VIDEO, t, fileHash);
            }
        });
    }

    /*
        创建moment
    */
    public static void createMoment(String token, long id) {
        // Only the id is sent. The created moment is logged, not reported, and failures go to the
        // listener as DEFAULT.
        getPostRequest().createMoment(id).enqueue(new Callback<Moment>() {
            @Override
            public void onResponse(Call<Moment> call, Response<Moment> response) {
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Moment> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        删除动态
    */
    public static void deleteMoment(String token, long id) {
        // Sends the moment id. The DeleteMomentWarpper answer is reported as DELETE_MOMENT.
        getPostRequest().deleteMoment(id).enqueue(new Callback<DeleteMomentWarpper>() {
            @Override
            public void onResponse(Call<DeleteMomentWarpper> call, Response<DeleteMomentWarpper> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.DELETE_MOMENT, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<DeleteMomentWarpper> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        查询黑名单
     */
    public static void getBlocked(String token, String id, int limit) {
        // id and limit go to the endpoint as given. The blocked contacts arrive as a list inside
        // BaseBean and are reported as GET_BLOCKED.
        getPostRequest().getBlocked(id, limit).enqueue(new Callback<BaseBean<List<ContactBlocked>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<ContactBlocked>>> call, Response<BaseBean<List<ContactBlocked>>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_BLOCKED, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<List<ContactBlocked>>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
    三方登陆
     */
    public static void thirdSignIn(String token, int type, String userInfoName, String userInfoAuth,
                                   String userInfoAvatar, InputDevice inputDevice) {
        // The device description is serialized with Gson exactly as in signIn, and sent with the
        // type, the name, the auth value and the avatar.
        String gsonStr = new Gson().toJson(inputDevice);
        getPostRequest().thirdSignIn(type, userInfoName, userInfoAuth, userInfoAvatar, gsonStr).enqueue(new Callback<Authorization>() {
            @Override
            public void onResponse(Call<Authorization> call, Response<Authorization> response) {
                // Same banned-account branch as signIn: the sealed dialog, then onError with a
                // null throwable, and no onResponse for that answer.
                if (response != null && response.body() != null && response.body() instanceof Authorization) {
                    if ("ACCOUNT_BANNED".equals(response.body().getDescription())) {
                        DialogUtilKtKt.showBeSealed((BaseActivity) AppManager.getAppManager().currentActivity());
                        if (mCallbackListener == null) return;
                        mCallbackListener.onError(ResponseType.type.DEFAULT, null, "");
                        return;
                    }
                }
                if (mCallbackListener == null) return;
                // All other answers, including a null body, go to the listener as THIRD_SIGN_IN.
                mCallbackListener.onResponse(ResponseType.type.THIRD_SIGN_IN, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Authorization> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
更新性别
*/

    public static void updateGender(String token, int gender) {
        // Success is only logged, so no listener is told that the gender changed. Failures use
        // DEFAULT.
        getPostRequest().updateGender(gender).enqueue(new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      获取排行榜
  */

    public static void getRankingList(String token, int page, int size) {
        // page and size are sent unchanged, and the RankBean body goes to the shared listener.
        getPostRequest().getRankingList(page, size).enqueue(new Callback<RankBean>() {
            @Override
            public void onResponse(Call<RankBean> call, Response<RankBean> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.UPDATE_GENDER, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<RankBean> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
      上传头像
    */

    public static void updatePhoto(String token, String photo) {
        // The photo string is sent as given, and the answer is parsed as a BaseBean around a plain
        // Object.
        getPostRequest().updatePhoto(photo).enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.UPDATE_GENDER, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     上传头像图片
    */

    public static void uploadPhoto(String token, String path) {
        // The whole file is decoded into a Bitmap, re-encoded as JPEG at quality 80, and uploaded
        // as bytes, so the part is JPEG whatever the source format was. The form part is named
        // photo and keeps the file's own name.
        Bitmap bitmap = null;
        MultipartBody.Part file = null;
        RequestBody requestBody = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        File file1 = new File(path);
        try {
            bitmap = BitmapFactory.decodeFile(path);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // compress writes into the in-memory stream and returns false on failure. The request
            // body is only created when it returned true.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)) {
                byteArrayOutputStream.flush();
                requestBody = RequestBody.create(
                        MediaType.parse("image/jpeg"),
                        byteArrayOutputStream.toByteArray()
                );
            }
            // The multipart part is built and the upload enqueued inside the try block, so both
            // happen only after encoding has finished.
            file = MultipartBody.Part.createFormData("photo", file1.getName(), requestBody);
            getPostRequest().uploadPhoto(file).enqueue(new Callback<BaseBean<UpLoadPhotoBean>>() {
                @Override
                public void onResponse(Call<BaseBean<UpLoadPhotoBean>> call, Response<BaseBean<UpLoadPhotoBean>> response) {
                    if (mCallbackListener == null) return;
                    mCallbackListener.onResponse(ResponseType.type.UPLOAD_PHOTO, null, response.body());
                    Log.d(TAG, "onResponse: " + response.body());
                }

                @Override
                public void onFailure(Call<BaseBean<UpLoadPhotoBean>> call, Throwable t) {
                    if (mCallbackListener == null) return;
                    // Failures keep the UPLOAD_PHOTO tag, so the upload screen can react to its
                    // own error.
                    mCallbackListener.onError(ResponseType.type.UPLOAD_PHOTO, t, "");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed on every path out of the try. Closing a
                // ByteArrayOutputStream has no effect on the bytes already copied into the request
                // body.
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
      上传截图
    */
    public static void uploadPhoto(String token, Bitmap bitmap, int report_id) {
        // Same quality-80 JPEG encoding as the path variant, but from a Bitmap already in memory.
        ByteArrayOutputStream byteArrayOutputStream = null;
        MultipartBody.Part file = null;
        RequestBody requestBody = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)) {
                byteArrayOutputStream.flush();
                requestBody = RequestBody.create(
                        MediaType.parse("image/jpeg"),
                        byteArrayOutputStream.toByteArray()
                );
            }
            // The part name is generated from the current milliseconds, for example
            // shotscreen12345.jpg, so two screenshots sent in different milliseconds get different
            // names.
            file = MultipartBody.Part.createFormData("photo", "shotscreen" + new Date().getTime() + ".jpg", requestBody);
            getPostRequest().uploadPhoto(file).enqueue(new Callback<BaseBean<UpLoadPhotoBean>>() {
                @Override
                public void onResponse(Call<BaseBean<UpLoadPhotoBean>> call, Response<BaseBean<UpLoadPhotoBean>> response) {
                    if (mCallbackListener == null) return;
                    // report_id becomes the key as text (42 becomes "42"), so the listener can
                    // link the uploaded image to the report it belongs to.
                    mCallbackListener.onResponse(ResponseType.type.UPLOAD_SHOT, "" + report_id, response.body());
                    Log.d(TAG, "onResponse: " + response.body());
                }

                // Failures are ignored here, so nothing dismisses a loading dialog for this
                // upload.
                @Override
                public void onFailure(Call<BaseBean<UpLoadPhotoBean>> call, Throwable t) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /*
               上传截图
             */
    public static void uploadBitmap(Bitmap bitmap, onCallbackListener onCallbackListener) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        MultipartBody.Part file = null;
        RequestBody requestBody = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Encodes at JPEG quality 100 instead of 80. The result goes through LtCallBack with
            // UPLOAD_BITMAP to the listener passed in, not to the shared one.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)) {
                byteArrayOutputStream.flush();
                requestBody = RequestBody.create(
                        MediaType.parse("image/jpeg"),
                        byteArrayOutputStream.toByteArray()
                );
            }
            file = MultipartBody.Part.createFormData("photo", "shotscreen" + new Date().getTime() + ".jpg", requestBody);
            getPostRequest().uploadPhoto(file).enqueue(new LtCallBack<>(ResponseType.type.UPLOAD_BITMAP, onCallbackListener));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /*
      设置昵称
    */
    public static void setNick(String token, String nick) {
        getPostRequest().setNick(nick).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                // The BaseBean answer is reported as SET_NICK, and failures as DEFAULT.
                mCallbackListener.onResponse(ResponseType.type.SET_NICK, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     设置身高
   */
    public static void setHeight(String token, final String height) {
        getPostRequest().setHeight(height).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The body is parsed as a plain Object, so Gson yields maps, lists or boxed
                // values, and a null body stops here before the listener.
                if (mCallbackListener == null || response.body() == null) return;
                // The body's text goes out as the key, with a null body argument. For example, a
                // JSON object with ok true arrives as the string {ok=true}.
                mCallbackListener.onResponse(ResponseType.type.SET_HEIGHT, response.body().toString(), null);
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     设置体重
   */
    public static void setWeight(String token, final String weight) {
        getPostRequest().setWeight(weight).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Same Object parsing and null-body drop as setHeight. The body's toString becomes
                // the key, reported as SET_WEIGHT.
                if (mCallbackListener == null || response.body() == null) return;
                mCallbackListener.onResponse(ResponseType.type.SET_WEIGHT, response.body().toString(), null);
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      获取个人信息
    */
    public static void getUserInfo() {
        getPostRequest().getUserInfo().enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                if (mCallbackListener == null) return;
                // Success and failure both carry GET_USER_INFO, so a screen waiting for the
                // profile can react to either.
                mCallbackListener.onResponse(ResponseType.type.GET_USER_INFO, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.GET_USER_INFO, t, "");
            }
        });
    }

    /**
     * 获取个人信息
     */
    public static void getUserInfo(onCallbackListener onCallbackListener) {
        // Per-call listener form: LtCallBack receives GET_USER_INFO and the given listener,
        // leaving the shared listener untouched.
        getPostRequest().getUserInfo().enqueue(new LtCallBack<>(ResponseType.type.GET_USER_INFO, onCallbackListener));
    }

    /*
     创建标签
   */
    public static void createTag(String token, String text) {
        // Only the tag text is sent, and the TagBean answer is reported as CREATE_TAG.
        getPostRequest().createTag(text).enqueue(new Callback<TagBean>() {
            @Override
            public void onResponse(Call<TagBean> call, Response<TagBean> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.CREATE_TAG, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<TagBean> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     获取我的标签
   */
    public static void getMyTags(String token) {
        getPostRequest().getMyTags().enqueue(new Callback<BaseBean<List<Tag>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<Tag>>> call, Response<BaseBean<List<Tag>>> response) {
                if (mCallbackListener == null) return;
                // The user's tags come back as a list inside BaseBean, reported as GET_MY_TAGS.
                mCallbackListener.onResponse(ResponseType.type.GET_MY_TAGS, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<List<Tag>>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     删除标签
   */
    public static void deleteTag(String token, String id) {
        // Sends only the tag id, and the Boolean answer goes to the shared listener.
        getPostRequest().deleteTag(id).enqueue(new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_MY_MONEY_TAG, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     金币明细
   */
    public static void getDetailsOfGoldCoins(String token, int page, int size, String type,int read) {
        // page, size, type and read are passed through unchanged. The coin records arrive as a
        // list of GoldCoinInfoBean and are reported as GET_COIN_DETAIL.
        getPostRequest().getDetailsOfGoldCoins(page, size, type,read).enqueue(new Callback<BaseBean<List<GoldCoinInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<GoldCoinInfoBean>>> call, Response<BaseBean<List<GoldCoinInfoBean>>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_COIN_DETAIL, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<List<GoldCoinInfoBean>>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     钻石明细
   */
    public static void getDiamondsCoins(String token, int page, int size, String type,int read) {
        // Same request shape and bean type as the gold coin details, reported as
        // GET_DIAMONDS_COINS.
        getPostRequest().getDiamondsCoins(page, size, type,read).enqueue(new Callback<BaseBean<List<GoldCoinInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<GoldCoinInfoBean>>> call, Response<BaseBean<List<GoldCoinInfoBean>>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_DIAMONDS_COINS, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<List<GoldCoinInfoBean>>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     绑定月卡手机号
   */
    public static void bindPhone1(String token, String phone) {
        // Sends only the phone number. The BindPhoneCodeBean answer goes to the shared listener.
        getPostRequest().bindPhone1(phone).enqueue(new Callback<BaseBean<BindPhoneCodeBean>>() {
            @Override
            public void onResponse(Call<BaseBean<BindPhoneCodeBean>> call, Response<BaseBean<BindPhoneCodeBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_MY_MONEY_TAG, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<BindPhoneCodeBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     提交 绑定手机验证码
    */

    public static void bindPhone2(String phoneNumber, String phoneCode, String phoneCodeHash) {
        // phoneNumber, phoneCode and phoneCodeHash are sent unchanged, and the answer is reported
        // as BIND_PHONE2.
        getPostRequest().bindPhone2(phoneNumber, phoneCode, phoneCodeHash).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.BIND_PHONE2, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      我的月卡
    */

    public static void getMyMoneyInfo() {
        getPostRequest().getMyMoneyInfo().enqueue(new Callback<BaseBean<MyCoinBean>>() {
            @Override
            public void onResponse(Call<BaseBean<MyCoinBean>> call, Response<BaseBean<MyCoinBean>> response) {
                // The listener check comes first, so the cached coin is only refreshed while a
                // listener is set.
                if (mCallbackListener == null) return;
                BaseBean<MyCoinBean> baseBean = response.body();
                if (baseBean != null && baseBean.getResult() != null && UserInfoCache.init().getUser() != null
                        && UserInfoCache.init().getUser().getResult() != null) {
                    // The coin value is stored in the cached user as text (250 becomes "250").
                    // Both the cached user and its result have to exist, or the update is skipped.
                    UserInfoCache.init().getUser().getResult().setCoin("" + baseBean.getResult().getCoin());
                }
                mCallbackListener.onResponse(ResponseType.type.GET_MY_MONEY_TAG, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<MyCoinBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.GET_MY_MONEY_TAG, t, "");
            }
        });
    }

    /*
    获取用户信息，
     社交和个人信息
     */
    public static void getUserFull(String token, Callback<UserFull> callback) {
        // Raw-callback form: the string passed as token is what is sent to the endpoint, and the
        // caller's callback gets the UserFull result.
        getPostRequest().getUserFull(token).enqueue(callback);
    }

    /*
    获取用户信息，
     社交和个人信息
     */
    public static void getUserFull(String token, String id) {
        // Listener form: id is sent, and the full profile is reported as GET_USER_FULL.
        getPostRequest().getUserFull(id).enqueue(new Callback<UserFull>() {
            @Override
            public void onResponse(Call<UserFull> call, Response<UserFull> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_USER_FULL, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<UserFull> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     查询收到的礼物
    */
    public static void getMyGiftList(String token, int type, int page, int size, String userId, int read) {
        // type, page, size, userId and read go to the endpoint unchanged. The gift list is
        // reported as GET_FIFT_LIST.
        getPostRequest().getMyGiftList(type, page, size, userId, read).enqueue(new Callback<BaseBean<GiftBean>>() {
            @Override
            public void onResponse(Call<BaseBean<GiftBean>> call, Response<BaseBean<GiftBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_FIFT_LIST, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());

            }

            @Override
            public void onFailure(Call<BaseBean<GiftBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     获取未领礼物
    */
    public static void haveMyGiftList() {
        // Uses the fixed values 2, 0, "0" and 1, with the current Unix time in whole seconds as
        // the third argument (1,234,567,890 ms gives 1,234,567). The answer is reported as
        // GET_NOT_FIFT_LIST.
        getPostRequest().getMyGiftList(2, 0, (int) (System.currentTimeMillis() / 1000), "0", 1).enqueue(new Callback<BaseBean<GiftBean>>() {
            @Override
            public void onResponse(Call<BaseBean<GiftBean>> call, Response<BaseBean<GiftBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_NOT_FIFT_LIST, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<GiftBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      领取礼物
    */
    public static void getGift(String token, int size) {
        // Sends the size value, and the answer is reported as GET_GIFT.
        getPostRequest().getGift(size).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_GIFT, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
      开启标签
    */
    public static void enableTag(String token, String id) {
        // Sends only the tag id, and the answer is reported as ENABLE_TAG.
        getPostRequest().enableTag(id).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.ENABLE_TAG, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     关闭标签
   */
    public static void disableTag(String token, String id) {
        // Counterpart of enableTag, with the same id-only request, reported as DISABLE_TAG.
        getPostRequest().disableTag(id).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.DISABLE_TAG, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      黑名单取消
    */
    public static void cancelBlack(String token, String id) {
        // Sends the blocked contact's id, and the BaseBean answer goes to the shared listener.
        getPostRequest().cancelBlack(id).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.DISABLE_TAG, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      设置国家码
    */
    public static void setCC(String token, String cc) {
        // Sends the country code string as given, and the answer is reported as SET_CC.
        getPostRequest().setCC(cc).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.SET_CC, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      设置生日
    */
    public static void setBirthady(String token, String birthady) {
        // The birthday string is sent as given, with no date parsing or validation on the client.
        getPostRequest().setBirthady(birthady).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.SET_CC, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      我的月卡
    */
    public static void getVipInfo(String token) {
        // No arguments are sent. The VipBean answer goes to the shared listener.
        getPostRequest().getVipInfo().enqueue(new Callback<BaseBean<VipBean>>() {
            @Override
            public void onResponse(Call<BaseBean<VipBean>> call, Response<BaseBean<VipBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.SET_CC, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<VipBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      我的卡片
    */
    public static void getCards(String token) {
        // The card list arrives inside BaseBean and is handed to the shared listener.
        getPostRequest().getCards().enqueue(new Callback<BaseBean<List<CardBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<CardBean>>> call, Response<BaseBean<List<CardBean>>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.SET_CC, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<List<CardBean>>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
      设置密码
    */
    public static void setPassword(String token, String password) {
        // The password string is sent as given, and the answer is reported as SET_PASSWORD.
        getPostRequest().setPassword(password).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.SET_PASSWORD, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      绑定卡片 第一步
    */

    public static void bindCard1(String token, String cardNo) {
        // Sends both the token and the card number, and the answer goes to the shared listener.
        getPostRequest().bindCard1(token, cardNo).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.SET_PASSWORD, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      写入支付密码
    */

    public static void writePassword(String pass) {
        // Sends the payment password string as given, reported as WRITE_PASSWORD.
        getPostRequest().writePassword(pass).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.WRITE_PASSWORD, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      获取卡片类型
    */

    public static void getCardType(String code) {
        // Sends the code, and the CardBean answer is reported as GET_CARD_TYPE.
        getPostRequest().getCardType(code).enqueue(new Callback<BaseBean<CardBean>>() {
            @Override
            public void onResponse(Call<BaseBean<CardBean>> call, Response<BaseBean<CardBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_CARD_TYPE, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<CardBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      绑定卡片 第二部
    */
    public static void bindCard2(String cardNo, String name, String idNo, String token, String phone) {
        // Sends card number, name, id number, token and phone in that order, and the answer is
        // reported as BIND_CARD2.
        getPostRequest().bindCard2(cardNo, name, idNo, token, phone).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.BIND_CARD2, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      绑定卡片 第三步
    */
    public static void bindCard3(String cardNo, String phoneCode, String phone) {
        // Sends the card number, the phone code and the phone, and the answer is reported as
        // BIND_CARD3.
        getPostRequest().bindCard3(cardNo, phoneCode, phone).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.BIND_CARD3, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      提交求助举报
    */
    public static void report(String token, String uid, int reason, String message, Long moment_id) {
        // uid, not token, fills the endpoint's first position, and the IntCall answer is reported
        // as HELP_REPORT.
        getPostRequest().report(uid, reason, message, moment_id).enqueue(new Callback<IntCall>() {
            @Override
            public void onResponse(Call<IntCall> call, Response<IntCall> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.HELP_REPORT, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<IntCall> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      提交求助举报
    */
    public static void report(String token, int reason, String message, Long moment_id, onCallbackListener onCallbackListener) {
        // This overload puts token in that first position instead, and reports through LtCallBack
        // to the listener passed in, still tagged HELP_REPORT.
        getPostRequest().report(token, reason, message, moment_id).enqueue(new LtCallBack<>(ResponseType.type.HELP_REPORT, onCallbackListener));
    }


    /*
      提交求助举报
    */
    public static void reportScreenshot(String token, long user_id, long call_id) {
        // Sends user_id and call_id as longs, and the Boolean answer is reported as
        // REPORT_SCREEN_SHOT.
        getPostRequest().reportScreenshot(user_id, call_id).enqueue(new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.REPORT_SCREEN_SHOT, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     获取android更新信息
   */
    public static void getUpdate(String token) {
        // Sends the token, and the UpdateBean answer is reported as GET_UPDATE.
        getPostRequest().getUpdate(token).enqueue(new Callback<BaseBean<UpdateBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UpdateBean>> call, Response<BaseBean<UpdateBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_UPDATE, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<UpdateBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      提现
    */

    public static void cashOut(String token, String amount, String token1) {
        // Sends token, the amount and token1. The amount stays a string, so no rounding or
        // formatting happens on the client.
        getPostRequest().cashOut(token, amount, token1).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.CASH_OUT, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      删除卡片
    */

    public static void deleteCard(String token, String token1) {
        // Sends both token values, and the answer is reported as DELETE_CARD.
        getPostRequest().deleteCard(token, token1).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.DELETE_CARD, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      3方支付
    */
    public static void get3Pays() {
        // No arguments are sent. The list of ThreePaysBean is reported as GET_3PAYS.
        getPostRequest().get3Pays().enqueue(new Callback<BaseBean<ArrayList<ThreePaysBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<ArrayList<ThreePaysBean>>> call, Response<BaseBean<ArrayList<ThreePaysBean>>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_3PAYS, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<ArrayList<ThreePaysBean>>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      绑定3方支付
    */
    public static void bind3Pays(String token, String wallet_code, String account, String email, String mobile) {
        // Sends token, wallet code, account, email and mobile unchanged, and the answer is
        // reported as BIND_3PAYS.
        getPostRequest().bind3Pays(token, wallet_code, account, email, mobile).enqueue(new Callback<BaseBean<Object>>() {
            @Override
            public void onResponse(Call<BaseBean<Object>> call, Response<BaseBean<Object>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.BIND_3PAYS, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<Object>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      获取支付宝信息
    */
    public static void getOrderInfoByAliPay(String token, int token1, onCallbackListener onCallbackListener) {
        // Both values are sent, and the result goes through LtCallBack to the listener passed in,
        // tagged GET_ORDER_INFO_BY_ALI_PAY.
        getPostRequest().getOrderInfoByAliPay(token, token1).enqueue(new LtCallBack<>(ResponseType.type.GET_ORDER_INFO_BY_ALI_PAY, onCallbackListener));
    }

    /*
      获取微信信息
    */
    public static void getOrderInfoByWxPay(String token, int orderId, onCallbackListener onCallbackListener) {
        // Same pattern as the Alipay order request, tagged GET_ORDER_INFO_BY_WX_PAY.
        getPostRequest().getOrderInfoByWxPay(token, orderId).enqueue(new LtCallBack<>(ResponseType.type.GET_ORDER_INFO_BY_WX_PAY, onCallbackListener));
    }

    /*
      微信支付查询
    */

    public static void checkOrderByWxPay(String userId, onCallbackListener callBack) {
        // Sends userId, and reports through LtCallBack as CHECK_ORDER_BY_WX_PAY.
        getPostRequest().checkOrderByWxPay(userId).enqueue(new LtCallBack<>(ResponseType.type.CHECK_ORDER_BY_WX_PAY, callBack));
    }

    public static void unBindAliPay(String token) {
        // The second value is read from C.WALLET_TOKEN when the call is built, so a later change
        // to that field does not affect a request already enqueued.
        getPostRequest().unBindAliPay(token, C.WALLET_TOKEN).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_ORDER_INFO_BY_ALI_PAY, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      支付宝支付查询
    */

    public static void checkOrderByAliPay(String token, onCallbackListener onCallbackListener) {
        // Sends the token, and reports through LtCallBack as CHECK_ORDER_BY_ALI_PAY.
        getPostRequest().checkOrderByAliPay(token).enqueue(new LtCallBack<>(ResponseType.type.CHECK_ORDER_BY_ALI_PAY, onCallbackListener));

    }

    /*
      获取金币数量
    */

    public static void getCoin() {
        getPostRequest().getCoin().enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // Unlike getMyMoneyInfo, the cache is updated before the listener check, so the
                // cached coin string is refreshed even with no listener set. The result string is
                // stored as received.
                if (response.body() != null && response.body().getResult() != null
                        && UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
                    UserInfoCache.init().getUser().getResult().setCoin(response.body().getResult());
                }
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_COIN, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
      获得所有可用礼物的清单
    */

    public static void getGiftSlot() {
        // The gift slot list is only logged and not reported to any listener. Failures still go
        // out as DEFAULT.
        getPostRequest().getGiftSlot().enqueue(new Callback<Slot>() {
            @Override
            public void onResponse(Call<Slot> call, Response<Slot> response) {
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Slot> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
        网络状态评分
     */

    public static void userStar(String token,int channel,long callId){
        // token, channel and callId are sent. A successful answer is only logged.
        getPostRequest().userStar(token,channel,callId).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      人物头像间的金币
    */

    public static void webAwardRule() {
        // No arguments are sent. The string answer is reported as WEB_AWARD_RULE.
        getPostRequest().webAwardRule().enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.WEB_AWARD_RULE, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      反馈
    */

    public static void feedback(String token, String content, String type) {
        // Sends token, content and type unchanged, and the answer is reported as FEEDBACK.
        getPostRequest().feedback(token, content, type).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.FEEDBACK, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
       绑定
    */

    public static void bindThreid(int type, String accessToken, String uid, String mn) {
        // Sends type, access token, uid and mn, and the answer is reported as BIND_THREE.
        getPostRequest().bindThreid(type, accessToken, uid, mn).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.BIND_THREE, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      获取所以绑定信息
    */
    public static void getAllBind() {
        // The binding summary arrives as a BindThreeBean inside BaseBean and is reported as
        // GET_ALL_BIND.
        getPostRequest().getAllBind().enqueue(new Callback<BaseBean<BindThreeBean>>() {
            @Override
            public void onResponse(Call<BaseBean<BindThreeBean>> call, Response<BaseBean<BindThreeBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_ALL_BIND, null, response.body());
                Log.d(TAG, "onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<BindThreeBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      设置通知
    */
    public static void setNotify(int callId, int messageId, int momentId) {
        // The three values are sent as ints. A successful answer is ignored, and only failures
        // reach the listener.
        getPostRequest().setNotify(callId, messageId, momentId).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
     删除用户
    */
    public static void deleteUser() {
        // No arguments are sent. The answer is reported as DELETE_USER, and failures as DEFAULT.
        getPostRequest().deleteUser().enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.DELETE_USER, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
   退出登录
  */
    public static void logOut() {
        // A successful answer is ignored, so callers cannot learn from the listener that logout
        // finished. Failures still reach onError.
        getPostRequest().logOut().enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
  忘记密码
*/

    public static void forgotPassword1() {
        // No arguments are sent. The ForgotPhoneCodeBean answer is reported as FORGOT_PASSWORD1.
        getPostRequest().forgotPassword1().enqueue(new Callback<BaseBean<ForgotPhoneCodeBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ForgotPhoneCodeBean>> call, Response<BaseBean<ForgotPhoneCodeBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.FORGOT_PASSWORD1, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<ForgotPhoneCodeBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
    提交忘记密码信息
  */

    public static void forgotPassword2(String phoneCodeHash, String phoneCode, String password) {
        // The code hash, the code and the new password are sent unchanged, and the answer is
        // reported as FORGOT_PASSWORD2.
        getPostRequest().forgotPassword2(phoneCodeHash, phoneCode, password).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.FORGOT_PASSWORD2, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
      获取HTML代码
    */
    public static void getHtml(String token) {
        // Sends the token, and the string answer is reported as GET_HTML.
        getPostRequest().getHtml(token).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_HTML, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      获取消息中心信息
    */
    public static void getCS() {
        // The answer is parsed as a UserInfoBean.ResultBean inside BaseBean and reported as
        // GET_CS.
        getPostRequest().getCS().enqueue(new Callback<BaseBean<UserInfoBean.ResultBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UserInfoBean.ResultBean>> call, Response<BaseBean<UserInfoBean.ResultBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_CS, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<UserInfoBean.ResultBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
     查询扣除金额
    */
    public static void taxDeduction(String token1, String token2, String type) {
        // Sends both token values and the type, and the TaxBean answer is reported as
        // TAX_DEDUCTION.
        getPostRequest().taxDeduction(token1, token2, type).enqueue(new Callback<BaseBean<TaxBean>>() {
            @Override
            public void onResponse(Call<BaseBean<TaxBean>> call, Response<BaseBean<TaxBean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.TAX_DEDUCTION, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<TaxBean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }

    /*
      填写邀请码
    */
    public static void useInviteCode(String token1) {
        // Sends the code string, and the Boolean answer is reported as USE_CODE.
        getPostRequest().useInviteCode(token1).enqueue(new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.USE_CODE, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.DEFAULT, t, "");
            }
        });
    }


    /*
      测试时间
    */
    public static void caculateTalkDuration() {
        // Both outcomes carry CACULATE_TALK_DURATION, so the listener can react to a failure of
        // this specific request.
        getPostRequest().caculateTalkDuration().enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.CACULATE_TALK_DURATION, null, response.body());
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.CACULATE_TALK_DURATION, t, "");
            }
        });
    }


    public static void getRandomDeadUsers(int count) {
        // count goes to the endpoint unchanged. Success and failure are both tagged
        // GETRANDOM_USER.
        getPostRequest().getRandomDeadUsers(count).enqueue(new Callback<UserList>() {
            @Override
            public void onResponse(Call<UserList> call, Response<UserList> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GETRANDOM_USER, null, response.body());
            }

            @Override
            public void onFailure(Call<UserList> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.GETRANDOM_USER, t, "");
            }
        });
    }
    /*
   获取会话队列
   */

    public static void getOffers() {
        // No arguments are sent. The OfferResult answer and any failure are both tagged
        // GET_OFFERS.
        getPostRequest().getOffers().enqueue(new Callback<OfferResult>() {
            @Override
            public void onResponse(Call<OfferResult> call, Response<OfferResult> response) {
                if (mCallbackListener == null) return;
                mCallbackListener.onResponse(ResponseType.type.GET_OFFERS, null, response.body());
            }

            @Override
            public void onFailure(Call<OfferResult> call, Throwable t) {
                if (mCallbackListener == null) return;
                mCallbackListener.onError(ResponseType.type.GET_OFFERS, t, "");
            }
        });
    }

    /* 获取滑动数据
    */

    public static void getMeetUsers(int limit, Callback<UserList> callback) {
        // Sends limit, and the caller's callback gets the UserList result.
        getPostRequest().getMeetUsers(limit).enqueue(callback);
    }

    /*
      喜欢和不喜欢
    */

    public static void meetLike(String token, int type, Callback<BaseBean<Boolean>> callback) {
        // type 1 sends a dislike and type 2 a like. Any other value enqueues nothing, so the
        // callback is never called.
        if (type == 1) {
            getPostRequest().meetDisLike(token).enqueue(callback);
        } else if (type == 2) {
            getPostRequest().meetLike(token).enqueue(callback);
        }
    }

    /*
      重置
    */

    public static void resetMeet(Callback<BaseBean<Boolean>> callback) {
        // No arguments are sent. The Boolean answer goes to the caller's callback.
        getPostRequest().resetMeet().enqueue(callback);
    }

    public static void withdrawBills(String userId, String state, String type, String startTime, onCallbackListener onCallbackListener) {
        // All four filters are sent as strings, unchanged, and LtCallBack reports to the given
        // listener as WITHDRAW_BILLS.
        getPostRequest()
                .withdrawBills(userId, state, type, startTime)
                .enqueue(new LtCallBack<>(ResponseType.type.WITHDRAW_BILLS, onCallbackListener));
    }

    /**
     * 获取人脸验证次数
     */
    public static void faceNumber(onCallbackListener onCallbackListener) {
        // No arguments are sent. The result reaches the given listener through LtCallBack tagged
        // FACE_NUMBER.
        getPostRequest().faceNumber().enqueue(new LtCallBack<>(ResponseType.type.FACE_NUMBER, onCallbackListener));
    }

    /**
     * 上报截屏
     */
    public static void screenshot(String momentId, String callId, onCallbackListener onCallbackListener) {
        // Sends momentId and callId as strings, and reports through LtCallBack as SCREENSHOT.
        getPostRequest().screenshot(momentId, callId).enqueue(new LtCallBack<>(ResponseType.type.SCREENSHOT, onCallbackListener));
    }

    /*
      挂断
    */
    public static void callHangup(Long callId) {
        // Both callbacks are empty, so neither the listener nor the loading dialog learns whether
        // the hangup was accepted.
        getPostRequest().callHangup(callId).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {


            }
        });
    }
    public static void nimSendEvent(String userId,String data) {
        // userId and data are sent as given, and as with callHangup both outcomes are discarded.
        getPostRequest().nimSendEvent(userId,data).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

}
