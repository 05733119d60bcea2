// Stand-in for the Cerberus X Android runtime's BBAndroidGame: binds the game to the Activity and
// its view. Device size comes from the view (display metrics until it is laid out); the update loop
// runs on the main looper with an android.os.Handler at the SetUpdateRate rate (0: 60 per second),
// each tick calling UpdateGame then RenderGame; touches and keys reach the delegate from the view's
// listeners, Back as key 416, the accelerometer as MotionAccel. monkey://data/ paths are read from
// the assets folder "data/", monkey://internal|cache|external/ from the app's directories; state
// is kept in SharedPreferences; OpenUrl starts an ACTION_VIEW intent. Nothing is drawn.
//
// The Activity calls: new BBAndroidGame(this,view) in onCreate (before bbInit/bbMain), StartGame()
// once the app is created, onPause(), onResume() and onBackPressed() from the same callbacks.
package com.solvelix.wordvistas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class BBAndroidGame extends BBGame implements View.OnTouchListener,View.OnKeyListener,SensorEventListener{
	static Activity _activity;
	static BBAndroidGame _androidGame;
	View _view;
	final Handler _handler=new Handler(Looper.getMainLooper());
	final Runnable _tick=new Runnable(){
		public void run(){
			UpdateGame();
			RenderGame();
			Schedule();
		}
	};

	BBAndroidGame(Activity activity,View view){
		_activity=activity;
		_androidGame=this;
		_view=view;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	static Activity Activity(){
		return _activity;
	}
	Activity GetActivity(){
		return _activity;
	}

	// ***** Update loop *****
	// Posts the next tick, or none while not started, suspended or quit.
	void Schedule(){
		_handler.removeCallbacks(_tick);
		if(!_started || _suspended || _quit) return;
		int rate=_updateRate!=0 ? _updateRate : 60;
		_handler.postDelayed(_tick,1000/rate);
	}
	void SetUpdateRate(int hertz){
		super.SetUpdateRate(hertz);
		Schedule();
	}
	// The game starts on the first frame after the Activity is up, as it does once the GL surface
	// exists, not inside onCreate.
	void StartGame(){
		_handler.postDelayed(new Runnable(){
			public void run(){
				BBAndroidGame.super.StartGame();
				EnableAccel(true);
				Schedule();
			}
		},16);
	}
	void SuspendGame(){
		super.SuspendGame();
		EnableAccel(false);
		Schedule();
	}
	void ResumeGame(){
		super.ResumeGame();
		EnableAccel(true);
		Schedule();
	}
	void Quit(){
		super.Quit();
		_handler.removeCallbacks(_tick);
		EnableAccel(false);
		_activity.finish();
	}

	// ***** Activity callbacks *****
	void onPause(){
		SuspendGame();
	}
	void onResume(){
		ResumeGame();
	}
	void onBackPressed(){
		KeyEvent(KeyDown,416);
		KeyEvent(KeyUp,416);
	}

	// ***** Device *****
	int GetDeviceWidth(){
		int w=_view.getWidth();
		return w>0 ? w : _activity.getResources().getDisplayMetrics().widthPixels;
	}
	int GetDeviceHeight(){
		int h=_view.getHeight();
		return h>0 ? h : _activity.getResources().getDisplayMetrics().heightPixels;
	}
	void SetKeyboardEnabled(boolean enabled){
		super.SetKeyboardEnabled(enabled);
		InputMethodManager imm=(InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(enabled){
			_view.requestFocus();
			imm.showSoftInput(_view,0);
		}else{
			imm.hideSoftInputFromWindow(_view.getWindowToken(),0);
		}
	}
	String LoadState(){
		return _activity.getSharedPreferences("cerberusstate",Context.MODE_PRIVATE).getString("state","");
	}
	void SaveState(String state){
		SharedPreferences.Editor ed=_activity.getSharedPreferences("cerberusstate",Context.MODE_PRIVATE).edit();
		ed.putString("state",state);
		ed.apply();
	}
	void OpenUrl(String url){
		_activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}
	InputStream OpenInputStream(String path){
		if(path.startsWith("monkey://data/")){
			try{
				return _activity.getAssets().open("data/"+path.substring(14));
			}catch(IOException ex){
			}
			return null;
		}
		File dir=null;
		if(path.startsWith("monkey://internal/")){
			dir=_activity.getFilesDir();
		}else if(path.startsWith("monkey://cache/")){
			dir=_activity.getCacheDir();
		}else if(path.startsWith("monkey://external/")){
			dir=_activity.getExternalFilesDir(null);
		}
		if(dir!=null){
			path=dir+"/"+path.substring(path.indexOf('/',9)+1);
		}
		return super.OpenInputStream(path);
	}

	// ***** Input *****
	public boolean onTouch(View v,MotionEvent event){
		int action=event.getActionMasked();
		int index=event.getActionIndex();
		if(action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN){
			Touch(TouchDown,event,index);
		}else if(action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP){
			Touch(TouchUp,event,index);
		}else if(action==MotionEvent.ACTION_CANCEL){
			for(int i=0;i<event.getPointerCount();++i){
				Touch(TouchUp,event,i);
			}
		}else if(action==MotionEvent.ACTION_MOVE){
			for(int i=0;i<event.getPointerCount();++i){
				Touch(TouchMove,event,i);
			}
		}
		return true;
	}
	// Fingers are numbered by pointer id; the input device keeps 32.
	void Touch(int ev,MotionEvent event,int index){
		int pid=event.getPointerId(index);
		if(pid<32){
			TouchEvent(ev,pid,event.getX(index),event.getY(index));
		}
	}
	// Typed characters while the keyboard is enabled: delete as 8, newline as 13. Back is left to
	// the Activity (onBackPressed).
	public boolean onKey(View v,int keyCode,KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK || !_keyboardEnabled) return false;
		if(event.getAction()!=KeyEvent.ACTION_DOWN) return true;
		if(keyCode==KeyEvent.KEYCODE_DEL){
			KeyEvent(KeyChar,8);
		}else{
			int chr=event.getUnicodeChar();
			if(chr!=0){
				KeyEvent(KeyChar,chr==10 ? 13 : chr);
			}
		}
		return true;
	}
	void EnableAccel(boolean enable){
		SensorManager sm=(SensorManager)_activity.getSystemService(Context.SENSOR_SERVICE);
		if(sm==null) return;
		if(!enable || _quit || !_started || _suspended){
			sm.unregisterListener(this);
			return;
		}
		Sensor accel=sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(accel!=null){
			sm.registerListener(this,accel,SensorManager.SENSOR_DELAY_GAME);
		}
	}
	// Acceleration in g along the screen's axes for the current rotation.
	public void onSensorChanged(SensorEvent event){
		float[] v=event.values;
		float x,y;
		switch(_activity.getWindowManager().getDefaultDisplay().getRotation()){
		case Surface.ROTATION_90:
			x=v[1]/9.81f;
			y=v[0]/9.81f;
			break;
		case Surface.ROTATION_180:
			x=v[0]/9.81f;
			y=v[1]/-9.81f;
			break;
		case Surface.ROTATION_270:
			x=v[1]/-9.81f;
			y=v[0]/-9.81f;
			break;
		default:
			x=v[0]/-9.81f;
			y=v[1]/9.81f;
		}
		MotionEvent(MotionAccel,-1,x,y,v[2]/-9.81f);
	}
	public void onAccuracyChanged(Sensor sensor,int accuracy){
	}
}
