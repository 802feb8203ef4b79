// Stand-in for Alipay's PayTask (alipaysdk-android, not served by any registry): billing. There is
// no Alipay app or SDK here, so no order is ever paid: payV2 answers at once with resultStatus
// "4000" (payment failed), one of the codes PayUtil reads.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String RESULT_STATUS_FAILED = "4000";

    public PayTask(Activity activity) {
    }

    /** Called off the UI thread with the signed order; returns resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_FAILED);
        result.put("memo", "Alipay is not available");
        result.put("result", "");
        return result;
    }
}
