// Stand-in for Cerberus X mojo's Android audio device (gxtkAudio). It plays nothing but keeps the
// state mojo reports: per channel (32) 0 stopped, 1 playing, 2 paused, with volume and pan; music
// likewise. A sample loads when its file can be opened; a channel stays playing until stopped.
package com.solvelix.wordvistas;

import java.io.IOException;
import java.io.InputStream;

class gxtkAudio{
	int[] channelState=new int[32];
	float[] channelVolume=new float[32];
	float[] channelPan=new float[32];
	int musicState;
	float musicVolume=1;

	gxtkAudio(){
		for(int i=0;i<32;++i) channelVolume[i]=1;
	}
	static boolean Exists(String path){
		InputStream in=BBGame.Game().OpenInputStream(path);
		if(in==null) return false;
		try{
			in.close();
		}catch(IOException ex){
		}
		return true;
	}
	gxtkSample LoadSample(String path){
		gxtkSample sample=new gxtkSample();
		if(!LoadSample__UNSAFE__(sample,path)) return null;
		return sample;
	}
	// Used from loader threads.
	boolean LoadSample__UNSAFE__(gxtkSample sample,String path){
		if(!Exists(path)) return false;
		sample.path=path;
		return true;
	}
	void PlaySample(gxtkSample sample,int channel,int flags){
		if(sample==null) return;
		// Mojo reads bit 1 of flags as looping. Here flags are ignored and no sound plays.
		channelState[channel]=1;
	}
	void StopChannel(int channel){
		channelState[channel]=0;
	}
	void PauseChannel(int channel){
		if(channelState[channel]==1) channelState[channel]=2;
	}
	void ResumeChannel(int channel){
		if(channelState[channel]==2) channelState[channel]=1;
	}
	int ChannelState(int channel){
		return channelState[channel];
	}
	void SetVolume(int channel,float volume){
		channelVolume[channel]=volume;
	}
	void SetPan(int channel,float pan){
		channelPan[channel]=pan;
	}
	// 0 when the music file exists and "plays", -1 when it cannot be opened.
	int PlayMusic(String path,int flags){
		// The flags, including looping, are ignored here.
		StopMusic();
		if(!Exists(path)) return -1;
		musicState=1;
		return 0;
	}
	void StopMusic(){
		musicState=0;
	}
	void PauseMusic(){
		if(musicState==1) musicState=2;
	}
	void ResumeMusic(){
		if(musicState==2) musicState=1;
	}
	int MusicState(){
		return musicState;
	}
	void SetMusicVolume(float volume){
		musicVolume=volume;
	}
	// Nothing is playing, so nothing to pause or resume with the app.
	void Suspend(){
	}
	void Resume(){
	}
}
