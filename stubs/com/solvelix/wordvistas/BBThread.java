// Stand-in for the Cerberus X runtime's BBThread (brl.thread): runs Run__UNSAFE__ on a new Java
// thread; IsRunning is true until it returns, and Result holds what the thread set.
package com.solvelix.wordvistas;

class BBThread implements Runnable{
	Object _result;
	volatile boolean _running;

	public boolean IsRunning(){
		return _running;
	}
	public void Start(){
		if(_running) return;
		_result=null;
		_running=true;
		new Thread(this).start();
	}
	public Object Result(){
		return _result;
	}
	public void SetResult(Object result){
		_result=result;
	}
	public void Run__UNSAFE__(){
	}
	public void run(){
		Run__UNSAFE__();
		_running=false;
	}
}
