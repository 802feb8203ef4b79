/*
 * Runs an in-app checkout through Alipay or WeChat Pay. A dialog picks the method, the server
 * supplies signed order data, the matching SDK is launched, and the server is then asked for the
 * order's final status. All of this goes through one shared callback that getListener builds for
 * each selectPay call. The singleton keeps the state of a single payment at a time in dialog,
 * listener, orderNo, isRetry and wxActivity. orderNo must be filled, from the Alipay biz_content
 * or the WeChat prepayid, before checkOrder reads it. A final status answer clears listener, and
 * only a TRADE_SUCCESS or TRADE_FINISHED answer runs the caller's okListener.
 */
package com.zalrorel.winkchat.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.listener.InitView
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.WxPayBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.isShow
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toSizeSpan
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.BaseApplication
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLDecoder
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * 交易工具类
 */
@SuppressLint("StaticFieldLeak")
object PayUtil {

     /**
      * One worker thread, created on first use, on which actionAliPay runs PayTask.payV2 off the
      * UI thread; submitted payments run one after another, never in parallel.
      */
     val singleThreadExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

     /**
      * The picker dialog now on screen. It is nulled on close or once a request is started, so the
      * dismiss calls in the click handlers never act on an older dialog.
      */
     private var dialog :Dialog?=null
     /**
      * The callback of the payment in progress. getAliPayInfo, getWxPayInfo and actionWxPay set
      * it, and every final outcome sets it back to null. The Alipay branches pass it instead of
      * the callback itself when it is non-null, and checkOrder(WX_PAY) falls back to it when given
      * null.
      */
     private var listener :PostRequest.onCallbackListener?=null

     /**
      * The order sent by checkOrder. It holds the out_trade_no parsed from Alipay's biz_content or
      * the WeChat prepayid, and it stays "" if no biz_content pair is found.
      */
     private var orderNo = ""

     /**
      * Allows one delayed re-query when a status check answers WAIT_BUYER_PAY; a second such
      * answer counts as failure. Only selectPay resets it.
      */
     private var isRetry = false

     /**
      * The activity given to the last checkOrder(WX_PAY). It is finished and set to null whenever
      * a WeChat status check reaches an outcome.
      */
     private var wxActivity :Activity?=null

     /**
      * GOOGLE_PAY has an empty branch in checkOrder, so checking such an order does nothing.
      */
     enum class PayType{ ALI_PAY,WX_PAY,GOOGLE_PAY }

     /**
      * 选择支付方式的弹框，点击去支付后获取交易信息并进行支付 - 回调UI
      *
      * @param id                进行交易商品的id
      * @param payPositionId     交易商品的价格id
      * @param okListener        支付成功后回调的监听器
      */
     fun selectPay(
         activity: Activity,
         id: String,
         payPositionId: Int,
         okListener:  () -> Unit
     ){
          // Null coin and money select the centered dialog, where tapping a row starts the payment
          // directly.
          selectPay(activity, id, null, null, payPositionId, okListener)
     }

