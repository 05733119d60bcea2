/*
 * Holds c_CDNDownloadGroup values in a growable backing array whose first m_length slots are live,
 * offering only length control and enumeration. p_ObjectEnumerator returns a forward enumerator
 * unless the shared static m_forwards is zero, in which case it returns a
 * c_EnStackReverseEnumerator34. Either way, it then resets the flag to 1.
 */
package com.solvelix.wordvistas;

class c_EnStack174 {
	c_CDNDownloadGroup[] m_data = new c_CDNDownloadGroup[0];
	int m_length = 0;
	static c_CDNDownloadGroup m_NIL;
	static int m_forwards=1;

	public final c_EnStack174 m_EnStack_new() {
		return this;
	}

	public final c_EnStack174 m_EnStack_new2(final c_EnStack174 stackRef) {
		this.m_data = (c_CDNDownloadGroup[])(bb_std_lang.sliceArray(stackRef.m_data, 0));
		this.m_length = stackRef.m_length;
		return this;
	}

	public final c_EnStack174 m_EnStack_new3(final c_CDNDownloadGroup[] arrayRef) {
		this.m_data = (c_CDNDownloadGroup[])(bb_std_lang.sliceArray(arrayRef, 0));
		this.m_length = bb_std_lang.length(arrayRef);
		return this;
	}

	public final int p_Length() {
		return this.m_length;
	}

	public final void p_Length2(final int newLength) {
		// Shrinking writes m_NIL into the dropped slots, and growth past capacity takes max(length
		// * 2 + 10, newLength); for example, length 3 with newLength 20 gives 20.
		if (newLength < this.m_length) {
			for (int i = newLength; i < this.m_length; i = i + 1) {
				this.m_data[i] = c_EnStack174.m_NIL;
			}
		} else if (newLength > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_CDNDownloadGroup[])(bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, newLength), c_CDNDownloadGroup.class));
		}
		this.m_length = newLength;
	}

	public final c_EnStackEnumerator34 p_ObjectEnumerator() {
		c_EnStackEnumerator34 enumerator;
		if (c_EnStack174.m_forwards != 0) {
			enumerator = c_EnStackEnumerator34.m_Create(this);
		} else {
			enumerator = c_EnStackReverseEnumerator34.m_Create(this);
		}
		c_EnStack174.m_forwards = 1;
		return enumerator;
	}
}
