// Stand-in for the Cerberus X runtime's BBGame: the platform side of mojo's app. It holds the game
// delegate and passes start, suspend, resume, update, render and input events on to it; an
// empty-message error (bb_std_lang.QuitException, raised by bb_app.g_EndApp) ends the game. File
// access, state and device queries are answered by the platform subclass (BBAndroidGame).
package com.solvelix.wordvistas;

import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class BBGame{
	// Event codes of the engine (BBGameEvent).
	static final int KeyDown=1;
	static final int KeyUp=2;
	static final int KeyChar=3;
	static final int MouseDown=4;
	static final int MouseUp=5;
	static final int MouseMove=6;
	static final int TouchDown=7;
	static final int TouchUp=8;
	static final int TouchMove=9;
	static final int MotionAccel=10;

	static BBGame _game;
	BBGameDelegate _gameDelegate;
	boolean _keyboardEnabled;
	int _updateRate;
	boolean _started;
	boolean _suspended;
	boolean _quit;
	long _startMillis;

	BBGame(){
		_game=this;
		_startMillis=SystemClock.uptimeMillis();
	}
	static BBGame Game(){
		return _game;
	}
	void SetDelegate(BBGameDelegate delegate){
		_gameDelegate=delegate;
	}
	void SetKeyboardEnabled(boolean enabled){
		_keyboardEnabled=enabled;
	}
	void SetUpdateRate(int hertz){
		_updateRate=hertz;
	}
	int Millisecs(){
		return (int)(SystemClock.uptimeMillis()-_startMillis);
	}
	int GetDeviceWidth(){
		return 0;
	}
	int GetDeviceHeight(){
		return 0;
	}
	int GetDeviceWindowWidth(){
		return GetDeviceWidth();
	}
	int GetDeviceWindowHeight(){
		return GetDeviceHeight();
	}
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[0];
	}
	BBDisplayMode GetDesktopMode(){
		return null;
	}
	String LoadState(){
		return "";
	}
	void SaveState(String state){
	}
	void OpenUrl(String url){
	}
	// A stream for a runtime path, or null when it cannot be opened.
	InputStream OpenInputStream(String path){
		try{
			return new FileInputStream(path);
		}catch(IOException ex){
		}
		return null;
	}
	// The whole file, or null when it cannot be read.
	byte[] LoadData(String path){
		InputStream in=OpenInputStream(path);
		if(in==null) return null;
		try{
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[4096];
			int n;
			while((n=in.read(buf))>=0){
				out.write(buf,0,n);
			}
			in.close();
			return out.toByteArray();
		}catch(IOException ex){
		}
		return null;
	}
	// The file as UTF-8 text; "" when it cannot be read.
	String LoadString(String path){
		byte[] bytes=LoadData(path);
		if(bytes==null) return "";
		return new String(bytes,StandardCharsets.UTF_8);
	}

	// ***** Delegate calls *****
	void StartGame(){
		if(_started || _quit) return;
		_started=true;
		try{
			_gameDelegate.StartGame();
		}catch(bb_std_lang.QuitException ex){
			Quit();
		}
	}
	void SuspendGame(){
		if(!_started || _suspended || _quit) return;
		_suspended=true;
		try{
			_gameDelegate.SuspendGame();
		}catch(bb_std_lang.QuitException ex){
			Quit();
		}
	}
	void ResumeGame(){
		if(!_started || !_suspended || _quit) return;
		_suspended=false;
		try{
			_gameDelegate.ResumeGame();
		}catch(bb_std_lang.QuitException ex){
			Quit();
		}
	}
	void UpdateGame(){
		if(!_started || _suspended || _quit) return;
		try{
			_gameDelegate.UpdateGame();
		}catch(bb_std_lang.QuitException ex){
			Quit();
		}
	}
	void RenderGame(){
		if(!_started || _quit) return;
		try{
			_gameDelegate.RenderGame();
		}catch(bb_std_lang.QuitException ex){
			Quit();
		}
	}
	void KeyEvent(int event,int data){
		if(!_started || _quit) return;
		try{
			_gameDelegate.KeyEvent(event,data);
		}catch(bb_std_lang.QuitException ex){
			Quit();
		}
	}
	void TouchEvent(int event,int data,float x,float y){
		if(!_started || _quit) return;
		try{
			_gameDelegate.TouchEvent(event,data,x,y);
		}catch(bb_std_lang.QuitException ex){
			Quit();
		}
	}
	void MotionEvent(int event,int data,float x,float y,float z){
		if(!_started || _quit) return;
		try{
			_gameDelegate.MotionEvent(event,data,x,y,z);
		}catch(bb_std_lang.QuitException ex){
			Quit();
		}
	}
	// The app asked to end: no further delegate calls.
	void Quit(){
		_quit=true;
	}
}
