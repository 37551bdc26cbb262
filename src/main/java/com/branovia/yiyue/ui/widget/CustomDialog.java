/*
 * Builds a centered Dialog from a layout resource, with theme, outside-touch cancelling and pixel
 * size chosen on a Builder. The Builder holds every setting until build, which passes itself to
 * the private constructor that applies them to the window attributes. Width and height stay
 * WRAP_CONTENT unless a dimension resource is given.
 */
package com.branovia.yiyue.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.branovia.yiyue.R;

/**
 * 自定义布局的对话框(加载中), 大小取自 dimen 资源
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.resStyle);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = builder.width;
        lp.height = builder.height;
        window.setAttributes(lp);
    }

    public static class Builder {
        private Context context;
        private View view;
        private boolean cancelTouchout;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int resStyle = R.style.Translucent_NoTitle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            // Inflated with a null parent, so the layout root's own layout_width and layout_height
            // are dropped; the dialog size comes from width and height instead.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            // Converts the dimension to pixels and truncates any fraction, e.g. 101dp at density
            // 1.5 gives 151.5, stored as 151.
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
