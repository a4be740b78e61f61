/*
 * Wraps the platform's multimedia file service to look up cached downloads and to download a URL
 * to a local file. Both public methods get the service through one lazily filled static field and
 * bail out when it is missing. getCachedFilePath is meant to be checked first; downloadFile then
 * reports through DownloadCallback, handing over an open stream to the saved file on success.
 */
package com.alipay.mobile.mars.adapter;

import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.task.DownloadTask;
import app.download.DownloadListener;
import app.download.model.DownloadRequest;
import app.download.model.FileDownloadResponse;
import app.download.model.StatusInfo;
import app.service.ServiceLocator;
import app.util.StreamCloser;
import com.alipay.mobile.mars.util.Logger;

import java.io.FileInputStream;
import java.io.InputStream;

public class MultimediaAdapter {
    /**
     * Receives the download outcome; the stream given to onDownloaded is closed right after that
     * call returns, so it must be read before returning.
     */
    public static interface DownloadCallback {
        public void onError(String errMessage);
        public void onDownloaded(InputStream is, String filePath);
    }

    private static MultimediaFileService fileService;

    /**
     * Looks the service up under the class lock on first use; a null result is not remembered, so
     * later calls retry the lookup until the registry supplies one.
     */
    private static synchronized MultimediaFileService getFileService(){
        if(fileService == null) {
            fileService = ServiceLocator.getInstance().getRegistry().getService(MultimediaFileService.class.getName());
        }
        return fileService;
    }

    public static String getCachedFilePath(String url) {
        MultimediaFileService fileService = getFileService();
        if(fileService == null) {
            Logger.error("MultiMediaServiceAdapter", "fileService is null");
            return null;
        }
        //获取文件路径，传入url地址
        StatusInfo cacheStatus = fileService.queryCacheFile(url);
        // On success the cached file's path is carried in the status's errorMessage field; any
        // other status yields null, meaning no usable cache entry.
        if(cacheStatus.success) {
            return cacheStatus.errorMessage;
        }
        return null;
    }

    /** 下载文件并保存。
     * 该方法中不判断本地是否有文件，请先调用getCachedFilePath判断好
     * @param url 下载地址
     * @param bizType 业务类型，为空时使用 "MarsPlayer"
     * @param filename 需要保存的文件名
     * @param callback 回调接口
     */
    public static void downloadFile(String url, String bizType, String filename, final DownloadCallback callback) {
        MultimediaFileService fileService = getFileService();
        if(fileService == null) {
            // callback is dereferenced here and inside the listener, so it must not be null.
            callback.onError("fileService is null");
            return;
        }
        DownloadRequest request = new DownloadRequest();
        request.setUrl(url);
        // A null or empty filename leaves the request's file name unset.
        if(!TextUtils.isEmpty(filename)) {
            request.setFileName(filename);
        }

        DownloadListener listener = new DownloadListener() {
            @Override
            public void onFinish(DownloadTask task, FileDownloadResponse response) {
                InputStream is = null;
                try {
                    Logger.info("MultiMediaServiceAdapter", "onDownloadFinished "+url+","+response);
                    // The saved location is read back from the request attached to the response,
                    // not from this method's arguments.
                    String filePath = response.getRequest().getPath();

                    try {
                        is = new FileInputStream(filePath);
                        // If opening the file fails, or onDownloaded itself throws, the catch also
                        // calls onError, so a failing onDownloaded can be followed by onError.
                        callback.onDownloaded(is, filePath);
                    } catch (Exception e) {
                        Logger.error("MultiMediaServiceAdapter", "onDownloadFinished..e:"+e.getMessage());
                        callback.onError("downloadFile..e:"+e.getMessage());
                    }
                } finally {
                    // Closes the stream once onDownloaded has returned; is stays null when opening
                    // failed, and the close is silent.
                    StreamCloser.closeSilently(is);
                }
            }

            @Override
            public void onStart(DownloadTask task) {
                Logger.info("MultiMediaServiceAdapter", "onDownloadStart "+url);
            }

            @Override
            public void onResponse(DownloadTask task, FileDownloadResponse response) {
                Logger.error("MultiMediaServiceAdapter", "onDownloadError "+url+","+response);
                // onResponse is handled only as the failure path: it logs and forwards the
                // response message to onError.
                callback.onError("downloadFile..e:"+response.getMessage());
            }
        };
        // A null or empty bizType falls back to "MarsPlayer".
        fileService.downLoad(request, listener, TextUtils.isEmpty(bizType) ? "MarsPlayer" : bizType);
    }
}
