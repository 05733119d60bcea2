package com.solvelix.wordvistas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's Spine nodes (c_SpineNode over c_SpineSkeletonBin) with the placeholder assets
 * data/spine/NAME.skel and data/images/spine/NAME/REGION.png: the bee in a running level, what the
 * skeleton reader makes of the files, and a skeleton that cannot be read. The level test runs
 * first: a launch that runs no frames leaves its account request in flight, and a later launch in
 * the class then never logs in.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class SpineTest {
    /** The bee the bee button sends out in level 1 flies with its own animation to the end. */
    @Test
    public void beeInALevelFinishesItsAnimationThroughTheCallback() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_SceneGame.class) != null, 4000));
        // A player past the first tutorials (level 1's word tutorial, no-short-words hint).
        c_AppData.m_SetTutorialDone(1 | 64);
        c_SceneGame game = GameHarness.scene(c_SceneGame.class);
        // The piggy bank (on in the engagement answers) shows itself once; the player closes it.
        assertTrue(GameHarness.runUntil(() -> GameHarness.scene(c_ScenePiggyBankDialog.class) != null, 600));
        c_ScenePiggyBankDialog piggy = GameHarness.scene(c_ScenePiggyBankDialog.class);
        assertTrue(GameHarness.runUntil(() -> piggy.p_GetTouchable(), 600));
        GameHarness.tap(piggy.p_GetMButton(40, true));
        assertTrue(GameHarness.runUntil(() -> game.p_OnIsPopupOkay(), 2000));
        // Bees switched on (server setting) and one granted (daily reward): the level sends it.
        c_AppData.m_EnableBees();
        c_AppData.m_AdjustItem(97, 1);
        c_NodeGameWords words = game.p_GetMGameWords(200, true);
        assertTrue(GameHarness.runUntil(() -> words.m_beeNodes.p_Length() > 0, 120));

        c_SpineNode bee = spineIn(words.m_beeNodes.p_Get8(0));
        assertNotNull(bee);
        assertFalse(bee.m_failed);
        assertEquals("animation", bee.m_spineEntity.p_GetAnimation());
        assertNotNull("trail hangs on the bone named bone", bee.p_GetAttachment("ws_beetrail"));
        assertFalse(bee.m_animationDone);
        assertTrue(GameHarness.runUntil(() -> bee.m_animationDone, 120));

        c_SpineNodeFileAtlas atlas = (c_SpineNodeFileAtlas) bee.m_atlasData.p_Atlas();
        assertEquals(2, atlas.m_regions.length);
        assertTrue(GameHarness.runUntil(() -> atlas.m_regions[0].p_Loaded() && atlas.m_regions[1].p_Loaded(), 120));
        for (c_SpineNodeImageRegion region : atlas.m_regions) {
            assertFalse(region.m_name, region.m_image.p_Failed());
        }
    }

    /** The skeleton files hold what the butterfly and the bee play, with their lengths. */
    @Test
    public void skeletonFilesGiveTheNamedAnimationsWithTheirDurations() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        c_SpineSkeletonData butterfly = c_SpineDataManager.m_Load("butterfly", true).p_Data();
        assertNotNull(butterfly);
        assertEquals("butterfly", butterfly.m_Name);
        assertEquals(3, butterfly.m_Animations.length);
        assertDuration(butterfly, "flying", 0.4f);
        assertDuration(butterfly, "landed1", 1.2f);
        assertDuration(butterfly, "landed2", 2.0f);

        c_SpineSkeletonData bee = c_SpineDataManager.m_Load("bee", true).p_Data();
        assertNotNull(bee);
        assertEquals(1, bee.m_Animations.length);
        assertDuration(bee, "animation", 0.6f);
    }

    /** A skeleton that is missing or cut short makes a failed node that ignores what it is asked. */
    @Test
    public void missingOrCutShortSkeletonFailsWithoutCrashingTheNode() throws Exception {
        GameHarness.startServer();
        GameHarness.launch();
        c_SpineNode node = c_SpineNode.m_CreateSpineNode(null, 0, 0.0f, 0.0f, 1.0f, 1.0f, "no_such_creature", "", "animation", "", 16777215);
        assertTrue(node.m_failed);
        assertTrue(node.p_Loaded());
        node.p_SetAnimation2("animation", false, -1.0f, false);
        node.p_SetNextAnimation("animation", true, -1.0f, false);
        node.p_StopAnimation();
        node.p_OnUpdate2(0.5f);
        assertFalse(node.p_AddAttachment(c_BaseNode.m_CreateBaseNode(null, 0, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0, 1.0f, 16777215), "fx", "bone", 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, true, false));
        assertFalse(node.p_IsAnimating());
        assertNull(node.m_spineEntity);
        assertEquals("", node.p_Skin2());

        c_DataBuffer whole = c_DataBuffer.m_Load("monkey://data/spine/bee.skel");
        c_DataBuffer cut = new c_DataBuffer().m_DataBuffer_new(whole.Length() - 12, false);
        whole.p_CopyBytes(0, cut, 0, cut.Length());
        c_SpineFileLoader loader = new c_SpineFileLoader().m_SpineFileLoader_new();
        c_SpineAtlas atlas = new c_SpineNodeFileAtlasLoader().m_SpineNodeFileAtlasLoader_new().p_LoadAtlas("spine/bee", loader);
        atlas.p_Lock();
        c_SpineSkeletonBin reader = new c_SpineSkeletonBin().m_SpineSkeletonBin_new2(atlas, loader);
        assertNull(reader.p_ReadSkeletonData3(cut, "bee"));
        assertNotNull(reader.p_ReadSkeletonData3(whole, "bee"));
    }

    static void assertDuration(c_SpineSkeletonData data, String name, float seconds) {
        for (c_SpineAnimation animation : data.m_Animations) {
            if (animation.m_Name.equals(name)) {
                assertEquals(name, seconds, animation.m_Duration, 1e-6f);
                return;
            }
        }
        throw new AssertionError("no animation " + name);
    }

    static c_SpineNode spineIn(c_BaseNode node) {
        if (node instanceof c_SpineNode) {
            return (c_SpineNode) node;
        }
        for (int i = 0; node.m_children != null && i < node.m_children.p_Length(); i++) {
            c_SpineNode found = spineIn(node.m_children.p_Get(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
