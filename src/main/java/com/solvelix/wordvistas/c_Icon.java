/*
 * Maintains a tree of icons whose visibility is settled from several overlapping requests, each
 * icon animating a scene node it grabbed by tag. p_UpdateActiveState folds availability, a
 * force-show counter, a stack of dialog decisions and a main-scene flag into m_active. p_Active2
 * reacts to a change by updating zone positions, playing enter or exit actions and marking the
 * parent's child slots dirty. Each p_Update settles animating icons, re-lays out active children
 * into slots when dirty, then recurses. Resize, resume, node actions and node grabbing walk the
 * tree downward, and the overridable p_On hooks do nothing here.
 */
package com.solvelix.wordvistas;

class c_Icon implements c_EventParser
{
	int m_id=0;
	int m_tag=0;
	String m_name="";
	c_BaseNode m_node=null;
	c_BaseNode m_zoneNode=null;
	c_IconScene m_iconScene=null;
	c_IconZone m_iconZone=null;
	c_Panel m_zonePanel=null;
	int m_flags=0;
	/**
	 * Picks the animation in p_DoEnter and p_DoExit: 1 fades only, 2 to 5 slide left, right, top
	 * or bottom plus fade, and 6 toggles visibility instantly.
	 */
	int m_inOutMode=1;
	float m_enterDelay=0.0f;
	float m_exitDelay=0.0f;
	boolean m_available=true;
	boolean m_active=false;
	/**
	 * Counts outstanding force-show requests; while positive and available, the icon is active no
	 * matter what the dialog stack or main-scene flag say.
	 */
	int m_forceShowIconCount=0;
	/**
	 * Holds one show decision per open dialog; only the last entry counts, pushed by p_Show with
	 * dialog set and popped by p_ExclusiveHide.
	 */
	c_EnStack56 m_dialogShowsIcon=new c_EnStack56().m_EnStack_new();
	boolean m_mainSceneShowsIcon=false;
	c_EventWatcher m_eventWatcher=null;
	c_Stack77 m_children=null;
	c_Icon m_parent=null;
	/**
	 * When true, p_Show, p_ExclusiveHide and p_CleanUp cascade to the children; the other tree
	 * walks recurse regardless.
	 */
	boolean m_autoChildVisiblity=true;
	/**
	 * Zero turns off child slot layout; other values choose the axis and direction used in
	 * p_UpdateChildSlot.
	 */
	int m_slotMode=0;
	int m_slot=0;
	int m_slotCount=0;
	boolean m_childSlotsDirty=false;
	float m_animatingIconScale=1.0f;
	/**
	 * Created on the first p_AddAnimatingIcon and set back to null once every entry has finished.
	 */
	c_Stack87 m_animatingIcons=null;
	c_Stack39 m_zStack=new c_Stack39().m_Stack_new();
	/**
	 * The parent must be non-null: the icon shares the parent's scene and is appended to its
	 * children.
	 */
	public final c_Icon m_Icon_new(c_Icon parent,int id,String name){
		m_id=id;
		m_name=name;
		m_iconScene=parent.m_iconScene;
		parent.p_AddChild3(this);
		return this;
	}
	/**
	 * Attaches under whatever icon the scene's p_Icons returns; if that is null, the new icon
	 * stays a root with no parent.
	 */
	public final c_Icon m_Icon_new2(c_IconScene iconScene,int id,String name){
		m_id=id;
		m_name=name;
		c_Icon t_icon = iconScene.p_Icons();
		m_iconScene=iconScene;
		if((t_icon)!=null){
			t_icon.p_AddChild3(this);
		}
		return this;
	}
	public final c_Icon m_Icon_new3(){
		return this;
	}
	public final boolean p_Active(){
		return m_active;
	}
	/**
	 * The early return keeps repeated updates from replaying enter or exit animations. Zone
	 * positions are refreshed before the animation starts, and the parent only gets a dirty flag,
	 * so re-slotting waits for its next p_Update.
	 */
	public final int p_Active2(boolean bb){
		if(m_active==bb){
			return 0;
		}
		m_active=bb;
		if((m_iconZone)!=null){
			m_iconZone.p_UpdatePositions();
		}
		if(m_active){
			p_DoEnter();
			if((m_parent)!=null){
				m_parent.p_ChildSlotsDirty();
			}
		}else{
			p_DoExit();
			if((m_parent)!=null){
				m_parent.p_ChildSlotsDirty();
			}
		}
		p_OnActive(m_active);
		return 0;
	}
	public final boolean p_Available(){
		return m_available;
	}
	public final int p_Available2(boolean bb){
		if(m_available==bb){
			return 0;
		}
		m_available=bb;
		p_UpdateActiveState();
		return 0;
	}
	/**
	 * Clears only the main-scene request; the force-show count and dialog entries survive, so the
	 * icon can stay active after cleanup.
	 */
	public final int p_CleanUp(){
		m_mainSceneShowsIcon=false;
		p_UpdateActiveState();
		if((m_children)!=null && m_autoChildVisiblity){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_CleanUp();
			}
		}
		return 0;
	}
	/**
	 * Children are destroyed before the list is cleared, and the event watcher is released so it
	 * stops referring to this icon.
	 */
	public final int p_Destroy(){
		m_node=null;
		if((m_children)!=null){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_Destroy();
			}
			m_children.p_Clear();
		}
		m_children=null;
		if((m_animatingIcons)!=null){
			m_animatingIcons.p_Clear();
		}
		m_animatingIcons=null;
		if((m_zStack)!=null){
			m_zStack.p_Clear();
		}
		m_parent=null;
		if((m_eventWatcher)!=null){
			m_eventWatcher.p_Destroy();
			m_eventWatcher=null;
		}
		return 0;
	}
	public final int p_DoNodeAction(int id,c_EventData ed1,c_EventData ed2){
		p_OnNodeAction(id,ed1,ed2);
		if((m_children)!=null){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_DoNodeAction(id,ed1,ed2);
			}
		}
		return 0;
	}
	public final int p_DoResize(){
		p_OnResize();
		if((m_children)!=null){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_DoResize();
			}
		}
		return 0;
	}
	/**
	 * Undoes one p_Show(mask, true) by popping a single dialog entry from each icon in the
	 * subtree, which restores the decision of the dialog below it.
	 */
	public final int p_ExclusiveHide(int mask){
		m_dialogShowsIcon.p_Pop();
		p_UpdateActiveState();
		if((m_children)!=null && m_autoChildVisiblity){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_ExclusiveHide(mask);
			}
		}
		return 0;
	}
	/**
	 * Does nothing once the count is zero, so extra hides cannot drive it negative; the call
	 * reaches ancestors only when this icon actually decremented.
	 */
	public final int p_ForceHide(boolean propagate){
		if(m_forceShowIconCount>0){
			m_forceShowIconCount-=1;
			p_UpdateActiveState();
			if((m_parent)!=null && propagate){
				m_parent.p_ForceHide(propagate);
			}
		}
		return 0;
	}
	/**
	 * With propagate, every ancestor's count also rises, so one matching p_ForceHide(true) from
	 * the same icon releases the whole chain.
	 */
	public final int p_ForceShow(boolean propagate){
		m_forceShowIconCount+=1;
		p_UpdateActiveState();
		if((m_parent)!=null && propagate){
			m_parent.p_ForceShow(propagate);
		}
		return 0;
	}
	/**
	 * When the icon's zone has a node, the tag search runs under the zone panel's node instead of
	 * the given root. Children then search beneath this icon's node, so a missing node leaves the
	 * whole subtree ungrabbed.
	 */
	public final int p_GrabNode(c_BaseNode root){
		c_BaseNode t_node=root;
		if((m_iconZone)!=null && (m_iconZone.p_Node())!=null){
			m_zoneNode=m_iconZone.p_Node().p_GetChildByTagRecursively(m_zonePanel.p_GetPanelTag());
			if((m_zoneNode)!=null){
				t_node=m_zoneNode;
			}
		}
		m_node=t_node.p_GetChildByTagRecursively(m_tag);
		if((m_node)!=null){
			p_OnGrabNode(m_node);
		}
		if((m_node)!=null){
			if((m_children)!=null){
				c_Enumerator21 t_=m_children.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_Icon t_child=t_.p_NextObject();
					t_child.p_GrabNode(m_node);
				}
			}
		}
		return 0;
	}
	public final c_BaseNode p_Node(){
		return m_node;
	}
	public final int p_Resume(){
		p_OnResume();
		if((m_children)!=null){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_Resume();
			}
		}
		return 0;
	}
	/**
	 * Unchanged slot and count skip the relayout, so repeated p_SetupChildSlots passes do not
	 * restart offset animations.
	 */
	public final int p_SetChildSlot(int slotMode,int slot,int slotCount){
		if(m_slot==slot && m_slotCount==slotCount){
			return 0;
		}
		m_slot=slot;
		m_slotCount=slotCount;
		p_UpdateChildSlot(slotMode,slot,slotCount);
		return 0;
	}
	/**
	 * Grabs nodes for the children only; this icon's own m_node is left as it is.
	 */
	public final int p_SetupNodes(c_BaseNode root){
		if((m_children)!=null){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_GrabNode(root);
			}
		}
		return 0;
	}
	public final int p_Show(int mask,boolean dialog){
		// Matches only when the id is nonzero and all its bits are in the mask: id 4 with mask 6
		// gives 4&6=4, a match, while id 5 with mask 4 gives 4, no match.
		boolean t_hasMask=m_id!=0 && (m_id&mask)==m_id;
		if(dialog){
			// A dialog pushes false as well as true, so a dialog can hide an icon that the main
			// scene shows.
			m_dialogShowsIcon.p_Push528(t_hasMask);
		}else{
			// Outside dialogs a non-matching icon keeps its existing main-scene request; only
			// p_CleanUp clears it.
			if(t_hasMask){
				p_Show2(true);
			}
		}
		p_UpdateActiveState();
		if((m_children)!=null && m_autoChildVisiblity){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_Show(mask,dialog);
			}
		}
		return 0;
	}
	public final int p_Show2(boolean propagate){
		m_mainSceneShowsIcon=true;
		p_UpdateActiveState();
		if((m_parent)!=null && propagate){
			m_parent.p_Show2(propagate);
		}
		return 0;
	}
	public final int p_Tag(){
		return m_tag;
	}
	public final int p_Tag2(int tag){
		m_tag=tag;
		return 0;
	}
	/**
	 * Finished animating icons are settled first, then dirty slots are re-laid out before the
	 * children update, so the children see their new slots within the same frame.
	 */
	public final int p_Update(float dt){
		p_UpdateAnimatingIcons(false);
		if(m_childSlotsDirty){
			p_SetupChildSlots();
		}
		if((m_children)!=null){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_Update(dt);
			}
		}
		// The subclass hook runs only once a node has been grabbed.
		if((m_node)!=null){
			p_OnUpdate2(dt);
		}
		return 0;
	}
	/**
	 * Priority runs from top to bottom: unavailable means inactive, then any force-show, then the
	 * latest dialog entry, then the main-scene flag. For example, a main-scene show with a dialog
	 * entry of false stays hidden until that entry is popped.
	 */
	public final int p_UpdateActiveState(){
		if(p_DoShowAvailableCheck()){
			if(m_forceShowIconCount>0){
				p_Active2(true);
				return 0;
			}
			if(m_dialogShowsIcon.p_IsNotEmpty()){
				p_Active2(m_dialogShowsIcon.p_GetLast());
				return 0;
			}
			if(m_mainSceneShowsIcon){
				p_Active2(true);
				return 0;
			}
		}
		p_Active2(false);
		return 0;
	}
	/**
	 * Mode 1 skips straight to the fade; modes 2 to 5 start a slide and then also fade, all
	 * delayed by m_enterDelay. Mode 6 only sets the node visible, and any other mode returns
	 * without animating.
	 */
	public int p_DoEnter(){
		if((m_node)!=null){
			if(m_inOutMode!=1){
				c_NodeAction t_a=null;
				if(m_inOutMode==2){
					t_a=m_node.p_EnterLeft(0.3f,0);
				}else{
					if(m_inOutMode==3){
						t_a=m_node.p_EnterRight(0.3f,0);
					}else{
						if(m_inOutMode==4){
							t_a=m_node.p_EnterTop(0.3f,0);
						}else{
							if(m_inOutMode==5){
								t_a=m_node.p_EnterBottom(0.25f,0);
							}else{
								if(m_inOutMode==6){
									m_node.p_Visible(true);
								}
								return 0;
							}
						}
					}
				}
				t_a.p_Delayed(m_enterDelay);
			}
			m_node.p_FadeIn(0.3f,false).p_Delayed(m_enterDelay);
		}
		return 0;
	}
	/**
	 * Each slide mode also fades out over the same delay; mode 5 uses a 0.25 s slide with a 0.15 s
	 * fade. Mode 6 hides the node at once, and unknown modes leave the node untouched.
	 */
	public int p_DoExit(){
		if((m_node)!=null){
			c_NodeAction t_a=null;
			if(m_inOutMode==2){
				t_a=m_node.p_ExitLeft(0.3f,0);
				t_a.p_Delayed(m_exitDelay);
				m_node.p_FadeOut(0.3f,false,false,0).p_Delayed(m_exitDelay);
			}else{
				if(m_inOutMode==3){
					t_a=m_node.p_ExitRight(0.3f,0);
					t_a.p_Delayed(m_exitDelay);
					m_node.p_FadeOut(0.3f,false,false,0).p_Delayed(m_exitDelay);
				}else{
					if(m_inOutMode==4){
						t_a=m_node.p_ExitTop(0.3f,0);
						t_a.p_Delayed(m_exitDelay);
						m_node.p_FadeOut(0.3f,false,false,0).p_Delayed(m_exitDelay);
					}else{
						if(m_inOutMode==5){
							m_node.p_ExitBottom(0.25f,0).p_Delayed(m_exitDelay);
							m_node.p_FadeOut(0.15f,false,false,0).p_Delayed(m_exitDelay);
						}else{
							if(m_inOutMode==6){
								m_node.p_Visible(false);
								return 0;
							}else{
								if(m_inOutMode==1){
									m_node.p_FadeOut(0.3f,false,false,0).p_Delayed(m_exitDelay);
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
	 * Overridable hook, a no-op here, called after every change of m_active.
	 */
	public int p_OnActive(boolean active){
		return 0;
	}
	public int p_OnGrabNode(c_BaseNode node){
		return 0;
	}
	public int p_OnNodeAction(int id,c_EventData ed1,c_EventData ed2){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	public int p_OnUpdate2(float dt){
		return 0;
	}
	/**
	 * Does nothing here; subclasses override it to act on the ids registered through p_WatchEvent.
	 */
	public int p_HandleEvent(int event_id,c_EventData ed0,c_EventData ed1,c_EventData ed2){
		return 0;
	}
	/**
	 * The watcher is created lazily with this icon as its parser, and p_Destroy releases it.
	 */
	public final int p_WatchEvent(int event_id){
		if((m_eventWatcher)==null){
			m_eventWatcher=c_EventWatcher.m_Create(this);
		}
		m_eventWatcher.p_WatchEvent(event_id);
		return 0;
	}
	public final int p_InOutMode(){
		return m_inOutMode;
	}
	public final int p_InOutMode2(int mode){
		m_inOutMode=mode;
		return 0;
	}
	/**
	 * Overridable gate checked first by p_UpdateActiveState; by default only availability decides.
	 */
	public boolean p_DoShowAvailableCheck(){
		return m_available;
	}
	public int p_OnAnimateToIconFinish(int id){
		return 0;
	}
	public int p_OnAnimateToIconStart(int id){
		return 0;
	}
	public final int p_OnUpdateZonePosition(){
		return 0;
	}
	public c_Panel p_OnAddPanels(c_Panel p,boolean includeHidden){
		return p;
	}
	public final int p_AddAnimatingIcon(c_AnimatingIconImage animatingIcon){
		if((m_animatingIcons)==null){
			m_animatingIcons=new c_Stack87().m_Stack_new();
		}
		m_animatingIcons.p_Push845(animatingIcon);
		return 0;
	}
	/**
	 * Walks the list backwards so that p_Remove(i) does not skip the next entry. With complete
	 * set, unfinished animations are forced to their end. Each finished entry reports its amount
	 * to the hook and releases one force-show level on this icon and its ancestors.
	 */
	public final int p_UpdateAnimatingIcons(boolean complete){
		if((m_animatingIcons)!=null){
			for(int i=m_animatingIcons.p_Length()-1;i>=0;i=i+-1){
				c_AnimatingIconImage t_animatingIcon=m_animatingIcons.p_Get8(i);
				boolean t_done=t_animatingIcon.p_Done();
				if(complete){
					if(!t_done){
						if((t_animatingIcon.m_imageNode)!=null){
							t_animatingIcon.m_imageNode.p_ForceFinishActions();
						}
						t_done=true;
					}
				}
				if(t_done){
					p_OnAnimateToIconFinish(t_animatingIcon.m_amount);
					p_ForceHide(true);
					m_animatingIcons.p_Remove(i);
				}
			}
			if(m_animatingIcons.p_IsEmpty()){
				m_animatingIcons=null;
			}
		}
		return 0;
	}
	/**
	 * Adding an icon to itself is ignored; the child's parent link is overwritten before it is
	 * appended.
	 */
	public final int p_AddChild3(c_Icon iconIcon){
		if(iconIcon==this){
			return 0;
		}
		iconIcon.m_parent=this;
		if((m_children)==null){
			m_children=new c_Stack77().m_Stack_new();
		}
		m_children.p_Push566(iconIcon);
		return 0;
	}
	/**
	 * The zone panel, when set, replaces the panel passed in, and children receive whatever the
	 * hook returns, so an override can nest panels. With no panel at all, the subtree is skipped.
	 */
	public final int p_AddPanels(c_Panel parPanel,boolean includeHidden){
		c_Panel t_panel=parPanel;
		if((m_zonePanel)!=null){
			t_panel=m_zonePanel;
		}
		if((t_panel)==null){
			return 0;
		}
		t_panel=p_OnAddPanels(t_panel,includeHidden);
		if((m_children)!=null){
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				t_child.p_AddPanels(t_panel,includeHidden);
			}
		}
		return 0;
	}
	/**
	 * The first pass counts active children and the second gives them consecutive slots in child
	 * order. With three children and the middle one inactive, the first gets slot 0 of 2, the
	 * third slot 1 of 2, and the middle one 0 of 0. The dirty flag clears even when layout is off.
	 */
	public final int p_SetupChildSlots(){
		if((m_children)!=null && m_slotMode!=0){
			int t_slotCount=0;
			c_Enumerator21 t_=m_children.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Icon t_child=t_.p_NextObject();
				if(t_child.m_active){
					t_slotCount+=1;
				}
			}
			int t_slot=0;
			c_Enumerator21 t_2=m_children.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_Icon t_child2=t_2.p_NextObject();
				if(t_child2.m_active){
					t_child2.p_SetChildSlot(m_slotMode,t_slot,t_slotCount);
					t_slot+=1;
				}else{
					t_child2.p_SetChildSlot(0,0,0);
				}
			}
			p_OnSetupChildSlots(t_slotCount);
		}
		m_childSlotsDirty=false;
		return 0;
	}
	public final int p_ChildSlotsDirty(){
		m_childSlotsDirty=true;
		return 0;
	}
	public final int p_UpdateChildSlot(int mode,int slot,int slotCount){
		if((m_node)==null){
			return 0;
		}
		// A zero count means the icon lost its slot; with flag bit 1 it returns to anchor (0,0),
		// animated only if the node is visible.
		if(slotCount==0){
			if((m_flags&1)!=0){
				if(m_node.p_Visible2()){
					c_OffsetAction.m_CreateOffsetAction2(m_node,0.0f,0.0f,0.3f,0);
				}else{
					m_node.p_SetAnchor(0.0f,0.0f);
				}
			}
			return 0;
		}
		// Anchor for this slot is start + step * slot on each axis
		float t_xStart=0.0f;
		float t_xStep=-1.0f;
		float t_yStart=slotCount/2.0f-0.5f;
		float t_yStep=1.0f;
		// Mode 2 centres a vertical stack: with 3 slots yStart is 1.0, giving y = 1, 0, -1. Mode 5
		// centres horizontally, giving x = 0.5, -0.5 for 2 slots. Modes 3 and 4 step y down or up
		// by 1, modes 6 and 7 step x left or right, and any other mode, including 1, anchors at
		// (0,0).
		if(mode==2){
			t_xStep=0.0f;
			t_yStep=-1.0f;
		}else{
			if(mode==3){
				t_xStart=0.0f;
				t_xStep=0.0f;
				t_yStart=0.0f;
				t_yStep=-1.0f;
			}else{
				if(mode==4){
					t_xStart=0.0f;
					t_xStep=0.0f;
					t_yStart=0.0f;
					t_yStep=1.0f;
				}else{
					if(mode==5){
						t_xStart=slotCount/2.0f-0.5f;
						t_xStep=-1.0f;
						t_yStart=0.0f;
						t_yStep=0.0f;
					}else{
						if(mode==6){
							t_xStart=0.0f;
							t_xStep=-1.0f;
							t_yStart=0.0f;
							t_yStep=0.0f;
						}else{
							if(mode==7){
								t_xStart=0.0f;
								t_xStep=1.0f;
								t_yStart=0.0f;
								t_yStep=0.0f;
							}else{
								t_xStart=0.0f;
								t_xStep=0.0f;
								t_yStart=0.0f;
								t_yStep=0.0f;
							}
						}
					}
				}
			}
		}
		// A hidden node snaps straight to its anchor; a visible node, or any node with flag bit 1,
		// moves there over 0.3 s.
		if(!m_node.p_Visible2() && (m_flags&1)==0){
			m_node.p_SetAnchor(t_xStart+t_xStep*(float)slot,t_yStart+t_yStep*(float)slot);
		}else{
			c_OffsetAction.m_CreateOffsetAction2(m_node,t_xStart+t_xStep*(float)slot,t_yStart+t_yStep*(float)slot,0.3f,0);
		}
		return 0;
	}
	public final int p_OnSetupChildSlots(int slotCount){
		return 0;
	}
	public final int p_ZonePanel(c_Panel panel){
		m_zonePanel=panel;
		return 0;
	}
	public final c_BaseNode p_ZoneNode(){
		return m_zoneNode;
	}
}
