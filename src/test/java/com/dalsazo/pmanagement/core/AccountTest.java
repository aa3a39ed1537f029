/*
 * Exercises the account screens against the fake server: forgot-password identity check and reset,
 * password change, profile with face photos, phone change, the Wi-Fi whitelist and the About page
 * with update checks. Each flow enters through StartActivity or a row of the Me page opened by
 * fromMe. It types into fields, taps a button, waits for the expected toast with toast, and then
 * checks the stored worker, the community's Wi-Fi config or AppSettings. canLogin checks passwords
 * by calling the login endpoint directly, apart from any screen. Flows that need the captcha read
 * it from CaptchaManager before submitting, since switching it makes an earlier code invalid.
 */
package com.dalsazo.pmanagement.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsazo.AppSettings;
import com.dalsazo.Prefs;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.PDFActivity;
import com.dalsazo.pmanagement.activity.login.LoginActivity;
import com.dalsazo.pmanagement.activity.main.personal.abort.AbortActivity;
import com.dalsazo.pmanagement.activity.main.personal.modify.ModifyActivity;
import com.dalsazo.pmanagement.activity.main.personal.wifi.WifiSettingsActivity;
import com.dalsazo.pmanagement.activity.main.phone.UpdatePhoneActivity;
import com.dalsazo.pmanagement.activity.password.UpdatePwdActivity;
import com.dalsazo.pmanagement.activity.password.VerifyIdentityActivity;
import com.dalsazo.pmanagement.activity.start.StartActivity;
import com.dalsazo.pmanagement.net.http.API;
import com.dalsazo.pmanagement.net.service.HttpService;
import com.dalsazo.pmanagement.ops2.PostingResultReceiver;
import com.dalsazo.pmanagement.service.DownAPKService;
import com.dalsazo.pmanagement.utils.CameraUtils;
import com.dalsazo.pmanagement.utils.CaptchaManager;
import com.dalsazo.resid.download.ApkPaths;
import com.dalsazo.server.Data;
import com.dalsazo.server.Req;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** Forgot / change password, profile, phone, Wi-Fi whitelist and About. */
public class AccountTest extends CoreSupport {

    /**
     * This ID matches worker W001's record. The variant ending in 1231 is used as a wrong ID.
     */
    private static final String ID_CARD = "110105198503071230"; // 张三's

    /**
     * Waits until the latest toast has this text. Only the latest toast is compared, so a step
     * expecting the same text twice in a row relies on the toast being new.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Makes a synchronous login call and counts a response body with a user as success. A failure
     * before the body is read throws instead of returning false.
     */
    private boolean canLogin(String password) throws Exception {
        return API.of(HttpService.class).login("", PHONE, password, "").execute().body().getUserBean() != null;
    }

    // ---- forgot password ----

    private static VerifyIdentityActivity forgot() {
        // Starts at StartActivity, and next returns the LoginActivity it opens, whose link leads
        // to the identity check.
        LoginActivity login = next(launch(StartActivity.class, null));
        click(login, R.id.tv_update_pwd);
        return next(login);
    }

    private static void identity(VerifyIdentityActivity verify, String name, String id, String code) {
        type(verify, R.id.et_name, name);
        type(verify, R.id.et_certificate_id, id);
        type(verify, R.id.et_phone, PHONE);
        type(verify, R.id.et_code, code);
        click(verify, R.id.tv_next_step);
    }

    private static void passwords(Activity screen, String old, String password, String sure) {
        // Passing null skips the old-password field, which the reset screen hides.
        if (old != null) type(screen, R.id.et_old_password, old);
        type(screen, R.id.et_new_password, password);
        type(screen, R.id.et_sure_password, sure);
        click(screen, R.id.tv_submit_pwd);
    }

