/*
 * Hint animation: a rocket image with a spark trail flies from the bottom center of the screen
 * toward the letters to be hinted. Once it arrives, p_Update replaces it with a firework burst,
 * starts a hint flyer on each letter, plays a sound and removes this flyer from the words node.
 */
package com.solvelix.wordvistas;

class c_FireworkFlyer extends c_NodeGameWordsFlyer{
	c_NodeGameWords m_wordsNode=null;
	c_EnStack97 m_letterNodesToHint=null;
	c_ImageNode m_fireworkNode=null;
	public final c_FireworkFlyer m_FireworkFlyer_new(c_NodeGameWords p_wordsNode,c_EnStack97 p_letterNodesToHint){
		super.m_NodeGameWordsFlyer_new();
		m_wordsNode=p_wordsNode;
		m_letterNodesToHint=p_letterNodesToHint;
		float t_cellSize=0.0f;
		float t_numCells=0.0f;
		// Tall screens (height more than 1.5 times width) split the width into 20 cells, others
		// split the height into 30; for 720x1600, 1080 < 1600 gives a cell of 36 and a rocket 72
		// high.
		if(bb_app.g_DeviceWidth()*1.5f<bb_app.g_DeviceHeight()){
			t_numCells=20.0f;
			t_cellSize=bb_app.g_DeviceWidth()/t_numCells;
		}else{
			t_numCells=30.0f;
			t_cellSize=bb_app.g_DeviceHeight()/t_numCells;
		}
		float t_rocketHeight=t_cellSize*2.0f;
		// Start positions are turned into the words node's local space by subtracting its absolute
		// position; Y puts the rocket's center half its height above the bottom, less the top
		// offset.
		float t_startX=bb_app.g_DeviceWidth()/2.0f-m_wordsNode.p_AbsoluteX();
		float t_startY=(bb_app.g_DeviceHeight()-c_EngineApp.m_DeviceTopOffset-t_rocketHeight*0.5f)-m_wordsNode.p_AbsoluteY();
		m_fireworkNode=c_ImageNode.m_CreateImageNode2(m_wordsNode,0,t_startX,t_startY,t_cellSize,t_rocketHeight,"firework_rocket",16777215,0.5f,0.5f,1.0f,1.0f,false);
		// The rocket draws above the words node, one layer over the explosion created later at +3.
		m_fireworkNode.p_GlobalZ(m_wordsNode.p_GlobalZ2()+4);
		// Sparks scale as cellSize/32, so a 36 cell gives 1.125.
		float t_sparkScale=t_cellSize*0.03125f;
		c_ParticleNode t_trail=c_ParticleNode.m_CreateParticleNode2(m_fireworkNode,0,t_cellSize*0.5f,t_rocketHeight*0.9f,"wsfx_sparkletrail02",t_sparkScale,t_sparkScale);
		t_trail.p_LocalZ(-1);
		// Aim at the average horizontal center of the letters to hint
		float t_targetX=0.0f;
		float t_targetY=m_wordsNode.m_gridOffsetY/2.0f;
		c_EnStackEnumerator15 t_=m_letterNodesToHint.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_NodeGameLetter t_letter=t_.p_NextObject();
			t_targetX+=t_letter.p_X()+t_letter.p_Width()*0.5f;
		}
		t_targetX/=(float)m_letterNodesToHint.p_Length();
		// With the x difference passed first, the angle is measured from the vertical axis and
		// converted to degrees; a target straight above the start gives 0.
		float t_angle=(float)(Math.atan2((double)(t_startX-t_targetX),(double)(t_startY-t_targetY))*bb_std_lang.R2D);
		m_fireworkNode.p_Rotation(t_angle);
		m_fireworkNode.p_DoMove(t_targetX,t_targetY,1.0f,8);
		m_wordsNode.p_AddFlyer(this);
		return this;
	}
	public final c_FireworkFlyer m_FireworkFlyer_new2(){
		super.m_NodeGameWordsFlyer_new();
		return this;
	}
	@Override
	public final int p_Update(float p_deltaTime){
		if((m_fireworkNode)!=null){
			// The rocket having no actions left means its move has finished.
			if(!m_fireworkNode.p_HasActions(0,true)){
				// The explosion scales with the rocket width over 64, so a 36-wide rocket gives
				// 0.5625.
				float t_scale=m_fireworkNode.p_Width()/64.0f;
				c_ParticleNode t_explosion=c_ParticleNode.m_CreateParticleNode2(m_wordsNode,0,m_fireworkNode.p_X(),m_fireworkNode.p_Y(),"wsfx_fireworks",t_scale,t_scale);
				t_explosion.p_GlobalZ(m_wordsNode.p_GlobalZ2()+3);
				t_explosion.p_DestroyWhenDone2(true);
				t_explosion.p_Detached2(false);
				c_EnStackEnumerator15 t_2=m_letterNodesToHint.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_NodeGameLetter t_letter=t_2.p_NextObject();
					t_letter.p_CreateHintFlyer(m_fireworkNode);
					t_letter.p_HintFxType(2);
				}
				c_SoundManager.m_PlaySound2("hint_rocket_explode",0,1.0f,0,false,false);
				m_fireworkNode.p_Destroy();
				// Clearing the field makes any later update a no-op even if the flyer is still
				// being updated.
				m_fireworkNode=null;
				m_wordsNode.p_RemoveFlyer(this);
			}
		}
		return 0;
	}
}
