package com.zalrorel.winkchat.model.http.retrofit;

import java.io.EOFException;

import okio.Buffer;

/**
 * Helpers for looking at response bodies.
 */
public class LoggingInterceptor {

    /**
     * True when the start of the buffer (up to 64 code points) looks like text: no control
     * characters other than whitespace.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A truncated UTF-8 sequence is not text.
            return false;
        }
    }
}
