/*
 * Picks a display name for a string. It sums the character codes, each weighted by its position,
 * and the sum's parity chooses the girls list or the boys list. The sum modulo the list size then
 * chooses the entry. Both lists are loaded once from data/names.json.
 */
package com.solvelix.wordvistas;

class c_NameData
{
	static c_Stack m_boys;
	static c_Stack m_girls;
	static boolean m_created;
	public static String m_Boy(int pin)
	{
		int i=0;
		m_Create();
		// An empty list, for example after a failed load, falls back to "Player".
		if(m_boys.p_IsEmpty()) {
			return "Player";
		}
		if(pin<0) {
			i=pin*-1;
		}else {
			i=pin;
		}
		return m_boys.p_Get8(i%m_boys.p_Length());
	}
	public static int m_Create()
	{
		if(m_created) {
			return 0;
		}
		// The flag is set before loading, so a missing or unreadable file is never retried.
		m_created=true;
		c_EnJsonObject json=(new c_EnJsonObject()).m_EnJsonObject_new4(bb_app.g_LoadString("data/names.json"));
		if(json!=null) {
			c_EnJsonArray arr=json.p_GetArray("boys");
			if(arr!=null) {
				int count=arr.p_Length();
				int i=0;
				while(i<count) {
					m_boys.p_Push(arr.p_Get9(i,""));
					i=i+1;
				}
			}
			arr=json.p_GetArray("girls");
			if(arr!=null) {
				int count2=arr.p_Length();
				int j=0;
				while(j<count2) {
					m_girls.p_Push(arr.p_Get9(j,""));
					j=j+1;
				}
			}
		}
		return 0;
	}
	public static String m_Girl(int pin)
	{
		int i=0;
		m_Create();
		if(m_girls.p_IsEmpty()) {
			return "Player";
		}
		if(pin<0) {
			i=pin*-1;
		}else {
			i=pin;
		}
		return m_girls.p_Get8(i%m_girls.p_Length());
	}
	public static String m_CalcName(String s)
	{
		int pin=0;
		int mul=1;
		int charCode=0;
		while(charCode<s.length()) {
			// For "ab", the sum is 97*1 + 98*2 = 293, which is odd, so the boys list is used at
			// index 293 modulo its size.
			pin+=s.charAt(charCode) * mul;
			charCode=charCode+1;
			mul=mul+1;
		}
		if((pin%2)==0) {
			return m_Girl(pin);
		}else {
			return m_Boy(pin);
		}
	}
}