     /**
      * The bottom dialog, with a coin label, price and confirm button, is used only when both coin
      * and money are non-null; otherwise the centered one is shown.
      */
     fun selectPay(
          activity: Activity,
          id: String,
          coin: String?,
          money: String?,
          payPositionId: Int,
          okListener: () -> Unit
     ){
          // Reset here so each new payment gets its one WAIT_BUYER_PAY retry, even after an
          // earlier payment used its retry.
          isRetry = false
          // One callback per dialog, capturing activity and okListener; the order request and
          // every later status check for this payment report to it.
          val listener = getListener(activity, okListener)

          // The click lambdas read the dialog field, not a local, which works because clicks only
          // happen after this assignment has finished.
          dialog = if (coin != null && money != null){
               DialogUtil.showBottomDialog(activity, R.layout.dialog_select_pay_by_money,
                    object: InitView{
                         override fun initView(view: View) {
                              view.findViewById<ImageView>(R.id.ivClose)
                                   .setOnClickListener {
                                        dialog?.dismiss()
                                        dialog = null
                                   }

                              view.findViewById<TextView>(R.id.tvCoin)
                                   .text = coin + toText(R.string.money_label)

                              view.findViewById<TextView>(R.id.tvMoney)
                                   .text = toSizeSpan("¥$money",0..1,0.5f)

                              // The two rows toggle the check marks so that at most one is
                              // visible; the confirm button decides by which mark is shown.
                              view.findViewById<LinearLayout>(R.id.llAliPay2)
                                   .setOnClickListener {
                                        view.findViewById<ImageView>(R.id.ivSelectAli)
                                             .setShow(true)
                                        view.findViewById<ImageView>(R.id.ivSelectWx)
                                             .setShow(false)
                                   }

                              view.findViewById<LinearLayout>(R.id.llWxPay2)
                                   .setOnClickListener {
                                        view.findViewById<ImageView>(R.id.ivSelectAli)
                                             .setShow(false)
                                        view.findViewById<ImageView>(R.id.ivSelectWx)
                                             .setShow(true)
                                   }

                              // The debounce state in ViewConstant is global. A click on another
                              // view id always passes, while the same id is ignored unless more
                              // than 500 ms have passed, e.g. clicks at 1000 and 1400 give 400,
                              // which is ignored, and a click at 1600 gives 600, which proceeds.
                              val okView = view.findViewById<TextView>(R.id.tvOk)
                              okView.setOnClickListener {
                                   // 同一控件500ms内的重复点击不处理
                                   val currentTimeMillis = System.currentTimeMillis()
                                   if (ViewConstant.clickId != okView.id || currentTimeMillis - ViewConstant.clickTime > 500){
                                        ViewConstant.clickTime = currentTimeMillis
                                        ViewConstant.clickId = okView.id
                                        val aliSelect = view.findViewById<ImageView>(R.id.ivSelectAli)
                                        // Alipay is checked first; if neither mark is shown, only
                                        // the choose-a-method toast appears and the dialog stays
                                        // open.
                                        if (aliSelect.isShow()) {
                                             activity.showLoading()
                                             getAliPayInfo(id, payPositionId, listener)
                                             // The dialog closes only after a request has started,
                                             // so a missing WeChat client leaves it open to pick
                                             // again.
                                             dialog?.dismiss()
                                             dialog = null
                                        } else {
                                             val wxSelect = view.findViewById<ImageView>(R.id.ivSelectWx)
                                             if (wxSelect.isShow()) {
                                                  // When checkBrowser reports false for the WeChat
                                                  // package, only a toast is shown and no order is
                                                  // requested.
                                                  if (!activity.checkBrowser("com.tencent.mm")) {
                                                       showToast(activity.getString(R.string.Please_install_Wechat_Client_first))
                                                  } else {
                                                       activity.showLoading()
                                                       getWxPayInfo(id, payPositionId, listener)
                                                       dialog?.dismiss()
                                                       dialog = null
                                                  }
                                             } else showToast(R.string.Please_choose_the_mode_of_payment)
                                        }
                                   }
                              }
                         }
                    }
               )
          }else{
               // The centered layout has no selection state: each row debounces and starts its own
               // payment.
               DialogUtil.showCenterDialog(activity, R.layout.dialog_select_pay_state,
                    object: InitView{
                         override fun initView(view: View) {
                              view.findViewById<ImageView>(R.id.ivX)
                                   .setOnClickListener {
                                        dialog?.dismiss()
                                        dialog = null
                                   }

                              view.findViewById<LinearLayout>(R.id.llAliPay)
                                   .setOnClickListener {
                                        // 同一控件500ms内的重复点击不处理
                                        val currentTimeMillis = System.currentTimeMillis()
                                        // it.id is the tapped row's own id, so the Alipay and
                                        // WeChat rows share the single clickId slot but are
                                        // debounced separately.
                                        if (ViewConstant.clickId != it.id || currentTimeMillis - ViewConstant.clickTime > 500){
                                             ViewConstant.clickTime = currentTimeMillis
                                             ViewConstant.clickId = it.id
                                             activity.showLoading()
                                             getAliPayInfo(id, payPositionId, listener)
                                             dialog?.dismiss()
                                             dialog = null
                                        }
                                   }

                              view.findViewById<LinearLayout>(R.id.llWxPay)
                                   .setOnClickListener {
                                        // 同一控件500ms内的重复点击不处理
                                        val currentTimeMillis = System.currentTimeMillis()
                                        if (ViewConstant.clickId != it.id || currentTimeMillis - ViewConstant.clickTime > 500){
                                             ViewConstant.clickTime = currentTimeMillis
                                             ViewConstant.clickId = it.id
                                             if (!activity.checkBrowser("com.tencent.mm")) {
                                                  showToast(activity.getString(R.string.Please_install_Wechat_Client_first))
                                             } else {
                                                  activity.showLoading()
                                                  getWxPayInfo(id, payPositionId, listener)
                                                  dialog?.dismiss()
                                                  dialog = null
                                             }
                                        }
                                   }
                         }
                    }
               )
          }

          // Not cancelable, so back or outside taps do not close it; only the close icon or
          // starting a payment does.
          dialog?.setCancelable(false)
     }



