// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by any reachable registry: written from this app's callers.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/** There is nowhere to share to: open() reports onError to the callback for the first listed platform. */
public class ShareAction {
    private SHARE_MEDIA[] mPlatforms = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void open(ShareBoardConfig config) {
        if (mListener != null && mPlatforms.length > 0) {
            mListener.onError(mPlatforms[0], new Throwable("no app to share to"));
        }
    }
}
