/*
 * Mutable holder for a download's local path, URL and file name; each field stays null until its
 * setter runs.
 */
package app.download.model;

public class DownloadRequest {

    private String path = null;
    private String url = null;
    private String fileName = null;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
