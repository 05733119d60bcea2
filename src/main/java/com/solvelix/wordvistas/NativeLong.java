/*
 * Mutable 64-bit integer holder offering arithmetic, comparison, millisecond timestamps and
 * splitting into 32-bit halves, for callers that work in ints.
 */
package com.solvelix.wordvistas;

class NativeLong {
	public long val = 0;

	// returns -1 when this value is greater than other, 1 when smaller
	public int Compare(NativeLong other) {
		if (this.val > other.val)
			return -1;
		if (this.val < other.val)
			return 1;
		return 0;
	}

	public void DecrementInt(int delta) {
		this.val -= delta;
	}

	public void DecrementLong(NativeLong other) {
		this.val -= other.val;
	}

	/**
	 * The difference is narrowed to int, so gaps larger than about ±2.1 billion wrap.
	 */
	public int Delta(NativeLong other) {
		return (int) (this.val - other.val);
	}

	/**
	 * Gives the milliseconds since val, which is meaningful after SetTime. The result is narrowed
	 * to int.
	 */
	public int ElapsedTime() {
		return (int) (System.currentTimeMillis() - this.val);
	}

	/**
	 * Uses an arithmetic shift. For val = 0x100000002, HighInt is 1 and LowInt is 2; for val = -1,
	 * both are -1.
	 */
	public int HighInt() {
		return (int) (this.val >> 32);
	}

	public void IncrementInt(int delta) {
		this.val += delta;
	}

	public void IncrementLong(NativeLong other) {
		this.val += other.val;
	}

	public boolean IsZero() {
		return (this.val == 0);
	}

	public int LowInt() {
		return (int) (this.val & 0xFFFFFFFFL);
	}

	public void SetInt(int srcVal) {
		this.val = srcVal;
	}

	public void SetLong(NativeLong other) {
		this.val = other.val;
	}

	public void SetString(String strVal) {
		// Non-numeric text throws NumberFormatException and leaves val unchanged.
		this.val = Long.parseLong(strVal);
	}

	public void SetTime() {
		this.val = System.currentTimeMillis();
	}

	public int ToInt() {
		return (int) this.val;
	}

	public String ToString() {
		return new Long(this.val).toString();
	}
}
