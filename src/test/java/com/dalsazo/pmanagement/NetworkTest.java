/*
 * Checks that the app starts under Robolectric and that its HTTP layer reaches the test server and
 * reports both kinds of failure. Each test sends one asynchronous login, which blocks until a
 * callback has filled exactly one of the two result fields. JUnit makes a new instance for every
 * test method, so both fields start null and the non-null one shows which callback ran.
 */
package com.dalsazo.pmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dalsazo.AppContext;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.net.dto.UserDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.http.SimpleCallback;
import com.dalsazo.pmanagement.net.service.HttpService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

/** The Application starts with the SDK stand-ins, and calls reach the replacement server. */
public class NetworkTest extends AppTestSupport {

    private UserDTO answer;
    private String failure;

    /**
     * Passes empty strings as the first and last login arguments. It returns only once onSuccess
     * or onFailed has stored its value, so the assertions after a call read settled fields.
     */
    private void login(String phone, String password) {
        API.of(HttpService.class).login("", phone, password, "").enqueue(new SimpleCallback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO dto) {
                answer = dto;
            }

            @Override
            public void onFailed(String message) {
                failure = message;
            }
        });
        waitFor(() -> answer != null || failure != null);
    }

    @Test
    public void applicationStarts() {
        // The Application Robolectric created is the very object AppContext hands out.
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getInstance());
    }

    @Test
    public void loginWithRightPasswordReturnsWorker() {
        login(PHONE, PASSWORD);
        assertNull(failure);
        UserPersonBean user = answer.getUserBean();
        assertEquals("张三", user.getName());
        assertEquals(PHONE, user.getPhoneNumber());
        assertFalse(user.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordGivesServerMessage() {
        login(PHONE, "654321");
        assertNull(answer);
        assertEquals("用户名或密码错误", failure);
    }

    @Test
    public void unreachableServerFails() throws IOException {
        int port;
        // Binding port 0 lets the OS choose a free port. Closing the socket at once leaves that
        // port with no listener, so the login below is refused and must end in onFailed with a
        // non-empty message.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AppSettings.setBaseUrl("http://localhost:" + port + "/");
        login(PHONE, PASSWORD);
        assertNull(answer);
        assertFalse(failure.isEmpty());
    }
}
