/*
 * Robolectric tests drive the app from StartActivity to LoginActivity or MainActivity against the
 * stub server held in the inherited server field. After each path they check what AppSettings
 * holds and what the server's data recorded. Each test first seeds server data or a stored
 * session, then launches, then polls with waitFor and settle for results that arrive
 * asynchronously. The two server-address tests save an address in ServerSetActivity inside
 * exitsTurnedDown, because saving calls System.exit.
 */
package com.dalsazo.pmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.ServerSetActivity;
import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.main.MainActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Splash → login → main, and the server-address setting. */
public class StartTest extends AppTestSupport {

    private static Activity launchApp() {
        // Starts StartActivity with no extras and returns the activity it starts next, so callers
        // cast the result to whichever screen the splash chose.
        return next(launch(StartActivity.class, null));
    }

    @Test
    public void noSessionOpensLogin() {
        assertTrue(launchApp() instanceof LoginActivity);
    }

    @Test
    public void storedSessionOpensMain() throws Exception {
        String token = storeSession(PHONE, PASSWORD).getToken();
        assertTrue(launchApp() instanceof MainActivity);
        assertEquals(token, AppSettings.getToken());
    }

    @Test
    public void expiringSessionIsRefreshed() throws Exception {
        server.data().tokenMinutes = 60; // less than the day before expiry the app refreshes at
        String token = storeSession(PHONE, PASSWORD).getToken();
        assertTrue(launchApp() instanceof MainActivity);
        // A refresh issues a new token: the new token is in the server's sessions and the old one
        // is gone.
        assertNotEquals(token, AppSettings.getToken());
        assertTrue(server.data().sessions.containsKey(AppSettings.getToken()));
        assertFalse(server.data().sessions.containsKey(token));
    }

    /** The start-up refresh and main's first calls are all refused: one return to login, no crash. */
    @Test
    public void refusedSessionReturnsToLoginOnce() throws Exception {
        server.data().tokenMinutes = 60;
        storeSession(PHONE, PASSWORD);
        // Clearing sessions makes the stored token refused, and changing the password makes a
        // re-login with the stored password fail too, so the session cannot be recovered.
        server.data().sessions.clear();
        server.data().workerByPhone(PHONE).password = "654321";
        MainActivity main = (MainActivity) launchApp();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        settle();
        // The first getNextStartedActivity call consumes the login intent. The following null
        // check proves that several refused calls led to only one return to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(AppSettings.getCurrentUser());
    }

    @Test
    public void loginOpensMainWithItsTabs() {
        LoginActivity login = (LoginActivity) launchApp();
        login(login, PHONE, PASSWORD);
        MainActivity main = next(login);
        assertEquals("任务", text(main, R.id.tv_mission));
        assertEquals("通讯录", text(main, R.id.tv_contacts));
        assertEquals("工作台", text(main, R.id.tv_main));
        assertEquals("我的", text(main, R.id.tv_me));
        assertEquals("2", text(main, R.id.tv_room));
        waitFor(() -> main.findViewById(R.id.tv_mission_count).isShown()); // the repair of 张三, ...
        // The company list arrives after main opens, so it is read only once it is non-null.
        waitFor(() -> AppSettings.getCompanyList() != null);
        assertEquals("示范物业服务有限公司", AppSettings.getCompanyList().get(0).getName());
        assertEquals("张三", AppSettings.getCurrentUser().getName());
        assertEquals(PHONE, AppSettings.getHistoryPhones()[0]);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = (LoginActivity) launchApp();
        login(login, PHONE, "654321");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppSettings.getCurrentUser());
    }

    @Test
    public void invalidInputShowsValidationText() {
        LoginActivity login = (LoginActivity) launchApp();
        // The empty password is rejected with the generic message and the five-character one with
        // the 6-20 length message. Both toasts are read without waiting, so this validation runs
        // before any request is sent.
        login(login, PHONE, "");
        assertEquals("请正确填写手机号、密码和确认密码", ShadowToast.getTextOfLatestToast());
        login(login, PHONE, "12345");
        assertEquals("请输入6-20位英文字母、数字或符号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedServerAddressTakesTheNextRequest() throws Exception {
        // A second stub server, so the test can tell which server a request reached.
        StubServer other = StubServer.start(0);
        try {
            LoginActivity login = (LoginActivity) launchApp();
            login.findViewById(R.id.title).performLongClick();
            ServerSetActivity settings = next(login);
            click(settings, R.id.rb_other);
            assertEquals(server.baseUrl(), text(settings, R.id.et_server_url));
            String address = other.baseUrl();
            // The address is typed without its last character, yet the full address is expected
            // after saving, so the save must put that character back.
            type(settings, R.id.et_server_url, address.substring(0, address.length() - 1));
            exitsTurnedDown(() -> click(settings, R.id.tv_right)); // 保存 restarts the app through System.exit
            assertEquals(address, AppSettings.getBaseUrl());
            assertEquals(3, AppSettings.getUrlType());

            LoginActivity again = (LoginActivity) launchApp();
            login(again, PHONE, PASSWORD);
            assertTrue(next(again) instanceof MainActivity);
            // Login reached only the newly saved server: one session there and none on the
            // original.
            assertEquals(1, other.data().sessions.size());
            assertTrue(server.data().sessions.isEmpty());
        } finally {
            // Runs in finally, so the second server stops even when an assertion fails.
            other.shutdown();
        }
    }

    @Test
    public void savedServerAddressForgetsTheSignedInUsersPassword() throws Exception {
        storeSession(PHONE, PASSWORD);
        ServerSetActivity settings = launch(ServerSetActivity.class, null);
        click(settings, R.id.rb_other);
        // Saving, even with the prefilled address unchanged, signs the user out and blanks the
        // stored password for that phone.
        exitsTurnedDown(() -> click(settings, R.id.tv_right));
        assertNull(AppSettings.getCurrentUser());
        assertEquals("", AppSettings.getPasswordFor(PHONE));
    }

}
