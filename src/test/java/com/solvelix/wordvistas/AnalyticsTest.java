package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** c_AppAnalytics's engagement requests, answered by the analytics stand-in, in the running game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AnalyticsTest {
    /**
     * A new install's first run: the "economy" answer's hint cost reaches item 25 before the first
     * level, whose hint button shows it and charges it; a player without the coins gets the store.
     */
    @Test
    public void firstRunHintCostComesFromTheEngagementAnswer() throws Exception {
        // Reads hintCost from the NativeDDNA.json resource beside NativeDDNA, so a changed value
        // there needs no edit here.
        int cost = JsonParser.parseReader(new InputStreamReader(NativeDDNA.class.getResourceAsStream("NativeDDNA.json")))
                .getAsJsonObject().getAsJsonObject("economy").get("hintCost").getAsInt();
        c_SceneGame game = GameHarness.newInstallInFirstLevel();
        GameHarness.playWordTutorials(game);
        assertEquals(cost + "\u221e", game.m_hintButton.p_GetMLabel(500, true).p_Text());

        // Giving cost + 10 leaves exactly 10 after one hint, too few for a second; with a cost of
        // 100 the balance goes 110, then 10.
        c_AppData.m_GiveCoins(cost + 10, "video", "");
        GameHarness.tap(game.m_hintButton);
        GameHarness.runFrames(30);
        assertEquals(10, c_AppData.m_GetItem(0));
        GameHarness.tap(game.m_hintButton);
        GameHarness.runFrames(30);
        assertNotNull(GameHarness.scene(c_SceneStoreV2Dialog.class));
        // The refused second hint charges nothing.
        assertEquals(10, c_AppData.m_GetItem(0));
    }
}