     /**
      * The returned object handles four response types. The order-info answers launch the SDKs,
      * and the status answers decide the outcome and clear the shared listener.
      */
     private fun getListener(activity: Activity, okListener:  () -> Unit): PostRequest.onCallbackListener {
          return object : PostRequest.onCallbackListener {

               override fun onResponse(
                    type: ResponseType.type?,
                    simpleData: String?,
                    callback: RCallback?
               ) {
                    // Loading is hidden before any branch, so a branch that keeps waiting, such as
                    // a retry, must show loading again itself.
                    dismissLoading()
                    when (type) {
                         ResponseType.type.GET_ORDER_INFO_BY_ALI_PAY -> {    //成功获取订单信息 - 开始进行阿里交易流程
                              // Unchecked cast: result is expected to be the Alipay order string
                              // of key=value pairs joined by &.
                              callback as BaseBean<String?>?
                              var order = ""
                              callback?.result?.let {
                                   // Takes the first pair starting with biz_content=, URL-decodes
                                   // its value as UTF-8 and reads out_trade_no from the JSON. For
                                   // example, "biz_content=%7B%22out_trade_no%22%3A%22A1%22%7D"
                                   // decodes to {"out_trade_no":"A1"}, giving "A1". getString
                                   // throws JSONException if the key is absent.
                                   for (data in it.split(Regex("&"))){
                                        if (data.indexOf("biz_content=") == 0){
                                             order = JSONObject(
                                                  URLDecoder.decode(
                                                       data.replace(
                                                            "biz_content=",
                                                            ""
                                                       ),
                                                       "UTF-8"
                                                  )
                                             ).getString("out_trade_no")
                                             break
                                        }
                                   }
                              }

                              // Set before the SDK launches because the status checks that follow
                              // read orderNo; a null result leaves it "".
                              orderNo = order
                              // A null result launches payV2 with "", which ends in the failure
                              // case of actionAliPay.
                              actionAliPay(callback?.result?:"",activity, listener?:this)

                         }
                         ResponseType.type.CHECK_ORDER_BY_ALI_PAY -> {  //阿里交易状态返回
                              callback as BaseBean<*>?
                              when {
                                   // The description is tested before result, so ORDER_NOT_FOUND
                                   // wins whatever the status string is.
                                   callback?.description == "ORDER_NOT_FOUND" -> {
                                        showToast(activity.getString(R.string.The_order_does_not_exist_and_the_payment_is_unsuccessful))

                                        listener = null
                                   }
                                   else -> {
                                        // A result that is not a String throws ClassCastException
                                        // here; null falls to the failure branch.
                                        when (callback?.result as String?) {
                                             "WAIT_BUYER_PAY" -> {
                                                  // First WAIT_BUYER_PAY only: loading is shown again,
                                                  // a re-check is handed to post with 4000, and the
                                                  // return keeps listener alive for that check.
                                                  if (!isRetry){
                                                       val string  = activity.getString(R.string.selecting_wait)
                                                       activity.showLoading(string)

                                                       post(activity,4000){
                                                            checkOrder(PayType.ALI_PAY,activity, listener ?: this)
                                                       }

                                                       isRetry = true
                                                       return
                                                  }

                                                  listener = null
                                                  showToast(activity.getString(R.string.Failure_to_pay))
                                             }
                                             "TRADE_CLOSED" -> {
                                                  listener = null
                                                  showToast(activity.getString(R.string.Failure_to_pay_success_or_refund))
                                             }
                                             "TRADE_FINISHED" -> {
                                                  listener = null
                                                  showToast(activity.getString(R.string.Successful_payment))

                                                  // Only TRADE_FINISHED and TRADE_SUCCESS run
                                                  // okListener; every other outcome just shows a
                                                  // toast.
                                                  okListener.invoke()
                                             }
                                             "TRADE_SUCCESS" -> {
                                                  listener = null
                                                  showToast(activity.getString(R.string.Successful_payment))

                                                  okListener.invoke()
                                             }
                                             else -> {
                                                  listener = null
                                                  showToast(activity.getString(R.string.Failure_to_pay))
                                             }
                                        }
                                   }
                              }
                         }

                         ResponseType.type.GET_ORDER_INFO_BY_WX_PAY -> { //成功获取订单信息 - 开始进行微信交易流程
                              // Unchecked cast to the WeChat order bean; a null body or null
                              // result is treated as a failed payment.
                              callback as BaseBean<WxPayBean>?
                              if (callback == null || callback.result == null) {
                                   showToast(activity.getString(R.string.Failure_to_pay))
                                   listener = null
                              } else {
                                   // These descriptions mean the server could not build the order
                                   // even though a result was returned, so the WeChat client is
                                   // not launched.
                                   if (callback.description == "ORDER_ID_GEN_FAILED" ||
                                        callback.description == "UNIFIED_ORDER_FAILED" ||
                                        callback.description == "GOODS_ID_WRONG"){
                                        showToast(activity.getString(R.string.Failure_to_pay))
                                        listener = null
                                        return
                                   }

                                   // Hands the signed fields to WeChat; actionWxPay also stores
                                   // the callback for the later status check.
                                   actionWxPay(callback,listener?:this)
                              }
                         }
                         // Same decision table as the Alipay check, except each outcome also
                         // finishes the activity stored in wxActivity and clears it.
                         ResponseType.type.CHECK_ORDER_BY_WX_PAY -> { //获取微信交易状态
                              callback as BaseBean<*>?
                              when {
                                   callback?.description == "ORDER_NOT_FOUND" -> {
                                        // also runs even when wxActivity is null, so the field is
                                        // always cleared.
                                        wxActivity?.finish().also { wxActivity = null }
                                        listener = null
                                        showToast(activity.getString(R.string.The_order_does_not_exist_and_the_payment_is_unsuccessful))
                                   }
                                   else -> {
                                        when (callback?.result as String?) {
                                             "WAIT_BUYER_PAY" -> {
                                                  if (!isRetry){
                                                       val string  = activity.getString(R.string.selecting_wait)
                                                       activity.showLoading(string)

                                                       post(activity,4000){
                                                            // Unlike the Alipay branch, this always passes this
                                                            // rather than the stored listener. The WX screen
                                                            // stays the one finished on the final answer.
                                                            checkOrder(PayType.WX_PAY,wxActivity ?: activity, this)
                                                       }

                                                       isRetry = true
                                                       return
                                                  }

                                                  wxActivity?.finish().also { wxActivity = null }
                                                  listener = null
                                                  showToast(activity.getString(R.string.Failure_to_pay))
                                             }
                                             "TRADE_CLOSED" -> {
                                                  wxActivity?.finish().also { wxActivity = null }
                                                  listener = null
                                                  showToast(R.string.Failure_to_pay_success_or_refund)
                                             }
                                             "TRADE_FINISHED" -> {
                                                  wxActivity?.finish().also { wxActivity = null }
                                                  listener = null
                                                  showToast(activity.getString(R.string.Successful_payment))

                                                  okListener.invoke()
                                             }
                                             "TRADE_SUCCESS" -> {
                                                  wxActivity?.finish().also { wxActivity = null }
                                                  listener = null
                                                  showToast(activity.getString(R.string.Successful_payment))

                                                  okListener.invoke()
                                             }
                                             else -> {
                                                  wxActivity?.finish().also { wxActivity = null }
                                                  listener = null
                                                  showToast(activity.getString(R.string.Failure_to_pay))
                                             }
                                        }
                                   }
                              }
                         }

                         else -> {}
                    }
               }

               /**
                * PostRequest.onError runs first for every type. Failed order requests end the
                * payment, while failed status checks keep listener and retry.
                */
               override fun onError(type: ResponseType.type, throwable: Throwable, arg: String) {
                    PostRequest.onError(type, throwable)

                    when (type) {
                         ResponseType.type.GET_ORDER_INFO_BY_ALI_PAY -> {
                              showToast(R.string.Error_NetworkError)
                              listener = null
                         }
                         ResponseType.type.CHECK_ORDER_BY_ALI_PAY -> {
                              showToast(activity.getString(R.string.Please_check_the_order_result_later))

                              // Every failed check hands another check to post with 3000, so a
                              // check that keeps failing keeps rescheduling; isRetry plays no part
                              // here.
                              post(activity, 3000) {
                                   checkOrder(PayType.ALI_PAY, activity, this)
                              }
                         }
                         ResponseType.type.GET_ORDER_INFO_BY_WX_PAY -> {
                              showToast(R.string.Error_NetworkError)
                              listener = null
                         }
                         ResponseType.type.CHECK_ORDER_BY_WX_PAY -> {
                              showToast(activity.getString(R.string.Please_check_the_order_result_later))

                              post(activity, 3000) {
                                   // Passes the selectPay activity, so checkOrder stores it as
                                   // wxActivity and that activity is the one finished when the
                                   // check concludes.
                                   checkOrder(PayType.WX_PAY, activity, this)
                              }
                         }
                         else -> {}
                    }
               }
          }
     }

