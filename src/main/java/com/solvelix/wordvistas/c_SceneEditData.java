/*
 * Runs an editor that lays the tree of c_EditGameData out as up to eight side-by-side columns:
 * column 0 shows the root's entries, and each later column shows the entries of the child selected
 * in the column before it. After construction, p_OnUpdate2 waits for c_MetaData and then for the
 * root node to load. It then follows the chain of selected children (p_SetupSelections), rebuilds
 * each column's items (p_SetupList2) and slides the panels into place (p_PositionLists). Item
 * widgets come from templates built in p_SetupReusablePanels, and p_ListSetupItem maps each
 * template id back to its column. Touches arrive through p_OnNodeAction as a packed column/item
 * value, and each one edits a value, opens a dialog or starts another scene. While a root exists,
 * changes are saved once per second, and the undo/redo buttons follow c_MetaData.
 */
package com.solvelix.wordvistas;

class c_SceneEditData extends c_AppFadeScene{
	/**
	 * True from construction until c_MetaData reports loaded. At that point p_OnUpdate2 clears it
	 * and creates the root node for column 0.
	 */
	boolean m_loadingMetaData=false;
	/**
	 * Per column, the flat list of entries that the column's node fills through p_CalcListInfo.
	 * Item n of column c reads m_listInfo[c].p_Get8(n), so these stacks must stay in step with the
	 * list widgets' items.
	 */
	c_EnStack133[] m_listInfo=new c_EnStack133[8];
	c_ListNode[] m_lists=new c_ListNode[8];
	/**
	 * Per-column container panels, ids 100 to 107. p_PositionLists moves and fades these panels,
	 * not the lists inside them.
	 */
	c_BaseNode[] m_listPanels=new c_BaseNode[8];
	/**
	 * Only indices 0 to 6 are created. Pair i draws the two lines from the highlighted item of
	 * column i-1 to column i. The pair at index 0 is always hidden because there is no column
	 * before it.
	 */
	c_LineNode[] m_listConnector1=new c_LineNode[8];
	c_LineNode[] m_listConnector2=new c_LineNode[8];
	/**
	 * Entry i is the node whose entries column i shows. Entry 0 is the root, and each later entry
	 * is the selected child of the one before it. Once one entry is null, p_SetupSelections makes
	 * every entry after it null too. A non-null entry counts as an open column.
	 */
	c_EditGameData[] m_selectedInfo=new c_EditGameData[8];
	/**
	 * Per column, the index of the entry drawn as the selected child, or -1 when there is none.
	 * p_PositionLists uses it to line that entry up, and refresh and setup calls reset it to -1.
	 */
	int[] m_infoIndex=new int[8];
	/**
	 * The number of columns that were open after the previous p_PositionLists call. Columns at or
	 * beyond this count are treated as newly opened and animate in from the old last column.
	 */
	int m_lastOpenCount=0;
	/**
	 * Set once the root node has been created, and cleared when the root reports p_Loaded, which
	 * triggers the first full setup.
	 */
	boolean m_loadingListInfo=false;
	static c_IntMap4 m_reuseablePanels;
	public final c_IntMap4 p_GetReusablePanels(){
		return m_reuseablePanels;
	}
	String m_gameName="";
	/**
	 * Static, so it outlives this scene. p_SetupSelections compares it with m_gameName and then
	 * overwrites it, so only the first call after a change of game skips rebuilding the selection
	 * chain.
	 */
	static String m_gameNameMemory;
	/**
	 * Counts open columns, spaces them by column 0's panel width, and scrolls each open list. Open
	 * columns slide to their slots and fade in. Closed ones slide onto the last open slot and fade
	 * out.
	 */
	public final int p_PositionLists(){
		float t_screenW=this.p_SceneNode().p_Width();
		this.p_SceneNode().p_Height();
		float t_listWidth=m_listPanels[0].p_Width();
		int t_openCount=0;
		for(int t_i=0;t_i<8;t_i=t_i+1){
			if(m_selectedInfo[t_i]!=null){
				t_openCount+=1;
			}
		}
		// Example: three open columns of width 222 total 666. On a 640-wide screen that overflows,
		// so startX becomes -26 and the rightmost column ends flush with the right edge. Two
		// columns total 444, which fits, so startX stays 0.
		float t_totalWidth=(float)(t_openCount)*t_listWidth;
		float t_startX=bb_enif.g_EnIf3(t_totalWidth>t_screenW,t_screenW-t_totalWidth,0.0f);
		float t_ypos=m_listPanels[0].p_AbsoluteY();
		float t_tx=t_startX;
		for(int t_i2=0;t_i2<8;t_i2=t_i2+1){
			if(t_i2<t_openCount){
				float t_cOffset=0.0f;
				// With a highlighted entry, the offset is minus half of (this list's height minus
				// column 0's content height), plus the entry's item offset. Example: height 910,
				// column 0 content 310, item offset 124 gives -300 + 124 = -176.
				if(m_infoIndex[t_i2]>=0){
					t_cOffset=-0.5f*(this.m_lists[t_i2].p_Height()-this.m_lists[0].p_ListHeight())+this.m_lists[t_i2].p_GetItemOffset(m_infoIndex[t_i2]);
				}else{
					t_cOffset=-0.5f*(this.m_lists[t_i2].p_Height()-(this.m_lists[0].p_ListHeight()+this.m_lists[t_i2].p_ListHeight()-this.m_lists[t_i2].p_GetItemSize(0)));
				}
				// A list whose content fills the panel keeps offset 0 and stays scrollable.
				// Otherwise scrolling is locked, and a non-negative offset is clamped to 0.
				if(this.m_lists[t_i2].p_ListHeight()>=this.m_lists[t_i2].p_Height()){
					this.m_lists[t_i2].p_ContentOffset(0.0f);
					this.m_lists[t_i2].p_NonMoveable(false);
				}else{
					if(t_cOffset>=0.0f){
						this.m_lists[t_i2].p_ContentOffset(0.0f);
						this.m_lists[t_i2].p_NonMoveable(true);
					}else{
						// A negative offset is clamped to contentHeight - panelHeight, so that
						// content minus offset never exceeds the panel height. Example: content
						// 800, offset -176 gives 976 >= 910, so the offset used is -110. With
						// content 300, the result is 476 < 910, so -176 is kept.
						if(this.m_lists[t_i2].p_ListHeight()-t_cOffset>=this.m_lists[t_i2].p_Height()){
							this.m_lists[t_i2].p_ContentOffset(this.m_lists[t_i2].p_ListHeight()-this.m_lists[t_i2].p_Height());
							this.m_lists[t_i2].p_NonMoveable(true);
						}else{
							this.m_lists[t_i2].p_ContentOffset(t_cOffset);
							this.m_lists[t_i2].p_NonMoveable(true);
						}
					}
				}
				// On the first call m_lastOpenCount is 0, so the start x is startX - listWidth and
				// column 0 slides in from one column width to the left.
				if(t_i2>=this.m_lastOpenCount){
					// newly opened panels start from the last previously open column
					this.m_listPanels[t_i2].p_SetPosition((float)(this.m_lastOpenCount-1)*t_listWidth+t_startX,t_ypos);
					// Only newly opened columns also get their list offset set directly. Columns
					// already on screen only receive the content offset above and the move.
					this.m_lists[t_i2].p_ListOffset2(t_cOffset);
				}
				c_MoveAction.m_CreateMoveAction2(this.m_listPanels[t_i2],t_tx,t_ypos,0.3f,2);
				t_tx+=t_listWidth;
				this.m_listPanels[t_i2].p_FadeIn(0.25f,false);
			}else{
				// Closed columns gather on the x of the last open column, so they appear to fold
				// into it as they fade.
				c_MoveAction.m_CreateMoveAction2(this.m_listPanels[t_i2],(float)(t_openCount-1)*t_listWidth+t_startX,t_ypos,0.3f,2);
				this.m_listPanels[t_i2].p_FadeOut(0.25f,false,false,0);
			}
		}
		// Remembered so that the next call can tell which columns are newly opened.
		this.m_lastOpenCount=t_openCount;
		return 0;
	}
	/**
	 * Re-runs the layout, because startX depends on the current screen width.
	 */
	public final int p_OnResize(){
		this.p_PositionLists();
		return 0;
	}
	/**
	 * Runs the command for a command-button entry (type 8). t_data packs the column in the high 16
	 * bits and the item in the low 16. Example: 131077 gives column 131077>>16 = 2 and item
	 * 131077&65535 = 5. The entry's display name picks the command, and each command climbs a
	 * fixed number of parents to read level, set and game names.
	 */
	public final int p_HandleButton(int t_data){
		int t_listIndex=(t_data>>16);
		int t_itemIndex=(t_data&(1<<16)-1);
		c_EditGameData t_optionData=m_listInfo[t_listIndex].p_Get8(t_itemIndex);
		// "test" reads the level name from the parent, the set name three parents up and the game
		// name five up, then starts a game scene with that level if it exists.
		if(t_optionData.p_DisplayName().compareTo("test")==0){
			String t_levelStringSetName=t_optionData.p_Parent().p_StringVal2();
			String t_setname=t_optionData.p_Parent().p_Parent().p_Parent().p_StringVal2();
			String t_game=t_optionData.p_Parent().p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
			c_GameLevel t_level=c_GameLevels.m_GetLevel2(t_game,t_setname,t_levelStringSetName);
			if(t_level!=null){
				new c_SceneGame().m_SceneGame_new(t_level,true,false,false,false);
			}
		}
		// "editTool" uses the same parent depths as "test" but opens the level editor, passing the
		// parent node along as well.
		if(t_optionData.p_DisplayName().compareTo("editTool")==0){
			String t_toolName=t_optionData.p_Parent().p_StringVal2();
			String t_toolSetName=t_optionData.p_Parent().p_Parent().p_Parent().p_StringVal2();
			String t_game2=t_optionData.p_Parent().p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
			c_GameLevel t_tool=c_GameLevels.m_GetLevel2(t_game2,t_toolSetName,t_toolName);
			if(t_tool!=null){
				new c_SceneEditLevel().m_SceneEditLevel_new(t_tool,t_optionData.p_Parent());
			}
		}
		if(t_optionData.p_DisplayName().compareTo("generate all")==0){
			new c_SceneCreateAll().m_SceneCreateAll_new(t_optionData.p_Parent());
		}
		// "generate" reads the set name two parents up and the game name four up, and starts set
		// generation only when the set is found.
		if(t_optionData.p_DisplayName().compareTo("generate")==0){
			String t_setname2=t_optionData.p_Parent().p_Parent().p_StringVal2();
			String t_game3=t_optionData.p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
			c_GameLevelSet t_levelSet2=c_GameLevels.m_GetSet2(t_game3,t_setname2);
			if(t_levelSet2!=null){
				new c_SceneCreateSet().m_SceneCreateSet_new(t_levelSet2,t_optionData.p_Parent().p_Parent(),false,0);
			}
		}
		// "generateLevel" sits one level deeper: the level name is two parents up, the set name
		// four up and the game name six up. The level id is then looked up by name within the set.
		if(t_optionData.p_DisplayName().compareTo("generateLevel")==0){
			String t_levelName=t_optionData.p_Parent().p_Parent().p_StringVal2();
			String t_setname3=t_optionData.p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
			String t_game4=t_optionData.p_Parent().p_Parent().p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
			c_GameLevelSet t_levelSet3=c_GameLevels.m_GetSet2(t_game4,t_setname3);
			c_GameLevel t_level2=t_levelSet3.p_GetLevel(t_levelName);
			if(t_level2!=null){
				new c_SceneCreateLevel().m_SceneCreateLevel_new(t_levelSet3,t_level2.m_Id,t_optionData.p_Parent().p_Parent(),false,0);
			}
		}
		// Applies automatic UI settings to the set, then records the saved result with
		// c_MetaData.m_TrackSetAction against the parent node.
		if(t_optionData.p_DisplayName().compareTo("AutomateOtherUi")==0){
			String t_setname4=t_optionData.p_Parent().p_StringVal2();
			String t_game5=t_optionData.p_Parent().p_Parent().p_Parent().p_StringVal2();
			c_GameLevelSet t_levelSet4=c_GameLevels.m_GetSet2(t_game5,t_setname4);
			if(t_levelSet4!=null){
				t_levelSet4.p_AutomateUiSettings();
				c_MetaData.m_TrackSetAction(t_optionData.p_Parent(),t_levelSet4.p_Save());
			}
		}
		// Clears all levels of the set found through the grandparent, and records the save against
		// that grandparent.
		if(t_optionData.p_DisplayName().compareTo("deleteLevels")==0){
			String t_setname5=t_optionData.p_Parent().p_Parent().p_StringVal2();
			String t_game6=t_optionData.p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
			c_GameLevelSet t_levelSet5=c_GameLevels.m_GetSet2(t_game6,t_setname5);
			if(t_levelSet5!=null){
				t_levelSet5.p_ClearLevels();
				c_MetaData.m_TrackSetAction(t_optionData.p_Parent().p_Parent(),t_levelSet5.p_Save());
			}
		}
		return 0;
	}
	/**
	 * Only selectable children are acted on. After the selection is stored in the parent, the
	 * chain of selected nodes is rebuilt from column 1. Columns up to and including the one
	 * showing t_resourceData are only refreshed, and all columns after it are rebuilt from
	 * scratch.
	 */
	public final int p_SetChildSelected(c_EditGameData t_resourceData,c_EditGameData t_childData){
		if(t_childData.p_Selectable()){
			t_resourceData.p_SelectChild(t_childData);
			boolean t_forceRefresh=true;
			this.p_SetupSelections(1);
			if(t_childData.p_DisplayableObject()){
				this.p_SetupDisplayObject(t_childData.p_DisplayName(),t_resourceData.p_DisplayName());
			}
			for(int t_i=0;t_i<8;t_i=t_i+1){
				// A refresh keeps a column's existing items, while p_SetupList2 recreates them.
				// Columns to the right of the changed parent must be rebuilt because their nodes
				// may now be different ones.
				if(t_forceRefresh && m_selectedInfo[t_i]!=null){
					this.p_RefreshList(t_i,false);
				}else{
					this.p_SetupList2(t_i);
				}
				// The flag drops after this column is handled, so every later column goes through
				// p_SetupList2, including closed ones, whose entry lists are then just cleared.
				if(m_selectedInfo[t_i]==t_resourceData){
					t_forceRefresh=false;
				}
			}
			this.p_PositionLists();
		}
		return 0;
	}
	/**
	 * Looks the child up by name. An unknown name leaves the selection and the columns untouched.
	 */
	public final int p_SetChildSelected2(c_EditGameData t_resourceData,String t_childName){
		c_EditGameData t_childData=t_resourceData.p_Get7(t_childName);
		if(t_childData!=null){
			this.p_SetChildSelected(t_resourceData,t_childData);
		}
		return 0;
	}
	/**
	 * Stores the add row's position in its list as the row's user value. The column argument is
	 * not read.
	 */
	public final int p_SetupAddItem(c_ItemNode t_item,int t_listIndex){
		t_item.p_UserInt(t_item.p_ListIndex());
		return 0;
	}
	/**
	 * Opens the add-item dialog for the node shown in this column, anchored at the touched row's
	 * screen position.
	 */
	public final int p_HandleAddItem(int t_listIndex,int t_itemIndex){
		c_BaseNode t_itemNode=m_lists[t_listIndex].p_GetItem(t_itemIndex);
		new c_AddItemDialog().m_AddItemDialog_new(m_selectedInfo[t_listIndex],this,t_itemNode.p_AbsoluteX(),t_itemNode.p_AbsoluteY());
		return 0;
	}
	/**
	 * Called for value items on list updates. It never rebuilds anything itself; it only raises
	 * m_forceReloadLists, which p_OnUpdate2 acts on later. Once the flag is up, further items
	 * return at once.
	 */
	public final int p_InfoItemUpdate(c_ItemNode t_item,int t_index,int t_listIndex){
		if(m_forceReloadLists){
			return 0;
		}
		// Guards item indexes past the current entry count.
		if(t_index>=m_listInfo[t_listIndex].p_Length()){
			return 0;
		}
		c_EditGameData t_optionData=m_listInfo[t_listIndex].p_Get8(t_index);
		if(t_optionData.p_Reloaded()){
			m_forceReloadLists=true;
		}
		if(t_optionData.p_Destroyed()!=0){
			m_forceReloadLists=true;
			return 0;
		}
		// The added-or-removed mark is consumed here, so one change causes a single reload.
		if(t_optionData.p_ObjectAddedOrRemoved2()){
			t_optionData.p_ObjectAddedOrRemoved(false);
			m_forceReloadLists=true;
			return 0;
		}
		if(t_optionData.p_Reloaded()){
			m_forceReloadLists=true;
		}
		return 0;
	}
	/**
	 * The highlight index is cleared first. Only p_SetupInfoItem sets it again, when it draws the
	 * entry that equals the column's selected child.
	 */
	public final int p_RefreshList(int t_listIndex,boolean t_positionLists){
		m_infoIndex[t_listIndex]=-1;
		m_lists[t_listIndex].p_Refresh();
		if(t_positionLists){
			this.p_PositionLists();
		}
		return 0;
	}
	/**
	 * Refreshes every column, then lays them out once instead of once per column.
	 */
	public final int p_RefreshLists(){
		for(int t_i=0;t_i<8;t_i=t_i+1){
			m_infoIndex[t_i]=-1;
			m_lists[t_i].p_Refresh();
		}
		this.p_PositionLists();
		return 0;
	}
	/**
	 * Template ids 200 to 207 are value items of columns 0 to 7. Each is highlighted against the
	 * node selected in the next column, and column 7 has no next column, so it passes null. Ids
	 * 160 to 167 are add rows. On update passes only value items are checked.
	 */
	public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_listIndex,boolean t_update){
		if(!t_update){
			if(t_listIndex==200){
				this.p_SetupInfoItem(t_item,t_index,0,m_selectedInfo[1]);
			}else{
				if(t_listIndex==201){
					this.p_SetupInfoItem(t_item,t_index,1,m_selectedInfo[2]);
				}else{
					if(t_listIndex==202){
						this.p_SetupInfoItem(t_item,t_index,2,m_selectedInfo[3]);
					}else{
						if(t_listIndex==203){
							this.p_SetupInfoItem(t_item,t_index,3,m_selectedInfo[4]);
						}else{
							if(t_listIndex==204){
								this.p_SetupInfoItem(t_item,t_index,4,m_selectedInfo[5]);
							}else{
								if(t_listIndex==205){
									this.p_SetupInfoItem(t_item,t_index,5,m_selectedInfo[6]);
								}else{
									if(t_listIndex==206){
										this.p_SetupInfoItem(t_item,t_index,6,m_selectedInfo[7]);
									}else{
										if(t_listIndex==207){
											this.p_SetupInfoItem(t_item,t_index,7,null);
										}else{
											if(t_listIndex==160){
												this.p_SetupAddItem(t_item,0);
											}else{
												if(t_listIndex==161){
													this.p_SetupAddItem(t_item,1);
												}else{
													if(t_listIndex==162){
														this.p_SetupAddItem(t_item,2);
													}else{
														if(t_listIndex==163){
															this.p_SetupAddItem(t_item,3);
														}else{
															if(t_listIndex==164){
																this.p_SetupAddItem(t_item,4);
															}else{
																if(t_listIndex==165){
																	this.p_SetupAddItem(t_item,5);
																}else{
																	if(t_listIndex==166){
																		this.p_SetupAddItem(t_item,6);
																	}else{
																		if(t_listIndex==167){
																			this.p_SetupAddItem(t_item,7);
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}else{
			if(t_listIndex==200){
				this.p_InfoItemUpdate(t_item,t_index,0);
			}else{
				if(t_listIndex==201){
					this.p_InfoItemUpdate(t_item,t_index,1);
				}else{
					if(t_listIndex==202){
						this.p_InfoItemUpdate(t_item,t_index,2);
					}else{
						if(t_listIndex==203){
							this.p_InfoItemUpdate(t_item,t_index,3);
						}else{
							if(t_listIndex==204){
								this.p_InfoItemUpdate(t_item,t_index,4);
							}else{
								if(t_listIndex==205){
									this.p_InfoItemUpdate(t_item,t_index,5);
								}else{
									if(t_listIndex==206){
										this.p_InfoItemUpdate(t_item,t_index,6);
									}else{
										if(t_listIndex==207){
											this.p_InfoItemUpdate(t_item,t_index,7);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Applies an edit from a value widget of the entry packed in t_listInfo. The button id picks
	 * the action: 243 toggles a bool, 241 takes typed text, 242 takes a slider value, and 245,
	 * 248, 246 and 247 open dialogs. The dialog branches never read t_event, which p_OnNodeAction
	 * passes as null for them. Every path ends by refreshing the column.
	 */
	public final int p_HandleValueTouch(int t_button,int t_listInfo,c_EventData t_event){
		int t_listIndex=(t_listInfo>>16);
		int t_itemIndex=(t_listInfo&(1<<16)-1);
		c_EditGameData t_optionData=m_listInfo[t_listIndex].p_Get8(t_itemIndex);
		if(t_button==243){
			t_optionData.p_BoolVal(!t_optionData.p_BoolVal2());
		}else{
			if(t_button==241){
				// Typed text is handled for types 3, 2, 0 and 4. Type 0 stores the text untrimmed,
				// and type 4 is read through c_Util.m_HexToInt. Any other type ignores the input.
				int t_=t_optionData.p_Type();
				if(t_==3){
					// Typed input is trimmed and parsed according to the option type; text that is
					// not a number is ignored and the stored value is kept.
					try{
						float t_floatVal=Float.parseFloat(t_event.p_GetString3().trim());
						t_optionData.p_FloatVal(t_floatVal);
					}catch(NumberFormatException t_ex){
					}
				}else{
					if(t_==2){
						try{
							int t_intVal=Integer.parseInt(t_event.p_GetString3().trim());
							t_optionData.p_IntVal(t_intVal);
						}catch(NumberFormatException t_ex){
						}
					}else{
						if(t_==0){
							t_optionData.p_StringVal(t_event.p_GetString3());
						}else{
							if(t_==4){
								int t_hexVal=c_Util.m_HexToInt(t_event.p_GetString3());
								t_optionData.p_IntVal(t_hexVal);
							}
						}
					}
				}
			}else{
				if(t_button==242){
					int t_2=t_optionData.p_Type();
					if(t_2==3){
						float t_floatVal2=t_event.p_GetFloat2();
						t_optionData.p_FloatVal(t_floatVal2);
					}else{
						if(t_2==2){
							// The cast truncates toward zero. Example: a slider value of 3.7
							// stores 3, and -2.6 stores -2.
							int t_intVal2=(int)(t_event.p_GetFloat2());
							t_optionData.p_IntVal(t_intVal2);
						}
					}
				}else{
					if(t_button==245){
						c_BaseNode t_itemNode=m_lists[t_listIndex].p_GetItem(t_itemIndex);
						c_BaseNode t_button2=t_itemNode.p_GetMButton(245,true);
						// The dialog is anchored at the dropdown button's position, not at the
						// item's.
						new c_EnumSelectDialog().m_EnumSelectDialog_new(t_optionData,this,t_button2.p_AbsoluteX(),t_button2.p_AbsoluteY());
					}else{
						if(t_button==248){
							c_BaseNode t_itemNode2=m_lists[t_listIndex].p_GetItem(t_itemIndex);
							c_BaseNode t_button22=t_itemNode2.p_GetMButton(248,true);
							new c_FlagSelectDialog().m_FlagSelectDialog_new(t_optionData,this,t_button22.p_AbsoluteX(),t_button22.p_AbsoluteY());
						}else{
							if(t_button==246){
								c_BaseNode t_itemNode3=m_lists[t_listIndex].p_GetItem(t_itemIndex);
								new c_ColorSelectDialog().m_ColorSelectDialog_new(t_optionData,this,t_itemNode3.p_AbsoluteX(),t_itemNode3.p_AbsoluteY());
							}else{
								if(t_button==247){
									c_BaseNode t_itemNode4=m_lists[t_listIndex].p_GetItem(t_itemIndex);
									c_BaseNode t_button23=t_itemNode4.p_GetMButton(247,true);
									// The link dialog opens only when the entry returns a link
									// node. Otherwise the touch just refreshes the column.
									c_EditGameData t_childData=t_optionData.p_GetLink();
									if(t_childData!=null){
										new c_LinkSelectDialog().m_LinkSelectDialog_new(t_childData,t_optionData,this,t_button23.p_AbsoluteX(),t_button23.p_AbsoluteY());
									}
								}
							}
						}
					}
				}
			}
		}
		// Runs even when parsing failed, so the field is redrawn with the value that is still
		// stored.
		this.p_RefreshList(t_listIndex,true);
		return 0;
	}
	/**
	 * Only entries of type 5, 6 or 7 open a child column, and only when a column exists to the
	 * right. A touch in column 7 never opens one.
	 */
	public final int p_HandleItemTouch(int t_listIndex,int t_itemIndex){
		c_EditGameData t_option=m_listInfo[t_listIndex].p_Get8(t_itemIndex);
		int t_type=t_option.p_Type();
		if(t_type==5 || t_type==6 || t_type==7){
			if(t_listIndex+1<8){
				this.p_SetChildSelected(m_selectedInfo[t_listIndex],t_option);
			}
		}
		return 0;
	}
	/**
	 * Opens the entry menu dialog at the touched item's position. Only type 5 entries show this
	 * button.
	 */
	public final int p_HandleMenuTouch(int t_listInfo){
		int t_listIndex=(t_listInfo>>16);
		int t_itemIndex=(t_listInfo&(1<<16)-1);
		c_EditGameData t_option=m_listInfo[t_listIndex].p_Get8(t_itemIndex);
		c_BaseNode t_item=m_lists[t_listIndex].p_GetItem(t_itemIndex);
		new c_EditMenuDialog().m_EditMenuDialog_new(t_option,this,t_item.p_AbsoluteX(),t_item.p_AbsoluteY());
		return 0;
	}
	public final int p_HandleHelpTouch(int t_listInfo){
		int t_listIndex=(t_listInfo>>16);
		int t_itemIndex=(t_listInfo&(1<<16)-1);
		c_EditGameData t_option=m_listInfo[t_listIndex].p_Get8(t_itemIndex);
		m_lists[t_listIndex].p_GetItem(t_itemIndex);
		new c_EditHelpDialog().m_EditHelpDialog_new(t_option);
		return 0;
	}
	/**
	 * Restores the entry's default value and redraws the column, which also hides the reset button
	 * again.
	 */
	public final int p_HandleResetTouch(int t_listInfo){
		int t_listIndex=(t_listInfo>>16);
		int t_itemIndex=(t_listInfo&(1<<16)-1);
		c_EditGameData t_option=m_listInfo[t_listIndex].p_Get8(t_itemIndex);
		t_option.p_SetDefaultValue();
		this.p_RefreshList(t_listIndex,true);
		return 0;
	}
	public final int p_SetupDisplayObject(String t_name,String t_folder){
		return 0;
	}
	/**
	 * Configures one reused item widget for entry t_index of a column. It sets the corner buttons,
	 * the highlight, and exactly one of the value sub-nodes (220 to 229) chosen by the entry's
	 * kind, then writes the packed index into every interactive widget's user value. t_childData
	 * is the node selected in the next column, or null.
	 */
	public final int p_SetupInfoItem(c_ItemNode t_item,int t_index,int t_listIndex,c_EditGameData t_childData){
		if(t_index>=m_listInfo[t_listIndex].p_Length()){
			return 0;
		}
		c_EditGameData t_optionData=m_listInfo[t_listIndex].p_Get8(t_index);
		int t_type=t_optionData.p_Type();
		// list index in the high 16 bits, item index in the low 16 bits
		int t_data=((t_listIndex<<16)+t_index);
		// Reloaded entries flash: rectangle 211 is shown at full opacity and then faded out over
		// 0.4.
		if(t_optionData.p_Reloaded()){
			c_BaseNode t_box2=t_item.p_GetMRectangle(211,true);
			t_box2.p_Visible(true);
			t_box2.p_Opacity2(1.0f);
			t_box2.p_FadeOut(0.4f,false,false,0);
		}
		// Entries other than type 5 get a help button when they have help text. They get a reset
		// button only when the entry holds a data value that differs from its default. Type 5
		// entries get the menu button instead.
		if(t_type!=5){
			if(t_optionData.p_HelpText().length()!=0){
				c_BaseNode t_helpButton=t_item.p_GetMButton(231,true);
				t_helpButton.p_Visible(true);
				t_helpButton.p_UserInt(t_data);
			}
			if(t_optionData.p_IsDataValue()==false || t_optionData.p_IsDefaultValue()==true){
				c_BaseNode t_resetButton=t_item.p_GetMButton(232,true);
				t_resetButton.p_Visible(false);
			}else{
				c_BaseNode t_resetButton2=t_item.p_GetMButton(232,true);
				t_resetButton2.p_Visible(true);
				t_resetButton2.p_UserInt(t_data);
			}
		}else{
			c_BaseNode t_menuButton=t_item.p_GetMButton(230,true);
			t_menuButton.p_Visible(true);
			t_menuButton.p_UserInt(t_data);
		}
		// Highlights the entry that is open in the next column and records its index for
		// p_PositionLists.
		if(t_childData!=null && t_optionData==t_childData){
			t_item.p_GetMImage(210,false).p_ImageName2("editor/basic_box_selected");
			m_infoIndex[t_listIndex]=t_index;
		}else{
			t_item.p_GetMImage(210,false).p_ImageName2("editor/basic_box");
		}
		// The checks run in a fixed order: type 5, then types 6 and 7, then linked, flag and
		// enumerated entries, then types 1, 8 and 4, then min/max, then a plain field. A linked or
		// enumerated entry therefore gets its dropdown whatever its numeric type.
		c_BaseNode t_itemNode;
		if(t_type==5){
			t_itemNode=t_item.p_GetMNode(220,true);
			t_itemNode.p_GetMImage(244,true).p_Visible(t_optionData.p_Selectable());
			if(t_optionData!=t_childData){
				t_itemNode.p_GetMLabel(240,true).p_Color2(13553358);
				t_itemNode.p_GetMLabel(240,true).p_Shadow2(0);
			}else{
				t_itemNode.p_GetMLabel(240,true).p_Color2(0);
				t_itemNode.p_GetMLabel(240,true).p_Shadow2(4);
			}
		}else{
			if(t_type==6 || t_type==7){
				t_itemNode=t_item.p_GetMNode(221,true);
				if(t_type==7){
					// Type 7 shows its child count in label 244. Type 6 hides that label.
					t_itemNode.p_GetMLabel(244,true).p_Text2(String.valueOf(t_optionData.p_ChildNum()));
				}else{
					t_itemNode.p_GetMLabel(244,true).p_Visible(false);
				}
				t_itemNode.p_GetMImage(244,true).p_Visible(t_optionData.p_Selectable());
				if(t_optionData!=t_childData){
					t_itemNode.p_GetMLabel(240,true).p_Color2(13553358);
					t_itemNode.p_GetMLabel(240,true).p_Shadow2(0);
				}else{
					t_itemNode.p_GetMLabel(240,true).p_Color2(0);
					t_itemNode.p_GetMLabel(240,true).p_Shadow2(4);
				}
			}else{
				if(t_optionData.p_Linked()){
					t_itemNode=t_item.p_GetMNode(227,true);
					String t_linkName=t_optionData.p_StringVal2();
					t_itemNode.p_GetMLabel(247,true).p_Text2(t_linkName);
					t_itemNode.p_GetMImage(233,true).p_Visible(t_linkName.compareTo("")!=0);
					t_itemNode.p_GetMButton(247,true).p_UserInt(t_data);
					// The name label uses one colour while the entry is at its default and another
					// once it has been changed.
					t_itemNode.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(t_optionData.p_IsDefaultValue(),13553358,15844367));
				}else{
					if(t_optionData.p_FlagDataType()){
						t_itemNode=t_item.p_GetMNode(228,true);
						String t_enumVal2=t_optionData.p_FlagVal();
						t_itemNode.p_GetMLabel(248,true).p_Text2(t_enumVal2);
						t_itemNode.p_GetMImage(233,true).p_Visible(t_enumVal2.compareTo("")!=0);
						t_itemNode.p_GetMButton(248,true).p_UserInt(t_data);
						t_itemNode.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(t_optionData.p_IsDefaultValue(),13553358,15844367));
					}else{
						if(t_optionData.p_Enumerated()){
							t_itemNode=t_item.p_GetMNode(222,true);
							String t_enumVal=t_optionData.p_EnumVal();
							t_itemNode.p_GetMLabel(245,true).p_Text2(t_enumVal);
							t_itemNode.p_GetMImage(233,true).p_Visible(t_enumVal.compareTo("")!=0);
							t_itemNode.p_GetMButton(245,true).p_UserInt(t_data);
							t_itemNode.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(t_optionData.p_IsDefaultValue(),13553358,15844367));
						}else{
							if(t_type==1){
								t_itemNode=t_item.p_GetMNode(226,true);
								c_BaseNode t_boolButton=t_itemNode.p_GetMButton(243,true);
								t_boolButton.p_UserInt(t_data);
								boolean t_value=t_optionData.p_BoolVal2();
								c_ImageNode t_arrow=t_itemNode.p_GetMImage(243,true);
								if(t_value){
									t_arrow.p_FlipX(false);
									t_itemNode.p_GetMLabel(249,true).p_Color2(4259839);
									t_itemNode.p_GetMLabel(250,true).p_Color2(13553358);
								}else{
									t_arrow.p_FlipX(true);
									t_itemNode.p_GetMLabel(249,true).p_Color2(13553358);
									t_itemNode.p_GetMLabel(250,true).p_Color2(4259839);
								}
								t_itemNode.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(t_optionData.p_IsDefaultValue(),13553358,15844367));
							}else{
								if(t_type==8){
									t_itemNode=t_item.p_GetMNode(229,true);
									c_BaseNode t_button=t_itemNode.p_GetMButton(251,true);
									t_button.p_UserInt(t_data);
								}else{
									if(t_type==4){
										t_itemNode=t_item.p_GetMNode(225,true);
										c_InputNode t_input2=t_itemNode.p_GetMInput(241,true);
										// Type 4 shows its value as 24-bit hex text and also tints
										// the colour button with that value.
										t_input2.p_Text2(c_Util.m_ToHex24(t_optionData.p_IntVal2()));
										t_input2.p_UserInt(t_data);
										t_itemNode.p_GetMButton(246,true).p_UserInt(t_data);
										t_itemNode.p_GetMButton(246,true).p_Color2(t_optionData.p_IntVal2());
									}else{
										// Entries with a range get the slider node. Floats use the
										// float limits and the float precision for the text.
										// Integers use the integer limits and an integer-stepping
										// slider.
										if(t_optionData.p_HasMinMax()){
											t_itemNode=t_item.p_GetMNode(224,true);
											c_SliderNode t_slider=t_itemNode.p_GetMSlider(242,true);
											c_InputNode t_input=t_itemNode.p_GetMInput(241,true);
											t_slider.p_UserInt(t_data);
											t_input.p_UserInt(t_data);
											t_slider.p_SetFill("editor/slider_fill");
											String t_inputText="";
											if(t_type==3){
												float t_floatVal=t_optionData.p_FloatVal2();
												t_slider.p_SetMinMaxVal(t_optionData.p_MinFloat(),t_optionData.p_MaxFloat(),false);
												if(t_optionData.p_SlopedSlider()){
													t_slider.p_Sloped2(true);
												}
												t_slider.p_SetVal(t_floatVal);
												t_inputText=c_Util.m_FloatToText(t_floatVal,t_optionData.p_FloatPrecision());
											}else{
												int t_intVal=t_optionData.p_IntVal2();
												t_slider.p_SetMinMaxVal((float)(t_optionData.p_MinInt()),(float)(t_optionData.p_MaxInt()),false);
												if(t_optionData.p_SlopedSlider()){
													t_slider.p_Sloped2(true);
												}
												t_slider.p_SetVal((float)(t_intVal));
												t_slider.p_IntSlider(true);
												t_inputText=String.valueOf(t_intVal);
											}
											t_input.p_Text2(t_inputText);
										}else{
											t_itemNode=t_item.p_GetMNode(223,true);
											c_InputNode t_input22=t_itemNode.p_GetMInput(241,true);
											t_input22.p_UserInt(t_data);
											String t_inputText2="";
											if(t_type==3){
												t_inputText2=c_Util.m_FloatToText(t_optionData.p_FloatVal2(),t_optionData.p_FloatPrecision());
											}else{
												if(t_type==0){
													t_inputText2=t_optionData.p_StringVal2();
												}else{
													t_inputText2=String.valueOf(t_optionData.p_IntVal2());
												}
											}
											t_input22.p_Text2(t_inputText2);
											// The glow image shows only when the field holds text.
											t_itemNode.p_GetMImage(233,true).p_Visible(t_input22.p_Text().compareTo("")!=0);
										}
										t_itemNode.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(t_optionData.p_IsDefaultValue(),13553358,15844367));
									}
								}
							}
						}
					}
				}
			}
		}
		// Every branch above assigns t_itemNode, so exactly one sub-node is made visible and given
		// the entry's display name.
		t_itemNode.p_Visible(true);
		t_itemNode.p_GetMLabel(240,true).p_Text2(t_optionData.p_DisplayName());
		return 0;
	}
	/**
	 * Rebuilds m_selectedInfo from column t_startIndex onward by following each node's selected
	 * child. Column 0 is the root and is never derived, so the start is clamped to 1. Example:
	 * root selects A, A selects B, B selects nothing. Columns 1 and 2 become A and B, and columns
	 * 3 to 7 become null.
	 */
	public final int p_SetupSelections(int t_startIndex){
		if(t_startIndex<1){
			t_startIndex=1;
		}
		// When the game name differs from the remembered one, the chain is not followed and the
		// undo/redo actions are cleared instead.
		if(m_gameNameMemory.compareTo(m_gameName)==0){
			for(int t_i=t_startIndex;t_i<8;t_i=t_i+1){
				// Needs entry t_i-1 to be non-null. The loop keeps this by stopping at the first
				// null.
				m_selectedInfo[t_i]=m_selectedInfo[t_i-1].p_SelectedChild();
				if(m_selectedInfo[t_i]==null){
					int t_i2=t_i;
					while(t_i2<8){
						m_selectedInfo[t_i2]=null;
						t_i2=t_i2+1;
					}
					break;
				}else{
					if(m_selectedInfo[t_i].p_DisplayableObject()){
						this.p_SetupDisplayObject(m_selectedInfo[t_i].p_DisplayName(),m_selectedInfo[t_i-1].p_DisplayName());
					}
				}
			}
		}else{
			c_MetaData.m_ClearActions();
		}
		m_gameNameMemory=m_gameName;
		return 0;
	}
	/**
	 * Rebuilds one column's items from its node. The entry list is always cleared, even for a
	 * closed column. An open column gets one value item per entry (template 200+c), followed by
	 * one add row (template 160+c) when its node is an array.
	 */
	public final int p_SetupList2(int t_listIndex){
		m_listInfo[t_listIndex].p_Clear();
		if(m_selectedInfo[t_listIndex]!=null){
			m_listPanels[t_listIndex].p_Visible(true);
			m_selectedInfo[t_listIndex].p_CalcListInfo(m_listInfo[t_listIndex]);
			m_lists[t_listIndex].p_ClearMItems();
			m_lists[t_listIndex].p_InsertMItems(200+t_listIndex,m_listInfo[t_listIndex].p_Length(),-1);
			if(m_selectedInfo[t_listIndex].p_IsArray()){
				m_lists[t_listIndex].p_InsertMItems(160+t_listIndex,1,-1);
			}
			m_infoIndex[t_listIndex]=-1;
			m_lists[t_listIndex].p_Reload(false);
		}
		return 0;
	}
	/**
	 * Rebuilds every column and then lays them out. m_selectedInfo must already be current, so
	 * callers run p_SetupSelections first.
	 */
	public final int p_SetupLists(){
		for(int t_i=0;t_i<8;t_i=t_i+1){
			m_infoIndex[t_i]=-1;
			this.p_SetupList2(t_i);
		}
		this.p_PositionLists();
		return 0;
	}
	/**
	 * Touch is switched off before the main scene is created, so repeated back presses start only
	 * one scene.
	 */
	public final int p_GotoMain(){
		if(this.p_GetTouchable()){
			this.p_SetTouchable(false);
			new c_SceneMain().m_SceneMain_new(false,false);
		}
		return 0;
	}
	/**
	 * Returns true only when the back press was handled by leaving for the main scene.
	 */
	public final boolean p_OnBack(){
		if(this.p_GetTouchable()){
			this.p_GotoMain();
			return true;
		}
		return false;
	}
	/**
	 * Routes widget actions by id. Actions 200 to 206 take an item index from t_event and open a
	 * child column. Value, dialog, add, help, menu, reset and command actions take their value
	 * from t_data, and most handlers decode it as column<<16 plus item. Action 20 goes back, 52
	 * undoes and 53 redoes.
	 */
	public final int p_OnNodeAction(int t_action,c_EventData t_event,c_EventData t_data){
		if(t_action==200){
			int t_index=t_event.p_GetInt3();
			this.p_HandleItemTouch(0,t_index);
		}else{
			if(t_action==201){
				int t_index2=t_event.p_GetInt3();
				this.p_HandleItemTouch(1,t_index2);
			}else{
				if(t_action==202){
					int t_index3=t_event.p_GetInt3();
					this.p_HandleItemTouch(2,t_index3);
				}else{
					if(t_action==203){
						int t_index4=t_event.p_GetInt3();
						this.p_HandleItemTouch(3,t_index4);
					}else{
						if(t_action==204){
							int t_index5=t_event.p_GetInt3();
							this.p_HandleItemTouch(4,t_index5);
						}else{
							if(t_action==205){
								int t_index6=t_event.p_GetInt3();
								this.p_HandleItemTouch(5,t_index6);
							}else{
								if(t_action==206){
									int t_index7=t_event.p_GetInt3();
									this.p_HandleItemTouch(6,t_index7);
								}else{
									if(t_action==20){
										this.p_GotoMain();
									}else{
										if(t_action==243 || t_action==241 || t_action==242){
											this.p_HandleValueTouch(t_action,t_data.p_GetInt3(),t_event);
										}else{
											if(t_action==245 || t_action==248 || t_action==246 || t_action==247){
												this.p_HandleValueTouch(t_action,t_data.p_GetInt3(),null);
											}else{
												if(t_action==160){
													int t_index8=t_data.p_GetInt3();
													this.p_HandleAddItem(0,t_index8);
												}else{
													if(t_action==161){
														int t_index9=t_data.p_GetInt3();
														this.p_HandleAddItem(1,t_index9);
													}else{
														if(t_action==162){
															int t_index10=t_data.p_GetInt3();
															this.p_HandleAddItem(2,t_index10);
														}else{
															if(t_action==163){
																int t_index11=t_data.p_GetInt3();
																this.p_HandleAddItem(3,t_index11);
															}else{
																if(t_action==164){
																	int t_index12=t_data.p_GetInt3();
																	this.p_HandleAddItem(4,t_index12);
																}else{
																	if(t_action==165){
																		int t_index13=t_data.p_GetInt3();
																		this.p_HandleAddItem(5,t_index13);
																	}else{
																		if(t_action==166){
																			int t_index14=t_data.p_GetInt3();
																			this.p_HandleAddItem(6,t_index14);
																		}else{
																			if(t_action==167){
																				int t_index15=t_data.p_GetInt3();
																				this.p_HandleAddItem(7,t_index15);
																			}else{
																				if(t_action==231){
																					int t_index16=t_data.p_GetInt3();
																					this.p_HandleHelpTouch(t_index16);
																				}else{
																					if(t_action==230){
																						int t_index17=t_data.p_GetInt3();
																						this.p_HandleMenuTouch(t_index17);
																					}else{
																						if(t_action==232){
																							int t_index18=t_data.p_GetInt3();
																							this.p_HandleResetTouch(t_index18);
																						}else{
																							if(t_action==52){
																								c_MetaData.m_UndoAction();
																							}else{
																								if(t_action==53){
																									c_MetaData.m_RedoAction();
																								}else{
																									if(t_action==251){
																										int t_index19=t_data.p_GetInt3();
																										this.p_HandleButton(t_index19);
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Per-frame loading and upkeep. Loading moves from the metadata wait, to the root wait, to a
	 * full setup. The else branch means the root is not checked in the same frame it is created.
	 */
	public final int p_OnUpdate2(float t_delta){
		if(m_loadingMetaData && c_MetaData.m_Loaded2()){
			m_loadingMetaData=false;
			m_loadingListInfo=true;
			m_selectedInfo[0]=new c_EditGameData().m_EditGameData_new3(false);
		}else{
			if(m_loadingListInfo && m_selectedInfo[0].p_Loaded()){
				m_loadingListInfo=false;
				m_selectedInfo[0].p_ClearReloaded();
				this.p_SetupSelections(1);
				this.p_SetupLists();
			}
		}
		// A pending reload waits until no node has focus, then rebuilds the selection chain and
		// every column, and clears the reloaded marks.
		if(!c_BaseNode.m_SomeNodeHasFocus() && m_forceReloadLists){
			this.p_SetupSelections(1);
			this.p_SetupLists();
			m_selectedInfo[0].p_ClearReloaded();
			m_forceReloadLists=false;
		}
		// save pending changes once per second
		if(m_selectedInfo[0]!=null){
			m_saveTimer+=t_delta;
			if(m_saveTimer>=1.0f){
				// Subtracting instead of resetting keeps the remainder. Example: two frames of 0.6
				// add up to 1.2, which triggers a save and leaves 0.2.
				m_saveTimer-=1.0f;
				m_selectedInfo[0].p_SaveChanges();
			}
		}
		// The buttons are touched only when the undo or redo state changes.
		if(m_undo!=c_MetaData.m_CanUndoAction()){
			m_undo=c_MetaData.m_CanUndoAction();
			this.p_GetMButton(52,true).p_Visible(m_undo);
		}
		if(m_redo!=c_MetaData.m_CanRedoAction()){
			m_redo=c_MetaData.m_CanRedoAction();
			this.p_GetMButton(53,true).p_Visible(m_redo);
		}
		return 0;
	}
	/**
	 * Builds the layout in 640 by 960 portrait units. A menu bar holds back (20), undo (52) and
	 * redo (53), with undo and redo hidden at first. Column 0 holds list 110 with an add-row
	 * template (160) and a value-item template (200). The value-item template carries one hidden
	 * sub-node per widget kind, which p_SetupInfoItem chooses between. Columns 1 to 7 copy both
	 * templates.
	 */
	public final int p_SetupReusablePanels(){
		c_Panel t_panel=this.p_PortraitPanel();
		c_Panel.m_AddMImagePanel(t_panel,0.0f,0.0f,640.0f,960.0f,0,10,"editor/background",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_menuBar=c_Panel.m_AddMSlicedImagePanel(t_panel,0.0f,0.0f,640.0f,50.0f,64,11,"editor/file_menu_bar",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(100);
		c_Panel.m_AddMButtonPanel(t_menuBar,0.0f,5.0f,40.0f,40.0f,608,20,"editor/back_arrow","",false,0.0f,false);
		c_Panel t_undoButton=c_Panel.m_AddMButtonPanel(t_menuBar,110.0f,5.0f,100.0f,40.0f,1138,52,"editor/button_grey","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_undoButton,0.0f,0.0f,100.0f,40.0f,0,52,"Undo","txt",26.0f,16777215,0,0,false,false);
		c_Panel t_redoButton=c_Panel.m_AddMButtonPanel(t_menuBar,10.0f,5.0f,100.0f,40.0f,1138,53,"editor/button_grey","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_redoButton,0.0f,0.0f,100.0f,40.0f,0,53,"Redo","txt",26.0f,16777215,0,0,false,false);
		// Column 0's panel is 222 wide while the others are 202. p_PositionLists uses column 0's
		// width as the step for every column.
		c_Panel t_list0Panel=c_Panel.m_AddMNodePanel(t_panel,0.0f,50.0f,222.0f,910.0f,424,100).p_Visible(false);
		c_Panel t_list0=c_Panel.m_AddMListPanel(t_list0Panel,0.0f,1.0f,200.0f,910.0f,0,110,false);
		c_Panel t_addItem1=c_Panel.m_AddMItemPanel(t_list0,0.0f,0.0f,200.0f,62.0f,64,160);
		c_Panel.m_AddMImagePanel(t_addItem1,-6.0f,-2.0f,212.0f,73.0f,0,210,"editor/basic_box",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_addItem1,0.0f,1.0f,200.0f,60.0f,0,240,"+","txt",30.0f,4259839,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_addItem1,0.0f,0.0f,150.0f,40.0f,30,240,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f).p_Alpha2(0.5f);
		c_Panel t_item1=c_Panel.m_AddMItemPanel(t_list0,0.0f,0.0f,200.0f,62.0f,64,200);
		// Hidden rectangle 211, used by p_SetupInfoItem for the reloaded flash.
		c_Panel.m_AddMRectanglePanel(t_item1,0.0f,0.0f,200.0f,62.0f,0,211,2600544).p_Visible(false).p_Alpha2(0.8f);
		c_Panel.m_AddMImagePanel(t_item1,-6.0f,-2.0f,212.0f,73.0f,0,210,"editor/basic_box",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMButtonPanel(t_item1,1.0f,2.0f,20.0f,20.0f,10,231,"editor/help","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_item1,1.0f,2.0f,20.0f,20.0f,18,232,"editor/reset","",false,0.0f,false).p_Visible(false);
		c_Panel.m_AddMButtonPanel(t_item1,1.0f,2.0f,20.0f,20.0f,10,230,"editor/menu","",false,0.0f,false).p_Visible(false);
		c_Panel t_selectableNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,220).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_selectableNode,0.0f,0.0f,200.0f,30.0f,30,240,"","txt",20.0f,13553358,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_selectableNode,1.0f,0.0f,18.0f,18.0f,22,244,"editor/arrow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_functionNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,221).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_functionNode,0.0f,1.0f,200.0f,24.0f,30,240,"","txt",20.0f,13553358,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_functionNode,15.0f,0.0f,18.0f,18.0f,22,244,"","txt",16.0f,4259839,0,2,false,false);
		c_Panel.m_AddMImagePanel(t_functionNode,1.0f,0.0f,18.0f,18.0f,22,244,"editor/arrow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel t_dropdownNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,222).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_dropdownNode,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
		c_Panel t_dropdown=c_Panel.m_AddMButtonPanel(t_dropdownNode,0.0f,2.0f,194.0f,28.0f,28,245,"editor/dropdown_menu","",false,0.0f,false);
		c_Panel.m_AddMImagePanel(t_dropdown,0.0f,0.0f,164.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_dropdown,0.0f,0.0f,194.0f,28.0f,0,245,"","txt",20.0f,4259839,0,0,false,false);
		c_Panel t_flagNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,228).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_flagNode,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
		c_Panel t_flagMenuButton=c_Panel.m_AddMButtonPanel(t_flagNode,0.0f,2.0f,194.0f,28.0f,28,248,"editor/dropdown_menu","",false,0.0f,false);
		c_Panel.m_AddMImagePanel(t_flagMenuButton,0.0f,0.0f,164.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_flagMenuButton,0.0f,0.0f,194.0f,28.0f,0,248,"","txt",20.0f,4259839,0,0,false,false);
		c_Panel t_intNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,223).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_intNode,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
		c_Panel t_textField=c_Panel.m_AddMImagePanel(t_intNode,0.0f,2.0f,194.0f,28.0f,28,241,"editor/input_field",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_textField,0.0f,0.0f,164.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMInputPanel(t_textField,0.0f,0.0f,194.0f,28.0f,0,241,"","txt",20.0f,4259839,0,0,false);
		c_Panel t_sliderNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,224).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_sliderNode,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,16777215,0,0,false,false);
		c_Panel.m_AddMImagePanel(t_sliderNode,3.0f,3.0f,58.0f,26.0f,12,241,"editor/slider_numeric_input",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMInputPanel(t_sliderNode,3.0f,3.0f,58.0f,26.0f,12,241,"","txt",14.0f,4259839,0,0,false);
		c_Panel.m_AddMSliderPanel(t_sliderNode,3.0f,4.0f,130.0f,24.0f,20,242,"editor/slider_field","editor/slider_knob",false);
		c_Panel t_colorNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,225).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_colorNode,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
		c_Panel t_numericField=c_Panel.m_AddMImagePanel(t_colorNode,3.0f,2.0f,163.0f,28.0f,12,241,"editor/input_field",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMImagePanel(t_numericField,0.0f,0.0f,160.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMInputPanel(t_numericField,0.0f,0.0f,163.0f,28.0f,0,241,"","txt",20.0f,4259839,0,0,false);
		c_Panel.m_AddMButtonPanel(t_colorNode,3.0f,3.0f,27.0f,27.0f,20,246,"editor/color_clicker_box","",false,0.0f,false);
		c_Panel t_boolNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,226).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_boolNode,0.0f,2.0f,198.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
		c_Panel t_boolButton=c_Panel.m_AddMButtonPanel(t_boolNode,0.0f,2.0f,107.0f,28.0f,28,243,"","",false,0.0f,false);
		c_Panel.m_AddMImagePanel(t_boolButton,0.0f,0.0f,107.0f,28.0f,30,243,"editor/boolean_button",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_boolButton,0.0f,0.0f,53.0f,28.0f,14,249,"on","txt",20.0f,4259839,0,0,false,false);
		c_Panel.m_AddMLabelPanel(t_boolButton,0.0f,0.0f,53.0f,28.0f,22,250,"off","txt",20.0f,13553358,0,0,false,false);
		c_Panel t_commandNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,229).p_Visible(false);
		c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_commandNode,0.0f,22.0f,190.0f,34.0f,26,251,"editor/button_blue","",false,0.0f,false),0.0f,0.0f,190.0f,34.0f,0,240,"on","txt",20.0f,4259839,0,0,false,false).p_LocalZ(1);
		c_Panel t_linkNode=c_Panel.m_AddMNodePanel(t_item1,0.0f,1.0f,200.0f,60.0f,0,227).p_Visible(false);
		c_Panel.m_AddMLabelPanel(t_linkNode,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
		c_Panel t_linkButton=c_Panel.m_AddMButtonPanel(t_linkNode,0.0f,2.0f,194.0f,28.0f,28,247,"editor/dropdown_menu","",false,0.0f,false);
		c_Panel.m_AddMImagePanel(t_linkButton,0.0f,0.0f,164.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMLabelPanel(t_linkButton,0.0f,0.0f,194.0f,28.0f,28,247,"True","txt",24.0f,4259839,0,0,false,false);
		// Columns 1 to 7 reuse column 0's templates under their own ids, 200+i and 160+i, so
		// p_ListSetupItem can tell the columns apart.
		for(int t_i=1;t_i<8;t_i=t_i+1){
			c_Panel t_backList=c_Panel.m_AddMNodePanel(t_panel,0.0f,50.0f,202.0f,910.0f,424,100+t_i).p_Visible(false);
			c_Panel t_List=c_Panel.m_AddMListPanel(t_backList,0.0f,1.0f,200.0f,910.0f,0,110+t_i,false);
			c_Panel.m_AddMItemPanel(t_List,0.0f,0.0f,200.0f,62.0f,64,200+t_i).p_AddTemplate(t_item1,true);
			c_Panel.m_AddMItemPanel(t_List,0.0f,0.0f,200.0f,62.0f,64,160+t_i).p_AddTemplate(t_addItem1,true);
		}
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * Redraws the connector lines each frame. For each column the loop finds the item whose node
	 * is open in the next column, or none. When the previous column had such an item, two lines
	 * are drawn from that item's right edge, top and bottom, to the top and bottom of this
	 * column's content, which shifts by its list offset.
	 */
	public final int p_Update(float t_delta){
		super.p_Update(t_delta);
		c_BaseNode t_lastConnect=null;
		for(int t_i=0;t_i<7;t_i=t_i+1){
			if(m_listConnector1[t_i]!=null){
				c_BaseNode t_item=null;
				if(m_selectedInfo[t_i+1]!=null){
					// The search returns a negative index when the open node is not among the
					// column's entries, and then no lines are drawn into the next column.
					int t_index=m_listInfo[t_i].p_Find7(m_selectedInfo[t_i+1],0);
					if(t_index>=0){
						t_item=m_lists[t_i].p_GetItem(t_index);
					}
				}
				if(t_lastConnect!=null){
					float t_cx1=t_lastConnect.p_AbsoluteX()+t_lastConnect.p_AbsoluteWidth();
					float t_cy1=t_lastConnect.p_AbsoluteY();
					float t_cy12=t_cy1+t_lastConnect.p_AbsoluteHeight();
					float t_cx2=m_lists[t_i].p_AbsoluteX();
					float t_cy2=m_lists[t_i].p_AbsoluteY()-m_lists[t_i].p_ListOffset();
					float t_cy22=t_cy2+m_lists[t_i].p_ListHeight();
					m_listConnector1[t_i].p_SetLine(t_cx1,t_cy1,t_cx2,t_cy2);
					m_listConnector2[t_i].p_SetLine(t_cx1,t_cy12,t_cx2,t_cy22);
					m_listConnector1[t_i].p_Visible(true);
					m_listConnector2[t_i].p_Visible(true);
				}else{
					m_listConnector1[t_i].p_Visible(false);
					m_listConnector2[t_i].p_Visible(false);
				}
				t_lastConnect=t_item;
			}
		}
		return 0;
	}
	/**
	 * Raised by p_InfoItemUpdate and handled, then cleared, in p_OnUpdate2.
	 */
	boolean m_forceReloadLists=false;
	/**
	 * Time since the last save, in the units of t_delta.
	 */
	float m_saveTimer=.0f;
	/**
	 * Destroys the root node and clears it, which also stops the periodic saves in p_OnUpdate2.
	 */
	public final int p_OnDestroy(){
		if(m_selectedInfo[0]!=null){
			m_selectedInfo[0].p_Destroy2(true);
			m_selectedInfo[0]=null;
		}
		return 0;
	}
	/**
	 * Last undo/redo availability shown on the buttons, compared each frame to detect changes.
	 */
	boolean m_undo=false;
	boolean m_redo=false;
	/**
	 * Sets up the scene widgets, stops music, and starts metadata loading that p_OnUpdate2 polls.
	 * It then collects each column's list and panel, creates the connector lines, and registers
	 * the scene as the main scene.
	 */
	public final c_SceneEditData m_SceneEditData_new(){
		super.m_AppFadeScene_new("game edit scene");
		p_UseReusablePanels();
		p_AutoGenScene();
		c_SoundManager.m_StopMusic();
		m_loadingMetaData=true;
		c_MetaData.m_Create(false);
		c_IconBar.m_CleanUp();
		for(int t_i=0;t_i<8;t_i=t_i+1){
			m_listInfo[t_i]=new c_EnStack133().m_EnStack_new();
			m_lists[t_i]=p_GetMList(t_i+110,true);
			m_lists[t_i].p_AllowReTouchThrough(true,0.0f);
			m_listPanels[t_i]=p_GetMNode(t_i+100,true);
			// Column 0 gets LocalZ 8, falling to 1 for column 7.
			m_listPanels[t_i].p_LocalZ(8-t_i);
			if(t_i<7){
				// Seven pairs only, with ids 300 to 306 and 400 to 406. Column 7 has no column to
				// its right to link to.
				m_listConnector1[t_i]=c_LineNode.m_CreateLineNode(p_SceneNode(),t_i+300,0.0f,0.0f,100.0f,100.0f,16777215);
				m_listConnector2[t_i]=c_LineNode.m_CreateLineNode(p_SceneNode(),t_i+400,200.0f,0.0f,100.0f,100.0f,16777215);
			}
		}
		c_EngineApp.m_AddScene(this);
		p_IsMainScene2(true);
		return this;
	}
}
