/*
 * Robolectric tests of the Getui integration. Push events are built with GTIntentService.intentFor
 * and run through one full cycle of MyGTIntentService, and the test then checks the activity,
 * toast, sound or session change that follows. One test drains the services started at app start
 * to read the client id, then checks that login sends it to the server, tags the community and
 * turns push back on. The others cover logout, notice and work-order transmissions, missing or
 * broken payloads, and the exit and dispatch-reminder notifications.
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
import android.media.MediaPlayer;
import android.os.Looper;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.AppTestSupport;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.main.workoder.details.WorkOrderDetailsActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.pmanagement.service.MyGTIntentService;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Getui: registration (client id, tag, push on/off) and what MyGTIntentService does with pushes. */
public class PushTest extends AppTestSupport {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Hands one event to the app's push service, as the Getui SDK does. */
    static void push(int event, Serializable data) {
        // Runs create, handleIntent and destroy synchronously, then idles the main looper so
        // toasts and activities posted by the service are visible to the caller.
        Intent intent = GTIntentService.intentFor(app(), MyGTIntentService.class, event, data);
        Robolectric.buildIntentService(MyGTIntentService.class, intent).create().handleIntent().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void transmit(String payload) {
        // A null payload is sent as null bytes, not an empty array, so the missing-payload path
        // runs.
        byte[] bytes = payload == null ? null : payload.getBytes(StandardCharsets.UTF_8);
        push(GTIntentService.EVENT_MESSAGE_DATA, new GTTransmitMessage("task", "msg", "p1", bytes));
    }

    private static void notification(String title, String content) {
        push(GTIntentService.EVENT_NOTIFICATION_ARRIVED, new GTNotificationMessage("task", "msg", title, content));
    }

    /**
     * With a stored session the start screen goes straight to the main screen instead of login.
     */
    private static MainActivity openMain() throws Exception {
        storeSession(PHONE, PASSWORD);
        return next(launch(StartActivity.class, null));
    }

    @Test
    public void clientIdGoesWithNextLoginAndLoginTagsTheCommunity() {
        // the services AppContext's Getui start asked for: they report this install's client id
        String clientId = null;
        Intent started;
        // Drains every service started so far and runs only the MyGTIntentService ones. The
        // client-id event among them carries the id in its gt_data extra.
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            if (!MyGTIntentService.class.getName().equals(started.getComponent().getClassName())) continue;
            Robolectric.buildIntentService(MyGTIntentService.class, started).create().handleIntent().destroy();
            if (started.getIntExtra("gt_event", 0) == GTIntentService.EVENT_CLIENT_ID) {
                clientId = started.getStringExtra("gt_data");
            }
        }
        assertNotNull(clientId);
        assertEquals(clientId, AppSettings.getGtClientId());

        // Push is turned off first, so the final check proves that login turns it back on.
        PushManager.getInstance().turnOffPush(app());
        LoginActivity login = next(launch(StartActivity.class, null));
        login(login, PHONE, PASSWORD);
        assertTrue(next(login) instanceof MainActivity);
        assertEquals(clientId, server.data().workerByPhone(PHONE).getuiCID);
        String community = AppSettings.getCurrentUser().getCommunityNumber();
        // The only tag is a fixed prefix followed by the current community number.
        assertEquals(Collections.singletonList("XQWY" + community), PushManager.getInstance().getTagNames());
        assertTrue(PushManager.getInstance().isPushTurnedOn(app()));
    }

    @Test
    public void logoutTurnsPushOff() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.tv_me);
        click(main, R.id.btn_exit);
        // Confirms the exit dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(next(main) instanceof LoginActivity);
        assertFalse(PushManager.getInstance().isPushTurnedOn(app()));
        assertNull(AppSettings.getCurrentUser());
    }

    @Test
    public void noticePushOpensThatNotice() throws Exception {
        storeSession(PHONE, PASSWORD);
        // A type 1 transmission with a notice number opens the web view with that title and a URL
        // that carries the number.
        transmit("{\"type\":1,\"noticenumber\":\"12\",\"title\":\"停水通知\"}");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.dalsazo.pmanagement.activity.WebViewActivity", intent.getComponent().getClassName());
        assertEquals("停水通知", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").contains("noticeNumber=12"));
    }

    @Test
    public void workOrderPushOpensWorkOrderDetails() {
        transmit("{\"type\":20,\"datanumber\":\"WO1001\"}");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WorkOrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("WO1001", intent.getStringExtra("number"));
        // The activity is started from the service, not from an activity, so it must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherPushesOpenNothing() {
        // An empty notice number and an unhandled type both start nothing.
        transmit("{\"type\":1,\"noticenumber\":\"\",\"title\":\"无编号\"}");
        transmit("{\"type\":7,\"datanumber\":\"1\"}");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void missingOrBrokenPayloadToastsDataError() {
        // Null and non-JSON payloads give the same toast. The reset in between makes the second
        // check see a new toast rather than the first one.
        transmit(null);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        transmit("not json");
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitPushClosesScreensAndExits() throws Exception {
        MainActivity main = openMain();
        // The exit codes collected while the type 4 transmission runs are a single 0, and the open
        // main screen is finishing.
        List<Integer> exits = exitsTurnedDown(() -> transmit("{\"type\":4}"));
        assertEquals(Collections.singletonList(0), exits);
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitNotificationLogsTheWorkerOut() throws Exception {
        // Both titles take the same logout path. Each round opens a fresh main screen and turns
        // push on, so the turn-off can be seen.
        for (String title : new String[]{"退出通知", "强制退出"}) {
            MainActivity main = openMain();
            PushManager.getInstance().turnOnPush(app());
            notification(title, "您的账号已在其他设备登录");
            assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("isKicked", false));
            assertTrue(main.isFinishing());
            assertNull(AppSettings.getCurrentUser());
            assertFalse(PushManager.getInstance().isPushTurnedOn(app()));
        }
    }

    @Test
    public void exitNotificationWithoutContentKeepsTheSession() throws Exception {
        MainActivity main = openMain();
        // With empty content the exit notification is ignored: the session stays and the screen
        // stays open.
        notification("退出通知", "");
        assertNotNull(AppSettings.getCurrentUser());
        assertFalse(main.isFinishing());
    }

    @Test
    public void dispatchReminderRingsOnlyWhileMainIsOpen() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every media source a 1000 ms duration and no preparation delay so players can
        // start, and collects the shadow of each player created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));

        // With no main screen open the reminder creates no player. After openMain it creates
        // exactly one and starts it.
        notification("派单提醒", "您有新的工单");
        assertTrue(players.isEmpty());

        openMain();
        notification("派单提醒", "您有新的工单");
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
