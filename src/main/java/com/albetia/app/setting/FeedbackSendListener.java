/*
 * Handles the send button on FeedbackActivity. It reads the mFeedback text, rejects empty input,
 * then posts the text through CommonFacade.feedback while a progress dialog is shown, closing the
 * dialog on both outcomes.
 */
package com.albetia.app.setting;

import android.text.TextUtils;
import android.view.View;

import com.albetia.api.facade.CommonFacade;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.ServiceFactory;

/**
 * 发送反馈：内容不能为空，发送成功后关闭页面
 */
class FeedbackSendListener implements View.OnClickListener {
    private final FeedbackActivity activity;

    FeedbackSendListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.mFeedback.getText().toString().trim();
        // Content is trimmed first, so input made only of spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(content)) {
            activity.showToast("请填写反馈内容");
            return;
        }
        activity.showProgressDialog("正在发送请求");
        ServiceFactory.create(CommonFacade.class).feedback(content, new BaseCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> result) {
                activity.dismissProgressDialog();
                activity.showToast("感谢您的反馈");
                // The page closes only after a successful send.
                activity.finish();
            }

            @Override
            public void onFailure() {
                // On failure only the dialog closes; the page and its text stay so the user can
                // send again.
                activity.dismissProgressDialog();
            }
        });
    }
}
