/*
 * Robolectric tests of the NetEase IM sign-in and its session. They check that logging in signs in
 * with the server's token, and that a restarted process restores a stored IM login when the
 * Application's onCreate runs again. The session's broadcast, kick-out and message-filter hooks
 * are exercised through NimCloud. The call tests have ring produce a call notification's intent
 * for the signed-in account, launch AVChatActivity with it, and follow the accept, hang-up, refuse
 * and late-answer paths.
 */
package com.dalsazo.pmanagement.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalsazo.AppSettings;
import com.dalsazo.nim.AVChatActivity;
import com.dalsazo.nim.AVChatKit;
import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** NetEase IM: sign-in with login, the session AppContext restores, its events, and incoming calls. */
public class ImTest extends AppTestSupport {

    private static final String ACCOUNT = "200113800000001";
    private static final String CALLER = "200113800000002";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new start of the app's process with an IM sign-in stored by an earlier login. */
    private static void restartWithStoredImLogin() {
        // Stores a LoginInfo as JSON where AppSettings keeps it. It then reruns the Application's
        // onCreate and idles the main looper, so the restore and the listeners it registers have
        // finished before the test checks state.
        AppSettings.setNimInfo(JsonUtils.toJson(new LoginInfo(ACCOUNT, "nim-token")));
        app().onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IMMessage message(MsgAttachment attachment) {
        // The lambda works because this IMMessage type has one abstract method, here returning the
        // attachment. Passing null gives a message with no attachment.
        return () -> attachment;
    }

    @Test
    public void loginWithNeteaseTokenSignsInToIm() {
        LoginActivity login = next(launch(StartActivity.class, null));
        login(login, PHONE, PASSWORD);
        assertTrue(next(login) instanceof MainActivity);
        // The IM account is the current user's community number followed by the login phone.
        String account = AppSettings.getCurrentUser().getCommunityNumber() + PHONE;
        assertEquals(account, NimCloud.get().getLoginInfo().getAccount());
        assertEquals("nim-W001", AppSettings.getNimInfo().getToken()); // the seed's
        assertEquals(account, AVChatKit.getAccount());
    }

    @Test
    public void loginWithoutNeteaseTokenStaysOutOfIm() {
        // With the seeded worker's token emptied, login still reaches the main screen, but both
        // the IM login and the stored IM info stay null.
        server.data().workerByPhone(PHONE).neteaseToken = "";
        LoginActivity login = next(launch(StartActivity.class, null));
        login(login, PHONE, PASSWORD);
        assertTrue(next(login) instanceof MainActivity);
        assertNull(NimCloud.get().getLoginInfo());
        assertNull(AppSettings.getNimInfo());
    }

    @Test
    public void storedImLoginIsRestoredAndHearsBroadcasts() {
        restartWithStoredImLogin();
        assertEquals(StatusCode.LOGINED, NimCloud.get().getStatus());
        assertEquals(ACCOUNT, NimCloud.get().getLoginInfo().getAccount());
        assertEquals(ACCOUNT, AVChatKit.getAccount());

        // The broadcast reaches the app's listener only once the main looper is idled. The
        // listener shows it as a toast with a fixed prefix.
        NimCloud.get().broadcast(new BroadcastMessage("今晚八点停电检修"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收到全员广播 ：今晚八点停电检修", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kickedOutToasts() {
        restartWithStoredImLogin();
        NimCloud.get().kickOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("被踢出去了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageFilterDropsTeamIconUpdatesOnly() {
        restartWithStoredImLogin();
        NimCloud cloud = NimCloud.get();
        // receive returns false to drop a message. Only a team update that touches the icon is
        // dropped; a name change, or no attachment at all, passes.
        assertFalse(cloud.receive(message(new UpdateTeamAttachment(Collections.singletonMap(TeamFieldEnum.ICON, "a.png")))));
        assertTrue(cloud.receive(message(new UpdateTeamAttachment(Collections.singletonMap(TeamFieldEnum.Name, "维修组")))));
        assertTrue(cloud.receive(message(null)));
    }

    /** 张三 logs in with the seed's IM token and the IM stand-in rings him: the call notification's intent. */
    private static Intent ringAndOpenNotification(long chatId) {
        LoginActivity login = next(launch(StartActivity.class, null));
        login(login, PHONE, PASSWORD);
        assertTrue(next(login) instanceof MainActivity);
        // ring gives back the intent of the call notification for this chat id and caller.
        return ring(chatId, CALLER);
    }

    @Test
    public void incomingCallNotificationOpensCallScreenToAcceptAndHangUp() {
        Intent intent = ringAndOpenNotification(7);
        assertEquals(AVChatActivity.class.getName(), intent.getComponent().getClassName());
        AVChatActivity call = launch(AVChatActivity.class, intent);
        assertEquals(CALLER, ((TextView) call.findViewById(R.id.avchat_audio_nickname)).getText().toString());
        // Before the call is accepted the hang-up button is gone. receive switches the screen to
        // the in-call text, shows hang-up and makes the call active.
        assertEquals(View.GONE, call.findViewById(R.id.avchat_audio_hangup).getVisibility());

        click(call, R.id.receive);
        assertEquals("通话中", ((TextView) call.findViewById(R.id.avchat_audio_notify)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.avchat_audio_hangup).getVisibility());
        assertTrue(NimCloud.get().isCallActive(7));

        // Hanging up ends the call for that id and finishes the screen.
        click(call, R.id.avchat_audio_hangup);
        assertFalse(NimCloud.get().isCallActive(7));
        assertTrue(call.isFinishing());
    }

    @Test
    public void refusingOrAnsweringAnEndedCallClosesTheScreen() {
        AVChatActivity call = launch(AVChatActivity.class, ringAndOpenNotification(8));
        click(call, R.id.refuse);
        assertFalse(NimCloud.get().isCallActive(8));
        assertTrue(call.isFinishing());

        // A second call is rung and opened straight from its notification intent, with no new
        // login.
        AVChatActivity late = launch(AVChatActivity.class, ring(9, CALLER));
        NimCloud.get().hangUp(9, null); // the caller gave up
        // Answering a call that has already ended shows the ended toast and closes the screen.
        click(late, R.id.receive);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(late.isFinishing());
    }
}
