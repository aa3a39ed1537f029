/*
 * Shows one document's details and lets the user download it or open a downloaded copy. onCreate
 * reads the FileLibBean extra, fills the views, derives fileType from the end of the file URL and
 * fileName from the title, then records a read. The download button's text holds the state:
 * updateDownloadButton sets it to open when fileName exists in the app directory. A click either
 * starts the download service with a DownloadReceiver or opens the file with a viewer intent for
 * its type. Progress arrives through the receiver, and at 100 the download is counted once and the
 * button switches to open.
 */
package com.dalsazo.pmanagement.activity.main.documents.details;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsazo.Prefs;
import com.dalsazo.pmanagement.R;
import com.dalsazo.pmanagement.activity.base.BaseActivity;
import com.dalsazo.pmanagement.entity.FileLibBean;
import com.dalsazo.pmanagement.receiver.DownloadReceiver;
import com.dalsazo.pmanagement.service.DownAPKService;
import com.dalsazo.pmanagement.utils.FileIconUtils;
import com.dalsazo.pmanagement.utils.FileIntentUtils;
import com.dalsazo.pmanagement.utils.StringUtils;
import com.dalsazo.pmanagement.utils.ToastUtils;
import com.dalsazo.resid.download.DownloadState;

import java.io.File;

public class DocumentsDetailsActivity extends BaseActivity<DocumentsDetailsPresenter>
    implements DownloadReceiver.DownloadListener, DocumentsDetailsView {

  /**
   * Item passed in as the "data" extra; initView fills nothing when it is null.
   */
  private FileLibBean fileLib;
  /**
   * Keeps repeated 100% progress reports from recording the download more than once; a failure
   * resets it.
   */
  private boolean downloadCompleted = false;
  /**
   * Name under the app directory, used for the download, the exists check and openFile, so all
   * three must stay in step.
   */
  private String fileName;
  private String fileType;
  private DownloadReceiver downloadReceiver;

  @BindView(R.id.tv_file_title)
  TextView mTv_title;
  @BindView(R.id.tv_file_type)
  TextView mTv_type;
  @BindView(R.id.tv_file_person)
  TextView mTv_person;
  @BindView(R.id.tv_file_time)
  TextView mTv_time;
  @BindView(R.id.tv_file_context)
  TextView mTv_context;
  @BindView(R.id.img_file_type)
  ImageView mImgFileType;
  @BindView(R.id.tv_title_type)
  TextView mTv_title_type;
  @BindView(R.id.tv_download)
  TextView mTv_download;
  @BindView(R.id.process_layout)
  ViewGroup mLayput_process;
  @BindView(R.id.download_process)
  ProgressBar mPb_download;
  @BindView(R.id.tv_process)
  TextView mTv_process;
  @BindView(R.id.layout)
  ViewGroup layout;

  @Override
  public DocumentsDetailsPresenter createPresenter() {
    return new DocumentsDetailsPresenter(this);
  }

  @Override
  public void showMessage(String message) {

  }

  private String extractExtension(String src) {
    // Matches by suffix only and returns "" for anything else; "…/report.pptx" gives "pptx", while
    // "a.png" gives "".
    if (src.endsWith("jpg")) return "jpg";
    else if (src.endsWith("doc")) return "doc";
    else if (src.endsWith("docx")) return "docx";
    else if (src.endsWith("ppt")) return "ppt";
    else if (src.endsWith("pptx")) return "pptx";
    else if (src.endsWith("pdf")) return "pdf";
    else return "";
  }

  private String toFileNamePart(String title) {
    // String.valueOf turns a null title into "null", and slashes become underscores so the title
    // cannot add directories: "Q1/Q2" becomes "Q1_Q2".
    return String.valueOf(title).replace('/', '_').replace('\\', '_');
  }

  private void showProgress(boolean show) {
    mLayput_process.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  private void startDownload() {
    // The receiver reports progress back to this activity through the Handler; onDestroy
    // unregisters it.
    downloadReceiver = new DownloadReceiver(
        this,
        new Handler(),
        this,
        fileType
    );
    Intent intent = new Intent(DocumentsDetailsActivity.this, DownAPKService.class);
    intent.putExtra("url", fileLib.getFile());
    intent.putExtra("receiver", downloadReceiver);
    intent.putExtra("type", fileType);
    intent.putExtra("filename", fileName);
    startService(intent);
    // This global flag is set as soon as the service is started, not when the download finishes.
    DownloadState.downloadStarted = true;
  }

  private void openFile() {
    // Same location updateDownloadButton checks; an unrecognised fileType shows a toast below.
    String path = Prefs.getAppDir() + "/" + fileName;
    Intent intent = null;
    // Covers the same types as extractExtension, so the "" returned for an unknown extension lands
    // in the toast branch.
    switch (fileType) {
      case "jpg":
        intent = FileIntentUtils.createImageIntent(this, path);
        break;
      case "doc":
      case "docx":
        intent = FileIntentUtils.createWordIntent(this, path);
        break;
      case "ppt":
      case "pptx":
        intent = FileIntentUtils.createPptIntent(this, path);
        break;
      case "pdf":
        intent = FileIntentUtils.createPdfIntent(this, path);
        break;
      default:
        ToastUtils.show(this, "找不到能打开该文件的应用", -1);
        return;
    }
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // Reached when no installed app handles the viewer intent.
      ToastUtils.show(this, "找不到能打开该文件的应用", -1);
    }
  }

  private void recordDownload() {
    // The read count must be set first, because the presenter sends it with the request.
    getPresenter().setReadNumber(fileLib.getReadNumber());
    getPresenter().recordAccess(1);
  }

  private void recordRead() {
    getPresenter().setReadNumber(fileLib.getReadNumber());
    getPresenter().recordAccess(0);
  }

  private void updateDownloadButton() {
    // The label set here is the download/open state that onViewClicked reads back.
    if (new File(Prefs.getAppDir(), fileName).exists()) {
      mTv_download.setText(R.string.text_documents_open);
    } else {
      mTv_download.setText(R.string.text_documents_download);
    }
  }

  @Override
  public void onDownloadProgress(int progress) {
    mPb_download.setProgress(progress);
    mTv_process.setText(progress + "%");
    // Reports of 40, 100, 100 record one download; a failure clears the flag, so a later 100
    // counts again.
    if (progress == 100 && !downloadCompleted) {
      onDownloadComplete();
      showProgress(false);
      updateDownloadButton();
      downloadCompleted = true;
    }
  }

  @Override
  public void onDownloadFailed() {
    ToastUtils.show(this, "下载失败", -1);
    downloadCompleted = false;
  }

  private void onDownloadComplete() {
    ToastUtils.show(this, "下载成功", -1);
    recordDownload();
  }

  private void initView() {
    if (fileLib != null){
      mTv_title.setText(fileLib.getTitle());
      mTv_type.setText(fileLib.getFileTypeName());
      mTv_person.setText(fileLib.getCreateBy());
      mTv_time.setText(fileLib.getCreateTime());
      mTv_context.setText("                     "+ fileLib.getContent());
      String fileUrl = fileLib.getFile();
      // Without a file URL, fileType and fileName stay null and the attachment layout and button
      // keep whatever state the layout file gives them.
      if (StringUtils.isNotEmpty(fileUrl)) {
        mImgFileType.setImageResource(FileIconUtils.getIconRes(fileUrl));
        String type = extractExtension(fileLib.getFile());
        fileType = type;
        // The displayed name keeps the raw title, while fileName uses the slash-free version.
        String name = fileLib.getTitle() + "." + type;
        fileName = toFileNamePart(fileLib.getTitle()) + "." + type;
        mTv_title_type.setText(name);
        layout.setVisibility(View.VISIBLE);
        // Only a value of 1 shows the button; any other value hides it.
        if (fileLib.getCanDownLoad() ==1){
          mTv_download.setVisibility(View.VISIBLE);
          updateDownloadButton();
        }else {
          mTv_download.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_documents_details;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fileLib = (FileLibBean) getIntent().getSerializableExtra("data");
    initView();
    // Every opening of this screen records a read.
    recordRead();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (downloadReceiver != null) {
      downloadReceiver.unregister();
    }
  }

  @OnClick(R.id.tv_download)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.tv_download) {
      // Compares the current label with the download string; any other label, including the open
      // label, opens the file.
      if (mTv_download.getText().equals(getResources().getText(R.string.text_documents_download))) {
        // 下载
        showProgress(true);
        startDownload();
      } else {
        // 打开文件
        openFile();
      }
    }
  }
}
