// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), not served by any reachable registry: written from this app's callers.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
