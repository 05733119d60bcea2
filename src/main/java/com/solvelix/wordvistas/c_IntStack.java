package com.solvelix.wordvistas;

/**
 * Int-typed stack. The constructor only delegates to the c_Stack39 base initialiser and adds no
 * state.
 */
class c_IntStack extends c_Stack39 {
	public c_IntStack() {
	}

	/**
	 * Returns this so creating and initialising the stack fit in one expression.
	 */
	public final c_IntStack m_IntStack_new2() {
		super.m_Stack_new();
		return this;
	}
}
