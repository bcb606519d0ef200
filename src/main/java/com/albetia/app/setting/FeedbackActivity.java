/*
 * Shows a feedback text box and, once the layout is set, gives the title bar's right button a
 * FeedbackSendListener built with this activity.
 */
package com.albetia.app.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @InjectView(R.id.feedback)
    EditText mFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setupTitleBar();
    }


    private void setupTitleBar() {
        titleBar.setRightBtnOnclickListener(new FeedbackSendListener(this));
    }


}
