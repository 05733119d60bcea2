/*
 * Reports the Java heap in kilobytes from Runtime: the amount reserved, the amount used (total
 * minus free), and the room left up to the maximum heap size.
 */
package com.solvelix.wordvistas;

class NativeSystemInfo {
	public static int GetAppAllocatedMemoryKb() {
		return (int)(Runtime.getRuntime().totalMemory() / 1024L);
	}
	
	public static int GetAppFreeMemoryKb() {
		return (int)((Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())) / 1024L);
	}
	
	public static int GetAppUsedMemoryKb() {
		return (int)((Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory()) / 1024L);
	}
}
