/*
 * Exposes device display metrics, cutout safe-area insets, keyboard height and system actions
 * (email, SMS, alert dialogs) as static calls for the game engine. Each metric getter recomputes
 * its value into shared static fields before returning it, so the result reflects the display as
 * it is at call time. Email and text requests are queued on the UI thread and report their outcome
 * through sendResponse, which GetSendResponse exposes. OnCreate must run before OnResume or
 * KeyboardHeight, because it creates the keyboard height window both use. Alert button presses
 * come back through bb_engineapp.g_EngineAppOnSystemAlertDone.
 */
package com.solvelix.wordvistas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

class NativeEngineApp {
    /**
     * These fields cache the last computed values. Width, height and diagonal are in inches and
     * the safe-area insets are in pixels. All of them stay at 0 until a getter runs.
     */
    private static float displayDensity;
    private static float displayDiagonal;
    private static float displayHeight;
    private static boolean displayLandscape;
    private static float displayPPI;
    private static float displayWidth;
    private static float safeAreaBottom;
    private static float safeAreaLeft;
    private static float safeAreaRight;
    private static int sendResponse;
    private static float safeAreaTop;
    private static KeyboardHeightWindow keyboardWindow;
    static final String TAG = "[Cerberus]";

    /**
     * Converts pixel counts to physical inches by dividing by the reported dots per inch. For
     * example, 1080 px / 420 dpi ≈ 2.57 in wide and 2340 / 420 ≈ 5.57 in tall, which gives a
     * diagonal of about 6.14 in. Any exception is swallowed, so the fields keep their previous
     * values.
     */
    static void CalculateDisplayDimensions() {
        try {
            Display display = BBAndroidGame._activity.getWindowManager()
                    .getDefaultDisplay();

            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            displayWidth = metrics.widthPixels / metrics.xdpi;
            displayHeight = metrics.heightPixels / metrics.ydpi;
            // PPI reports the horizontal dpi only.
            displayPPI = metrics.xdpi;
            // diagonal dimension
            displayDiagonal =
                    (float) Math.sqrt(displayWidth * displayWidth + displayHeight * displayHeight);
            // Landscape is derived from the physical sizes, so a square display counts as
            // portrait.
            displayLandscape = displayWidth > displayHeight;
            // density
            displayDensity = metrics.density;

        } catch (Exception ex) {
        }
    }

    /**
     * Resets all four insets first. When no cutout data is read (API below 28, no insets, no
     * cutout, or an exception), callers then see 0 rather than values from an earlier call.
     */
    public static void CalculateSafeArea() {
        safeAreaLeft = 0;
        safeAreaTop = 0;
        safeAreaRight = 0;
        safeAreaBottom = 0;
        CalculateSafeAreaAndroid();
    }

