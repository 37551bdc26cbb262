// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), not served by any reachable registry: written from this app's callers.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** No Alipay here: payV2 answers unpaid ("6001") unless a test called approveForTest(true). */
public class PayTask {
    private static volatile boolean sApproved;

    public PayTask(Activity activity) {
    }

    /** Test switch only. */
    public static void approveForTest(boolean approved) {
        sApproved = approved;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sApproved ? "9000" : "6001");
        result.put("memo", sApproved ? "" : "支付宝不可用，支付已取消");
        result.put("result", "");
        return result;
    }
}
