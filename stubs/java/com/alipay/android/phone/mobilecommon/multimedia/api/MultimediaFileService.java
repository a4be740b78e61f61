// Stand-in for mPaaS's MultimediaFileService: downloads a URL to a file under the files dir of the
// app's ServiceLocator (multimedia/<md5 of the url>), on a background thread, and reports through
// DownloadListener; queryCacheFile finds an earlier download of the same URL.
package com.alipay.android.phone.mobilecommon.multimedia.api;

import com.alipay.android.phone.mobilecommon.multimedia.api.task.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.DownloadListener;
import app.download.model.DownloadRequest;
import app.download.model.FileDownloadResponse;
import app.download.model.StatusInfo;
import app.service.ServiceLocator;
import app.util.Md5Util;
import app.util.StreamCloser;

public class MultimediaFileService {
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "MultimediaFileService");
        t.setDaemon(true);
        return t;
    });

    /** On success, errorMessage holds the path of the cached file. */
    public StatusInfo queryCacheFile(String url) {
        StatusInfo info = new StatusInfo();
        File file = cacheFile(url);
        if (file.isFile() && file.length() > 0) {
            info.success = true;
            info.errorMessage = file.getAbsolutePath();
        } else {
            info.errorMessage = "no cache for " + url;
        }
        return info;
    }

    /**
     * Downloads request's url; the file's path goes into the request. onFinish reports success,
     * onResponse (with a message) a failure.
     */
    public void downLoad(final DownloadRequest request, final DownloadListener listener, String bizType) {
        // bizType is ignored in this stub, whereas mPaaS uses it to name the business that asks
        // for the download.
        final DownloadTask task = new DownloadTask(request);
        executor.execute(() -> {
            listener.onStart(task);
            FileDownloadResponse response = new FileDownloadResponse(request);
            File part = null;
            InputStream in = null;
            OutputStream out = null;
            boolean done = false;
            try {
                File target = cacheFile(request.getUrl());
                part = new File(target.getPath() + ".part");
                URLConnection conn = new URL(request.getUrl()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (conn instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) conn).getResponseCode();
                    if (code / 100 != 2) {
                        throw new IOException("HTTP " + code);
                    }
                }
                in = conn.getInputStream();
                target.getParentFile().mkdirs();
                out = new FileOutputStream(part);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.close();
                out = null;
                if (!part.renameTo(target)) {
                    throw new IOException("can not write " + target);
                }
                request.setPath(target.getAbsolutePath());
                done = true;
            } catch (Exception e) {
                if (part != null) {
                    part.delete();
                }
                response.setMessage(e.getClass().getSimpleName() + ": " + e.getMessage());
            } finally {
                StreamCloser.closeSilently(in);
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            if (done) {
                listener.onFinish(task, response);
            } else {
                listener.onResponse(task, response);
            }
        });
    }

    private static File cacheFile(String url) {
        return new File(new File(ServiceLocator.getInstance().getFilesDir(), "multimedia"), Md5Util.md5(String.valueOf(url)));
    }
}
