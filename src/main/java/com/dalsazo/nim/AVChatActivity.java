package com.dalsazo.nim;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsazo.pmanagement.R;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 来电界面：显示来电人，接听或挂断
 */
public class AVChatActivity extends Activity {
    /** 来电由云信来电监听（NotifyService 的通知）打开 */
    public static final int FROM_BROADCASTRECEIVER = 0;

    private AVChatData callConfig;
    private TextView tvNotify;
    private View layoutRefuseReceive;
    private Button btnHangup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callConfig = (AVChatData) getIntent().getSerializableExtra("KEY_CALL_CONFIG");
        String displayName = getIntent().getStringExtra("KEY_DISPLAY_NAME");
        if (displayName == null && callConfig != null) {
            displayName = callConfig.getAccount();
        }
        boolean inCalling = getIntent().getBooleanExtra("KEY_IN_CALLING", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView tvName = new TextView(this);
        tvName.setId(R.id.avchat_audio_nickname);
        tvName.setTextSize(24);
        tvName.setText(displayName);
        root.addView(tvName);

        tvNotify = new TextView(this);
        tvNotify.setId(R.id.avchat_audio_notify);
        tvNotify.setText("邀请您进行通话");
        root.addView(tvNotify);

        LinearLayout refuseReceive = new LinearLayout(this);
        refuseReceive.setId(R.id.avchat_audio_refuse_receive);
        Button btnRefuse = new Button(this);
        btnRefuse.setId(R.id.refuse);
        btnRefuse.setText("拒绝");
        btnRefuse.setOnClickListener(v -> hangUp());
        refuseReceive.addView(btnRefuse);
        Button btnReceive = new Button(this);
        btnReceive.setId(R.id.receive);
        btnReceive.setText("接听");
        btnReceive.setOnClickListener(v -> accept());
        refuseReceive.addView(btnReceive);
        root.addView(refuseReceive);
        layoutRefuseReceive = refuseReceive;

        btnHangup = new Button(this);
        btnHangup.setId(R.id.avchat_audio_hangup);
        btnHangup.setText("挂断");
        btnHangup.setOnClickListener(v -> hangUp());
        root.addView(btnHangup);

        // 来电时先接听或拒绝，接通后只剩挂断
        layoutRefuseReceive.setVisibility(inCalling ? View.VISIBLE : View.GONE);
        btnHangup.setVisibility(inCalling ? View.GONE : View.VISIBLE);
        setContentView(root);
    }

    private void accept() {
        AVChatManager.getInstance().accept2(callConfig.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                tvNotify.setText("通话中");
                layoutRefuseReceive.setVisibility(View.GONE);
                btnHangup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(AVChatActivity.this, "通话已结束", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(-1);
            }
        });
    }

    private void hangUp() {
        AVChatManager.getInstance().hangUp2(callConfig.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                finish();
            }

            @Override
            public void onFailed(int code) {
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                finish();
            }
        });
    }
}
