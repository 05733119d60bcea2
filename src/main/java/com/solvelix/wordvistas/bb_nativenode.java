/*
 * Forwards a native node click to c_NativeNode only when clicking is enabled, returning 0.
 */
package com.solvelix.wordvistas;

class bb_nativenode {
   public static int g_NativeNodeOnClick(int id, boolean onClickEnabled) {
      if (onClickEnabled) {
         c_NativeNode.m_OnClick(id, onClickEnabled);
      }
      return 0;
   }
}
