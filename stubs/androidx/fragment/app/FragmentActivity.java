// Stand-in for AndroidX Fragment's FragmentActivity: a parameter type of PushNotificationHandler.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
