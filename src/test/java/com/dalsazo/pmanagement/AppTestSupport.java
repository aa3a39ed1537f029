/*
 * Sets up each Robolectric test against a stub server started fresh for that test. @Before resets
 * process-wide state, starts the server, points AppSettings at its base URL and grants runtime
 * permissions. @After tears down every screen launched here and stops the server. Screens started
 * through launch, next and recreate are tracked in one static list that teardown walks. The
 * helpers wait by running the main looper, and settle also waits for OkHttp's dispatcher to empty,
 * so a helper returns only after server answers have been handled.
 */
package com.dalsazo.pmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.ActivityStack;
import com.dalsazo.AppSettings;
import com.dalsazo.pmanagement.activity.capture.CaptureActivity;
import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.main.purchase.CartStore;
import com.dalsazo.pmanagement.dialog.LoadDialog;
import com.dalsazo.pmanagement.dialog.LoadingDialog;
import com.dalsazo.pmanagement.entity.UserPersonBean;
import com.dalsazo.pmanagement.live.KeepAliveManager;
import com.dalsazo.pmanagement.net.dto.UserDTO;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.service.NotifyService;
import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.ClickUtils;
import com.dalsazo.pmanagement.utils.JsonUtils;
import com.dalsazo.server.StubServer;
import com.dalsazo.shadows.ShadowMMKV;
import com.netease.nimlib.NimCloud;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

