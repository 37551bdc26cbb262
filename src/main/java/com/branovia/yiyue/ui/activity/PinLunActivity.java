/*
 * Lets a logged-in user rate a novel and post a comment on it. The novel id comes from the
 * "novelId" intent extra, the score from the rating bar and the text from the edit field. Tapping
 * the title bar's forward button runs onForward, which checks the text and the login, then calls
 * pinglun to post everything. isLoading is set while a post is pending and cleared on each exit
 * path, so repeated taps send only one request at a time.
 */
package com.branovia.yiyue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.bean.BaseBean;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.JSONUtil;
import com.branovia.yiyue.utils.LogUtils;
import com.branovia.yiyue.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class PinLunActivity extends BaseActivity {
    @Bind(R.id.rb_pinfen)
    RatingBar rbPinfen;
    @Bind(R.id.edt_fapinglun)
    EditText edtFapinglun;

    private String tag ="PinLunActivity";

    /**
     * Score sent as "grade"; it stays 3.0 unless the user moves the rating bar.
     */
    private double mfenzhi = 3.0;
    private String mNeirong;
    private int mshubenid;
    private boolean isLoading = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinglun);
        ButterKnife.bind(this);
        initview();

    }

    private void initview() {
        setTitle(getString(R.string.pinglun));
        showBackwardView(true, R.mipmap.arrow_left2);
        showForwardView(R.string.fasong, true);
        // Becomes -1 when the extra is missing, and that value is posted unchanged.
        mshubenid = getIntent().getIntExtra("novelId", -1);
        rbPinfen.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Keeps the latest rating, widened from float to double, for the next post.
                mfenzhi = rating;
                LogUtils.i(tag, "mfenzhi=" + mfenzhi + "---float=" + rating + "boolean=" + fromUser);

            }
        });

    }

    @Override
    protected void onForward() {
        // ignore taps while a comment is being sent
        if (isLoading) {
            return;
        }
        isLoading = true;
        mNeirong = edtFapinglun.getText().toString();
        // Only an empty field is rejected; whitespace-only text passes this check.
        if (mNeirong.length() < 1) {
            ToastUtils.showShort(this, "请输入评论内容！");
            isLoading = false;
        } else {
            // Without a logged-in user, opens the login screen and clears isLoading so the user
            // can send again after logging in.
            if (MyApp.getInstance().getLoginUser() == null) {
                ToastUtils.showShort(this, "请先登录！");
                startActivity(new Intent(this, LoginActivity.class));
                isLoading = false;
            } else {
                pinglun();
            }
        }
    }

    private void pinglun() {
        // Posts the score, a fixed title, the comment text and the novel id as form parameters.
        OkGo.post("http://api.reader.example/api/cm/sc")
                .params("grade",mfenzhi)
                .params("title","fff")
                .params("content",mNeirong)
                .params("novelId",mshubenid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BaseBean baseBean =JSONUtil.fromJson(s,BaseBean.class);
                        LogUtils.e(tag,baseBean.status+"");
                        LogUtils.e(tag,baseBean.msg);
                        LogUtils.i(tag,"s="+s);
                        // Status 1 clears the text and closes the screen, and status -1 shows a
                        // failure toast. Any other status only clears isLoading, so the user can
                        // tap send again.
                        if(baseBean.status==1){
                            mNeirong=null;
                            edtFapinglun.setText(null);
                            ToastUtils.showShort(PinLunActivity.this,baseBean.msg);
                            finish();
                        }else if(baseBean.status==-1){
                            ToastUtils.showShort(PinLunActivity.this,"发表失败，稍后重试");
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        isLoading = false;
                        ToastUtils.showShort(PinLunActivity.this,"网络有问题，稍后重试");
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        LogUtils.i(tag,"-----s="+s+"----------e="+e);
                    }

                });
    }
}
