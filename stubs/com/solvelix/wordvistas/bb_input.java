// Stand-in for Cerberus X mojo's input module (bb_input): the functions on the current input
// device (set by c_GameDelegate.StartGame). TouchDown/TouchHit are keys 384+finger; the keyboard
// switch goes to the platform game (BBGame.SetKeyboardEnabled).
package com.solvelix.wordvistas;

class bb_input{
	static c_InputDevice g_device;
	public static int g_SetInputDevice(c_InputDevice t_dev){
		bb_input.g_device=t_dev;
		return 0;
	}
	public static int g_KeyHit(int t_key){
		return bb_input.g_device.p_KeyHit(t_key);
	}
	public static int g_GetChar(){
		return bb_input.g_device.p_GetChar();
	}
	public static float g_MouseX(){
		return bb_input.g_device.p_MouseX();
	}
	public static float g_MouseY(){
		return bb_input.g_device.p_MouseY();
	}
	public static int g_TouchDown(int t_index){
		return bb_input.g_device.p_KeyDown(384+t_index)?1:0;
	}
	public static int g_TouchHit(int t_index){
		return bb_input.g_device.p_KeyHit(384+t_index);
	}
	public static float g_TouchX(int t_index){
		return bb_input.g_device.p_TouchX(t_index);
	}
	public static float g_TouchY(int t_index){
		return bb_input.g_device.p_TouchY(t_index);
	}
	public static float g_AccelX(){
		return bb_input.g_device.p_AccelX();
	}
	public static float g_AccelY(){
		return bb_input.g_device.p_AccelY();
	}
	public static int g_EnableKeyboard(){
		BBGame.Game().SetKeyboardEnabled(true);
		return 0;
	}
	public static int g_DisableKeyboard(){
		BBGame.Game().SetKeyboardEnabled(false);
		return 0;
	}
}