/**
 * Base of the app's tests: a fresh replacement server per test, the app pointed at it through the
 * server-address setting, the permissions StartPresenter checks granted (a user who accepted
 * them), and helpers to wait for answers, drive screens and log in a seed worker.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /** Seed workers (stubs/server/seed.json); 张三 has every function. */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    /**
     * Started anew for every test in startServer and shut down in stopServer.
     */
    protected StubServer server;
    /**
     * Static because launch and recreate are static. The newest controller is first, and the list
     * is cleared at each teardown.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The reset runs first, so the base URL and permissions set below are the only state
        // carried into the test.
        freshProcess();
        server = StubServer.start(0);
        AppSettings.setBaseUrl(server.baseUrl());
        grantPermissions();
    }

    /** Screens end with the test, as with the app's process: newest first. */
    @After
    public void stopServer() throws IOException {
        for (ActivityController<?> controller : launched) {
            // Screens the test already finished are skipped. The rest are paused, stopped and
            // destroyed newest first, because launch inserts at the front.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        launched.clear();
        server.shutdown();
    }

    /**
     * What lives as long as the app's process starts anew with each test, as on a new install:
     * the loading dialogs' single instances, the screen stack, the in-memory settings, the cart and MMKV,
     * the keep-alive singleton, and FileProvider's roots (each test has other app folders).
     */
    private static void freshProcess() throws Exception {
        // Every static field typed Dialog in the two dialog classes is nulled, whatever its name,
        // so no dialog held from an earlier test survives.
        for (Class<?> type : new Class<?>[]{LoadingDialog.class, LoadDialog.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == Dialog.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // The stack is cleared in place rather than replaced, so the class keeps the same list
        // object.
        Field stack = ActivityStack.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        ((List<?>) stack.get(null)).clear();
        Field cart = CartStore.class.getDeclaredField("cartItems");
        cart.setAccessible(true);
        cart.set(null, null);
        // FileProvider caches its path roots per authority. The cache is cleared so the roots are
        // read again against this test's app folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppSettings.setCompanyList(null);
        AppSettings.setWifiConfigList(null);
        KeepAliveManager.instance = null;
        ShadowMMKV.reset();
    }

    /** Waits until the app has no call to the server running or queued and its answers are handled. */
    public static void settle() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(API.class, "retrofit");
        // A null Retrofit means no call has been made yet, so only pending main-looper work is
        // run.
        if (retrofit == null) {
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // The call factory is cast to OkHttpClient, so API's Retrofit must be built on one for
        // this to work.
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        // Handling an answer on the main looper can queue a new call, so the wait repeats until
        // the dispatcher is still empty after idling.
        do {
            waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper until the condition holds (server answers arrive on it); 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // 1000 rounds of idling plus a 10 ms sleep give about 10 s before the test fails, or
        // longer when idling itself takes time.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after idling, so answers posted to the looper count before
            // the sleep.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** Creates, starts, resumes and shows a screen, as the system does for an intent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        // Registered before setup, so teardown still reaches a screen whose setup throws. Index 0
        // keeps the list newest first.
        launched.add(0, controller);
        T activity = controller.setup().get();
        // Settling lets calls made during start-up be answered before the test looks at the
        // screen.
        settle();
        return activity;
    }

    /** The screen made anew from its saved state, as after a rotation. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                // The controller stays in the list and now holds the new instance, so teardown
                // destroys that one.
                T made = (T) controller.recreate().get();
                settle();
                return made;
            }
        }
        throw new AssertionError("not launched here");
    }

    /** Waits for the screen `from` starts and launches it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // Waits without consuming, then takes the intent off the queue so a later next() sees the
        // following start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The target class comes from the intent's component. The cast is unchecked, so T must
            // match the screen that was started.
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A click as a user makes it, not a double click: a click elsewhere came first. */
    public static void click(Activity activity, int id) {
        ClickUtils.isFastClick(View.NO_ID, 0);
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // This uses settle rather than just idling, so server calls the click starts are answered
        // before returning.
        settle();
    }

    /**
     * `from` has opened the scanner: the camera takes a picture of a QR code holding `code` and
     * the scanner's answer goes back to `from`.
     */
    public static void scan(Activity from, String code) throws Exception {
        // Kept so the scanner's result can be delivered back to the exact request that opened it.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        CaptureActivity capture = next(from);
        // The scanner in turn has asked for a photo, and its request intent is needed to hand it
        // the camera result.
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        // A 240 × 240 matrix is copied pixel by pixel into a black-on-white RGB image, which is
        // saved as PNG at the scanner's photo path.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        assertTrue(ImageIO.write(image, "png", new File(CameraUtils.getPhotoPath())));
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        // The scanner must finish after decoding. Its result code and intent are then passed to
        // from as if the system returned them.
        assertTrue(capture.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The IM stand-in rings the signed-in worker from the account `caller`: the intent of the call
     * notification NotifyService posts, which a tap opens.
     */
    public static Intent ring(long chatId, String caller) {
        Application app = RuntimeEnvironment.getApplication();
        // The empty loop body drains every service start queued before the call, so the next one
        // read is the call's own.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services started before the call: not part of it
        }
        NimCloud.get().incomingCall(new AVChatData(chatId, caller));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());
        // Runs the service by hand with flags 0 and start id 1. The notification is then looked up
        // under id 1.
        Robolectric.buildService(NotifyService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        // Returns the Intent wrapped by the notification's content PendingIntent, ready to launch
        // as a tap would.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** A user's tap on a view that is not an activity's own (rows, dialogs). */
    public static void tap(View view) {
        ClickUtils.isFastClick(View.NO_ID, 0);
        view.performClick();
        // Unlike click, this only idles the main looper and does not wait for server calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view at position, laid out. */
    public static View row(RecyclerView list, int position) {
        // Exact 1080 × 5000 px specs let the layout manager place rows far down the list. A row
        // beyond that height is not laid out and fails the assert.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View view = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, view);
        return view;
    }

    public static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view showing exactly text, or null. */
    public static View find(View root, String text) {
        // Searches depth-first, parent before children, comparing the whole text. The first match
        // in child order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs action with System.exit turned down (the app restarts or quits through it): the statuses asked for. */
    public static List<Integer> exitsTurnedDown(Runnable action) {
        List<Integer> exits = new ArrayList<>();
        SecurityManager previous = System.getSecurityManager();
        // Every permission check passes, so only exit is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // The status is recorded before throwing. If the action lets the SecurityException
                // through, it also leaves exitsTurnedDown and the list is not returned, though the
                // finally below still restores the previous manager.
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } finally {
            System.setSecurityManager(previous);
        }
        return exits;
    }

    /**
     * Sets the text directly, so text watchers run but key listeners are bypassed.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types the phone and password on the login screen and taps 登录. */
    public static void login(LoginActivity activity, String phone, String password) {
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_password, password);
        // click settles, so the login answer is handled before this returns.
        click(activity, R.id.tv_login);
    }

    /** Stores a seed worker's session the way a successful login screen does. */
    public static UserPersonBean storeSession(String phone, String password) throws IOException {
        // A synchronous call on the current thread, with the first and last arguments sent empty.
        UserDTO dto = API.of(HttpService.class).login("", phone, password, "").execute().body();
        assertNotNull(dto);
        UserPersonBean user = dto.getUserBean();
        // The server's message becomes the failure text when no user comes back.
        assertNotNull(dto.getMessage(), user);
        AppSettings.setPassword(phone, password);
        AppSettings.setToken(user.getToken());
        AppSettings.setExpireTime(user.getExpireTime());
        AppSettings.setCurrentUser(JsonUtils.toJson(user));
        return user;
    }
}
