/*
 * Builds a multipart/form-data body by hand for a Volley request: text fields come from getParams
 * and file fields from getByteData, which subclasses override. Each entry becomes one part,
 * separated by a boundary fixed when the request is constructed. The response is not parsed; the
 * raw NetworkResponse goes to the listener, so the caller reads the status code and bytes itself.
 */
package com.solromex.connection;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * multipart/form-data POST: text parts from getParams(), file parts from getByteData(). The raw
 * NetworkResponse goes to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String CRLF = "\r\n";

    private final Response.Listener<NetworkResponse> mListener;
    /**
     * The millisecond time makes the boundary differ between requests; getBodyContentType and
     * getBody both read this one value, which lets the server split the parts.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /** File parts, keyed by form field name. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // The default null means no file parts; getBody checks for it and skips the file loop.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Volley's Request.getParams returns null unless overridden, so the text loop is
            // skipped in that case.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(out, "--" + boundary + CRLF);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + CRLF + CRLF);
                    // A null value is sent as an empty field rather than as the text "null".
                    write(out, (entry.getValue() == null ? "" : entry.getValue()) + CRLF);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    String fileName = part.fileName == null ? "" : part.fileName;
                    String type = part.type;
                    // The MIME type falls back first to a guess from the file name's extension, so
                    // "a.png" gives image/png, and then to application/octet-stream when the name
                    // gives no match.
                    if (type == null || type.length() == 0) {
                        type = URLConnection.guessContentTypeFromName(fileName);
                    }
                    if (type == null) {
                        type = "application/octet-stream";
                    }
                    write(out, "--" + boundary + CRLF);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + fileName + "\"" + CRLF);
                    write(out, "Content-Type: " + type + CRLF + CRLF);
                    // A part with null content still goes out, with its headers and an empty body.
                    if (part.content != null) {
                        out.write(part.content);
                    }
                    // This CRLF ends the part's bytes so the next boundary line starts on a line
                    // of its own.
                    write(out, CRLF);
                }
            }
            // The closing boundary carries two trailing dashes to mark the end of the body.
            write(out, "--" + boundary + "--" + CRLF);
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so the IOException that write declares is
            // rethrown as one.
            throw new AuthFailureError("multipart body: " + e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Boundaries, headers and field values are all encoded as UTF-8.
        out.write(text.getBytes(UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // No parsing happens: the response is passed on as is, with cache headers derived from it.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /** One file part: its file name, bytes and MIME type. */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content) {
            this(fileName, content, null);
        }

        public DataPart(String fileName, byte[] content, String mimeType) {
            this.fileName = fileName;
            this.content = content;
            this.type = mimeType;
        }
    }
}