     /**
      * 获取阿里支付信息
      */
     fun getAliPayInfo(id: String, payPositionId: Int, listener: PostRequest.onCallbackListener){
          // Stored before the request so the response branches can fall back to it and clear it.
          this.listener = listener
          PostRequest.getOrderInfoByAliPay(id, payPositionId,listener)
     }

     /**
      * 拉起阿里支付
      *
      * @param payInfo  遵循支付宝规范的交易信息
      */
     fun actionAliPay(payInfo: String, activity: Activity, listener: PostRequest.onCallbackListener){
          // payV2 runs on the worker thread; the result is handled on the UI thread because the
          // branches show toasts and start checks.
          singleThreadExecutor.submit(Runnable {
               val result = PayTask(activity).payV2(payInfo, true)
               // A null result leaves an empty map, whose missing resultStatus falls to the
               // failure branch.
               var resultInfo: Map<String,String> = HashMap()
               result?.let { resultInfo = it }

               activity.runOnUiThread{
                    // Codes 6004, 8000 and 9000 do not decide the outcome: each starts a server
                    // status check with the passed listener. The other listed codes and any
                    // unknown code end the payment with a toast.
                    when (resultInfo["resultStatus"]) {
                         "4000" -> {
                              showToast(activity.getString(R.string.Failure_to_pay))
                              PayUtil.listener = null
                         }
                         "5000" -> {
                              showToast(activity.getString(R.string.DontRepeatPayment))
                              PayUtil.listener = null
                         }
                         "6001" -> {
                              showToast(R.string.Cancellationpayment)
                              PayUtil.listener = null
                         }
                         "6002" -> {
                              showToast(R.string.Error_NetworkError)
                              PayUtil.listener = null
                         }
                         "6004" -> {
                              showToast(R.string.selecting_wait)
                              PayUtil.checkOrder(PayType.ALI_PAY, activity, listener)
                         }
                         "8000" -> {
                              showToast(R.string.selecting_wait)
                              PayUtil.checkOrder(PayType.ALI_PAY, activity, listener)
                         }
                         "9000" -> {
                              showToast(R.string.selecting_wait)
                              PayUtil.checkOrder(PayType.ALI_PAY, activity, listener)
                         }
                         else -> {
                              showToast(activity.getString(R.string.Failure_to_pay))
                              PayUtil.listener = null
                         }
                    }
               }
          })
     }

