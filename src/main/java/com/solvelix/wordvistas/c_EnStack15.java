/*
 * Implements a growable stack of c_BaseNode with indexed get, set, insert and remove, bulk pushes
 * and an in-place quicksort. Slots below m_length are live, and freed slots are overwritten with
 * m_NIL. m_fast switches insert and remove from order-keeping shifts to moves that touch only the
 * end slot. p_ObjectEnumerator chooses its direction from the static m_forwards flag, which
 * p_Backwards clears. Because the flag is static, every instance shares it. p_Sort compares items
 * only through p_Compare4, which as written reports an error, so sorting depends on a subclass
 * overriding it.
 */
package com.solvelix.wordvistas;

class c_EnStack15 {
	static c_BaseNode m_NIL;
	static int m_forwards=1;
	c_BaseNode[] m_data = new c_BaseNode[0];
	int m_length = 0;
	boolean m_fast = false;

	public final c_EnStack15 m_EnStack_new2(c_EnStack15 other) {
		m_data = (c_BaseNode[]) bb_std_lang.sliceArray(other.m_data, 0);
		m_length = other.m_length;
		return this;
	}

	public final c_EnStack15 m_EnStack_new3(c_BaseNode[] arr) {
		m_data = (c_BaseNode[]) bb_std_lang.sliceArray(arr, 0);
		m_length = bb_std_lang.length(arr);
		return this;
	}

	public final c_EnStack15 p_Backwards() {
		m_forwards = 0;
		return this;
	}

	public final void p_Clear() {
		int i = 0;
		while (i < m_length) {
			m_data[i] = m_NIL;
			i++;
		}
		m_length = 0;
	}

	public int p_Compare4(c_BaseNode value1, c_BaseNode value2) {
		bb_std_lang.error("Unable to compare items");
		return 0;
	}

	/**
	 * An index out of range gives null instead of throwing.
	 */
	public final c_BaseNode p_Get8(int index) {
		if (index < 0 || index >= m_length) {
			return null;
		}
		return m_data[index];
	}

