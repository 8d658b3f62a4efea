/*
 * Fetches a JSON array over Volley, advertises gzip support and inflates the body itself when the
 * server answers with gzip encoding. parseNetworkResponse chooses the gzip or plain path from the
 * Content-Encoding header and decodes the bytes with the response charset before parsing the text.
 * Text that is not a JSON array becomes a ParseError, and cache headers are taken from the
 * response.
 */
package com.evtaren.app.lynx.search;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSON array request that asks for gzip-encoded responses and decompresses them.
 */
public final class GzipJsonArrayRequest extends JsonArrayRequest {
    public static final String TAG = "GzipJsonArrayRequest";

    public GzipJsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns a fresh map holding only this header, so no other request headers come from this
        // class.
        Map<String, String> params = new HashMap<String, String>(1);
        params.put("Accept-Encoding", "gzip");
        return params;
    }

    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        JSONArray jsonArray = null;
        final String charset = HttpHeaderParser.parseCharset(response.headers);
        final String responseData;
        // A gzip body that fails to inflate yields an empty string, which then fails JSON parsing
        // and is reported as a ParseError.
        if (isGzipEncoded(response.headers)) {
            responseData = parseGZippedResponseData(response, charset);
        } else {
            responseData = decodeResponseData(response, charset);
        }

        try {
            jsonArray = new JSONArray(responseData);
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }

        return Response.success(jsonArray, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Falls back to the platform default charset when the named one is unsupported.
     */
    public final String decodeResponseData(NetworkResponse response, String charset) {
        String string;
        try {
            string = new String(response.data, charset);
        } catch (UnsupportedEncodingException e) {
            string = new String(response.data);
        }
        return string;
    }

    public String parseGZippedResponseData(NetworkResponse response, String charset) {
        GZIPInputStream gzip = null;
        ByteArrayOutputStream baos = null;
        try {
            // The stream is read in 1024-byte chunks until read returns -1; available() only sets
            // the output buffer's starting capacity, and the buffer grows as needed.
            gzip = new GZIPInputStream(new ByteArrayInputStream(response.data), 1024);
            baos = new ByteArrayOutputStream(gzip.available());
            byte[] buffer = new byte[1024];
            int len;

            do {
                len = gzip.read(buffer, 0, buffer.length);
                if (len != -1) {
                    baos.write(buffer, 0, len);
                }
            } while (len != -1);

            final byte[] decodedBytes = baos.toByteArray();
            final String responseData;
            try {
                responseData = new String(decodedBytes, charset);
            } catch (UnsupportedEncodingException uee) {
                // fallback to system default
                return new String(decodedBytes);
            }
            return responseData;
        } catch (IOException e) {
            Log.e(TAG, "unexpected error", e);
            return "";
        } finally {
            closeQuietly(gzip);
            closeQuietly(baos);
        }
    }

    /**
     * Logs close failures instead of throwing, so the second stream in the finally block is still
     * closed when closing the first fails.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.w(TAG, "", e);
            }
        }
    }

    /**
     * Matches case-insensitively and by substring, so GZIP and x-gzip both count; the header is
     * looked up by the exact key Content-Encoding.
     */
    public static final boolean isGzipEncoded(Map<String, String> headers) {
        String encoding = headers.get("Content-Encoding");
        if (encoding != null) {
            return encoding.toLowerCase().contains("gzip");
        }
        return false;
    }
}
