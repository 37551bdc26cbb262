// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by any reachable registry: written from this app's callers.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;

    public UMImage(Context context, int drawableRes) {
    }

    public UMImage(Context context, String url) {
    }
}
