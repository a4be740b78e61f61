package app.util;

import java.io.IOException;
import java.io.InputStream;

public class StreamCloser {

    /**
     * Closes the stream and ignores a failure to close. A null stream is skipped.
     */
    public static void closeSilently(InputStream is) {
        if (is == null) {
            return;
        }
        try {
            is.close();
        } catch (IOException e) {
            // nothing to do: the stream is not used again
        }
    }
}
