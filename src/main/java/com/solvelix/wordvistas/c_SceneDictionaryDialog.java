/*
 * Shows a modal dialog of word definitions, with one horizontally scrolling page per word in the
 * given list and a vertical list of definition rows on each page. The constructor picks one of
 * three layouts: two tabs, a history view with arrows and dots for several words, or a single
 * fixed page. It then builds the panel tree and either uses the definitions passed in or starts an
 * HTTP lookup. m_status carries the load state between calls: the per-frame update polls the
 * request and then unlocks the list and buttons, and the list callback fills each page lazily once
 * the state is 1 or -1. Closing only starts the exit animation, and the update loop removes the
 * scene once the dialog has no running actions.
 */
package com.solvelix.wordvistas;

class c_SceneDictionaryDialog extends c_AppScene{
	/**
	 * Base URL that requestLookup prefixes to the query, so it must be set before any dialog is
	 * built without definitions.
	 */
	static String m_dictionaryUrl;
	c_StringStack m_dictionary = null;
	c_EnJsonArray m_dictionaryJson = null;
	boolean m_useTabs = false;
	float m_listH = 588.0f;
	float m_scrollY = 83.0f;
	/**
	 * True when several words are shown without tabs; adds back/forward arrows and one dot per
	 * word.
	 */
	boolean m_history = false;
	float m_listY = 26.0f;
	int m_numDots = 0;
	float m_panelW = 594.0f;
	float m_closeX = 0.0f;
	float m_closeY = 0.0f;
	float m_listW = 532.0f;
	c_EnHttpRequest m_request = null;
	float m_timeoutTimer = 0.0f;
	/**
	 * Load state: 0 before the constructor decides, 2 while the HTTP request is pending, 1 once
	 * definitions are available, -1 after a failed or empty response.
	 */
	int m_status = 0;
	c_SlicedImageNode m_dialog = null;
	c_RectangleNode m_bg = null;
	c_ListNode m_list_horiz = null;
	int m_curListIndex = 0;
	boolean m_done = false;
	/**
	 * Per page index, whether SetupDefinition has already built that page's panels, so each page
	 * is built at most once.
	 */
	c_BoolEnStack m_listLoaded = new c_BoolEnStack().m_BoolEnStack_new3();
	/**
	 * Per page index, how many rows SetupDefinition created; ListSetupItem inserts exactly this
	 * many nested items.
	 */
	c_IntEnStack m_wordDefinitionCounts = new c_IntEnStack().m_IntEnStack_new3();
	/**
	 * In tab mode the constructor reads words 0 and 1, so the list must hold at least two words;
	 * p_curIndex is the page scrolled to first.
	 */
	public final c_SceneDictionaryDialog m_SceneDictionaryDialog_new(c_StringStack p_dict,boolean p_useTabs,c_EnJsonArray p_json,int p_curIndex) {
		super.m_AppScene_new("dictionary");
		this.m_dictionary = p_dict;
		this.m_dictionaryJson = p_json;
		if(p_useTabs) {
			this.m_useTabs = true;
			// Tabs sit above the list, so the list is 15 shorter; the history layout instead moves
			// the list down 60 to leave room for the arrows and dots.
			this.m_listH -= 15.0f;
			this.m_scrollY += 15.0f;
		} else {
			if(this.m_dictionary.p_Length()>1) {
				this.m_history = true;
				this.m_listH -= 60.0f;
				this.m_listY += 60.0f;
				this.m_numDots = this.m_dictionary.p_Length();
			}
		}
		// Panels must exist before p_AutoGenScene creates the nodes that the p_GetM* lookups below
		// rely on.
		this.p_SetupPanels2(false,false);
		this.p_AutoGenScene();
		if(this.m_dictionaryJson==null) {
			this.p_requestLookup();
		} else {
			this.m_status = 1;
		}
		this.m_dialog = this.p_GetMSlicedImage(10,true);
		this.m_bg = this.p_GetMRectangle(1,true);
		this.m_list_horiz = this.p_GetMList(50,true);
		// The pager stays untouchable until p_OnUpdate2 sees the load finish (status 1 or -1).
		this.m_list_horiz.p_Touchable2(false);
		this.m_list_horiz.p_ClearMItems();
		// One copy of page template 60 per word, so page i shows word i.
		this.m_list_horiz.p_InsertMItems(60,this.m_dictionary.p_Length(),-1);
		this.m_list_horiz.p_Reload(false);
		this.m_list_horiz.p_ForceAlignList(true);
		if(this.m_history) {
			c_ButtonNode l_btn = this.p_GetMButton(190,true);
			l_btn.p_Locked2(true);
			l_btn = this.p_GetMButton(191,true);
			l_btn.p_Locked2(true);
		} else {
			if(!this.m_useTabs) {
				this.m_list_horiz.p_NonMoveable(true);
			} else {
				c_LabelNode l_lbl = this.p_GetMLabel(15,true);
				l_lbl.p_Text2(this.m_dictionary.p_Get8(0));
				l_lbl = this.p_GetMLabel(16,true);
				l_lbl.p_Text2(this.m_dictionary.p_Get8(1));
				c_ButtonNode l_btn2 = this.p_GetMButton(15,true);
				l_btn2.p_Locked2(true);
				l_btn2 = this.p_GetMButton(16,true);
				l_btn2.p_Locked2(true);
			}
		}
		c_ListNode l_glist = this.m_list_horiz;
		// UpdatePage runs right after the scroll so the title, tabs and dots match the starting
		// page before the first frame.
		l_glist.p_ScrollToItem(p_curIndex,true,0.0f,0.6f);
		this.p_UpdatePage();
		c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
		this.m_bg.p_FadeIn(0.25f,false);
		c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
		// Spinner image 7000 keeps spinning until p_OnUpdate2 fades it out when loading ends.
		c_SpinnerAction.m_CreateSpinnerAction(this.p_GetMImage(7000,true),1.0f,-1);
		c_EngineApp.m_AddForegroundScene(this);
		this.p_ResizeDialogBg(this.m_bg);
		this.p_EventWatcher().p_WatchEvent(10037);
		return this;
	}
	public final c_SceneDictionaryDialog m_SceneDictionaryDialog_new2() {
		super.m_AppScene_new2();
		return this;
	}
	/**
	 * Repeat calls are ignored through m_done; the scene itself is removed later in p_OnUpdate2
	 * once the fade and shrink actions end.
	 */
	public final int p_Close() {
		if(!this.m_done) {
			this.m_done = true;
			this.m_dialog.p_FadeOut(0.25f,false,false,0);
			this.m_dialog.p_ShrinkOut(0.25f,0);
			this.m_bg.p_FadeOut(0.25f,false,false,0);
			c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
			// Stores the page being viewed so that the next dialog can open on it.
			c_DictionaryHandler.m_SetStartIndex(this.m_curListIndex);
		}
		return 0;
	}
	/**
	 * List callback. Only page items (id 60) are filled, and only after loading has finished, so
	 * pages that were set up while the request was pending are filled on a later call.
	 */
	public final int p_ListSetupItem(c_ItemNode p_item,int p_index,int p_id,boolean p_load) {
		if((this.m_status==1 || this.m_status==-1) && p_id==60) {
			c_ListNode l_NestedList = p_item.p_GetMList(150,true);
			if(l_NestedList!=null) {
				if(!this.m_listLoaded.p_Get8(p_index)) {
					this.m_listLoaded.p_Set8(p_index,true);
					if(this.m_status==1) {
						this.p_SetupDefinition(p_index,l_NestedList,false);
					} else {
						if(this.m_status==-1) {
							this.p_SetupDefinition(p_index,l_NestedList,true);
						}
					}
				}
				// UserInt 1 marks a page whose nested list has already been filled, so rows are
				// not cleared and re-added on every setup call.
				if(p_item.p_UserInt2()!=1) {
					p_item.p_UserInt(1);
					l_NestedList.p_ClearMItems();
					for(int l_def=0;l_def<=this.m_wordDefinitionCounts.p_Get8(p_index)-1;l_def=l_def+1) {
						// Item ids follow index*1000+155+row, the same scheme SetupDefinition uses
						// for its item panels; for example, page 2 with three rows gets 2155, 2156
						// and 2157.
						int l_unique = p_index*1000+155;
						l_NestedList.p_InsertMItems(l_unique+l_def,1,-1);
					}
					l_NestedList.p_Reload(false);
					this.p_ResizeDialogBg(this.m_bg);
				}
			}
		}
		return 0;
	}
	public final boolean p_OnBack() {
		this.p_Close();
		return true;
	}
	public final int p_OnEvent(int p_eventID,c_EventData p_data,c_EventData p_data2,c_EventData p_data3) {
		if(!this.m_done) {
			if(p_eventID==10037) {
				this.p_Close();
			}
		}
		return 0;
	}
	public final int p_OnNodeAction(int p_id,c_EventData p_data,c_EventData p_data2) {
		if(!this.m_done) {
			if(p_id==30) {
				this.p_Close();
			} else {
				// Tab 15 goes back only from page 1 and tab 16 goes forward only from page 0, so
				// tapping the active tab does nothing; 190 and 191 step one page either way.
				if(p_id==15 || p_id==16 || p_id==190 || p_id==191) {
					if((p_id==15 && this.m_curListIndex==1) || p_id==190) {
						this.p_SwipePage(true);
					} else {
						if(p_id==15 || p_id==16) {
							if(p_id==16 && this.m_curListIndex==0) {
								this.p_SwipePage(false);
							}
						} else {
							if(p_id==191) {
								this.p_SwipePage(false);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize() {
		this.p_ResizeDialogBg(this.m_bg);
		return 0;
	}
	public final int p_OnUpdate2(float p_elapsed) {
		if(this.m_done) {
			// After close, the scene stays in the foreground until the dialog's exit actions
			// finish.
			if(!this.m_dialog.p_HasActions(0,true)) {
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		// Maps the list position onto a page index with rounding: with 5 words at position 0.6,
		// 0.6*4+0.5 = 2.9 truncates to page 2. With one word, the factor is 0 and the page is
		// always 0.
		int l_curIndex = (int)(this.m_list_horiz.p_GetListPos()*(float)(this.m_dictionary.p_Length()-1)+0.5f);
		l_curIndex = bb_math.g_Clamp(l_curIndex,0,this.m_dictionary.p_Length()-1);
		if(l_curIndex!=this.m_curListIndex) {
			this.m_curListIndex = l_curIndex;
			this.p_UpdatePage();
		}
		if(this.m_status==2) {
			// The response is only consumed once the opening animation has ended as well, so pages
			// are not built while the dialog is still scaling in.
			if(this.m_request.p_GetDone() && !this.m_dialog.p_HasActions(0,true)) {
				this.m_dictionaryJson = this.m_request.p_GetResponseArray();
				// Success needs response code 0 and at least one entry; the array is also handed
				// to c_DictionaryHandler for later dialogs.
				if(this.m_request.p_GetResponseCode()==0 && this.m_dictionaryJson.p_Length()>0) {
					this.m_status = 1;
					c_DictionaryHandler.m_SetDictionaryJson(this.m_dictionaryJson);
				} else {
					this.m_status = -1;
				}
			} else {
				// The 30-second timer set in requestLookup counts down only while no response has
				// arrived; when it runs out, the dialog closes.
				if(this.m_timeoutTimer>0.0f) {
					this.m_timeoutTimer -= p_elapsed;
					if(this.m_timeoutTimer<=0.0f) {
						this.m_timeoutTimer = 0.0f;
						this.p_Close();
					}
				}
			}
		} else {
			// The touchable check makes this unlock run once: after it, the list is touchable and
			// the branch is skipped.
			if((this.m_status==1 || this.m_status==-1) && !this.m_list_horiz.p_Touchable()) {
				this.m_list_horiz.p_Touchable2(true);
				if(this.m_history) {
					c_ButtonNode l_btn = this.p_GetMButton(190,true);
					l_btn.p_Locked2(false);
					l_btn = this.p_GetMButton(191,true);
					l_btn.p_Locked2(false);
				} else {
					if(this.m_useTabs) {
						c_ButtonNode l_btn2 = this.p_GetMButton(15,true);
						l_btn2.p_Locked2(false);
						l_btn2 = this.p_GetMButton(16,true);
						l_btn2.p_Locked2(false);
					}
				}
				this.p_GetMImage(7000,true).p_FadeOut(0.12f,false,false,0);
			}
		}
		return 0;
	}
	/**
	 * Builds the row panels for one page inside the nested list's managed panel and records the
	 * row count; the rows become visible only when ListSetupItem inserts items with the same ids.
	 */
	public final int p_SetupDefinition(int p_index,c_ListNode p_nestedlist,boolean p_failure) {
		if(p_nestedlist!=null) {
			c_Panel l_panel = p_nestedlist.p_ManagedPanel2();
			// index*1000 keeps row ids of different pages apart as long as a page has fewer than
			// 845 rows.
			int l_unique = p_index*1000;
			this.m_wordDefinitionCounts.p_Set9(p_index,0);
			if(p_failure) {
				float l_totalH = 54.0f;
				c_Panel l_wrap = c_Panel.m_AddMItemPanel(l_panel,0.0f,0.0f,this.m_listW,l_totalH,0,l_unique+155+0);
				c_Panel.m_AddMLabelPanel(l_wrap,0.0f,0.0f,this.m_listW,95.0f,10,1,"Sorry, there was a connection problem. Please try again later.","txt",30.0f,0x2c3e50,0,1,true,false);
				this.m_wordDefinitionCounts.p_Set9(p_index,1);
			} else {
				// Entry p_index of the JSON array is taken to describe word p_index of the list.
				c_EnJsonObject l_dict = this.m_dictionaryJson.p_GetObject2(p_index);
				String l_word = l_dict.p_GetString("luw","");
				c_EnJsonArray l_defs = l_dict.p_GetArray("dws");
				int l_start = 0;
				// With more than one definition, the first one is skipped; a sole definition is
				// shown with its header taken from "luw" instead of "dw".
				l_start = l_defs.p_Length()>1?1:0;
				// l_row runs across all definitions of the page, so the count stored after each
				// definition is the page's running total.
				int l_row = 0;
				for(int l_def=l_start;l_def<l_defs.p_Length();l_def=l_def+1) {
					c_EnJsonObject l_define = l_defs.p_GetObject2(l_def);
					String l_dw = l_define.p_GetString("dw","");
					if(l_def==0) {
						l_dw = l_word;
					}
					float l_h = 0.0f;
					String l_wrd = "";
					c_EnJsonArray l_meanings = l_define.p_GetArray("ds");
					boolean l_ndm = l_define.p_GetBool("ndm",false);
					float l_totalH = 0.0f;
					c_Panel l_wrap = c_Panel.m_AddMItemPanel(l_panel,0.0f,0.0f,this.m_listW,80.0f,10,l_unique+155+l_row);
					c_Panel.m_AddMLabelPanel(l_wrap,0.0f,10.0f,this.m_listW,80.0f,30,1,l_dw.toLowerCase(),"txt",42.0f,0xffffff,0,1,true,false);
					l_row += 1;
					// The loop adds one row per meaning text in steps of two. When it ends, l_wrd
					// holds the source string of the last pair, and the footer row shows it: for
					// ["a","S1","b","S1"] the rows are "a", "b" and then footer "S1".
					for(int l_meaning=0;l_meaning+1<l_meanings.p_Length() && !l_ndm;) {
						// meanings come in (text, source) pairs; consecutive pairs with the same source are grouped
						do {
							l_wrd = l_meanings.p_GetString2(l_meaning,"");
							c_LabelNode l_tmp = c_LabelNode.m_CreateLabelNode(null,0,0.0f,0.0f,this.m_listW,0.0f,l_wrd,"txt",30.0f,0,0,1,true,false,null);
							l_tmp.p_ScaleWithScreen(false);
							// Row height comes from a throwaway label measured at the list width,
							// enlarged by 10 percent and truncated, plus 8 in the panel for
							// spacing.
							l_h=(float)(int)(l_tmp.p_Height()*1.1f);
							l_tmp.p_Destroy();
							l_wrap = c_Panel.m_AddMItemPanel(l_panel,0.0f,0.0f,this.m_listW,l_h+8.0f,10,l_unique+155+l_row);
							if(l_ndm) {
								String l_txt = "Our in-game service does not have this definition.  Tap LOOKUP below to look it up in the official Merriam Webster’s Scrabble dictionary.";
								c_LabelNode l_tmp2 = c_LabelNode.m_CreateLabelNode(null,0,0.0f,0.0f,562.0f,0.0f,l_txt,"txt",30.0f,0xffffff,0,1,true,false,null);
								l_tmp2.p_ScaleWithScreen(false);
								float l_rowH = (float)(int)l_tmp2.p_Height();
								l_tmp2.p_Destroy();
								c_Panel.m_AddMLabelPanel(l_wrap,0.0f,0.0f,this.m_listW,l_rowH,30,1,l_txt,"txt",30.0f,0xffffff,0,1,true,false);
							} else {
								c_Panel.m_AddMLabelPanel(l_wrap,0.0f,0.0f,this.m_listW,l_h,30,2,l_wrd,"txt",30.0f,0xffffff,0,1,true,false);
							}
							l_row += 1;
							l_wrd = l_meanings.p_GetString2(l_meaning+1,"");
							l_meaning += 2;
						} while(l_meaning+1<l_meanings.p_Length() && l_wrd.compareTo(l_meanings.p_GetString2(l_meaning+1,""))==0);
					}
					if(l_ndm) {
						String l_txt = "Our in-game service does not have this definition.  Tap LOOKUP below to look it up in the official Merriam Webster’s Scrabble dictionary.";
						l_totalH = 112.0f;
						l_wrap = c_Panel.m_AddMItemPanel(l_panel,0.0f,0.0f,this.m_listW,l_totalH,0,l_unique+155+l_row);
						c_Panel.m_AddMLabelPanel(l_wrap,0.0f,0.0f,this.m_listW,112.0f,30,1,l_txt,"txt",30.0f,0xd3d3d3,0,1,true,false);
						l_row += 1;
						l_wrap = c_Panel.m_AddMItemPanel(l_panel,0.0f,0.0f,this.m_listW,50.0f,0,l_unique+155+l_row);
						c_Panel.m_AddMLabelPanel(l_wrap,0.0f,0.0f,this.m_listW,50.0f,30,1,"* LOOKUP will leave Wordscapes","txt",28.0f,0xd3d3d3,0,1,true,false);
					} else {
						// A non-ndm definition ends with a source row of height 64 and an
						// image-button row with button id 160.
						l_totalH = 64.0f;
						l_wrap = c_Panel.m_AddMItemPanel(l_panel,0.0f,0.0f,this.m_listW,l_totalH,0,l_unique+155+l_row);
						c_Panel.m_AddMLabelPanel(l_wrap,0.0f,0.0f,this.m_listW,64.0f,30,1,l_wrd,"txt",28.0f,0xd3d3d3,0,1,true,false);
						l_row += 1;
						c_Panel.m_AddMButtonPanel(c_Panel.m_AddMItemPanel(l_panel,0.0f,0.0f,this.m_listW,48.0f,10,l_unique+155+l_row),0.0f,0.0f,217.0f,26.0f,102,160,"wordnik_badge_a1.png","",false,0.0f,false);
					}
					l_row += 1;
					// Rows per definition are header, meanings and two footer rows. For an ndm
					// definition, the two footer panels share one id because l_row advances only
					// once between them.
					this.m_wordDefinitionCounts.p_Set9(p_index,l_row);
				}
			}
			// Resizing the scene panel lays out the panels just added.
			this.p_ScenePanel().p_Resize(c_EngineApp.m_GetBaseWidth(),c_EngineApp.m_GetBaseHeight(),false);
		}
		return 0;
	}
	/**
	 * Both parameters are ignored; the layout depends only on m_useTabs, m_history, m_listY,
	 * m_listH and m_numDots, which the constructor sets first.
	 */
	public final int p_SetupPanels2(boolean p_onLoaded,boolean p_resized) {
		c_Panel l_root = this.p_PortraitPanel();
		// Dimmed backdrop and dialog start hidden; the constructor reveals them with a fade and a
		// bloop animation.
		c_Panel l_bg = c_Panel.m_AddMRectanglePanel(l_root,0.0f,0.0f,640.0f,1200.0f,0,1,0);
		l_bg.p_Alpha2(0.6f);
		l_bg.p_Visible(false);
		c_Panel l_dialog = c_Panel.m_AddMSlicedImagePanel(l_root,0.0f,0.0f,this.m_panelW,700.0f,126,10,"dialog_panel_large",0,0.5f,0.5f,1.0f,1.0f,0xffffff);
		l_dialog.p_Visible(false);
		l_dialog.p_Anchor(0.5f,0.5f);
		c_Panel.m_AddMButtonPanel(l_dialog,this.m_closeX,this.m_closeY,60.0f,60.0f,1042,30,"redx","click",false,0.5f,false);
		c_Panel l_whitealpha = c_Panel.m_AddMSlicedImagePanel(l_dialog,0.0f,this.m_listY,this.m_listW+30.0f,this.m_listH,28,40,"rounded_rect",0,0.5f,0.5f,1.0f,1.0f,0xffffff);
		l_whitealpha.p_Color2(0);
		l_whitealpha.p_Alpha2(0.4f);
		// Panel nesting is horizontal pager 50, then page template 60, then vertical list 150,
		// which ListSetupItem looks up on each page.
		c_Panel l_listc = c_Panel.m_AddMListPanel(l_dialog,0.0f,this.m_listY,this.m_listW+30.0f,this.m_listH,1948,50,true);
		c_Panel l_listm = c_Panel.m_AddMItemPanel(l_listc,0.0f,0.0f,this.m_listW+30.0f,this.m_listH,30,60);
		c_Panel.m_AddMListPanel(l_listm,0.0f,0.0f,this.m_listW,this.m_listH,30,150,false);
		if(this.m_useTabs) {
			c_Panel l_btnw1 = c_Panel.m_AddMButtonPanel(l_dialog,-130.0f,20.0f,250.0f,70.0f,26,15,"button_blue2","click",false,0.0f,true);
			// "word1" and "word2" are placeholders that the constructor replaces with the first
			// two words.
			c_Panel.m_AddMLabelPanel(l_btnw1,0.0f,0.0f,250.0f,70.0f,0,15,"word1","hdr",28.0f,0xffffff,0,0,false,false);
			c_Panel l_btnw2 = c_Panel.m_AddMButtonPanel(l_dialog,130.0f,20.0f,250.0f,70.0f,26,16,"button_blue","click",false,0.0f,true);
			c_Panel.m_AddMLabelPanel(l_btnw2,0.0f,0.0f,250.0f,70.0f,0,16,"word2","hdr",28.0f,0xffffff,0,0,false,false);
		} else {
			float l_text = 56.0f;
			// Title 20 starts with the word on top of the stack; UpdatePage then sets it to the
			// current page's word.
			c_Panel.m_AddMLabelPanel(l_dialog,0.0f,20.0f,500.0f,l_text,26,20,this.m_dictionary.p_Top(),"hdr",l_text,0xffffff,0,0,false,false);
		}
		if(this.m_history) {
			c_Panel.m_AddMButtonPanel(l_dialog,10.0f,10.0f,72.0f,72.0f,108,190,"button_back","",false,0.0f,false);
			c_Panel l_btn2 = c_Panel.m_AddMButtonPanel(l_dialog,10.0f,10.0f,72.0f,72.0f,116,191,"button_back","",false,0.0f,false);
			l_btn2.p_Rotation(180.0f);
			l_btn2.p_Anchor(0.5f,0.5f);
			float l_space = 25.0f;
			// Dots are 25 apart unless that exceeds listW-130 = 402; for example, 20 dots need
			// 500, so the spacing becomes 402/20 = 20.1.
			int l_totalSpace = this.m_numDots*25;
			if((float)(l_totalSpace)>this.m_listW-130.0f) {
				l_space=(this.m_listW-130.0f)/(float)(this.m_numDots);
			}
			int l_half = 0;
			// l_half is the x offset of the leftmost dot. For 3 dots it is 25, giving -25, 0, 25;
			// for 4 dots it is 12.5+25 truncated to 37, giving -37, -12, 13, 38 after truncation.
			if(this.m_numDots%2!=0) {
				l_half=(int)((float)((this.m_numDots-1)/2)*l_space);
			} else {
				l_half=(int)(l_space/2.0f+((float)(this.m_numDots/2)-1.0f)*l_space);
			}
			for(int l_i=0;l_i<this.m_numDots;l_i=l_i+1) {
				float l_dim = l_space*0.7f;
				c_Panel.m_AddMCirclePanel(l_dialog,(float)(-l_half),40.0f,l_dim,l_dim,28,192+l_i,0xffffff);
				l_half = (int)(l_half-l_space);
			}
		}
		c_Panel.m_AddMImagePanel(l_dialog,0.0f,0.0f,32.0f,32.0f,126,7000,"spinner",0xffffff,0.5f,0.5f,1.0f,1.0f);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	/**
	 * true steps to the previous page and false to the next one, clamped to 0 and length-1.
	 */
	public final int p_SwipePage(boolean p_leftSwipe) {
		int l_item = this.m_curListIndex;
		if(p_leftSwipe) {
			if(l_item<=0) {
				this.m_curListIndex = 0;
			} else {
				this.m_curListIndex -= 1;
			}
		} else {
			if(this.m_curListIndex<this.m_dictionary.p_Length()-1) {
				this.m_curListIndex += 1;
			} else {
				this.m_curListIndex = this.m_dictionary.p_Length()-1;
			}
		}
		c_ListNode l_glist = this.m_list_horiz;
		l_glist.p_ScrollToItem(this.m_curListIndex,true,0.0f,0.6f);
		this.p_UpdatePage();
		return 0;
	}
	/**
	 * Syncs the tabs, arrows, dots and title with m_curListIndex; called whenever the index
	 * changes.
	 */
	public final int p_UpdatePage() {
		if(this.m_useTabs) {
			if(this.m_curListIndex==0) {
				c_ButtonNode l_btn = this.p_GetMButton(15,true);
				l_btn.p_ImageName2("button_blue2.png");
				l_btn = this.p_GetMButton(16,true);
				l_btn.p_ImageName2("button_blue.png");
			} else {
				if(this.m_curListIndex==1) {
					c_ButtonNode l_btn2 = this.p_GetMButton(15,true);
					l_btn2.p_ImageName2("button_blue.png");
					l_btn2 = this.p_GetMButton(16,true);
					l_btn2.p_ImageName2("button_blue2.png");
				}
			}
		}
		if(this.m_history) {
			// Arrow UserInt records the current visibility (1 shown, -1 hidden) so fades only run
			// on a change: back is hidden on the first page, forward on the last, and both show in
			// between.
			if(this.m_curListIndex==0) {
				c_ButtonNode l_btn3 = this.p_GetMButton(190,true);
				if(l_btn3.p_UserInt2()!=-1) {
					this.p_GetMButton(190,true).p_FadeOut(0.08f,false,false,0);
					this.p_GetMButton(190,true).p_UserInt(-1);
				}
				l_btn3 = this.p_GetMButton(191,true);
				if(l_btn3.p_UserInt2()!=1) {
					this.p_GetMButton(191,true).p_FadeIn(0.08f,false);
					this.p_GetMButton(191,true).p_UserInt(1);
				}
			} else {
				if(this.m_curListIndex==this.m_dictionary.p_Length()-1) {
					c_ButtonNode l_btn4 = this.p_GetMButton(190,true);
					if(l_btn4.p_UserInt2()!=1) {
						this.p_GetMButton(190,true).p_FadeIn(0.08f,false);
						this.p_GetMButton(190,true).p_UserInt(1);
					}
					l_btn4 = this.p_GetMButton(191,true);
					if(l_btn4.p_UserInt2()!=-1) {
						this.p_GetMButton(191,true).p_FadeOut(0.08f,false,false,0);
						this.p_GetMButton(191,true).p_UserInt(-1);
					}
				} else {
					c_ButtonNode l_btn5 = this.p_GetMButton(190,true);
					if(l_btn5.p_UserInt2()!=1) {
						this.p_GetMButton(190,true).p_FadeIn(0.08f,false);
						this.p_GetMButton(190,true).p_UserInt(1);
					}
					l_btn5 = this.p_GetMButton(191,true);
					if(l_btn5.p_UserInt2()!=1) {
						this.p_GetMButton(191,true).p_FadeIn(0.08f,false);
						this.p_GetMButton(191,true).p_UserInt(1);
					}
				}
			}
			// All dots are dimmed to half opacity, then the current page's dot is made fully
			// opaque.
			for(int l_i=0;l_i<this.m_dictionary.p_Length();l_i=l_i+1) {
				c_CircleNode l_circ = this.p_GetMCircle(192+l_i,true);
				l_circ.p_Opacity2(0.5f);
			}
			c_CircleNode l_circ2 = this.p_GetMCircle(192+this.m_curListIndex,true);
			l_circ2.p_Opacity2(1.0f);
		}
		// Label 20 only exists outside tab mode.
		if(this.p_GetMLabel(20,true)!=null) {
			c_LabelNode l_lbl = this.p_GetMLabel(20,true);
			l_lbl.p_Text2(this.m_dictionary.p_Get8(this.m_curListIndex));
		}
		return 0;
	}
	/**
	 * Joins the lowercased words with commas (["Cat","Dog"] gives "cat,dog"), asks for all
	 * definitions in one request, and enters state 2 with a 30-second timeout.
	 */
	public final int p_requestLookup() {
		String l_params = "";
		c_Enumerator25 l_words=this.m_dictionary.p_ObjectEnumerator();
		while(l_words.p_HasNext()) {
			String l_val = l_words.p_NextObject();
			String l_amper = "";
			l_amper = l_params.compareTo("")==0?"":",";
			String l_enval = l_val.toLowerCase();
			l_params = l_params+l_amper+l_enval;
		}
		String l_suffix = c_SceneDictionaryDialog.m_dictionaryUrl+"defn?ws="+l_params+"&a_v=WC.H.1116";
		this.m_request = c_Account.m_newHashHttpRequest(1,l_suffix,1,false);
		this.m_request.p_Start();
		this.m_timeoutTimer = 30.0f;
		this.m_status = 2;
		return 0;
	}
}
