package app.download;

import app.download.model.FileDownloadResponse;

import com.alipay.android.phone.mobilecommon.multimedia.api.a.a_2;

/**
 * Callbacks for a download task; onResponse and onFinish both receive the response for that task.
 */
public interface DownloadListener {

    void onStart(a_2 downloadTask);

    void onResponse(a_2 downloadTask, FileDownloadResponse response);

    void onFinish(a_2 downloadTask, FileDownloadResponse response);
}
