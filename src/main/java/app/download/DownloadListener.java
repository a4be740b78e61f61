/*
 * Callbacks for one download: each receives the DownloadTask, and the response and finish
 * callbacks also receive a FileDownloadResponse.
 */
package app.download;

import app.download.model.FileDownloadResponse;

import com.alipay.android.phone.mobilecommon.multimedia.api.task.DownloadTask;

public interface DownloadListener {

    void onStart(DownloadTask downloadTask);

    void onResponse(DownloadTask downloadTask, FileDownloadResponse response);

    void onFinish(DownloadTask downloadTask, FileDownloadResponse response);
}
