package com.solvelix.wordvistas;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * HTTP request for c_DataRequest, run through HttpURLConnection on its own thread. Open's data
 * argument is the game path a successful (200) download is saved under: in the internal files
 * folder, or, when external storage is allowed (SetExternal) and the request prefers it, in the
 * external folder (the cache folder when the cache is used). External tells where it went.
 * Status is -1 until a response arrives, and when the request or the save fails.
 */
class NativeDataRequest {
    /**
     * Static, so the setting holds for every request made after SetExternal.
     */
    private static boolean allowExternal;
    private static boolean useCache;

    private String method = "GET";
    private String url = "";
    private String savePath = "";
    private boolean preferExternal;
    private final ArrayList<String[]> headers = new ArrayList<>();
    /**
     * These three are written on the request thread and read on the game's thread, hence volatile.
     */
    private volatile boolean running;
    private volatile int status = -1;
    private volatile boolean external;
    /**
     * Written on the request thread before running turns false, so read it only once IsRunning
     * returns false.
     */
    private byte[] response = new byte[0];
    private c_DataBuffer responseData;

    public static void SetExternal(boolean in_allowExternal, boolean in_useCache) {
        allowExternal = in_allowExternal;
        useCache = in_useCache;
    }

    public void Open(String in_method, String in_url, String in_savePath, boolean in_preferExternal) {
        method = in_method;
        url = in_url;
        savePath = in_savePath;
        preferExternal = in_preferExternal;
    }

    public void SetHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void Send() {
        Start(null);
    }

    /**
     * Sends the text as the body, encoded as "ascii" or otherwise UTF-8.
     */
    public void SendText(String data, String encoding) {
        // Only the exact string "ascii" selects US-ASCII; any other name, including "ASCII", sends
        // UTF-8.
        Start(data.getBytes(encoding.equals("ascii") ? StandardCharsets.US_ASCII : StandardCharsets.UTF_8));
    }

    public boolean IsRunning() {
        return running;
    }

    public int Status() {
        return status;
    }

    public boolean External() {
        return external;
    }

    /**
     * The response body (the error body for an error status), built once.
     */
    public c_DataBuffer ResponseData() {
        if (responseData == null) {
            byte[] bytes = response;
            // Built on the first call after a request finishes; Start clears it, so the next
            // request builds a fresh one.
            responseData = bb_datarequest.g_DataRequestDataBufferNew(bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                bb_datarequest.g_DataRequestDataBufferPokeByte(responseData, i, bytes[i]);
            }
        }
        return responseData;
    }

    private void Start(final byte[] body) {
        // Reset before the thread starts, so IsRunning is true at once and the previous status is
        // never read as this request's.
        running = true;
        status = -1;
        external = false;
        responseData = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Run(body);
                // Cleared only after Run has set status and response.
                running = false;
            }
        }).start();
    }

    private void Run(byte[] body) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod(method);
            for (String[] header : headers) {
                con.setRequestProperty(header[0], header[1]);
            }
            if (body != null) {
                con.setDoOutput(true);
                // A fixed length sends a Content-Length header instead of chunked transfer.
                con.setFixedLengthStreamingMode(body.length);
                OutputStream out = con.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = con.getResponseCode();
            // For codes of 400 and above the body comes from getErrorStream, since getInputStream
            // throws for them; the error stream can be null when there is no body.
            InputStream in = code >= 400 ? con.getErrorStream() : con.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) >= 0) {
                    bytes.write(buf, 0, n);
                }
                in.close();
            }
            response = bytes.toByteArray();
            // Only exactly 200 is saved; other 2xx codes leave nothing on disk.
            if (code == 200 && savePath.length() != 0) {
                Save(response);
            }
            // Set after the save, so a save that throws leaves the status at -1.
            status = code;
        } catch (IOException e) {
            // The status stays -1, which callers read as failure.
            NativeLogger.Log("NativeDataRequest", url + ": " + e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Falls back to the internal folder when no external storage is mounted.
     */
    private void Save(byte[] bytes) throws IOException {
        File file = null;
        if (allowExternal && preferExternal) {
            file = NativeUtil.PathToFile((useCache ? "monkey://cache/" : "monkey://external/") + savePath);
            // True only when an external file could be resolved; otherwise the save goes to the
            // internal folder below.
            external = file != null;
        }
        if (file == null) {
            file = NativeUtil.PathToFile("monkey://internal/" + savePath);
        }
        File dir = file.getParentFile();
        if (dir != null) {
            // Creates missing folders, so a savePath with subfolders works on its first save.
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
