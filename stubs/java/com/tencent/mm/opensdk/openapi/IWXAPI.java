// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), not served by any reachable registry: written from this app's callers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
