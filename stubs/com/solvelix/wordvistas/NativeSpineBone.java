// Stand-in for the Android glue of the Spine runtime used by c_SpineManager (V2): one bone of a
// frame, its world transform in the native runtime's y-up space (degrees for rotation).
package com.solvelix.wordvistas;

class NativeSpineBone{
	String name;
	float worldX;
	float worldY;
	float worldRotationX;
	float worldScaleX;
	float worldScaleY;
	NativeSpineBone(String name,float worldX,float worldY,float worldRotationX,float worldScaleX,float worldScaleY){
		this.name=name;
		this.worldX=worldX;
		this.worldY=worldY;
		this.worldRotationX=worldRotationX;
		this.worldScaleX=worldScaleX;
		this.worldScaleY=worldScaleY;
	}
	String GetName(){
		return name;
	}
	float GetWorldX(){
		return worldX;
	}
	float GetWorldY(){
		return worldY;
	}
	float GetWorldRotationX(){
		return worldRotationX;
	}
	float GetWorldScaleX(){
		return worldScaleX;
	}
	float GetWorldScaleY(){
		return worldScaleY;
	}
}
