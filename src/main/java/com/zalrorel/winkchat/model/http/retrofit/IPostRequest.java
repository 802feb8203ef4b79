/*
 * Declares the Retrofit service for the app's HTTP POST API. Each method maps one relative server
 * path to a Call, and the response converter fills that Call's body type. Most methods are
 * form-encoded, so each @Field argument becomes one name=value pair. A few instead send a
 * multipart body, a header, or a caller-supplied URL. Nothing goes over the network until a caller
 * executes or enqueues the returned Call. Several methods are steps of one flow that pass the same
 * values along, such as phone_code_hash in sign-in, phone binding and password reset, and card_no
 * across the three card-binding steps.
 */
package com.zalrorel.winkchat.model.http.retrofit;

import com.zalrorel.winkchat.model.beans.Authorization;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.BindPhoneCodeBean;
import com.zalrorel.winkchat.model.beans.BindThreeBean;
import com.zalrorel.winkchat.model.beans.BooleanCall;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.CancelMatch;
import com.zalrorel.winkchat.model.beans.CardBean;
import com.zalrorel.winkchat.model.beans.CashDetailsBean;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.ContactBlocked;
import com.zalrorel.winkchat.model.beans.DonatedCallback;
import com.zalrorel.winkchat.model.beans.FaceNumberBean;
import com.zalrorel.winkchat.model.beans.ForgotPhoneCodeBean;
import com.zalrorel.winkchat.model.beans.GiftBean;
import com.zalrorel.winkchat.model.beans.GoldCoinInfoBean;
import com.zalrorel.winkchat.model.beans.IntCall;
import com.zalrorel.winkchat.model.beans.Liked;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.beans.MyCoinBean;
import com.zalrorel.winkchat.model.beans.NimTokenResponse;
import com.zalrorel.winkchat.model.beans.OfferResult;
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
import com.zalrorel.winkchat.model.beans.WxPayBean;
import com.zalrorel.winkchat.model.beans.response.ApplyResponseBean;
import com.zalrorel.winkchat.model.beans.response.UserCallResponseBean;
import com.zalrorel.winkchat.model.beans.wapper.CallStartResponse;
import com.zalrorel.winkchat.model.beans.wapper.DeleteMomentWarpper;
import com.zalrorel.winkchat.model.beans.wapper.VideoWapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 文件名：IPostRequest
 * 描   述：POST请求接口
 */
public interface IPostRequest {

    /**
     * phone_number goes as a form field and token as an HTTP header. Retrofit leaves the header
     * out when token is null, so the same method works with or without a token.
     */
    @FormUrlEncoded
    @POST("v1/auth/sms/sendCode")
    Call<BaseBean<SentCode.Result>> sendCode(@Field("phone_number") String phoneNumber, @Header("token") String token);

    /**
     * Posts the number together with phone_code_hash, which is the same field that signIn later
     * sends beside the code itself.
     */
    @FormUrlEncoded
    @POST("v1/auth/sms/resendCode")
    Call<SentCode> resendCode(@Field("phone_number") String phoneNumber, @Field("phone_code_hash") String phoneCodeHash);

    /**
     * Posts number, hash, phone_code and a device string in one form. The converter maps the reply
     * straight to Authorization rather than to a BaseBean wrapper.
     */
    @FormUrlEncoded
    @POST("v1/auth/sms/signIn")
    Call<Authorization> signIn(@Field("phone_number") String phoneNumber, @Field("phone_code_hash") String phoneCodeHash, @Field("phone_code") String phoneCode, @Field("device") String device);

    /**
     * 快速登录
     */
    @FormUrlEncoded
    @POST("v1/auth/signIn")
    Call<Authorization> authSignIn(@Field("username") String userName, @Field("password") String password,
                                   @Field("device") String block);

    /**
     * plat is sent as the decimal text of the int. accessToken, openId, tokenSecret and device go
     * as given, and any of them that is null is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("v1/auth/thirdSignIn")
    Call<Authorization> thirdSignIn(@Field("plat") int plat, @Field("accessToken") String accessToken, @Field("openId") String openId, @Field("tokenSecret") String tokenSecret, @Field("device") String device);

    @POST("v1/user/getUserSelf")
    Call<UserInfoBean> getUserInfo();

    /**
     * The int is sent as its decimal text, so 2 becomes gender=2.
     */
    @FormUrlEncoded
    @POST("v1/account/updateGender")
    Call<BaseBean<Boolean>> updateGender(@Field("gender") int gender);

