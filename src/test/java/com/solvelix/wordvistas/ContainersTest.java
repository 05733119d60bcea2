package com.solvelix.wordvistas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import org.junit.Test;

/** The container copies written on their models, as the game's classes use them. */
public class ContainersTest {
    /**
     * Maps insert, replace, find and remove as their red-black models do and enumerate in key
     * order: a panel's sub-panels by UI id (c_IntMap4) and a level set's levels by name
     * (c_StringEnMap10, whose removed nodes are pooled and reused). c_NodeIdPool (on c_EnMap7)
     * hands out the lowest free node id and merges ids given back. c_IntStack grows past its first
     * capacities, removes the first match, sets and pops as Stack does.
     */
    @Test
    public void mapsAndStacksBehaveAsTheirModels() {
        c_IntMap4 panels = new c_IntMap4().m_IntMap_new();
        TreeMap<Integer, c_Panel> panelModel = new TreeMap<>();
        for (int i = 0; i < 90; i++) {
            // Ids span three groups, with offsets from -30 to 30.
            int id = bb_uiid.g_UIId(1000 + i % 3, (i * 37) % 61 - 30);
            c_Panel panel = new c_Panel();
            // p_Set25 returns true exactly when the key was new, as TreeMap.put then returns null.
            assertEquals(panelModel.put(id, panel) == null, panels.p_Set25(id, panel));
        }
        // The step is 1 after an even i and 2 after an odd one: 0, 1, 3, 5, and so on.
        for (int i = 0; i < 90; i += 1 + i % 2) {
            int id = bb_uiid.g_UIId(1000 + i % 3, (i * 37) % 61 - 30);
            // p_Remove gives 1 if the key was present and 0 otherwise. A removed id is then
            // neither found nor contained.
            assertEquals(panelModel.remove(id) != null ? 1 : 0, panels.p_Remove(id));
            assertNull(panels.p_Get8(id));
            assertFalse(panels.p_Contains2(id));
        }
        List<Integer> ids = new ArrayList<>();
        for (c_KeyEnumerator7 e = panels.p_Keys().p_ObjectEnumerator(); e.p_HasNext(); ) {
            ids.add(e.p_NextObject());
        }
        // Keys enumerate in ascending order, as TreeMap's do.
        assertEquals(new ArrayList<>(panelModel.keySet()), ids);
        List<c_Panel> inOrder = new ArrayList<>();
        for (c_ValueEnumerator e = panels.p_Values().p_ObjectEnumerator(); e.p_HasNext(); ) {
            inOrder.add(e.p_NextObject());
        }
        assertEquals(new ArrayList<>(panelModel.values()), inOrder);
        assertEquals(panelModel.size(), panels.p_Count());
        assertSame(panelModel.firstEntry().getValue(), panels.p_Get8(panelModel.firstKey()));

        c_StringEnMap10 levels = new c_StringEnMap10().m_StringEnMap_new();
        // With pooling on, nodes removed in one round can be reused by the next round's inserts.
        levels.p_UseNodePooling(true);
        TreeMap<String, c_GameLevel> levelModel = new TreeMap<>();
        for (int round = 0; round < 3; round++) {
            for (int i = 0; i < 40; i++) {
                // Over 40 i and 41 possible names, names recur across rounds. This produces
                // removes of absent names and puts over present ones.
                String name = String.format("level_%03d", (i * 17 + round) % 41);
                if ((i + round) % 3 == 0) {
                    // p_Remove3 returns the removed value, or null when the name was absent, as
                    // TreeMap.remove does.
                    assertSame(levelModel.remove(name), levels.p_Remove3(name));
                } else {
                    c_GameLevel level = new c_GameLevel();
                    // p_Set60 returns non-null exactly when the name was new.
                    assertEquals(levelModel.put(name, level) == null, levels.p_Set60(name, level) != null);
                }
            }
        }
        assertArrayEquals(levelModel.values().toArray(), levels.p_ToArray2(0));
        assertEquals(levelModel.size(), levels.p_Count3(false));
        // A count of 5 limits the array to the first five values in key order.
        assertArrayEquals(Arrays.copyOf(levelModel.values().toArray(), 5), levels.p_ToArray2(5));

        c_NodeIdPool nodeIds = new c_NodeIdPool().m_NodeIdPool_new(true);
        for (int id = 0; id <= 40; id++) {
            // A new pool hands out ids 0 to 40 in order.
            assertEquals(id, nodeIds.p_GetId());
        }
        // Evens 2 to 38 go back first, then odds 3 to 39, so the freed ids merge into the single
        // range 2 to 39.
        for (int id = 2; id < 40; id += 2) {
            nodeIds.p_AddId(id);
        }
        for (int id = 3; id < 40; id += 2) {
            nodeIds.p_AddId(id);
        }
        for (int id = 2; id < 40; id++) {
            assertEquals(id, nodeIds.p_GetId());
        }
        // 40 is still taken, so the next id is 41.
        assertEquals(41, nodeIds.p_GetId());

        c_IntStack stack = new c_IntStack().m_IntStack_new2();
        for (int i = 0; i < 35; i++) {
            stack.p_Push11(i * i);
        }
        // Removes 16, the square at index 4. Later values shift down, so index 4 then holds 25.
        stack.p_RemoveFirst2(16);
        stack.p_Set9(0, 7);
        assertEquals(34 * 34, stack.p_Pop());
        // 35 pushed, one removed, one popped: 33.
        assertEquals(33, stack.p_Length());
        assertEquals(7, stack.p_Get8(0));
        assertEquals(25, stack.p_Get8(4));
        assertEquals(33 * 33, stack.p_Get8(32));
    }
}
