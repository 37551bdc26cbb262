// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by any reachable registry: written from this app's callers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QZONE
}
