/*
 * Bank whose constructors store nothing; the callback constructor reports completion at once,
 * passing itself and the path.
 */
package com.solvelix.wordvistas;

class c_EnBank{
	public final c_EnBank m_EnBank_new(String t_path){
		return this;
	}
	public final c_EnBank m_EnBank_new2(String t_path,c_IOnEnLoadBankComplete t_callback){
		if(t_callback!=null){
			t_callback.p_OnEnLoadBankComplete(this,t_path);
		}
		return this;
	}
	public final c_EnBank m_EnBank_new3(){
		return this;
	}
}
