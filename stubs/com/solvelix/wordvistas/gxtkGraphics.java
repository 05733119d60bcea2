// Stand-in for Cerberus X mojo's Android graphics device (gxtkGraphics). It draws nothing; seq
// (starting at 1) counts GL contexts: DiscardGraphics, called when the context is lost, bumps it so
// textures and shaders rebuild. BeginRender always answers 1 (render the app, not the loading
// screen).
package com.solvelix.wordvistas;

class gxtkGraphics{
	static int seq=1;

	int BeginRender(){
		return 1;
	}
	void EndRender(){
	}
	void DiscardGraphics(){
		seq+=1;
	}
	void Suspend(){
	}
	void Resume(){
	}
}
