/*
 * Runs a download and shows its progress. onCreate binds the progress bar and label, builds a
 * DownloadReceiver that calls back into this dialog, and starts DownAPKService with the url, type,
 * file name and that receiver in the intent. Progress callbacks update the bar and the percent
 * text. dismiss is overridden so the receiver is released whenever the dialog closes through it.
 */
package com.dalsazo.pmanagement.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.receiver.DownloadReceiver;
import com.dalsazo.pmanagement.service.DownAPKService;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.download.DownloadState;

/**
 * Shows the progress of a DownAPKService download. It closes when the receiver reports a failed
 * download or 100 percent.
 */
public class DownloadProgressDialog extends BaseDialog implements DownloadReceiver.DownloadListener {
    /**
     * url, fileName and type are set by the constructor and only read in onCreate, where they go
     * into the service intent; type is also handed to the DownloadReceiver.
     */
    private String url;
    private String fileName;
    private String type;
    private TextView progressText;
    private ProgressBar progressBar;
    /**
     * Created in onCreate and released in dismiss, so dismiss relies on onCreate having run first.
     */
    private DownloadReceiver receiver;

    public DownloadProgressDialog(Context context, String url, String fileName, String type) {
        super(context);
        this.url = url;
        this.type = type;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadFailed() {
        dismiss();
    }

    @Override
    public void onDownloadProgress(int progress) {
        // The value is used as given for both views, so 42 sets the bar to 42 and the label to
        // "42%".
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
        // Reaching 100 closes the dialog.
        if (progress == 100) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void dismiss() {
        receiver.release();
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The toast is shown before the default back handling runs.
        ToastUtils.showToast(getContext(),"后台下载",R.mipmap.ic_toast_error);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = findViewById(R.id.pb_progress);
        progressText = findViewById(R.id.tv_progress);
        receiver = new DownloadReceiver(getContext(), new Handler(), this, type);
        Intent intent = new Intent(getContext(), DownAPKService.class);
        intent.putExtra("url", url);
        intent.putExtra("receiver", receiver);
        intent.putExtra("type", type);
        intent.putExtra("filename", fileName);
        getContext().startService(intent);
        // Set once the service has been started; DownloadReceiver clears it when the download ends.
        DownloadState.downloadStarted = true;
    }
}