    /**
     * birthday is passed through as text, so its format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("v1/account/updateBirthday")
    Call<BaseBean<String>> setBirthady(@Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("v1/account/updateCountryCode")
    Call<BaseBean<String>> setCC(@Field("cc") String cc);

    @FormUrlEncoded
    @POST("v1/account/updateName")
    Call<BaseBean<String>> setNick(@Field("name") String name);

    @FormUrlEncoded
    @POST("v1/account/updatePhoto")
    Call<BaseBean<Object>> updatePhoto(@Field("photo_id") String photo_id);

    /**
     * This is the first of two phone-binding steps. bindPhone2 then posts the number again with
     * phone_code and phone_code_hash.
     */
    @FormUrlEncoded
    @POST("v1/account/bindPhone1")
    Call<BaseBean<BindPhoneCodeBean>> bindPhone1(@Field("phone_number") String phone_number);

    @FormUrlEncoded
    @POST("v1/account/bindPhone2")
    Call<BaseBean<String>> bindPhone2(@Field("phone_number") String phone_number, @Field("phone_code") String phone_code, @Field("phone_code_hash") String phone_code_hash);

    /**
     * Uses the same four credential fields as thirdSignIn but without device, and returns a
     * BaseBean instead of Authorization.
     */
    @FormUrlEncoded
    @POST("v1/account/bindThridPlat")
    Call<BaseBean<String>> bindThreid(@Field("plat") int plat, @Field("accessToken") String accessToken, @Field("openId") String openId, @Field("tokenSecret") String tokenSecret);

    /**
     * limit is a primitive int, so it is always sent and cannot be omitted. The reply is a
     * UserList, not a BaseBean.
     */
    @FormUrlEncoded
    @POST("v1/user/getMeetUsers")
    Call<UserList> getMeetUsers(@Field("limit") int limit);

    @FormUrlEncoded
    @POST("v1/user/dislike")
    Call<BaseBean<Boolean>> meetDisLike(@Field("id") String id);

    @FormUrlEncoded
    @POST("v1/user/like")
    Call<BaseBean<Boolean>> meetLike(@Field("id") String id);

    /**
     * Same path as getOthorUserInfo. This one lets the converter build a UserFull.
     */
    @FormUrlEncoded
    @POST("v1/user/getUserFull")
    Call<UserFull> getUserFull(@Field("id") String id);

    /**
     * Posts to the same path as getUserFull but declares String as the body type. The reply is
     * handed over as text instead of a UserFull, provided a converter can produce String.
     */
    @FormUrlEncoded
    @POST("v1/user/getUserFull")
    Call<String> getOthorUserInfo(@Field("id") String id);

    /**
     * The request has no fields, so the body is empty.
     */
    @POST("v1/user/resetMeet")
    Call<BaseBean<Boolean>> resetMeet();

    /**
     * match and accept return the same CallProof type as this direct call to one peer.
     */
    @FormUrlEncoded
    @POST("v1/call/request")
    Call<CallProof> callRequest(@Field("peer_id") String peer_id);

    /**
     * gender goes as a String here, while apply sends an int. liked is a boolean, sent as the text
     * true or false.
     */
    @FormUrlEncoded
    @POST("v1/call/match")
    Call<CallProof> match(@Field("gender") String gender, @Field("area") String area, @Field("liked") boolean liked);

    @POST("v1/call/cancelMatch")
    Call<CancelMatch> cancelMatch();

    @Deprecated
    @FormUrlEncoded
    @POST("v1/match/apply")
    Call<ApplyResponseBean> apply(@Field("gender") int gender, @Field("area") String area);

    /**
     * Answers a request by posting peer_id together with accept_hash in one form.
     */
    @FormUrlEncoded
    @POST("v1/call/accept")
    Call<CallProof> accept(@Field("peer_id") String peer_id, @Field("accept_hash") String accept_hash);

    /**
     * channel_id is a primitive long, so it is always sent, even as 0, alongside call_hash.
     */
    @FormUrlEncoded
    @POST("v1/call/create")
    Call<CallStartResponse> callCreate(@Field("channel_id") long channel_id, @Field("call_hash") String call_hash);


