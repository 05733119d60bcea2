package com.solvelix.wordvistas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Decodes images on a background thread for c_AsyncImageLoader, from a game path (assets or
 * storage) or an http(s) URL. Loads are keyed by path: loading a path that is already loading
 * shares that load, and the entry is dropped once every loader of it has had its bitmap or its
 * failure.
 */
class NativeAsyncImageLoader {
    private static class Entry {
        int users;
        boolean done;
        Bitmap bitmap;
    }

    /**
     * Every read and write of the map and its entries is made under a lock on this map.
     */
    private static final HashMap<String, Entry> entries = new HashMap<>();

    public static void Load(final String path) {
        synchronized (entries) {
            Entry entry = entries.get(path);
            // A second loader of the same path adds a user to the load already running and starts
            // no new thread.
            if (entry != null) {
                entry.users++;
                return;
            }
            entry = new Entry();
            entry.users = 1;
            entries.put(path, entry);
        }
        // The decode runs outside the lock, so queries from other threads are not held up while it
        // works.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = LoadBitmap(path);
                synchronized (entries) {
                    Entry entry = entries.get(path);
                    if (entry != null) {
                        entry.bitmap = bitmap;
                        entry.done = true;
                    }
                }
            }
        }).start();
    }

    /**
     * 1 once the load has failed (counting as that loader's answer), else 0; a path never loaded
     * counts as failed.
     */
    public static int HasLoadingFailed(String path) {
        synchronized (entries) {
            Entry entry = entries.get(path);
            // This covers a path never loaded and one already released by every loader.
            if (entry == null) {
                return 1;
            }
            if (entry.done && entry.bitmap == null) {
                // Each loader that sees the failure gives up its share, so the entry goes once all
                // of them have asked.
                Release(path, entry);
                return 1;
            }
            return 0;
        }
    }

    /**
     * The bitmap once loaded, with its width and height in size[0] and size[1]; null while the
     * load is pending.
     */
    public static Bitmap GetBitmap(String path, int[] size) {
        synchronized (entries) {
            Entry entry = entries.get(path);
            // Null also when the load failed, so callers need HasLoadingFailed to tell pending
            // from failed.
            if (entry == null || entry.bitmap == null) {
                return null;
            }
            size[0] = entry.bitmap.getWidth();
            size[1] = entry.bitmap.getHeight();
            Bitmap bitmap = entry.bitmap;
            // Each successful GetBitmap counts as one loader's answer; the returned bitmap stays
            // with the caller after the entry is gone.
            Release(path, entry);
            return bitmap;
        }
    }

    private static void Release(String path, Entry entry) {
        entry.users--;
        if (entry.users <= 0) {
            entries.remove(path);
        }
    }

    /**
     * Decodes the image at a game path or http(s) URL at its own size in ARGB_8888, or returns
     * null. Blocking; NativeNodeManager uses it too.
     */
    static Bitmap LoadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // inScaled off keeps the image at its pixel size whatever the screen density.
        options.inScaled = false;
        InputStream in = null;
        HttpURLConnection con = null;
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                con = (HttpURLConnection) new URL(path).openConnection();
                in = con.getInputStream();
            } else {
                in = NativeUtil.OpenInputStream(path);
            }
            // No stream means no image: the caller gets null, not an exception.
            if (in == null) {
                return null;
            }
            // decodeStream gives null for data it cannot decode, which callers treat as a failed
            // load.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // Only IOException is caught; it is logged and reported as null.
            NativeLogger.Log("NativeAsyncImageLoader", path + ": " + e);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
            if (con != null) {
                // The connection is released only after its stream has been closed.
                con.disconnect();
            }
        }
    }
}