    @Test
    public void forgotPasswordResetsItAfterTheIdentityCheck() throws Exception {
        // A remembered password is stored first, so the reset can be shown to clear it.
        AppSettings.setPassword(PHONE, PASSWORD); // remembered on the login screen
        VerifyIdentityActivity verify = forgot();
        assertEquals("忘记密码", text(verify, R.id.tv_title_name));
        // The current captcha is typed in lower case, and the step still passes with it.
        identity(verify, "张三", ID_CARD, CaptchaManager.getInstance().getCode().toLowerCase());
        UpdatePwdActivity reset = next(verify);
        assertEquals("重置密码", text(reset, R.id.tv_title_name));
        assertEquals(View.GONE, reset.findViewById(R.id.rlv_old_pwd).getVisibility());
        assertEquals(PASSWORD, server.data().worker("W001").password); // the check changed nothing

        passwords(reset, null, "abc12345", "abc12345");
        toast("密码重置成功，请重新登录");
        assertTrue(reset.isFinishing());
        assertTrue(verify.isFinishing());
        // After the reset, the remembered password for the phone is empty.
        assertEquals("", AppSettings.getPasswordFor(PHONE));
        assertTrue(canLogin("abc12345"));
        assertFalse(canLogin(PASSWORD));
    }

    @Test
    public void identityStepRefusesWrongInput() {
        VerifyIdentityActivity verify = forgot();
        // An empty name fails the local check before the captcha or the server are consulted.
        identity(verify, "", ID_CARD, "x");
        toast("请正确填写资料");
        String code = CaptchaManager.getInstance().getCode();
        // Switching makes a new captcha, so the code captured above no longer matches.
        click(verify, R.id.tv_switch_code);
        assertFalse(code.equals(CaptchaManager.getInstance().getCode()));
        identity(verify, "张三", ID_CARD, code);
        toast("验证码不匹配");
        // The captcha is right but the name does not belong to the ID, so the server's identity
        // check refuses it.
        identity(verify, "李四", ID_CARD, CaptchaManager.getInstance().getCode());
        toast("身份信息不匹配");
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void resetRefusesBadNewPasswords() {
        // These extras put the screen in reset mode for that identity, skipping the check step.
        Intent intent = new Intent().putExtra("intent_is_reset", true).putExtra("intent_user_name", "张三")
                .putExtra("intent_certificate_id", ID_CARD).putExtra("intent_phone", PHONE);
        UpdatePwdActivity reset = launch(UpdatePwdActivity.class, intent);
        // The checks run in order: empty fields, then 6 to 20 characters (5 is refused), then
        // mismatch between the two entries.
        passwords(reset, null, "", "");
        toast("请输入新密码或确认密码");
        passwords(reset, null, "12345", "12345");
        toast("请输入6~20位密码");
        passwords(reset, null, "1234567", "7654321");
        toast("两次密码输入不一致,请检查");
        // None of the refused entries reached the server.
        assertEquals(PASSWORD, server.data().worker("W001").password);
    }

    // ---- change password ----

    @Test
    public void changePasswordThenLoginAgain() throws Exception {
        UpdatePwdActivity change = fromMe(PHONE, R.id.layout_modify_password);
        assertEquals("修改密码", text(change, R.id.tv_title_name));
        passwords(change, "", "abc12345", "abc12345");
        toast("请输入原密码");
        passwords(change, "654321", "abc12345", "abc12345");
        toast("请输入正确的原密码");
        passwords(change, PASSWORD, "abc12345", "abc12345");
        toast("密码修改成功，请重新登录");
        assertTrue(change.isFinishing());
        assertEquals("abc12345", server.data().worker("W001").password);
        // The logout and the jump to login come after a delay, so the main looper is run forward
        // 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(AppSettings.getCurrentUser());
        // The change screen is already finishing, so the login start is read from the application.
        Intent login = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    // ---- profile ----

    /** 相册 in PhotoDialog → a file with these bytes. */
    private static void pickPhoto(ModifyActivity modify, String name, byte[] bytes) throws Exception {
        RecyclerView photos = modify.findViewById(R.id.rv_photo);
        tap(row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.iv_photo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_photo_album));
        Intent pick = shadowOf(modify).getNextStartedActivityForResult().intent;
        File file = new File(modify.getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        shadowOf(modify).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The result is handled on the main looper, so it is idled before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 拍照 in PhotoDialog → the camera writes a photo where it was told to. */
    private static void takePhoto(ModifyActivity modify) throws Exception {
        RecyclerView photos = modify.findViewById(R.id.rv_photo);
        int count = photos.getAdapter().getItemCount();
        tap(row(photos, count - 1).findViewById(R.id.iv_photo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        Intent capture = shadowOf(modify).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File shot = new File(CameraUtils.getCameraPath());
        // The photo is written with the JVM's ImageIO as a blank 64×48 RGB JPEG at the path the
        // app gave the camera.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(modify).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shot.exists()); // only the compressed copy is kept
        assertEquals(count + 1, photos.getAdapter().getItemCount());
    }

    /**
     * These bytes are picked as a face and later compared byte for byte with what the server
     * stored.
     */
    private static final byte[] JPEG = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xff, (byte) 0xd9};

    private ModifyActivity modify() throws Exception {
        ModifyActivity modify = fromMe(PHONE, R.id.layout_modify_data);
        // The profile loads asynchronously, and the name hint shows the stored name once it has
        // arrived.
        waitFor(() -> "张三".contentEquals(((android.widget.EditText) modify.findViewById(R.id.ed_name)).getHint()));
        return modify;
    }

    @Test
    public void profileSavesFieldsAndFaces() throws Exception {
        ModifyActivity modify = modify();
        // The stored gender selects the male button.
        assertTrue(modify.findViewById(R.id.btn_man).isSelected());
        pickPhoto(modify, "face.jpg", JPEG);
        takePhoto(modify);
        type(modify, R.id.ed_phone, "13800000002"); // 李四's: the update is refused, the faces were sent
        click(modify, R.id.btn_save);
        toast("该手机号已被使用");
        // An empty phone field leaves the stored phone as it was.
        type(modify, R.id.ed_phone, "");
        type(modify, R.id.ed_name, "张三丰");
        type(modify, R.id.ed_email, "zs@example.com");
        click(modify, R.id.btn_save);
        toast("更新成功");
        assertTrue(modify.isFinishing());

        Data.Worker worker = server.data().worker("W001");
        assertEquals("张三丰", worker.name);
        assertEquals("zs@example.com", worker.email);
        assertEquals(PHONE, worker.phoneNumber); // empty field = unchanged
        assertEquals(2, worker.faceList.size()); // the retry sends each face once
        String stored = worker.faceList.get(0).faceImage;
        // The upload is found by the last path segment of the stored face URL, for example
        // ".../x.jpg" gives "x.jpg".
        Req.Upload upload = server.data().uploads.get(stored.substring(stored.lastIndexOf('/') + 1));
        assertArrayEquals(JPEG, upload.bytes);
        // The local user is updated with the new name and the first face.
        assertEquals("张三丰", AppSettings.getCurrentUser().getName());
        assertEquals(stored, AppSettings.getCurrentUser().getFaceImage());
    }

    @Test
    public void profileRefusesBadFieldsAndFaces() throws Exception {
        ModifyActivity modify = modify();
        // Saving with no face is refused before any field is checked.
        click(modify, R.id.btn_save);
        toast("请上传人脸照片");
        // Three bytes are not an image. They pass the local checks and are refused only by face
        // detection, after the fields are valid.
        pickPhoto(modify, "face.jpg", new byte[]{1, 2, 3});
        // Refusals come in this order: phone format, then ID, then email, each field cleared
        // before the next.
        type(modify, R.id.ed_phone, "1380000");
        click(modify, R.id.btn_save);
        toast("请输入正确的手机号");
        type(modify, R.id.ed_phone, "");
        type(modify, R.id.ed_id, "110105198503071231");
        click(modify, R.id.btn_save);
        toast("请输入正确的身份证号");
        type(modify, R.id.ed_id, "");
        type(modify, R.id.ed_email, "zs@");
        click(modify, R.id.btn_save);
        toast("请输入正确的邮箱账号");
        type(modify, R.id.ed_email, "");
        click(modify, R.id.btn_save);
        toast("第1张图片不符合要求 : 未检测到人脸");
        // Nothing reached the stored worker: the name and the faces are unchanged.
        assertEquals("张三", server.data().worker("W001").name);
        assertTrue(server.data().worker("W001").faceList.isEmpty());
    }

    // ---- phone ----

    private static void newPhone(UpdatePhoneActivity screen, String phone, String id, String code) {
        type(screen, R.id.et_new_phone, phone);
        type(screen, R.id.et_identity_id, id);
        type(screen, R.id.et_code, code);
        click(screen, R.id.tv_save);
    }

    @Test
    public void phoneChangeIsStoredAndKeepsThePassword() throws Exception {
        UpdatePhoneActivity screen = fromMe(PHONE, R.id.layout_phone);
        assertEquals("修改手机号", text(screen, R.id.tv_title_name));
        // The captcha is again typed in lower case.
        newPhone(screen, "13900009999", ID_CARD, CaptchaManager.getInstance().getCode().toLowerCase());
        toast("修改成功");
        assertTrue(screen.isFinishing());
        assertEquals("13900009999", server.data().worker("W001").phoneNumber);
        assertEquals("13900009999", AppSettings.getCurrentUser().getPhoneNumber());
        // The stored password survives the phone change.
        assertEquals(PASSWORD, AppSettings.getPassword());
    }

    @Test
    public void phoneChangeRefusesWrongInput() throws Exception {
        UpdatePhoneActivity screen = fromMe(PHONE, R.id.layout_phone);
        String code = CaptchaManager.getInstance().getCode();
        // Refusals come in this order: empty phone, empty ID, empty code, wrong code, wrong ID,
        // then a phone already in use.
        newPhone(screen, "", ID_CARD, code);
        toast("请输入新手机号");
        newPhone(screen, "13900009999", "", code);
        toast("请输入证件号");
        newPhone(screen, "13900009999", ID_CARD, "");
        toast("请输入验证码");
        newPhone(screen, "13900009999", ID_CARD, code + "X");
        toast("验证码不正确,请检查");
        newPhone(screen, "13900009999", "110105198503071231", code);
        toast("证件号不正确,请检查");
        newPhone(screen, "13800000002", ID_CARD, code); // 李四's
        toast("该手机号已被使用");
        // None of the refused attempts changed the stored phone.
        assertEquals(PHONE, server.data().worker("W001").phoneNumber);
    }

    // ---- Wi-Fi whitelist ----

    private WifiSettingsActivity wifi(boolean on) throws Exception {
        // Sets Wi-Fi on or off and enables location. It also seeds two scan results, whose BSSIDs
        // end in 01 and 02, that the add dialog lists.
        WifiSettingsActivity screen = fromMe(PHONE, R.id.layout_wifi);
        WifiManager manager = (WifiManager) screen.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        manager.setWifiEnabled(on);
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(manager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("PM-OFFICE", "02:00:00:00:00:01", "", -50, 2437),
                ShadowScanResult.newInstance("PM-5G", "02:00:00:00:00:02", "", -50, 5180)));
        return screen;
    }

    /** 添加 → the scan's answer → the dialog's row `position`. */
    private static void add(WifiSettingsActivity screen, int position) {
        click(screen, R.id.btn_add);
        screen.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(row(dialog.findViewById(R.id.recyclerView), position));
        settle(); // the upload's answer is in
    }

    @Test
    public void wifiWhitelistAddsAndDeletes() throws Exception {
        // An empty config makes the whitelist start with no entries.
        server.data().community.wifiConfig = ""; // the community's first Wi-Fi
        WifiSettingsActivity screen = wifi(true);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        add(screen, 0);
        toast("配置成功");
        assertEquals(1, list.getAdapter().getItemCount()); // PM-OFFICE
        add(screen, 1);
        toast("配置成功");
        assertEquals(2, list.getAdapter().getItemCount());
        String config = server.data().community.wifiConfig;
        // The stored config keeps the BSSID under the wifiSSID key, and the second entry has index
        // 2.
        assertTrue(config, config.contains("\"wifiSSID\":\"02:00:00:00:00:02\"") && config.contains("\"index\":2"));

        // Adding the first network again is refused without any change to the config.
        add(screen, 0);
        toast("已经在配置里边了，不再重复配置");
        assertEquals(config, server.data().community.wifiConfig);

        // Deleting the first row removes its BSSID from the server's config.
        tap(row(list, 0).findViewById(R.id.img_delete));
        toast("删除成功");
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(server.data().community.wifiConfig.contains("02:00:00:00:00:01"));
    }

    @Test
    public void wifiMustBeOnToScan() throws Exception {
        // With Wi-Fi off, the add button only shows a toast.
        WifiSettingsActivity screen = wifi(false);
        click(screen, R.id.btn_add);
        toast("请打开WIFI");
    }

    // ---- About ----

    private void publish(int priority) {
        Data.SoftwarePackage p = new Data.SoftwarePackage();
        p.businesstype = "4";
        p.versioncode = 9999;
        p.versionname = "V9.9";
        p.remark = "修复问题";
        p.priority = priority;
        Req.Upload apk = new Req.Upload();
        apk.bytes = new byte[5000];
        Arrays.fill(apk.bytes, (byte) 7);
        server.data().uploads.put("app.apk", apk);
        p.filepath = server.baseUrl() + "upload/app.apk";
        server.data().softwarePackages.add(p);
    }

    @Test
    public void aboutWithoutUpdateAndItsDocuments() throws Exception {
        AbortActivity about = fromMe(PHONE, R.id.layout_about);
        // V2.10 is the installed version name shown on the page.
        assertEquals("V2.10", text(about, R.id.tv_version_number));
        click(about, R.id.rlv_check_version);
        toast("暂无新版本");
        assertEquals(View.GONE, about.findViewById(R.id.iv_new_version).getVisibility());

        click(about, R.id.rlv_privacy_policy);
        // Each document link starts PDFActivity with a title and a PDF file name as extras.
        Intent privacy = started(about);
        assertEquals(PDFActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals("bljy_privacy_protocol.pdf", privacy.getStringExtra("filePath"));
        click(about, R.id.tv_protocol);
        Intent user = started(about);
        assertEquals("用户协议", user.getStringExtra("title"));
        assertEquals("bljy_user_protocol.pdf", user.getStringExtra("filePath"));
    }

    @Test
    public void forcedUpdateShowsTheMustDialog() throws Exception {
        publish(2);
        AbortActivity about = fromMe(PHONE, R.id.layout_about); // the silent check on open finds it
        waitFor(() -> about.findViewById(R.id.iv_new_version).isShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("最新版本：V9.9", text(dialog.getWindow().getDecorView(), R.id.tv_version_name));
        // The forced dialog hides its left button and shows only the update choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_left).getVisibility());
    }

    @Test
    @Config(shadows = PostingResultReceiver.class)
    public void optionalUpdateDownloadsTheApk() throws Exception {
        publish(1);
        // The downloaded APK is written to this file, which the test reads back afterwards.
        ApkPaths.apkFile = new File(Prefs.getAppDir(), "update.apk");
        AbortActivity about = fromMe(PHONE, R.id.layout_about);
        waitFor(() -> about.findViewById(R.id.iv_new_version).isShown());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", text(offer.getWindow().getDecorView(), R.id.tv_content));
        // Accepting the offer replaces it with a progress dialog and starts DownAPKService.
        tap(offer.findViewById(R.id.tv_right));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Intent download = null;
        // Robolectric only records started services. The test finds the download intent among them
        // and runs the service itself.
        for (Intent service : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (DownAPKService.class.getName().equals(service.getComponent().getClassName())) download = service;
        }
        assertNotNull(download);
        // The service is created and started with flags 0 and start id 1, and the download runs
        // until the progress dialog closes.
        Robolectric.buildService(DownAPKService.class, download).create().startCommand(0, 1);
        waitFor(() -> !progress.isShowing());
        // The saved file must match the served bytes, and then an install request with the APK
        // MIME type follows.
        assertArrayEquals(server.data().uploads.get("app.apk").bytes, Files.readAllBytes(ApkPaths.apkFile.toPath()));
        Intent install = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
