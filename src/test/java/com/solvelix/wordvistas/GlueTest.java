package com.solvelix.wordvistas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Android glue as the running game uses it: preferences, native text input, and c_Util's helpers. */
@RunWith(RobolectricTestRunner.class)
public class GlueTest {
    private static void startGame() throws Exception {
        GameHarness.startServer();
        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2(), 3000));
    }

    @Test
    public void settingsAndPreferencesSurviveARestart() throws Exception {
        startGame();
        // Read before the restart, to compare with after it.
        String deviceId = c_DeviceID.m_GetDeviceID();
        c_SceneSettingsDialog settings = new c_SceneSettingsDialog().m_SceneSettingsDialog_new();
        GameHarness.runFrames(30);
        // Activating button 40 sets item 7 to 0 and turns sound off, and both are checked after
        // the restart.
        settings.p_GetMButton(40, true).p_ActivateButton(false, 0, 0);
        assertEquals(0, c_AppData.m_GetItem(7));
        // A reset of the analytics user, asked for now, is done at the next start.
        c_Util.m_SetPref("ddnaResetUser", "1");

        // The system ends the Activity; the new process makes the analytics again, which reads the
        // preference. All checked below is restored by the start itself, so no frames are needed.
        GameHarness.controller.pause().stop().destroy();
        GameHarness.launch();

        assertEquals(0, c_AppData.m_GetItem(7));
        assertTrue(c_SoundManager.m_IsSoundOff());
        assertEquals(deviceId, c_DeviceID.m_GetDeviceID());
        // The start acted on the request and wrote the flag back as "0".
        assertEquals("0", c_Util.m_GetPref("ddnaResetUser"));
        String analyticsUser = c_AnalyticsServiceDeltaDNA.m_instance.p_UserID();
        // A new analytics user id: upper case, and 36 characters long, the length of a UUID's text
        // form.
        assertEquals(analyticsUser.toUpperCase(), analyticsUser);
        assertEquals(36, analyticsUser.length());
    }

    /**
     * An array so that the handler lambda can write to it. It holds a String for the text, or an
     * Integer for a cancel.
     */
    private final Object[] answer = {null};
    private c_NativeInputNode input;

    /**
     * A native text input in the running level, from the game's own factory (no scene lays one out
     * yet), with a handler that keeps the value of its last event (tag 7: the text, or the number of
     * a cancel); returns the EditText it put under the main layout.
     */
    private EditText openInput() throws Exception {
        startGame();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 600));
        c_EventWatcher handler = c_EventWatcher.m_Create((id, tag, value, user) -> {
            if (tag.p_GetInt3() == 7) {
                answer[0] = value.p_IsString() ? value.p_GetString3() : (Object) value.p_GetInt3();
            }
            return 0;
        });
        input = c_NativeInputNode.m_CreateNativeInputNode(GameHarness.scene(c_SceneGame.class).p_SceneNode(), 7,
                20, 40, 200, 30, "", "txt", 20, 0, 0, false, false, false, handler);
        GameHarness.runFrames(3);
        ViewGroup layout = GameHarness.controller.get().findViewById(R.id.mainLayout);
        EditText edit = null;
        // Keeps the last EditText found under the main layout.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof EditText) {
                edit = (EditText) layout.getChildAt(i);
            }
        }
        assertNotNull(edit);
        // The player taps the field.
        assertTrue(edit.requestFocus());
        GameHarness.runFrames(2);
        assertTrue(input.p_HaveFocus());
        return edit;
    }

    @Test
    public void nativeInputTakesTypedTextBackIntoTheGame() throws Exception {
        EditText edit = openInput();
        // An accent, an emoji (a surrogate pair), '/' and '+' must all reach the game unchanged.
        edit.onCreateInputConnection(new EditorInfo()).commitText("Zoë 🐝/+", 1);
        GameHarness.runFrames(2);
        assertEquals("Zoë 🐝/+", input.p_Text());
        // Done sends the text to the handler and takes focus from both the field and the node.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        GameHarness.runFrames(2);

        assertEquals("Zoë 🐝/+", answer[0]);
        assertFalse(input.p_HaveFocus());
        assertFalse(edit.hasFocus());
        // The release flag must be clear again once focus has gone.
        assertFalse(input.m_releasingNativeFocus);
    }

    @Test
    public void backWhileEditingCancelsWithTheGamesText() throws Exception {
        EditText edit = openInput();
        input.p_Text2("Bob");
        GameHarness.runFrames(2);
        assertEquals("Bob", edit.getText().toString());
        // Back before the IME closes means cancel. The handler gets a number, and the game keeps
        // the text it set.
        edit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        GameHarness.runFrames(2);

        assertEquals(0, answer[0]);
        assertTrue(input.m_canceled);
        assertEquals("Bob", input.p_Text());
    }

    /** Saved names (c_AccountFacebook's save, c_MultiplayerGame's "un") go into JSON encoded. */
    @Test
    public void encodedTextComesBackFromSavedJson() {
        // Empty, accented, emoji, JSON escapes, a 101-character string, and punctuation must all
        // survive the JSON round trip.
        String[] values = {"", "Zoë", "🐝 bee", "a\"b\\c\nd", "x".repeat(100) + "é", "???>>>"};
        for (String value : values) {
            c_EnJsonObject saved = new c_EnJsonObject().m_EnJsonObject_new();
            saved.p_Set2("nm", c_Util.m_EncodeString(value));
            // Parses the serialized JSON back, as a load would.
            c_EnJsonObject loaded = new c_EnJsonObject().m_EnJsonObject_new4(saved.p_ToJson());
            assertEquals(value, c_Util.m_DecodeString(loaded.p_Get2("nm", "")));
        }
    }

    @Test
    public void localDateIsTheDeviceCalendarDayOfUtcTime() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // Fourteen hours ahead of UTC: its midnight is the morning before in UTC. The daily puzzle
            // takes its day from this date.
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
            int now = c_Util.m_UTCTime();
            // Allows 1 s, because both values are whole seconds taken at slightly different
            // moments.
            assertTrue(Math.abs(now - System.currentTimeMillis() / 1000L) <= 1);
            // Kiritimati is UTC+14, so its midnight on 29 February 2024, a leap day, is 10:00 on
            // the 28th in UTC.
            int midnight = (int) LocalDate.of(2024, 2, 29).atStartOfDay(ZoneId.of("Pacific/Kiritimati")).toEpochSecond();
            assertArrayEquals(new int[]{2024, 2, 29, 0, 0, 0, 0}, c_Util.m_LocalDate(midnight));
            // One second earlier is still the 28th locally.
            assertArrayEquals(new int[]{2024, 2, 28, 23, 59, 59, 0}, c_Util.m_LocalDate(midnight - 1));
        } finally {
            // Restores the default zone so later tests in the same JVM are unaffected.
            TimeZone.setDefault(saved);
        }
    }
}
