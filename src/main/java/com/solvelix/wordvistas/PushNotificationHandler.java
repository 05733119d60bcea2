/*
 * Contract for push-notification handling: it is set up with an activity, then given incoming
 * intents to process.
 */
package com.solvelix.wordvistas;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

interface PushNotificationHandler {
    void HandleNotification(Intent aIntent);
    void Init(FragmentActivity aActivity);
    void OnNewIntent(FragmentActivity aActivity, Intent aIntent);
}
