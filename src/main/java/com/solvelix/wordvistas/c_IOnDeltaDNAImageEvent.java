/*
 * Callbacks for image events: a link, a start with an event name, a cancellation, action data and
 * a store.
 */
package com.solvelix.wordvistas;

interface c_IOnDeltaDNAImageEvent{
	void p_OnDeltaDNAImageLink(String t_link);
	void p_OnDeltaDNAImageStarted(String t_eventName);
	void p_OnDeltaDNAImageCancelled();
	void p_OnDeltaDNAImageAction(String t_data);
	void p_OnDeltaDNAImageStore(String t_store);
}