    @Deprecated
    @FormUrlEncoded
    @POST("v1/call/start")
    Call<CallStartResponse> callStart(@Field("peer_id") String peer_id, @Field("channel_id") long channel_id, @Field("call_hash") String call_hash);

    @POST("v1/call/caculateTalkDuration")
    Call<BaseBean<String>> caculateTalkDuration();

    /**
     * channel_id is a boxed Long here, so a null value is left out of the form entirely instead of
     * being sent.
     */
    @FormUrlEncoded
    @POST("v1/call/hangup")
    Call<Boolean> callHangup(@Field("channel_id") Long channel_id);

    @FormUrlEncoded
    @POST("v1/user/call")
    Call<UserCallResponseBean> userCall(@Field("user_id") String user_id);

    /**
     * Posts three fields: the user_id text, the int star and the channel_id as a primitive long.
     */
    @FormUrlEncoded
    @POST("v1/user/star")
    Call<Boolean> userStar(@Field("user_id") String user_id, @Field("star") int star, @Field("channel_id") long channel_id);

    /**
     * offset_id is a boxed Long, so passing null omits it, while limit is always sent. The reply
     * is a BaseBean list of Talked.
     */
    @FormUrlEncoded
    @POST("v1/user/talked")
    Call<BaseBean<ArrayList<Talked>>> talked(@Field("offset_id") Long offset_id, @Field("limit") int limit);

    /**
     * Pages by a numeric offset, unlike talked and getLikeds, which page by offset_id.
     */
    @FormUrlEncoded
    @POST("v1/user/ranklist")
    Call<RankBean> getRankingList(@Field("offset") int offset, @Field("limit") int limit);

    /**
     * Hits the same path as talked, but offset_id is a primitive long and is therefore always
     * sent. The reply is parsed as a single Talked rather than a BaseBean list.
     */
    @FormUrlEncoded
    @POST("v1/user/talked")
    Call<Talked> getUserTalked(@Field("offset_id") long offset_id, @Field("limit") int limit);

    /**
     * Uses the same offset_id and limit paging as talked, and a null offset_id is omitted.
     */
    @FormUrlEncoded
    @POST("v1/account/getLikeds")
    Call<BaseBean<ArrayList<Liked>>> getLikeds(@Field("offset_id") Long offset_id, @Field("limit") int limit);

