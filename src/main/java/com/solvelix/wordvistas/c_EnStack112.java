/*
 * Keeps c_AppStoreProduct references in a growable array with m_length live items at the front.
 * Besides appending, it supports insertion at an index, writing at any index through Set77
 * (extending the length when needed), and replacing its contents from another stack through Set76.
 * ObjectEnumerator returns a forward or reverse enumerator depending on the static m_forwards,
 * which it resets to forward after every call. Clear and a shrinking Length2 write m_NIL into the
 * slots they free.
 */
package com.solvelix.wordvistas;

class c_EnStack112 {
	c_AppStoreProduct[] m_data;
	int m_length;
	/**
	 * When true, Insert8 moves the displaced item to the end instead of shifting; the constructor
	 * sets it to false.
	 */
	boolean m_fast;
	c_EnStack112() {
		m_data = new c_AppStoreProduct[0];
		m_length = 0;
		m_fast = false;
	}
	public final c_EnStack112 m_EnStack_new() {
		return this;
	}
	public final c_EnStack112 m_EnStack_new2(c_EnStack112 t_other) {
		this.m_data = (c_AppStoreProduct[])bb_std_lang.sliceArray(t_other.m_data, 0);
		this.m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack112 m_EnStack_new3(c_AppStoreProduct[] t_arr) {
		this.m_data = (c_AppStoreProduct[])bb_std_lang.sliceArray(t_arr, 0);
		this.m_length = bb_std_lang.length(t_arr);
		return this;
	}
	static c_AppStoreProduct m_NIL;
	public final void p_Clear() {
		for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
			this.m_data[t_i] = c_EnStack112.m_NIL;
		}
		this.m_length = 0;
	}
	public final c_AppStoreProduct p_Get8(int t_index) {
		if (t_index < 0 || t_index >= this.m_length) {
			return null;
		}
		return this.m_data[t_index];
	}
	public final void p_Insert8(int t_offset, c_AppStoreProduct t_value) {
		// Negative offsets are ignored; an offset at or past the length goes to Set77, which
		// writes the value there.
		if (t_offset < 0) {
			return;
		}
		if (t_offset < this.m_length) {
			// The array is grown only when full, which ensures index m_length exists for either
			// the shift or the moved item.
			if (this.m_length == bb_std_lang.length(this.m_data)) {
				this.m_data = (c_AppStoreProduct[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AppStoreProduct.class);
			}
			if (this.m_fast) {
				// Order is not kept: the displaced item moves to the end.
				this.m_data[this.m_length] = this.m_data[t_offset];
			} else {
				// Shifts from the top down so each item moves before its slot is overwritten:
				// inserting v at 1 in [a, b, c] gives [a, v, b, c].
				for (int t_i = this.m_length; t_i > t_offset; t_i = t_i - 1) {
					this.m_data[t_i] = this.m_data[t_i - 1];
				}
			}
			this.m_data[t_offset] = t_value;
			this.m_length += 1;
		} else {
			this.p_Set77(t_offset, t_value);
		}
	}
	public final boolean p_IsEmpty() {
		return this.m_length == 0;
	}
	public final int p_Length() {
		return this.m_length;
	}
	public final void p_Length2(int t_newlen) {
		if (t_newlen < this.m_length) {
			for (int t_i = t_newlen; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_EnStack112.m_NIL;
			}
		} else if (t_newlen > bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AppStoreProduct[])bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlen), c_AppStoreProduct.class);
		}
		this.m_length = t_newlen;
	}
	/**
	 * Static, so one value is shared by all instances; 0 makes the next ObjectEnumerator call on
	 * any instance return the reverse enumerator.
	 */
	static int m_forwards=1;
	public final c_EnStackEnumerator19 p_ObjectEnumerator() {
		c_EnStackEnumerator19 t_enumerator;
		if (c_EnStack112.m_forwards != 0) {
			t_enumerator = c_EnStackEnumerator19.m_Create(this);
		} else {
			t_enumerator = c_EnStackReverseEnumerator19.m_Create(this);
		}
		// A reverse request applies to one enumeration only.
		c_EnStack112.m_forwards = 1;
		return t_enumerator;
	}
	public final void p_Push360(c_AppStoreProduct t_value) {
		if (this.m_length == bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AppStoreProduct[])bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_AppStoreProduct.class);
		}
		this.m_data[this.m_length] = t_value;
		this.m_length += 1;
	}
	public final void p_Push361(c_AppStoreProduct[] t_values, int t_offset, int t_count) {
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			this.p_Push360(t_values[t_i]);
		}
	}
	public final void p_Push362(c_AppStoreProduct[] t_values, int t_offset) {
		this.p_Push361(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push925(c_AppStoreProduct[] t_values) {
		this.p_Push361(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push926(c_EnStack112 t_stack, int t_offset, int t_count) {
		this.p_Push361(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push927(c_EnStack112 t_stack, int t_offset) {
		this.p_Push361(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	public final void p_Push928(c_EnStack112 t_stack) {
		this.p_Push361(t_stack.m_data, 0, t_stack.p_Length());
	}
	public final void p_Set76(c_EnStack112 t_other) {
		// If the other stack's length reaches this capacity, the array is resized to exactly that
		// length; otherwise slots past the other's length are reset to m_NIL before the copy.
		if (t_other.m_length >= bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AppStoreProduct[])bb_std_lang.resize(this.m_data, t_other.m_length, c_AppStoreProduct.class);
		} else if (this.m_length > t_other.m_length) {
			for (int t_i = t_other.m_length; t_i < this.m_length; t_i = t_i + 1) {
				this.m_data[t_i] = c_EnStack112.m_NIL;
			}
		}
		this.m_length = t_other.p_Length();
		// Items are assigned one by one over indices 0 to length-1, so afterwards both stacks
		// refer to the same objects.
		for (int t_i2 = 0; t_i2 < this.m_length; t_i2 = t_i2 + 1) {
			this.m_data[t_i2] = t_other.m_data[t_i2];
		}
	}
	public final void p_Set77(int t_offset, c_AppStoreProduct t_value) {
		if (t_offset < 0) {
			return;
		}
		// An index past capacity grows the array to offset*2+10, so writing at 12 with capacity 10
		// requests 34.
		if (t_offset >= bb_std_lang.length(this.m_data)) {
			this.m_data = (c_AppStoreProduct[])bb_std_lang.resize(this.m_data, t_offset * 2 + 10, c_AppStoreProduct.class);
		}
		// Writing past the length extends it to offset+1 without writing the gap: Set77(5, v) on
		// length 3 gives length 6 and leaves slots 3 and 4 as they were.
		if (t_offset >= this.m_length) {
			this.m_length = t_offset + 1;
		}
		this.m_data[t_offset] = t_value;
	}
}
