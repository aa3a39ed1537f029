/*
 * Menu for choosing where a picture comes from. Each button dismisses the dialog before acting.
 * Both launches start from the activity, so their results reach the activity's onActivityResult
 * rather than this dialog, and that method must handle both request codes.
 */
package com.dalsazo.pmanagement.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.utils.CameraUtils;

/**
 * Lets the user add a picture: "take photo" opens the camera through CameraUtils, which answers
 * the activity with request code 4 and keeps the picture's path in CameraUtils.getPhotoPath(); "album" opens the
 * gallery, which answers with request code 10 and the picked Uri.
 */
public class PhotoDialog extends BaseDialog {
    private static final int REQUEST_CAMERA = 4;
    private static final int REQUEST_ALBUM = 10;

    /**
     * The activity that launches the camera or gallery and receives their results.
     */
    private final Activity activity;

    public PhotoDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dismiss();
            // CameraUtils.openCamera launches the camera from the activity with the same code that
            // CaptureActivity uses.
            CameraUtils.openCamera(activity, REQUEST_CAMERA);
        });
        findViewById(R.id.tv_photo_album).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The gallery is started from the activity, because a dialog has no onActivityResult
            // of its own.
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
