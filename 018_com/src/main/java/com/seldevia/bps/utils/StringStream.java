/*
 * Works in one of two modes chosen by the constructor: the string constructor exposes the string's
 * UTF-8 bytes as an input stream, while the no-argument constructor gathers written bytes in
 * memory for toString to decode as UTF-8.
 */
package com.seldevia.bps.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A string read as a stream, or a stream written into a string (UTF-8).
 */
public class StringStream
{
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private InputStream in;
    private ByteArrayOutputStream out;

    public StringStream() {
        out = new ByteArrayOutputStream();
    }

    public StringStream(String value) {
        in = new ByteArrayInputStream(value.getBytes(UTF8));
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }

    /**
     * Each instance holds only one of the two streams, so each is closed only when present.
     */
    public void close() throws IOException {
        if (in != null)
            in.close();
        if (out != null)
            out.close();
    }

    /**
     * Returns null for an instance built from a string, since only the no-argument constructor
     * creates the output buffer.
     */
    public String toString() {
        return out == null ? null : new String(out.toByteArray(), UTF8);
    }
}
