/*
 * Shows an audio call and lets the user answer, refuse or hang up. onCreate reads three things
 * from the intent: the call data, the caller's name and the in-calling flag. When no name was
 * passed it uses the call's account, and it then picks which buttons are visible. All three
 * buttons go to onViewClicked, which calls the call manager with the chat id held in callConfig. A
 * successful accept switches the screen to the hang-up state, while a failed accept and every
 * hang-up outcome close the screen.
 */
package com.dalsazo.nim;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 来电界面：显示来电人，接听或挂断
 */
public class AVChatActivity extends BaseActivity {
    /** 来电由云信来电监听（NotifyService 的通知）打开 */
    public static final int FROM_BROADCASTRECEIVER = 0;

    @BindView(R.id.avchat_audio_nickname)
    TextView tvName;
    @BindView(R.id.avchat_audio_notify)
    TextView tvNotify;
    @BindView(R.id.avchat_audio_refuse_receive)
    LinearLayout layoutRefuseReceive;
    @BindView(R.id.avchat_audio_hangup)
    Button btnHangup;

    /**
     * Call data from the "KEY_CALL_CONFIG" extra; its chat id names the call for both accept2 and
     * hangUp2.
     */
    private AVChatData callConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avchat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callConfig = (AVChatData) getIntent().getSerializableExtra("KEY_CALL_CONFIG");
        String displayName = getIntent().getStringExtra("KEY_DISPLAY_NAME");
        if (displayName == null && callConfig != null) {
            displayName = callConfig.getAccount();
        }
        // True shows the refuse/receive row and hides hang-up; when the extra is absent it
        // defaults to false, which leaves only the hang-up button.
        boolean inCalling = getIntent().getBooleanExtra("KEY_IN_CALLING", false);
        tvName.setText(displayName);

        // 来电时先接听或拒绝，接通后只剩挂断
        layoutRefuseReceive.setVisibility(inCalling ? View.VISIBLE : View.GONE);
        btnHangup.setVisibility(inCalling ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.refuse, R.id.receive, R.id.avchat_audio_hangup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 接听
            case R.id.receive:
                accept();
                break;

            // 拒绝、挂断
            case R.id.refuse:
            case R.id.avchat_audio_hangup:
                hangUp();
                break;

            default:
                break;
        }
    }

    private void accept() {
        // On success the screen stays open and switches in place to the connected state. A failure
        // shows a toast and closes it, and onException reuses that path by calling onFailed with
        // -1.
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
        // Every callback finishes, so the screen closes after hang-up or refuse even when the
        // server call fails or throws.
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
