// Stand-in for the Cerberus X runtime's BBGameDelegate: the hooks through which BBGame drives the
// game (mojo's c_GameDelegate overrides them). Every hook does nothing here.
package com.solvelix.wordvistas;

class BBGameDelegate{
	public void StartGame(){
	}
	public void SuspendGame(){
	}
	public void ResumeGame(){
	}
	public void UpdateGame(){
	}
	public void RenderGame(){
	}
	public void KeyEvent(int event,int data){
	}
	public void MouseEvent(int event,int data,float x,float y,float z){
	}
	public void TouchEvent(int event,int data,float x,float y){
	}
	public void MotionEvent(int event,int data,float x,float y,float z){
	}
	public void DiscardGraphics(){
	}
	public void FileDropEvent(String file){
	}
}