     /**
      * 获取微信支付信息
      */
     fun getWxPayInfo(id: String, payPositionId: Int, listener: PostRequest.onCallbackListener) {
          // Stored before the request, as in getAliPayInfo.
          this.listener = listener
          PostRequest.getOrderInfoByWxPay(id, payPositionId, listener)
     }

     /**
      * Created on first use with the application object rather than an activity, so it outlives
      * the screen that started the payment.
      */
     val wxApi: IWXAPI by lazy {
          WXAPIFactory.createWXAPI(BaseApplication.getApp(), "YOUR_WX_APP_ID", false)
     }

     /**
      * 拉起微信支付
      *
      * @param callback  遵循微信规范的交易信息
      */
     fun actionWxPay(callback: BaseBean<WxPayBean>, listener: PostRequest.onCallbackListener){
          // The prepayid serves as the order for CHECK_ORDER_BY_WX_PAY.
          orderNo = callback.result.prepayid

          val req = PayReq()
          req.appId = callback.result.appid
          req.partnerId = callback.result.partnerid
          req.prepayId = callback.result.prepayid
          req.packageValue = callback.result.packageX
          req.nonceStr = callback.result.noncestr
          req.timeStamp = callback.result.timestamp
          req.sign = callback.result.sign

          // sendReq only hands the request to WeChat. Nothing in this method checks the result,
          // which comes only from a later checkOrder(WX_PAY, ...).
          wxApi.sendReq(req)

          // Stored so a checkOrder(WX_PAY) called with a null listener still reaches this
          // callback.
          PayUtil.listener = listener
     }

