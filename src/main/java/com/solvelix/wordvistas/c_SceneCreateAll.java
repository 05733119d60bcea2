/*
 * Editor dialog that, once confirmed, clears and then regenerates the sets and levels marked with
 * status 1 in every level group. The work runs in p_OnUpdate2 in slices of about 10 ms per frame.
 * m_nextGroupId, m_nextSetId and m_nextLevelId act as a resumable cursor, where a set or level
 * index of -1 means that level of the walk has not started. The delete pass runs first. The
 * regeneration pass then opens one c_SceneCreateSet or c_SceneCreateLevel child dialog at a time
 * and waits for it to finish. Progress is appended to the output label.
 */
package com.solvelix.wordvistas;

class c_SceneCreateAll extends c_AppScene{
	c_EditGameData m_info;
	c_RectangleNode m_bg;
	c_SlicedImageNode m_dialog;
	c_LabelNode m_output;
	boolean m_done;
	c_SceneCreateSet m_generatingSetDialog;
	c_SceneCreateLevel m_generatingLevelDialog;
	boolean m_deleteLevels;
	boolean m_generateLevels;
	/**
	 * The starting value of -1 makes the walk begin by checking whether group 0 exists.
	 */
	int m_nextSetId=-1;
	int m_nextGroupId;
	int m_nextLevelId=-1;
	public final c_SceneCreateAll m_SceneCreateAll_new(c_EditGameData t_info){
		super.m_AppScene_new("create set dialog");
		this.m_info=t_info;
		this.p_SetupPanels();
		this.p_AutoGenScene();
		this.m_bg=this.p_GetMRectangle(10,true);
		this.m_dialog=this.p_GetMSlicedImage(100,true);
		this.m_output=this.p_GetMLabel(200,true);
		this.m_dialog.p_FadeIn(0.25f,false);
		this.m_dialog.p_CanParseTouch2(true);
		this.m_bg.p_FadeIn(0.25f,false);
		this.p_GetMLabel(200,true).p_SetAutoClip(true,true);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_SceneCreateAll m_SceneCreateAll_new2(){
		super.m_AppScene_new2();
		return this;
	}
	public final int p_Close(){
		if(this.m_done){
			return 0;
		}
		this.m_done=true;
		// Any open child generator is closed as well, so cancelling mid-run leaves none running.
		if(this.m_generatingSetDialog!=null){
			this.m_generatingSetDialog.p_Close();
			this.m_generatingSetDialog=null;
		}
		if(this.m_generatingLevelDialog!=null){
			this.m_generatingLevelDialog.p_Close();
			this.m_generatingLevelDialog=null;
		}
		// Clearing both flags stops both passes, even though the loops would already exit on
		// m_done.
		this.m_deleteLevels=false;
		this.m_generateLevels=false;
		this.m_dialog.p_FadeOut(0.25f,false,false,0);
		this.m_bg.p_FadeOut(0.25f,false,false,0);
		return 0;
	}
	public final c_EditGameData p_GetLevelInfo(c_GameLevel t_level){
		if(this.m_info!=null){
			// Follows levelGroups, then the group name, then sets, then the set name, then levels,
			// then the level name. It returns null when m_info is null or the group or set entry
			// is missing.
			c_EditGameData t_groupData=this.m_info.p_GetChild2("levelGroups").p_GetChild2(t_level.m_Set.m_Group.p_Name());
			if(t_groupData!=null){
				c_EditGameData t_setData=t_groupData.p_GetChild2("sets").p_GetChild2(t_level.m_Set.p_Name());
				if(t_setData!=null){
					return t_setData.p_GetChild2("levels").p_GetChild2(t_level.p_Name());
				}
			}
		}
		return null;
	}
	public final c_GameLevel p_GetNextLevel(){
		// Returns null once the group or set id runs past the end, and the update loop uses that
		// null as its signal to advance.
		c_GameLevelGroup t_group=c_GameLevels.m_GetGroup(this.m_nextGroupId);
		if(t_group==null){
			return null;
		}
		c_GameLevelSet t_set=t_group.p_GetSet2(this.m_nextSetId);
		if(t_set==null){
			return null;
		}
		return t_set.p_GetLevel2(this.m_nextLevelId);
	}
	public final c_GameLevelSet p_GetNextSet(){
		c_GameLevelGroup t_group=c_GameLevels.m_GetGroup(this.m_nextGroupId);
		if(t_group==null){
			return null;
		}
		return t_group.p_GetSet2(this.m_nextSetId);
	}
	public final c_EditGameData p_GetSetInfo(c_GameLevelSet t_set){
		if(this.m_info!=null){
			c_EditGameData t_groupData=this.m_info.p_GetChild2("levelGroups").p_GetChild2(t_set.m_Group.p_Name());
			if(t_groupData!=null){
				return t_groupData.p_GetChild2("sets").p_GetChild2(t_set.p_Name());
			}
		}
		return null;
	}
	public final boolean p_OnBack(){
		this.p_Close();
		return true;
	}
	public final int p_OnNodeAction(int t_action,c_EventData t_data,c_EventData t_data2){
		if(this.m_done){
			return 0;
		}
		// Action 10 is the full-screen backdrop button, so a tap outside cancels the dialog; 320
		// is the No button.
		if(t_action==320 || t_action==10){
			this.p_Close();
		}else{
			// Yes hides the prompt and starts the delete pass with the cursor at group 0, set -1.
			if(t_action==310){
				this.p_GetMButton(310,true).p_Visible(false);
				this.p_GetMButton(320,true).p_Visible(false);
				this.p_GetMLabel(300,true).p_Visible(false);
				this.m_deleteLevels=true;
				this.m_output.p_Text2(String.valueOf(this.m_output.p_Text())+"--- Deleting Levels ---");
			}
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_delta){
		if(this.m_done){
			if(!this.m_dialog.p_HasActions(0,true)){
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		// Each loop breaks after 10 ms, and the next frame resumes from the saved cursor.
		int t_startTime=bb_app.g_Millisecs();
		if(this.m_deleteLevels){
			while(this.m_deleteLevels && !this.m_done){
				if(bb_app.g_Millisecs()-t_startTime>=10){
					break;
				}
				// For group 0 with sets 0 to 2, the set index goes -1 to 0. Sets 0, 1 and 2 are
				// processed, then set 3 is null, so the cursor resets to set -1 and moves to group
				// 1. A missing group ends the pass.
				if(this.m_nextSetId>=0){
					c_GameLevelSet t_set=this.p_GetNextSet();
					if(t_set!=null){
						// Only marked sets lose their levels. The result of the save is handed to
						// metadata tracking along with the set's edit data.
						if(t_set.m_Status==1){
							c_EditGameData t_setInfo=this.p_GetSetInfo(t_set);
							t_set.p_ClearLevels();
							c_MetaData.m_TrackSetAction(t_setInfo,t_set.p_Save());
						}
						this.m_nextSetId+=1;
					}else{
						this.m_nextSetId=-1;
						this.m_nextGroupId+=1;
					}
				}else{
					if(c_GameLevels.m_GetGroup(this.m_nextGroupId)!=null){
						this.m_nextSetId=0;
					}else{
						// The cursor is reset for the regeneration pass. m_nextLevelId is still -1
						// here because the delete pass never changes it.
						this.m_nextGroupId=0;
						this.m_nextSetId=-1;
						this.m_output.p_Text2(String.valueOf(this.m_output.p_Text())+"\n--- level Regeneration ---");
						this.m_generateLevels=true;
						this.m_deleteLevels=false;
						break;
					}
				}
			}
		}
		if(this.m_generateLevels){
			while(this.m_generateLevels && !this.m_done){
				if(bb_app.g_Millisecs()-t_startTime>=10){
					break;
				}
				// While a child dialog is open the cursor stays put, so sets and levels are
				// generated one after another.
				if(this.m_generatingSetDialog!=null){
					if(this.m_generatingSetDialog.p_Finished()){
						this.m_generatingSetDialog.p_Close();
						this.m_generatingSetDialog=null;
					}
				}else{
					if(this.m_generatingLevelDialog!=null){
						if(this.m_generatingLevelDialog.p_Finished()){
							this.m_generatingLevelDialog.p_Close();
							this.m_generatingLevelDialog=null;
						}
					}else{
						if(this.m_nextLevelId>=0){
							c_GameLevel t_level=this.p_GetNextLevel();
							if(t_level!=null){
								if(t_level.m_Status==1){
									c_EditGameData t_levelInfo=this.p_GetLevelInfo(t_level);
									// The child is placed one z-order above this scene so that it
									// draws on top.
									this.m_generatingLevelDialog=new c_SceneCreateLevel().m_SceneCreateLevel_new(t_level.m_Set,t_level.m_Id,t_levelInfo,true,this.p_GetSceneZOrder()+1);
									this.m_output.p_Text2(String.valueOf(this.m_output.p_Text())+"\nGenerating level "+t_level.m_Set.m_DisplayName+"-"+String.valueOf(t_level.m_Id));
								}
								// The level index advances whether or not the level was marked.
								this.m_nextLevelId+=1;
							}else{
								// After the last level of a set, the walk returns to the set level
								// at the next set.
								this.m_nextLevelId=-1;
								this.m_nextSetId+=1;
							}
						}else{
							if(this.m_nextSetId>=0){
								c_GameLevelSet t_set2=this.p_GetNextSet();
								if(t_set2!=null){
									if(t_set2.m_Status==1){
										c_EditGameData t_setInfo2=this.p_GetSetInfo(t_set2);
										// A marked set is regenerated as a whole and its levels
										// are not walked one by one, so the cursor moves straight
										// to the next set.
										this.m_generatingSetDialog=new c_SceneCreateSet().m_SceneCreateSet_new(t_set2,t_setInfo2,true,this.p_GetSceneZOrder()+1);
										this.m_output.p_Text2(String.valueOf(this.m_output.p_Text())+"\nGenerating set "+t_set2.m_DisplayName+" ("+String.valueOf(t_set2.m_Id)+")");
										this.m_nextSetId+=1;
									}else{
										// unmarked set: walk its levels before moving on
										this.m_nextLevelId=0;
									}
								}else{
									this.m_nextSetId=-1;
									this.m_nextGroupId+=1;
								}
							}else{
								if(c_GameLevels.m_GetGroup(this.m_nextGroupId)!=null){
									this.m_nextSetId=0;
								}else{
									// p_Close sets m_done, which also ends the loop's condition.
									this.m_output.p_Text2(String.valueOf(this.m_output.p_Text())+"\nDONE");
									this.p_Close();
									this.m_generateLevels=false;
									break;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_SetupPanels(){
		c_Panel t_portraitPanel=this.p_PortraitPanel();
		c_Panel t_panel=t_portraitPanel;
		// The panel ids 10, 100, 200, 300, 310 and 320 used here are the ones the constructor and
		// p_OnNodeAction look up.
		c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,10,0).p_Alpha2(0.6f).p_Visible(false);
		// This full-screen button carries action 10, so a tap outside the dialog closes it.
		c_Panel.m_AddMButtonPanel(t_panel,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_panel2=c_Panel.m_AddMSlicedImagePanel(t_panel,-160.0f,0.0f,300.0f,520.0f,126,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		c_Panel.m_AddMLabelPanel(t_panel2,10.0f,10.0f,280.0f,480.0f,0,200,"","txt",20.0f,4259839,0,7,true,false);
		c_Panel.m_AddMLabelPanel(t_panel2,0.0f,20.0f,280.0f,350.0f,26,300,"Regenerate all marked sets and levels?","txt",50.0f,16777215,1,0,true,false);
		c_Panel t_panel3=c_Panel.m_AddMButtonPanel(t_panel2,10.0f,50.0f,135.0f,50.0f,20,310,"editor/button_red","click",false,0.0f,false);
		c_Panel.m_AddMLabelPanel(t_panel3,0.0f,0.0f,135.0f,50.0f,0,310,"Yes","txt",30.0f,16777215,1,0,false,false);
		c_Panel t_panel4=c_Panel.m_AddMButtonPanel(t_panel2,10.0f,50.0f,135.0f,50.0f,12,320,"editor/button_green","click",false,0.0f,false);
		c_Panel.m_AddMLabelPanel(t_panel4,0.0f,0.0f,135.0f,50.0f,0,320,"No","txt",30.0f,16777215,1,0,false,false);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
}
