/*
 * The user types feedback, a live counter shows its length, and the forward action posts the text
 * to a server. onCreate must set the layout before ButterKnife.bind, since binding looks up views
 * in that layout. The 200-character limit is applied in two places: the text watcher only
 * recolours the counter, while onForward blocks the send. After a successful post the screen
 * closes; after an error it stays open with a toast, so the typed text is kept.
 */
package com.branovia.yiyue.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.branovia.yiyue.R;
import com.branovia.yiyue.ui.base.BaseActivity;
import com.branovia.yiyue.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.edt_feed_content)
    EditText edtFeedContent;
    @Bind(R.id.tv_feed_num)
    TextView tvFeedNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // initView uses edtFeedContent and tvFeedNum, so it must run after the bind call.
        initView();
    }

    private void initView() {
        setTitle("我要反馈");
        showBackwardView(true, R.drawable.left_back);
        showForwardView(R.string.send, true);

        edtFeedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so its length is the total count: 200 characters
                // stays black, and 201 shows "201" in red.
                tvFeedNum.setText(s.length() +"");
                if(s.length()>200) {
                    tvFeedNum.setTextColor(getResources().getColor(R.color.red));
                }else{
                    tvFeedNum.setTextColor(getResources().getColor(R.color.black_title));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onForward() {
        super.onForward();
        String content = edtFeedContent.getText().toString();
        // isEmpty rejects only zero-length text, so whitespace-only feedback passes this check and
        // is sent.
        if(TextUtils.isEmpty(content)){
            ToastUtils.showShort(this,"填写反馈意见后再来提交吧~");
        }else {

            // This uses the same bound as the counter colour, so 200 characters is accepted, while
            // 201 shows a toast and nothing is sent.
            if(content.length()>200){
                ToastUtils.showShort(this,"字数超过限制值~");
            }else{
                OkGo.post("http://novel.example/api/o/so")//
                        .params("content", content)//
                        .execute(new StringCallback() {
                                     @Override
                                     public void onSuccess(String s, Call call, Response response) {
                                         // The screen closes only when the server answers
                                         // successfully, and the response body s is not read.
                                         finish();
                                     }

                                     @Override
                                     public void onError(Call call, Response response, Exception e) {
                                         // The activity stays open on failure, so the typed
                                         // feedback remains for a retry.
                                         super.onError(call, response, e);
                                         ToastUtils.showShort(FeedbackActivity.this, "网络故障，请重试");
                                     }

                                 }
                        );

            }
        }

    }
}
