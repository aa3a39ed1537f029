/*
 * Downloads a file named by the starting intent on one background thread and reports progress or
 * failure through the ResultReceiver passed in the same intent. onStartCommand only queues the
 * work, so downloads run one after another. downloadApk reads the extras, opens the connection,
 * picks the output file by type, copies the data in chunks and stops the service at the end or on
 * any error.
 */
package com.dalsazo.pmanagement.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import com.dalsazo.Prefs;
import com.dalsazo.pmanagement.receiver.DownloadReceiver;
import com.dalsazo.resid.download.ApkPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用于下载APK的Service
 */

public class DownAPKService extends Service {
  /**
   * One worker thread means queued downloads never overlap, and the downloadType field is written
   * by only one download at a time.
   */
  private ExecutorService executor = Executors.newSingleThreadExecutor();
  private String downloadType;

  @Override
  public void onCreate() {
    Log.e("DownAPKService", "onCreate");
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.e("DownAPKService", "onStartCommand");
    executor.submit(() -> downloadApk(intent));
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Compares canonical paths, which resolve ".." and symbolic links. A separator is added to the
   * base first, so a sibling such as /data/app2 is not accepted as inside /data/app.
   */
  private static boolean isInside(File base, File target) throws IOException {
    String basePath = base.getCanonicalPath();
    if (!basePath.endsWith(File.separator)) {
      basePath += File.separator;
    }
    return target.getCanonicalPath().startsWith(basePath);
  }

  private void downloadApk(Intent intent) {
    String urlToDownload = intent.getStringExtra("url");
    String fileName = intent.getStringExtra("filename");
    downloadType = intent.getStringExtra("type");
    Log.d("DownAPKService", "urlToDownload = " + urlToDownload);
    ResultReceiver receiver = intent.getParcelableExtra("receiver");
    Bundle bundle = new Bundle();
    try {
      URL url = new URL(urlToDownload);
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.connect();
      int fileLength = conn.getContentLength();
      Log.d("DownAPKService", "fileLength:" + fileLength);
      // A negative length means the server gave none. The percentage below divides by this length,
      // so such a response is reported as an error before any file is opened.
      if (fileLength < 0) {
        // 网络请求一般，都要判断返回的结果，比如长度，正确性~~之类的
        bundle.putBoolean("downApkError", true);
        receiver.send(DownloadReceiver.RESULT_DOWNLOAD, bundle);
        stopSelf();
        return;
      }
      InputStream in = conn.getInputStream();
      OutputStream out;
      // Type "apk" always writes to ApkPaths.apkFile and ignores the filename extra; any other
      // type writes filename under the app dir.
      if (downloadType.equals("apk")) {
        out = new FileOutputStream(ApkPaths.apkFile);
      } else {
        File target = new File(Prefs.getAppDir(), fileName);
        // Rejects names such as "../x" that resolve outside the app dir; the thrown IOException
        // reaches the catch and is reported as downApkError.
        if (!isInside(new File(Prefs.getAppDir(), ""), target)) {
          throw new IOException("Invalid file name: " + fileName);
        }
        out = new FileOutputStream(target);
      }
      long total = 0;
      byte[] t = new byte[2048];
      int hasRead = in.read(t);
      while (hasRead != -1) {
        Log.d("gyTest", "count  : " + hasRead);
        total += hasRead;
        // Multiplying before dividing keeps integer precision: 1024 of 4096 bytes gives 102400 /
        // 4096 = 25. The same bundle is sent again for each chunk, with the progress key
        // overwritten.
        int percent = (int) (total * 100 / fileLength);
        bundle.putInt("progress", percent);
        receiver.send(DownloadReceiver.RESULT_DOWNLOAD, bundle);
        out.write(t, 0, hasRead);
        hasRead = in.read(t);
      }
      out.flush();
      out.close();
      in.close();
      stopSelf();
    } catch (Exception e) {
      bundle.putBoolean("downApkError", true);
      receiver.send(DownloadReceiver.RESULT_DOWNLOAD, bundle);
      stopSelf();
      e.printStackTrace();
    }
  }
}
