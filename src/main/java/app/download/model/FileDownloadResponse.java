/*
 * Pairs a DownloadRequest with a status message.
 */
package app.download.model;

public class FileDownloadResponse {

    /**
     * Starts empty rather than null, so toString and getMessage never yield null before setMessage
     * runs.
     */
    private String message = "";
    /**
     * Fixed at construction, so the response always refers to the same request.
     */
    private final DownloadRequest request;

    public FileDownloadResponse(DownloadRequest request) {
        this.request = request;
    }

    public DownloadRequest getRequest() {
        return request;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


    @Override
    public String toString() {
        // Produces text such as "APFileDownloadRsp@12345_done" from the hash code and the message.
        return "APFileDownloadRsp@" + hashCode() + "_" + message;
    }
}
