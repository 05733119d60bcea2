// Stand-in for Cerberus X mojo's InputDevice (c_InputDevice): input state fed by the game
// delegate's events. Keys 0..511 (mouse buttons from 1, touch fingers from 384): down flags and
// hit counts, hits queued so p_EndUpdate clears them after each update; typed characters queue up
// to 32 per update; the mouse is finger 0; accelerometer in g.
package com.solvelix.wordvistas;

class c_InputDevice extends Object{
	boolean[] m__keyDown=new boolean[512];
	int[] m__keyHit=new int[512];
	int[] m__keyHitQueue=new int[33];
	int m__keyHitPut=0;
	int[] m__charQueue=new int[32];
	int m__charPut=0;
	int m__charGet=0;
	float m__mouseX=.0f;
	float m__mouseY=.0f;
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	float m__accelX=.0f;
	float m__accelY=.0f;
	float m__accelZ=.0f;
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	public final void p_PutKeyHit(int t_key){
		if(m__keyHitPut==bb_std_lang.length(m__keyHitQueue)){
			return;
		}
		m__keyHit[t_key]+=1;
		m__keyHitQueue[m__keyHitPut]=t_key;
		m__keyHitPut+=1;
	}
	// Nothing to poll: no joysticks.
	public final void p_BeginUpdate(){
	}
	public final void p_EndUpdate(){
		for(int t_i=0;t_i<m__keyHitPut;t_i=t_i+1){
			m__keyHit[m__keyHitQueue[t_i]]=0;
		}
		m__keyHitPut=0;
		m__charGet=0;
		m__charPut=0;
	}
	// 1 key down, 2 key up, 3 typed character. The left mouse button (1) and finger 0 (384) go
	// down and up together.
	public final void p_KeyEvent(int t_event,int t_data){
		if(t_event==1){
			if(!m__keyDown[t_data]){
				m__keyDown[t_data]=true;
				p_PutKeyHit(t_data);
				if(t_data==1){
					m__keyDown[384]=true;
					p_PutKeyHit(384);
				}else if(t_data==384){
					m__keyDown[1]=true;
					p_PutKeyHit(1);
				}
			}
		}else if(t_event==2){
			if(m__keyDown[t_data]){
				m__keyDown[t_data]=false;
				if(t_data==1){
					m__keyDown[384]=false;
				}else if(t_data==384){
					m__keyDown[1]=false;
				}
			}
		}else if(t_event==3){
			if(m__charPut<bb_std_lang.length(m__charQueue)){
				m__charQueue[m__charPut]=t_data;
				m__charPut+=1;
			}
		}
	}
	// 4 button down, 5 button up (data: button 0..2), 6 move.
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if(t_event==4){
			p_KeyEvent(1,1+t_data);
		}else if(t_event==5){
			p_KeyEvent(2,1+t_data);
		}
		m__mouseX=t_x;
		m__mouseY=t_y;
		m__touchX[0]=t_x;
		m__touchY[0]=t_y;
	}
	// 7 finger down, 8 finger up, 9 move (data: finger 0..31).
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==7){
			p_KeyEvent(1,384+t_data);
		}else if(t_event==8){
			p_KeyEvent(2,384+t_data);
		}
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
		if(t_data==0){
			m__mouseX=t_x;
			m__mouseY=t_y;
		}
	}
	// 10 accelerometer.
	public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
		if(t_event==10){
			m__accelX=t_x;
			m__accelY=t_y;
			m__accelZ=t_z;
		}
	}
	public final boolean p_KeyDown(int t_key){
		if(t_key>0 && t_key<512){
			return m__keyDown[t_key];
		}
		return false;
	}
	public final int p_KeyHit(int t_key){
		if(t_key>0 && t_key<512){
			return m__keyHit[t_key];
		}
		return 0;
	}
	// The next typed character, or 0 when none is left.
	public final int p_GetChar(){
		if(m__charGet==m__charPut){
			return 0;
		}
		int t_chr=m__charQueue[m__charGet];
		m__charGet+=1;
		return t_chr;
	}
	public final float p_MouseX(){
		return m__mouseX;
	}
	public final float p_MouseY(){
		return m__mouseY;
	}
	public final float p_TouchX(int t_index){
		if(t_index>=0 && t_index<32){
			return m__touchX[t_index];
		}
		return .0f;
	}
	public final float p_TouchY(int t_index){
		if(t_index>=0 && t_index<32){
			return m__touchY[t_index];
		}
		return .0f;
	}
	public final float p_AccelX(){
		return m__accelX;
	}
	public final float p_AccelY(){
		return m__accelY;
	}
}
