/*
 * Callback that c_Event invokes with its id and three event-data arguments.
 */
package com.solvelix.wordvistas;

interface c_EventParser
{
	int p_HandleEvent(int t_eventId,c_EventData t_eventData,c_EventData t_t,c_EventData t_dataC);
}
