// Part of the stand-in backend (stubs/server): a refused request, answered as {code, message, data}.
package stubserver;

import com.google.gson.JsonElement;

final class Fail extends RuntimeException {
    final int code;
    final JsonElement data;

    Fail(int code, String message) {
        this(code, message, null);
    }

    Fail(int code, String message, JsonElement data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
