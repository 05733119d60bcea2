package com.solvelix.wordvistas;

/**
 * Thread subclass with a no-op initializer and a string helper that returns its argument
 * unchanged.
 */
class c_Thread extends BBThread{
	public final c_Thread m_Thread_new(){
		return this;
	}
	public static String m_Strdup(String t_str){
		return t_str;
	}
}
