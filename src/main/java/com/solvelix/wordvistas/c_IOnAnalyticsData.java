/*
 * Callback that receives an analytics event name together with its JSON data.
 */
package com.solvelix.wordvistas;

interface c_IOnAnalyticsData{
	int p_OnAnalyticsData(String t_event,c_EnJsonObject t_data);
}