    /**
     * online is an int, and lat and lng are doubles sent in their Java text form, so 31.5 becomes
     * lat=31.5.
     */
    @FormUrlEncoded
    @POST("v1/account/updateStatus")
    Call<BooleanCall> updateStatus(@Field("online") int online, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * The field on the wire is named id, although the parameter is user_id. The reply wraps a list
     * of UserStatus.
     */
    @FormUrlEncoded
    @POST("v1/user/getStatus")
    Call<BaseBean<List<UserStatus>>> userState(@Field("id") String user_id);

    @FormUrlEncoded
    @POST("v1/user/deleteTalked")
    Call<BaseBean<Boolean>> deleteTalked(@Field("id") Long user_id);

    /**
     * height goes as text. The reply type is a plain Object, so callers get whatever the converter
     * makes of it.
     */
    @FormUrlEncoded
    @POST("v1/account/updateHeight")
    Call<Object> setHeight(@Field("height") String height);

    @FormUrlEncoded
    @POST("v1/account/updateWeight")
    Call<Object> setWeight(@Field("weight") String weight);

    /**
     * Posts description, contact and photo_id; any of them that is null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("v1/help/newIssue")
    Call<BaseBean<String>> feedback(@Field("description") String description, @Field("contact") String contact, @Field("photo_id") String photo_id);

    @POST("v1/help/getCS")
    Call<BaseBean<UserInfoBean.ResultBean>> getCS();

    @POST("v1/account/logOut")
    Call<BaseBean<String>> logOut();

    @FormUrlEncoded
    @POST("v1/user/unblock")
    Call<BaseBean<String>> cancelBlack(@Field("user_id") String user_id);

    /**
     * channel_id is a String here, unlike the long used by callCreate and callHangup.
     */
    @FormUrlEncoded
    @POST("v1/call/screenshot")
    Call<BaseBean<FaceNumberBean>> screenshot(@Field("channel_id") String channel_id, @Field("photo_id") String photo_id);

    /**
     * All three int settings are posted together, so each call must supply msg, call and sys.
     */
    @FormUrlEncoded
    @POST("v1/account/setNotifySetting")
    Call<BaseBean<String>> setNotify(@Field("msg") int msg, @Field("call") int call, @Field("sys") int sys);

    @FormUrlEncoded
    @POST("v1/bank/setPassword")
    Call<BaseBean<String>> setPassword(@Field("password") String password);//设置密码

    @FormUrlEncoded
    @POST("v1/bank/checkPassword")
    Call<BaseBean<String>> writePassword(@Field("password") String password);//检查密码

    @POST("v1/bank/getCards")
    Call<BaseBean<List<CardBean>>> getCards();//获取所有银行卡

    @POST("v1/bank/getThirdPay")
    Call<BaseBean<ArrayList<ThreePaysBean>>> get3Pays();//获取所有第三方支付

    @POST("v1/bank/forgotPassword1")
    Call<BaseBean<ForgotPhoneCodeBean>> forgotPassword1();//忘记密码时调用，发送验证码给用户

    /**
     * This step follows forgotPassword1, which posts no fields. It sends phone_code_hash,
     * phone_code and the new password in one form.
     */
    @FormUrlEncoded
    @POST("v1/bank/forgotPassword2")
    Call<BaseBean<String>> forgotPassword2(@Field("phone_code_hash") String phone_code_hash, @Field("phone_code") String phone_code, @Field("password") String password);//忘记密码时使用，更新密码

    @FormUrlEncoded
    @POST("v1/bank/bindThirdPay")
    Call<BaseBean<Object>> bind3Pays(@Field("account") String account, @Field("id_no") String id_no, @Field("token") String token, @Field("channel") String channel, @Field("realname") String realname);//绑定第三方支付

    @FormUrlEncoded
    @POST("v1/bank/deleteThirdPay")
    Call<BaseBean<String>> unBindAliPay(@Field("id") String id, @Field("token") String token);//解绑第三方支付

    @FormUrlEncoded
    @POST("v1/bank/chinaCardBinCheck")
    Call<BaseBean<CardBean>> getCardType(@Field("card_no") String card_no);//检查卡归属地

    /**
     * The three card-binding steps share card_no. Step one adds token; step two adds name, id_no,
     * token and phone; step three adds phone_code and phone again.
     */
    @FormUrlEncoded
    @POST("v1/bank/bindCard1")
    Call<BaseBean<String>> bindCard1(@Field("token") String token, @Field("card_no") String card_no);//绑定银行卡第一步

    @FormUrlEncoded
    @POST("v1/bank/bindCard2")
    Call<BaseBean<String>> bindCard2(@Field("card_no") String card_no, @Field("name") String name, @Field("id_no") String id_no, @Field("token") String token, @Field("phone") String phone);//绑定银行卡第二步

    @FormUrlEncoded
    @POST("v1/bank/bindCard3")
    Call<BaseBean<String>> bindCard3(@Field("card_no") String card_no, @Field("phone_code") String phone_code, @Field("phone") String phone);//绑定银行卡第三步

    @FormUrlEncoded
    @POST("v1/bank/deleteCard")
    Call<BaseBean<String>> deleteCard(@Field("card_id") String card_id, @Field("token") String token);//银行卡解绑

    /**
     * diamond is a String amount. taxDeduction posts the same channel, id and diamond fields to
     * withdrawTax.
     */
    @FormUrlEncoded
    @POST("v1/bank/withdraw")
    Call<BaseBean<String>> cashOut(@Field("channel") String channel, @Field("id") String id, @Field("diamond") String diamond);//提现功能

    /**
     * All four fields, including limit, are Strings here, whereas the coin and diamond bill
     * queries send int dates and an int limit.
     */
    @FormUrlEncoded
    @POST("v1/account/withdrawBills")
    Call<BaseBean<ArrayList<CashDetailsBean>>> withdrawBills(@Field("min_date") String min_date, @Field("max_date") String max_date, @Field("offset_id") String offset_id, @Field("limit") String limit);//提现明细


    @POST("v1/account/getVip")
    Call<BaseBean<VipBean>> getVipInfo();

    @POST("v1/account/getBinding")
    Call<BaseBean<BindThreeBean>> getAllBind();

    @POST
    Call<BaseBean<String>> getHtml(@Url String url);

    /**
     * The wxpay and alipay signOrder calls take the same goodsId and referer fields. Only the
     * reply differs: a WxPayBean here, and a plain String for alipay.
     */
    @FormUrlEncoded
    @POST("v1/wxpay/signOrder")
    Call<BaseBean<WxPayBean>> getOrderInfoByWxPay(@Field("goodsId") String goodsId, @Field("referer") int referer);

    @FormUrlEncoded
    @POST("v1/alipay/signOrder")
    Call<BaseBean<String>> getOrderInfoByAliPay(@Field("goodsId") String goodsId, @Field("referer") int referer);

    /**
     * The order status queries differ by key: wxpay uses prepay_id and alipay uses out_trade_no.
     */
    @FormUrlEncoded
    @POST("v1/wxpay/queryOrder")
    Call<BaseBean<String>> checkOrderByWxPay(@Field("prepay_id") String prepayId);

    @FormUrlEncoded
    @POST("v1/alipay/queryOrder")
    Call<BaseBean<String>> checkOrderByAliPay(@Field("out_trade_no") String outTradeNo);

    @FormUrlEncoded
    @POST("v1/share/useInviteCode")
    Call<BaseBean<Boolean>> useInviteCode(@Field("code") String code);

    @POST("v1/account/getCoin")
    Call<BaseBean<String>> getCoin();

    @Multipart
    @POST("v1/upload/uploadPhoto")
    Call<BaseBean<UpLoadPhotoBean>> uploadPhoto(@Part MultipartBody.Part file);

    @POST("v1/web/awardRule")
    Call<BaseBean<String>> webAwardRule();//提现说明

    @POST("v1/account/dailySign")
    Call<BooleanCall> dailySign();

    @POST("v1/vip/dailyRewards")
    Call<BooleanCall> dailyRewards();

    @FormUrlEncoded
    @POST("v1/help/getRandomDeadUsers")
    Call<UserList> getRandomDeadUsers(@Field("limit") int limit);

    @POST("v1/account/dailySignQuery")
    Call<SignQuery> dailySignQuery();

    @FormUrlEncoded
    @POST("v1/bank/withdrawTax")
    Call<BaseBean<TaxBean>> taxDeduction(@Field("channel") String channel, @Field("id") String id, @Field("diamond") String diamond);

    @POST("v1/account/getWallet")
    Call<BaseBean<MyCoinBean>> getMyMoneyInfo();

    /**
     * offset_id is a String here, so a null value is omitted and any other value passes through as
     * text.
     */
    @FormUrlEncoded
    @POST("v1/user/getBlocked")
    Call<BaseBean<List<ContactBlocked>>> getBlocked(@Field("offset_id") String offset_id, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("v1/account/createTag")
    Call<TagBean> createTag(@Field("word") String word);

    @POST("v1/account/getTags")
    Call<BaseBean<List<Tag>>> getMyTags();

    @FormUrlEncoded
    @POST("v1/account/deleteTag")
    Call<BaseBean<Boolean>> deleteTag(@Field("tag_id") String tag_id);

    @POST("v1/vip/queryToday")
    Call<IntCall> queryToday();

    @POST("v1/call/getOffers")
    Call<OfferResult> getOffers();

    @FormUrlEncoded
    @POST("v1/moment/getMoments")
    Call<Moment> getMoments(@Field("user_id") String user_id, @Field("offset_id") long offset_id, @Field("limit") int limit);

    /**
     * like and unlike take the same numeric moment id and post to paired paths.
     */
    @FormUrlEncoded
    @POST("v1/moment/like")
    Call<BooleanCall> like(@Field("id") long id);

    @FormUrlEncoded
    @POST("v1/moment/unlike")
    Call<BooleanCall> unlike(@Field("id") long id);

    /**
     * Posts only a numeric video_id; no media travels in this request.
     */
    @FormUrlEncoded
    @POST("v1/account/createMoment")
    Call<Moment> createMoment(@Field("video_id") long video_id);

    @POST("v1/account/deleteAccount")
    Call<BaseBean<String>> deleteUser();

    @FormUrlEncoded
    @POST("v1/account/deleteMoment")
    Call<DeleteMomentWarpper> deleteMoment(@Field("id") long id);

    @FormUrlEncoded
    @POST("v1/account/enableTag")
    Call<BaseBean<String>> enableTag(@Field("tag_id") String tagId);

    @FormUrlEncoded
    @POST("v1/account/disableTag")
    Call<BaseBean<String>> disableTag(@Field("tag_id") String tagId);

    /**
     * Sends token as a header with an empty body. As in sendCode, a null token is left out.
     */
    @POST("v1/nim/getToken")
    Call<NimTokenResponse> getNimToken(@Header("token") String token);

    /**
     * data is posted as one string, so the caller must serialize any structured payload first.
     */
    @FormUrlEncoded
    @POST("v1/nim/sendEvent")
    Call<Boolean> nimSendEvent(@Field("user_id") String user_id, @Field("data") String data);

    @POST("v1/account/faceDetect")
    Call<BaseBean<FaceNumberBean>> faceNumber();

    /**
     * Sends eight fields in one form. from_bag goes as true or false, and gift_id, amount and hits
     * as ints. scene_id is a primitive long that is always sent. user_id, hit_id and scene are
     * strings that are dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/gift/donate")
    Call<DonatedCallback> giftDonate(@Field("user_id") String user_id, @Field("gift_id") int gift_id, @Field("amount") int amount, @Field("from_bag") boolean from_bag, @Field("hits") int hits, @Field("hit_id") String hit_id, @Field("scene") String scene, @Field("scene_id") long scene_id);

    /**
     * Has the same shape as the coin and diamond bill queries (int dates, a String offset_id and
     * an int limit) plus the int picked.
     */
    @FormUrlEncoded
    @POST("v1/gift/getReceipts")
    Call<BaseBean<GiftBean>> getMyGiftList(@Field("picked") int picked, @Field("min_date") int min_date, @Field("max_date") int max_date, @Field("offset_id") String offset_id, @Field("limit") int limit);

    /**
     * receipt_id is an int, unlike the long ids the moment calls use.
     */
    @FormUrlEncoded
    @POST("v1/gift/pickup")
    Call<BaseBean<String>> getGift(@Field("receipt_id") int receipt_id);

    @POST("v1/gift/bag")
    Call<Slot> getGiftSlot();

    /**
     * Coin and diamond bills share one signature, and both parse into GoldCoinInfoBean lists; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("v1/account/coinBills")
    Call<BaseBean<List<GoldCoinInfoBean>>> getDetailsOfGoldCoins(@Field("min_date") int min_date, @Field("max_date") int max_date, @Field("offset_id") String offset_id, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("v1/account/diamondBills")
    Call<BaseBean<List<GoldCoinInfoBean>>> getDiamondsCoins(@Field("min_date") int min_date, @Field("max_date") int max_date, @Field("offset_id") String offset_id, @Field("limit") int limit);

    /**
     * since is a primitive int, so it is always sent, even as 0.
     */
    @FormUrlEncoded
    @POST("v1/help/getConfig")
    Call<Config> getConfig(@Field("since") int since);

    @FormUrlEncoded
    @POST("v1/help/getAppUpdate")
    Call<BaseBean<UpdateBean>> getUpdate(@Field("channel") String channel);

    /**
     * Each map entry becomes one part named by its key, and the video Part follows. Retrofit
     * rejects a null key or value in the map.
     */
    @Multipart
    @POST("v1/upload/uploadVideo")
    Call<VideoWapper> uploadVideo(@PartMap Map<String, RequestBody> ver, @Part MultipartBody.Part video);

    /**
     * Both ids are primitive longs; the first goes on the wire as report_id.
     */
    @FormUrlEncoded
    @POST("v1/help/reportScreenshot")
    Call<BaseBean<Boolean>> reportScreenshot(@Field("report_id") long id, @Field("photo_id") long photoId);

    /**
     * scene_id is a boxed Long, so null omits it, while the other fields go as given. giftDonate
     * uses the same scene and scene_id names.
     */
    @FormUrlEncoded
    @POST("v1/help/report")
    Call<IntCall> report(@Field("user_id") String user_id, @Field("reason_id") int reason_id, @Field("scene") String scene, @Field("scene_id") Long scene_id);

    /**
     * Pages by an int offset like getRankingList, not by offset_id like getMoments.
     */
    @FormUrlEncoded
    @POST("v1/moment/getHotMoments")
    Call<Moment> getHotMoments(@Field("offset") int offset, @Field("limit") int limit);
}
