/*
 * Calls the subclass's onLazyLoad once per view lifetime, as soon as onActivityCreated has run and
 * the user visible hint is true; both setUserVisibleHint and onResume try, since either may come
 * last.
 */
package com.branovia.yiyue.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载: 界面建好(onActivityCreated 之后)并第一次可见时调用一次 onLazyLoad()
 */
public abstract class BaseLazyFragment extends Fragment {

    private boolean isPrepared;
    private boolean isLoaded;

    public abstract void onLazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes a recreated view load again on its next visible moment.
        isPrepared = false;
        isLoaded = false;
    }

    private void lazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            onLazyLoad();
        }
    }
}