     /**
      * 查询交易信息
      *
      * @param payType       交易类型
      * @param activity      拉起的Android组件
      * @param listener      监听结果的监听器
      */
     @JvmStatic
     fun checkOrder(payType: PayType, activity: Activity, listener: PostRequest.onCallbackListener?){
          // Both real branches show the waiting loader and send orderNo, so orderNo must already
          // hold this payment's order.
          when (payType) {
               PayType.ALI_PAY -> {
                    val string  = activity.getString(R.string.selecting_wait)
                    activity.showLoading(string)

                    // Unlike the WeChat branch, a null listener is passed through as is, without
                    // falling back to the stored one.
                    PostRequest.checkOrderByAliPay(orderNo, listener)
               }
               PayType.WX_PAY -> {
                    // Remembered so the WeChat status answer can finish this activity.
                    wxActivity = activity

                    val string  = activity.getString(R.string.selecting_wait)
                    activity.showLoading(string)

                    // An explicit listener wins; otherwise the one stored by actionWxPay or
                    // getWxPayInfo is used.
                    PostRequest.checkOrderByWxPay(orderNo, listener ?: PayUtil.listener)
               }
               PayType.GOOGLE_PAY -> {}
          }
     }

     /**
      * Drops only the stored callback; orderNo, wxActivity and isRetry keep their values.
      */
     @JvmStatic
     fun wxError() {
          listener = null
     }
}
