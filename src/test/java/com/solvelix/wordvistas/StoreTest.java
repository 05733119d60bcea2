package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A purchase started from the game's store dialog, through c_Store and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Item counts a granted purchase would change. The tests compare them as a whole before and
     * after the buy.
     */
    private static final int[] REWARD_ITEMS = {0, 91, 92, 93, 97};

    /**
     * Starts at -1, so any report, even a count of 0, can be told apart from none.
     */
    private final int[] reported = {-1};
    private int[] before;
    private c_SceneStoreV2Dialog store;

    /** Opens the store as the coins icon does and taps the buy button of its first row. */
    private void buyFirstProduct() throws Exception {
        GameHarness.startServer();
        GameHarness.launchNewInstall();
        assertTrue(GameHarness.runUntil(() -> c_SceneLoading.m_Done2(), 3000));
        c_EventWatcher.m_Create((id, coins, b, c) -> {
            // Keeps the int of the event's second argument. The watcher itself answers 0.
            reported[0] = coins.p_GetInt3();
            return 0;
        }).p_WatchEvent(10006);
        store = new c_SceneStoreV2Dialog().m_SceneStoreV2Dialog_new(0, true);
        GameHarness.runFrames(30);
        before = rewards();
        store.p_GetMButton(200, true).p_ActivateButton(false, 0, 0);
        // A started purchase makes the dialog untouchable at once. The first test's wait for it to
        // turn touchable again depends on this.
        assertFalse(store.p_GetTouchable());
    }

    private static int[] rewards() {
        int[] values = new int[REWARD_ITEMS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = c_AppData.m_GetItem(REWARD_ITEMS[i]);
        }
        return values;
    }

    @Test
    public void purchaseReachesTheStoreAsNotPaidAndGrantsNothing() throws Exception {
        buyFirstProduct();
        assertTrue(GameHarness.runUntil(() -> store.p_GetTouchable(), 120));

        // The dialog stays open for another try: not closed, no spinner, no bought count reported.
        assertFalse(store.m_done);
        assertFalse(store.p_GetMImage(510, true).p_Visible2());
        assertEquals(-1, reported[0]);
        assertEquals(0, c_AppData.m_GetItem(84));
        assertEquals(java.util.Arrays.toString(before), java.util.Arrays.toString(rewards()));
        assertFalse(c_Store.m_IsBusy());
    }

    @Test
    public void paidPurchaseIsGrantedOnlyWhenTheServerFindsItValid() throws Exception {
        NativeStore.SetTestPurchasesPaid(true);
        try {
            buyFirstProduct();
            // The dialog takes the paid answer: it closes and marks that a purchase happened.
            assertTrue(GameHarness.runUntil(() -> store.m_done, 120));
            assertEquals(1, c_AppData.m_GetItem(84));
            // The server stand-in finds the receipt not valid, so the transaction ends ungranted.
            assertTrue(GameHarness.runUntil(() -> !NativeStore.Transactions() && c_Store.m_transactionRequest == null
                    && c_Store.m_transactionId.isEmpty(), 600));
            // Item 84 is 1 here, but the reward counts are unchanged: marking a purchase grants
            // nothing by itself.
            assertEquals(java.util.Arrays.toString(before), java.util.Arrays.toString(rewards()));
        } finally {
            NativeStore.SetTestPurchasesPaid(false);
        }
    }
}
