// Stand-in for mPaaS's multimedia DownloadTask: one download of MultimediaFileService, handed to
// the DownloadListener callbacks.
package com.alipay.android.phone.mobilecommon.multimedia.api.task;

import app.download.model.DownloadRequest;

public class DownloadTask {
    private final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    public DownloadRequest getRequest() {
        return request;
    }
}
