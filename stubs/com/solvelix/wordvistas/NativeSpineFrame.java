// Stand-in for the Android glue of the Spine runtime used by c_SpineManager (V2): what one update
// produced. OnStart / OnLoopComplete name an animation that started / completed a loop in it ("" for
// none); OnEvent is {eventName, eventJson} for an event fired in it, or empty. An update with more
// of these than one frame can say gives one frame per extra item, in order.
package com.solvelix.wordvistas;

class NativeSpineFrame{
	NativeSpineBone[] bones;
	NativeSpineDrawable[] drawables;
	String onStart;
	String onLoopComplete;
	String[] onEvent;
	NativeSpineFrame(NativeSpineBone[] bones,NativeSpineDrawable[] drawables,String onStart,String onLoopComplete,String[] onEvent){
		this.bones=bones;
		this.drawables=drawables;
		this.onStart=onStart;
		this.onLoopComplete=onLoopComplete;
		this.onEvent=onEvent;
	}
	NativeSpineBone[] GetBones(){
		return bones;
	}
	NativeSpineDrawable[] GetDrawables(){
		return drawables;
	}
	String OnStart(){
		return onStart;
	}
	String OnLoopComplete(){
		return onLoopComplete;
	}
	String[] OnEvent(){
		return onEvent;
	}
}