    /**
     * On API 28 and above it returns true whenever no exception occurs, even if nothing was read.
     * It returns false below API 28 or after an exception. The values stored are the cutout's safe
     * margins in pixels.
     */
    public static boolean CalculateSafeAreaAndroid() {
        try {
            // Display cutouts are only reported from API 28 on
            if (Build.VERSION.SDK_INT >= 28) {
                BBAndroidGame _androidGame = BBAndroidGame.AndroidGame();
                View topView = _androidGame.GetActivity().getWindow().getDecorView();
                // getRootWindowInsets gives null while the decor view is not attached, which
                // leaves the insets at 0.
                WindowInsets insets = topView.getRootWindowInsets();
                if (insets == null)
                    return true;
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout == null)
                    return true;
                int top = cutout.getSafeInsetTop();
                int left = cutout.getSafeInsetLeft();
                int right = cutout.getSafeInsetRight();
                int bottom = cutout.getSafeInsetBottom();
                safeAreaTop = new Integer(top).floatValue();
                safeAreaLeft = new Integer(left).floatValue();
                safeAreaRight = new Integer(right).floatValue();
                safeAreaBottom = new Integer(bottom).floatValue();
                return true;
            }
        } catch (Exception ex) {
            Log.e(TAG, "CalculateSafeAreaAndroid exception " + ex.getMessage());
        }
        return false;
    }

    /**
     * Reports only whether the device declares telephony hardware. Any exception, such as a
     * missing activity, yields false.
     */
    public static boolean CanSendText() {
        boolean canSendText = false;
        try {
            BBAndroidGame androidGame = BBAndroidGame.AndroidGame();
            final Activity activity = androidGame.GetActivity();

            if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                canSendText = true;
            }
        } catch (Exception e) {
        }
        return canSendText;
    }

    /**
     * Each Display* getter recalculates every metric before reading one, so orientation changes
     * are picked up.
     */
    public static float DisplayDensity() {
        CalculateDisplayDimensions();
        return displayDensity;
    }

    public static float DisplayDiagonal() {
        CalculateDisplayDimensions();
        return displayDiagonal;
    }

    public static float DisplayHeight() {
        CalculateDisplayDimensions();
        return displayHeight;
    }

    public static float DisplayPPI() {
        CalculateDisplayDimensions();
        return displayPPI;
    }

    public static float DisplayWidth() {
        CalculateDisplayDimensions();
        return displayWidth;
    }

    /**
     * Reads the height measured by the window created in OnCreate. Calling this before OnCreate
     * throws, because keyboardWindow is still null.
     */
    public static float KeyboardHeight() {
        return keyboardWindow.getKeyboardHeight();
    }

    /**
     * Returns the outcome of the last SendEmail, SendEmailAlt or SendText call: -1 while the
     * UI-thread work is pending, 1 once the activity launch was attempted without error, 0 if it
     * threw.
     */
    public static int GetSendResponse() {
        return sendResponse;
    }

    public static void OnClose() {
    }

    public static void OnCreate() {
        BBAndroidGame aGame = BBAndroidGame.AndroidGame();

        Activity activity = aGame.GetActivity();
        // Created once here and reused by OnResume and KeyboardHeight.
        keyboardWindow = new KeyboardHeightWindow(activity);

        View view = activity.findViewById(R.id.mainLayout);

        // start() is posted to the main layout's queue instead of being called directly, so it
        // runs later on the UI thread, after this lifecycle callback has returned.
        view.post(new Runnable() {

            @Override
            public void run() {
                keyboardWindow.start();
            }
        });
    }

    public static void OnDestroy() {
    }

    public static void OnResume() {
        BBAndroidGame aGame = BBAndroidGame.AndroidGame();
        Activity activity = aGame.GetActivity();
        // Restarts the same keyboard window on every resume, using the same deferred post as
        // OnCreate.
        View view = activity.findViewById(R.id.mainLayout);
        view.post(new Runnable() {

            @Override
            public void run() {
                keyboardWindow.start();
            }
        });
    }

    public static void OnSuspend() {
    }

    /**
     * Each SafeArea* getter recomputes all four insets before returning one.
     */
    public static float SafeAreaBottom() {
        CalculateSafeArea();
        return safeAreaBottom;
    }

    public static float SafeAreaLeft() {
        CalculateSafeArea();
        return safeAreaLeft;
    }

    public static float SafeAreaRight() {
        CalculateSafeArea();
        return safeAreaRight;
    }

    public static float SafeAreaTop() {
        CalculateSafeArea();
        return safeAreaTop;
    }

    public static void SendEmail(final String emailAddress,
                                 final String bcc, final String defaultSubject,
                                 final String defaultBody, final String defaultImage,
                                 final boolean imageTypePng) {
        // Marks the request pending before the UI-thread work is queued, so a poll made right
        // after this call sees -1 rather than the result of an earlier request.
        sendResponse = -1;
        final Activity activity = BBAndroidGame.AndroidGame().GetActivity();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The recipient goes into a mailto URI on ACTION_SENDTO, so only apps that
                    // handle mailto are offered in the chooser.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", emailAddress, null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, defaultSubject);
                    intent.putExtra(Intent.EXTRA_TEXT, defaultBody);
                    if (bcc.length() != 0) {
                        String blindCopy[] = bcc.split(",");
                        intent.putExtra(Intent.EXTRA_BCC, blindCopy);
                    }
                    intent.putExtra("exit_on_sent", true);
                    Intent chooser = Intent.createChooser(intent,
                            "Send email invitation...");
                    // Set to 1 before startActivity. If the launch throws, the catch overwrites it
                    // with 0.
                    sendResponse = 1;
                    activity.startActivity(chooser);
                } catch (Exception e) {
                    sendResponse = 0;
                }
            }
        });
    }

    /**
     * Unlike SendEmail, the recipients travel in EXTRA_EMAIL on an ACTION_SEND intent, which can
     * carry several addresses.
     */
    public static void SendEmailAlt(final String emailAddress,
                                    final String bcc, final String defaultSubject,
                                    final String defaultBody, final String defaultImage,
                                    final boolean imageTypePng) {

        sendResponse = -1;
        final Activity activity = BBAndroidGame.AndroidGame().GetActivity();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {

                    // Needed to filter for only EMail Apps
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // An empty address string adds no EXTRA_EMAIL. Otherwise "a@x,b@y" gives two
                    // recipients.
                    if (emailAddress.length() != 0) {
                        String addressTo[] = emailAddress.split(",");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, addressTo);
                    }
                    emailIntent
                            .putExtra(Intent.EXTRA_SUBJECT, defaultSubject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, defaultBody);
                    if (bcc.length() != 0) {
                        String blindCopy[] = bcc.split(",");
                        emailIntent.putExtra(Intent.EXTRA_BCC, blindCopy);
                    }
                    emailIntent.putExtra("exit_on_sent", true);

                    // The selector makes resolution match the mailto intent, so only email apps
                    // are listed, while the subject, body and recipients still come from
                    // emailIntent.
                    emailIntent.setSelector(intent);

                    Intent chooser = Intent.createChooser(emailIntent,
                            "Send email invitation...");
                    sendResponse = 1;
                    activity.startActivity(chooser);

                } catch (Exception e) {
                    sendResponse = 0;
                }
            }
        });
    }

    public static void SendText(final String numberList,
                                final String defaultBody) {
        sendResponse = -1;
        // For every manufacturer except the one named here, comma separators become semicolons,
        // e.g. "555,556" becomes "555;556". For that one manufacturer the list is kept as given.
        final String NumberList = Build.MANUFACTURER.equalsIgnoreCase("samsung") ? numberList : numberList.replace(",", ";");

        final Activity activity = BBAndroidGame.AndroidGame().GetActivity();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {

                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("sms:" + NumberList));

                    // The body is put under both the "sms_body" key and EXTRA_TEXT, so an app that
                    // reads either one receives it.
                    sendIntent.putExtra("sms_body", defaultBody);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, defaultBody);
                    sendIntent.putExtra("exit_on_sent", true);

                    sendResponse = 1;
                    activity.startActivity(sendIntent);

                } catch (Exception e) {
                    sendResponse = 0;
                }
            }
        });
    }

    /**
     * Builds and shows the dialog on the UI thread. The neutral button reports 0, and the positive
     * button, when present, reports 1.
     */
    public static void SystemAlert(final String title, final String message,
                                   final String cancelButton, final String okButton) {
        final Activity activity = BBAndroidGame.AndroidGame().GetActivity();

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder aboutBuilder = new AlertDialog.Builder(
                        activity);
                aboutBuilder.setMessage(message);
                aboutBuilder.setTitle(title);

                aboutBuilder.setNeutralButton(cancelButton,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                bb_engineapp
                                        .g_EngineAppOnSystemAlertDone(0);
                            }
                        });

                // A null or empty okButton leaves a dialog with only the neutral button.
                if (okButton != null && !okButton.isEmpty()) {
                    aboutBuilder.setPositiveButton(okButton,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    bb_engineapp
                                            .g_EngineAppOnSystemAlertDone(1);
                                }
                            });
                }
                AlertDialog alert = aboutBuilder.create();
                alert.show();
            }
        });
    }
}
