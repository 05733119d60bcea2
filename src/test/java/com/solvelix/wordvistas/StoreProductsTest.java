package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store products that the game offers by itself, each reached by a new player after the first
 * won level: the special offer, the bee packs and the piggy bank. Purchases reach the billing
 * stand-in, which answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreProductsTest {

    /** A new player plays the first level's tutorial words, then the rest, and wins it. */
    private static c_SceneWinDialog winFirstLevel() throws Exception {
        GameHarness.startServer();
        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        c_SceneGame game = GameHarness.scene(c_SceneGame.class);
        GameHarness.playWordTutorials(game);
        return winLevel(game);
    }

    /** Plays the level's words that are still to find, and waits for its win dialog. */
    private static c_SceneWinDialog winLevel(c_SceneGame game) throws Exception {
        // Swipes are made only once popups are allowed.
        assertTrue(GameHarness.runUntil(game::p_OnIsPopupOkay, 600));
        for (int i = 0; i < game.m_level.m_Words.p_Length(); i++) {
            // Words already played, such as the tutorial ones, are skipped.
            if (!game.m_game.p_WordPlayed(game.m_level.m_Words.p_Get8(i))) {
                GameHarness.swipe(game, game.m_level.m_Words.p_Get8(i));
            }
        }
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneWinDialog.class) != null, 1200));
        // 30 more frames for the dialog to start showing.
        GameHarness.runFrames(30);
        return GameHarness.scene(c_SceneWinDialog.class);
    }

    /** The win dialog, once it has shown all it shows and waits for its next button. */
    private static c_SceneWinDialog toTheEnd(c_SceneWinDialog win) throws Exception {
        assertTrue(GameHarness.runUntil(() -> win.m_state == 18, 1200));
        return win;
    }

    /**
     * A tap on a dialog's buy button: the store takes the purchase for the product, the billing
     * stand-in answers unpaid, and the dialog takes input again, grants nothing and stays open.
     */
    private static void buyUnpaid(c_AppScene dialog, c_ButtonNode buy, String sku) throws Exception {
        int coins = c_AppData.m_GetItem(0);
        GameHarness.tap(buy);
        // The dialog stops taking touches right after the tap, while the purchase is in progress.
        assertFalse(dialog.p_GetTouchable());
        // The unpaid answer has come back once the store is idle and the dialog takes touches
        // again.
        assertTrue(GameHarness.runUntil(() -> dialog.p_GetTouchable() && !c_Store.m_IsBusy(), 120));
        // The dialog stays the store's buy handler for the sku.
        assertSame(dialog, c_Store.m_buyHandlers.p_Get7(sku));
        // Coins are unchanged by the unpaid purchase.
        assertEquals(coins, c_AppData.m_GetItem(0));
    }

    private static void tap(c_AppScene scene, int button) throws Exception {
        GameHarness.tap(scene.p_GetMButton(button, true));
    }

    /** Waits for a dialog of the class to open and pop in, then taps one of its buttons. */
    private static <T extends c_AppScene> T tapIn(Class<T> type, int button) throws Exception {
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(type) != null, 3600));
        T dialog = GameHarness.scene(type);
        // 60 frames for the dialog to pop in before the tap.
        GameHarness.runFrames(60);
        tap(dialog, button);
        return dialog;
    }

    @Test
    public void coinsIconShowsTheSpecialOffer() throws Exception {
        // The offer waits for two won levels; each of the next levels opens with a tutorial.
        tap(toTheEnd(winFirstLevel()), 40);
        tapIn(c_SceneTutorialNo3.class, 40);
        tap(toTheEnd(winLevel(GameHarness.scene(c_SceneGame.class))), 40);
        // Once the third level's tutorial, and the remove-ads one that follows the interstitial
        // after the second win, are closed, the coins icon shows the offer.
        tapIn(c_SceneTutorialStuck.class, 60);
        tapIn(c_SceneTutorialRemoveAds.class, 60);
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneOfferV2Dialog.class) != null, 600));
        c_SceneOfferV2Dialog offer = GameHarness.scene(c_SceneOfferV2Dialog.class);
        assertEquals("special_offer", offer.m_offerSku);
        // The buy button is tapped only after the offer has finished starting.
        assertTrue(GameHarness.runUntil(() -> !offer.m_starting, 60));

        buyUnpaid(offer, offer.p_GetMButton(201, true), "special_offer");
        assertFalse(offer.m_done);
        // Button 30 closes the offer.
        tap(offer, 30);
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneOfferV2Dialog.class) == null, 120));
    }

    @Test
    public void beeIconListsThreeBeePacks() throws Exception {
        toTheEnd(winFirstLevel());
        // Back as a returning player: the news, then the daily gift, which unlocks the bees, and
        // their tutorial, which shows the bee icon.
        GameHarness.controller.pause().stop().destroy();
        GameHarness.launch();
        tapIn(c_SceneNewsDialog.class, 110);
        c_SceneDailyReward gift = tapIn(c_SceneDailyReward.class, 120);
        // The gift's button 200 is shown only after the reward has been given.
        assertTrue(GameHarness.runUntil(() -> gift.p_GetMButton(200, true).p_Visible2(), 600));
        tap(gift, 200);
        tapIn(c_SceneTutorialSpellingBee.class, 30);
        GameHarness.runFrames(60);

        GameHarness.tap(c_IconBar.m_GetBeeButton());
        c_SceneSpellingBeeDialog bees = GameHarness.scene(c_SceneSpellingBeeDialog.class);
        assertNotNull(bees);
        assertEquals(3, bees.m_products.p_Length());
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            // Packs are nodes 101 to 103; label 112 in each holds its bee count.
            shown[i] = bees.p_GetMNode(101 + i, true).p_GetMLabel(112, false).p_Text();
        }
        assertEquals("[5, 15, 40]", java.util.Arrays.toString(shown));
        GameHarness.runFrames(30);

        // Node 103 is the third pack, the 40-bee one.
        buyUnpaid(bees, bees.p_GetMNode(103, true).p_GetMButton(117, true), "bees_pack_40");
        assertFalse(bees.m_done);
    }

    @Test
    public void piggyBankOpensFromTheWinDialogAndItsIconAndFillsAfterAWin() throws Exception {
        c_SceneWinDialog win = winFirstLevel();
        // The win dialog's bank button opens the piggy bank the first time: it starts at its minimum.
        tap(win, 300);
        c_ScenePiggyBankDialog bank = GameHarness.scene(c_ScenePiggyBankDialog.class);
        assertEquals("win", bank.m_context);
        assertTrue(c_PiggyBank.m_IsActive());
        assertEquals(100, c_PiggyBank.m_GetNumCoins()); // the first-run minimum
        GameHarness.runFrames(240); // as it shows them falling in

        buyUnpaid(bank, bank.p_GetMButton(60, true), "piggybank");
        assertFalse(bank.m_done);
        // Button 40 closes the bank and marks it done.
        tap(bank, 40);
        assertTrue(bank.m_done);

        // The won level then adds its coins, and the bank's icon opens it again.
        toTheEnd(win);
        // 100 + 20: the first won level adds 20.
        assertEquals(120, c_PiggyBank.m_GetNumCoins()); // and the first-run coins per won level
        GameHarness.tap(c_IconBar.m_GetPiggyBankButton());
        // Opened from the icon, the bank has an empty context instead of "win".
        assertEquals("", GameHarness.scene(c_ScenePiggyBankDialog.class).m_context);
    }
}