	/**
	 * A negative index is ignored. An index at or past the end goes to p_Set29, which extends the
	 * stack to reach it.
	 */
	public final void p_Insert6(int index, c_BaseNode value) {
		if (index < 0) {
			return;
		}
		if (index < m_length) {
			if (m_length == bb_std_lang.length(m_data)) {
				m_data = (c_BaseNode[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_BaseNode.class);
			}
			// Fast mode moves the displaced element to the new last slot instead of shifting the
			// tail. For example, inserting X at 1 in [A,B,C] gives [A,X,C,B].
			if (m_fast) {
				m_data[m_length] = m_data[index];
			} else {
				// Shifts from the top down so that each element is copied before its slot is
				// overwritten.
				for (int i = m_length; i > index; i--) {
					m_data[i] = m_data[i - 1];
				}
			}
			m_data[index] = value;
			m_length++;
		} else {
			p_Set29(index, value);
		}
	}

	public final boolean p_IsEmpty() {
		return m_length == 0;
	}

	public final boolean p_IsNotEmpty() {
		return m_length > 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int elements) {
		if (elements < m_length) {
			for (int i = elements; i < m_length; i++) {
				m_data[i] = m_NIL;
			}
		} else if (elements > bb_std_lang.length(m_data)) {
			m_data = (c_BaseNode[]) bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, elements),
					c_BaseNode.class);
		}
		m_length = elements;
	}

	/**
	 * Setting m_forwards back to 1 after the choice means a p_Backwards call affects only the next
	 * enumerator created.
	 */
	public final c_EnStackEnumerator3 p_ObjectEnumerator() {
		c_EnStackEnumerator3 r;
		if (m_forwards != 0) {
			r = c_EnStackEnumerator3.m_Create(this);
		} else {
			r = c_EnStackReverseEnumerator3.m_Create(this);
		}
		m_forwards = 1;
		return r;
	}

	public final void p_Push124(c_BaseNode value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_BaseNode[]) bb_std_lang.resize(m_data, m_length * 2 + 10, c_BaseNode.class);
		}
		m_data[m_length] = value;
		m_length++;
	}

	public final void p_Push125(c_BaseNode[] elements, int start, int count) {
		int offset = start;
		int size = count + offset;
		if (start < 0) {
			start = 0;
		}
		if (size > bb_std_lang.length(elements)) {
			size = bb_std_lang.length(elements);
		}
		while (start < size) {
			p_Push124(elements[start]);
			start++;
		}
	}

	public final void p_Push126(c_BaseNode[] elements, int start) {
		p_Push125(elements, start, bb_std_lang.length(elements));
	}

	public final void p_Push127(c_BaseNode[] elements) {
		p_Push125(elements, 0, bb_std_lang.length(elements));
	}

	public final void p_Push128(c_EnStack15 elements, int start, int count) {
		p_Push125(elements.m_data, start, count);
	}

	public final void p_Push129(c_EnStack15 elements, int start) {
		p_Push125(elements.m_data, start, elements.p_Length() - start);
	}

	public final void p_Push130(c_EnStack15 elements) {
		p_Push125(elements.m_data, 0, elements.p_Length());
	}

	public final boolean p_Remove(int index) {
		if (index < 0 || index >= m_length) {
			return false;
		}
		// Fast removal moves the last element into the hole, so removing index 1 from [A,B,C,D]
		// gives [A,D,C].
		if (m_fast) {
			if (m_length > 0) {
				m_data[index] = m_data[m_length - 1];
			}
		} else {
			int i = index;
			while (i < m_length - 1) {
				m_data[i] = m_data[i + 1];
				i++;
			}
		}
		m_length--;
		// On either path the old top slot now holds a duplicate or a removed entry, so it is
		// cleared.
		m_data[m_length] = m_NIL;
		return true;
	}

	/**
	 * Resizes to exactly the source count when the source does not fit. Otherwise it clears the
	 * slots above the new count before copying the elements over.
	 */
	public final void p_Set28(c_EnStack15 stack) {
		if (stack.m_length >= bb_std_lang.length(m_data)) {
			m_data = (c_BaseNode[]) bb_std_lang.resize(m_data, stack.m_length, c_BaseNode.class);
		} else if (m_length > stack.m_length) {
			for (int i = stack.m_length; i < m_length; i++) {
				m_data[i] = m_NIL;
			}
		}
		m_length = stack.p_Length();
		for (int i = 0; i < m_length; i++) {
			m_data[i] = stack.m_data[i];
		}
	}

	/**
	 * Grows to index*2+10 when needed and raises m_length to index+1. For example, setting index 5
	 * on an empty stack gives capacity 20 and length 6, with slots 0 to 4 left as the array held
	 * them.
	 */
	public final void p_Set29(int index, c_BaseNode value) {
		if (index < 0) {
			return;
		}
		if (index >= bb_std_lang.length(m_data)) {
			m_data = (c_BaseNode[]) bb_std_lang.resize(m_data, (index * 2) + 10, c_BaseNode.class);
		}
		if (index >= m_length) {
			m_length = index + 1;
		}
		m_data[index] = value;
	}

	public final void p_Sort(boolean ascending) {
		if (m_length == 0) {
			return;
		}
		int dir = 1;
		if (!ascending) {
			dir = -1;
		}
		p__Sort(0, m_length - 1, dir);
	}

	public final boolean p__Less(int index1, int index2, int dir) {
		// Multiplying by dir (-1 for descending) flips the sign of the comparison, so the same
		// quicksort serves both orders.
		int c = p_Compare4(m_data[index1], m_data[index2]) * dir;
		return c < 0;
	}

	public final boolean p__Less22(int index1, c_BaseNode value2, int dir) {
		int c = p_Compare4(m_data[index1], value2) * dir;
		return c < 0;
	}

	public final boolean p__Less32(c_BaseNode value1, int index2, int dir) {
		int c = p_Compare4(value1, m_data[index2]) * dir;
		return c < 0;
	}

	// Quicksort with median-of-three pivot selection
	public final void p__Sort(int lo, int hi, int dir) {
		if (hi <= lo) {
			return;
		}
		int i = lo + 1;
		// A two-element range needs only one compare and an optional swap.
		if (i == hi) {
			if (p__Less(hi, lo, dir)) {
				p__Swap(hi, lo);
			}
			return;
		}
		// Median of three: after these swaps data[lo], data[m] and data[hi] are in dir order, and
		// the value at m becomes the pivot. For example, lo=0 and hi=4 give m=2.
		int m = (hi - lo) / 2 + lo;
		if (p__Less(m, lo, dir)) {
			p__Swap(m, lo);
		}
		if (p__Less(hi, m, dir)) {
			p__Swap(hi, m);
			if (p__Less(m, lo, dir)) {
				p__Swap(m, lo);
			}
		}
		int j = hi - 1;
		while (true) {
			// The pivot is read again on each pass because the swaps below can move it. m follows
			// it to its new slot.
			c_BaseNode value1 = m_data[m];
			while (p__Less22(i, value1, dir)) {
				i++;
			}
			while (p__Less32(value1, j, dir)) {
				j--;
			}
			if (i > j) {
				break;
			}
			if (i < j) {
				p__Swap(i, j);
				if (m == i) {
					m = j;
				} else if (m == j) {
					m = i;
				}
			}
			i++;
			j--;
			if (i > j) {
				break;
			}
		}
		// i and j have crossed, so lo..j and i..hi do not overlap and each half is sorted on its
		// own.
		p__Sort(lo, j, dir);
		p__Sort(i, hi, dir);
	}

	public final void p__Swap(int index1, int index2) {
		c_BaseNode tmp = m_data[index1];
		m_data[index1] = m_data[index2];
		m_data[index2] = tmp;
	}

	public final c_EnStack15 m_EnStack_new() {
		return this;
	}
}
