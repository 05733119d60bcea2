package com.solvelix.wordvistas;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Android side of c_Util: preferences, clock and calendar, device facts, app and store intents,
 * local notifications and small string helpers. It also opens and places the engine's monkey://
 * paths for the other glue classes.
 */
class NativeUtil {
    static final String TAG = "NativeUtil";
    static final String PREFS_NAME = "NativeUtil";
    static final String NOTIFICATION_CHANNEL_ID = "game";
    static final String STR62_DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static SharedPreferences GetPrefs() {
        return BBAndroidGame.Activity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The file for a monkey://internal/, cache/ or external/ path, in the folders
     * BBAndroidGame.OpenInputStream reads them from; null for other paths, and for external when
     * no external storage is mounted.
     */
    static File PathToFile(String path) {
        Activity activity = BBAndroidGame.Activity();
        File dir = null;
        if (path.startsWith("monkey://internal/")) {
            dir = activity.getFilesDir();
        } else if (path.startsWith("monkey://cache/")) {
            dir = activity.getCacheDir();
        } else if (path.startsWith("monkey://external/")) {
            dir = activity.getExternalFilesDir(null);
        }
        // getExternalFilesDir returns null when external storage is not mounted.
        if (dir == null) {
            return null;
        }
        return new File(dir, path.substring(path.indexOf('/', 9) + 1));
    }

    /**
     * Opens a game path the way the engine does (a path without a scheme is a data path), or
     * returns null when it cannot be opened.
     */
    static InputStream OpenInputStream(String path) {
        return BBAndroidGame.AndroidGame().OpenInputStream(bb_data.g_FixDataPath(path));
    }

    public static boolean AppExists(String packageName) {
        try {
            BBAndroidGame.Activity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Cancels both the scheduled alarm and a notification already shown under this id.
     */
    public static void CancelNotification(int notificationId) {
        Activity activity = BBAndroidGame.Activity();
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Alarm matching ignores extras and compares only the target component and request code. A
        // bare intent with the same id therefore finds the alarm set by ScheduleNotification.
        alarmManager.cancel(NotificationPendingIntent(activity, notificationId, null));
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    /**
     * Reverses EncodeString. Android's decoder skips characters outside the Base64 alphabet, so only
     * input it rejects outright (a misplaced '=') is returned unchanged; other plain text decodes.
     */
    public static String DecodeString(String value) {
        try {
            // NO_WRAP mirrors EncodeString. A wrapped string still decodes, because line breaks
            // are skipped.
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * Base64 of the UTF-8 bytes on one line, so the result needs no escaping inside JSON.
     */
    public static String EncodeString(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean ExternalInstall() {
        ApplicationInfo info = BBAndroidGame.Activity().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
    }

    public static boolean FileExists(String path) {
        InputStream in = OpenInputStream(path);
        if (in == null) {
            return false;
        }
        // The stream opened, so the file exists. A failing close does not change that.
        try {
            in.close();
        } catch (IOException e) {
        }
        return true;
    }

    public static String GenerateUUID() {
        return UUID.randomUUID().toString();
    }

    public static String GetDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String GetOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A key never set reads as "".
     */
    public static String GetPref(String key) {
        return GetPrefs().getString(key, "");
    }

    /**
     * Free space of the app's internal storage in KB.
     */
    public static int GetRemainingDiskSpace() {
        StatFs stat = new StatFs(BBAndroidGame.Activity().getFilesDir().getPath());
        // Dividing by 1024 turns bytes into KB. Anything above Integer.MAX_VALUE KB (about 2 TB)
        // is capped rather than turning negative.
        return (int) Math.min(Integer.MAX_VALUE, stat.getAvailableBytes() / 1024L);
    }

    public static void HideStatusBar() {
        final Activity activity = BBAndroidGame.Activity();
        // Window flags and system UI visibility must be changed on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        });
    }

    public static boolean IsKindle() {
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
    }

    /**
     * Fills date with the local calendar fields of a UTC time in seconds, in the engine's date
     * order: year, month (1-12), day, hour, minute, second, millisecond (always 0 here).
     */
    public static void LocalDate(int time, int[] date) {
        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000L keeps the math in long. In int, 1,700,000,000 seconds times 1000
        // would overflow. getInstance uses the device's time zone, which makes the fields local.
        calendar.setTimeInMillis(time * 1000L);
        date[0] = calendar.get(Calendar.YEAR);
        // Calendar months run 0-11.
        date[1] = calendar.get(Calendar.MONTH) + 1;
        date[2] = calendar.get(Calendar.DAY_OF_MONTH);
        date[3] = calendar.get(Calendar.HOUR_OF_DAY);
        date[4] = calendar.get(Calendar.MINUTE);
        date[5] = calendar.get(Calendar.SECOND);
        date[6] = calendar.get(Calendar.MILLISECOND);
    }

    public static int Lsl(int value, int shift) {
        // Java uses only the low 5 bits of the shift, so a shift of 32 leaves the value unchanged,
        // and 33 acts as 1.
        return value << shift;
    }

    /**
     * Logical shift: zeros come in from the left whatever the sign.
     */
    public static int Lsr(int value, int shift) {
        // Lsr(-1, 28) gives 15, where >> would give -1.
        return value >>> shift;
    }

    public static String MusicExtension() {
        return ".ogg";
    }

    public static void OnCreate() {
        if (Build.VERSION.SDK_INT >= 26) {
            Activity activity = BBAndroidGame.Activity();
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // This must run before any notification on Android 8 and later, because a notification
            // on a channel that does not exist is not shown. Creating an existing channel again
            // only updates its name and keeps the user's settings.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    activity.getApplicationInfo().loadLabel(activity.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Starts the app's launcher activity; nothing happens if it is not installed.
     */
    public static void OpenApp(String packageName) {
        Activity activity = BBAndroidGame.Activity();
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the app's page in the device's store: the Amazon Appstore on Kindle devices, Google
     * Play elsewhere. With launchNativeApp the store app is tried first; the web page is the
     * fallback unless nativeStoreOnly is set.
     */
    public static void OpenAppStore(String appId, int appStore, boolean launchNativeApp, boolean nativeStoreOnly) {
        Activity activity = BBAndroidGame.Activity();
        String nativeUrl;
        String webUrl;
        if (IsKindle()) {
            nativeUrl = "amzn://apps/android?p=" + appId;
            webUrl = "https://www.amazon.com/gp/mas/dl/android?p=" + appId;
        } else {
            nativeUrl = "market://details?id=" + appId;
            webUrl = "https://play.google.com/store/apps/details?id=" + appId;
        }
        // nativeStoreOnly forces a store-app attempt even when launchNativeApp is false.
        if (launchNativeApp || nativeStoreOnly) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(nativeUrl)));
                // The return keeps the web page from opening on top of the store app.
                return;
            } catch (ActivityNotFoundException e) {
                if (nativeStoreOnly) {
                    return;
                }
            }
        }
        try {
            // With neither a store app nor a browser available, nothing happens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Asks for the notification permission where Android requires it (13 and later).
     */
    public static void RegisterForNotification() {
        Activity activity = BBAndroidGame.Activity();
        if (Build.VERSION.SDK_INT >= 33
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // This does not wait for the answer. Scheduling works either way, but without the
            // permission nothing is shown.
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    /**
     * Sets an alarm that shows the notification after the given number of seconds; the same id
     * replaces an earlier one. NativeNotificationReceiver shows it.
     */
    public static void ScheduleNotification(int notificationId, int seconds, String title, String message,
                                            String action, String sound, String data) {
        Activity activity = BBAndroidGame.Activity();
        Intent intent = new Intent(activity, NativeNotificationReceiver.class);
        intent.putExtra(NativeNotificationReceiver.EXTRA_ID, notificationId);
        intent.putExtra(NativeNotificationReceiver.EXTRA_TITLE, title);
        intent.putExtra(NativeNotificationReceiver.EXTRA_MESSAGE, message);
        intent.putExtra(NativeNotificationReceiver.EXTRA_ACTION, action);
        intent.putExtra(NativeNotificationReceiver.EXTRA_SOUND, sound);
        intent.putExtra(NativeNotificationReceiver.EXTRA_DATA, data);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device. set() is inexact from Android
        // 4.4 on, so delivery may come somewhat late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000L,
                NotificationPendingIntent(activity, notificationId, intent));
    }

    static PendingIntent NotificationPendingIntent(Context context, int notificationId, Intent intent) {
        // A null intent is only for finding an existing PendingIntent, as CancelNotification does.
        // It must target the same receiver as ScheduleNotification's intent.
        if (intent == null) {
            intent = new Intent(context, NativeNotificationReceiver.class);
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, notificationId, intent, flags);
    }

    public static void SetPref(String key, String value) {
        // apply() writes to disk in the background, but a GetPref right after already sees the new
        // value.
        GetPrefs().edit().putString(key, value).apply();
    }

    /**
     * The callers pass the text to share first and the title second.
     */
    public static void ShareText(String text, String title) {
        Share(text, title);
    }

    public static void ShareUrl(String url, String title) {
        Share(url, title);
    }

    private static void Share(final String text, final String title) {
        final Activity activity = BBAndroidGame.Activity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The title is sent both as the subject and as the chooser heading.
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                try {
                    // The chooser lets the user pick an app each time instead of a remembered
                    // default.
                    activity.startActivity(Intent.createChooser(intent, title));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    public static String SoundExtension() {
        return ".ogg";
    }

    /**
     * Reads an optional sign and the digits that follow, ignoring surrounding spaces and anything
     * after the digits: "12" and "12.5" give 12; text without digits gives 0. Values beyond int
     * range wrap.
     */
    public static int StrToInt(String s) {
        s = s.trim();
        int i = 0;
        boolean negative = false;
        // "+5" gives 5. A lone "-" has no digits and gives 0.
        if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
            negative = s.charAt(i) == '-';
            i++;
        }
        // A long is used so that one digit past int range can be cast down. "2147483648" gives
        // -2147483648.
        long value = 0;
        while (i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9') {
            value = value * 10 + (s.charAt(i) - '0');
            i++;
        }
        return (int) (negative ? -value : value);
    }

    /**
     * Writes a decimal number string in base 62 (digits 0-9, a-z, A-Z); "" if it is not a
     * number.
     */
    public static String ToStr62(String intStr) {
        BigInteger value;
        try {
            value = new BigInteger(intStr.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        boolean negative = value.signum() < 0;
        value = value.abs();
        BigInteger base = BigInteger.valueOf(62);
        StringBuilder result = new StringBuilder();
        // A do-while writes at least one digit, so "0" gives "0".
        do {
            BigInteger[] qr = value.divideAndRemainder(base);
            // Digits come out least significant first and are reversed at the end. 3843 (61*62+61)
            // gives "ZZ".
            result.append(STR62_DIGITS.charAt(qr[1].intValue()));
            value = qr[0];
        } while (value.signum() > 0);
        if (negative) {
            // The sign is appended before the reverse, so it ends up in front: "-62" gives "-10".
            result.append('-');
        }
        return result.reverse().toString();
    }

    /**
     * Seconds since 1970-01-01 UTC.
     */
    public static int UTCTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * The UTC time of midnight (UTC) starting the day after the given date; month is 1-12.
     */
    public static int UTCTimeTomorrow(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops the current hour, minute, second and millisecond that getInstance filled
        // in. Without it the result would be this time of day instead of midnight.
        calendar.clear();
        // Calendar months are 0-based, hence month - 1.
        calendar.set(year, month - 1, day);
        // add() carries into month and year: day 31 of month 12 becomes day 1 of month 1 of the
        // next year.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return (int) (calendar.getTimeInMillis() / 1000L);
    }
}
