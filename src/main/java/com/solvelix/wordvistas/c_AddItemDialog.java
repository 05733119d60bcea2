/*
 * Shows a modal dialog for naming and creating a child object, with an optional template picked
 * from a dropdown list: None, a copy of the info's paste path, or one of the keys read from a
 * Firebase node at the info's proto path. The constructor builds the panels, fills the list and
 * subscribes to the node's value event. Each data arrival rebuilds the key stack and the list,
 * then unlocks the dropdown button. Node actions keep m_protoSelection and m_paste in step, and a
 * valid name is passed with them to p_SetupObject before the dialog closes. Closing always goes
 * through p_OnBack, which sets m_done, detaches the query and removes the scene.
 */
package com.solvelix.wordvistas;

class c_AddItemDialog extends c_Scene implements c_IFirebaseQueryOnData{
    c_EditGameData m_info=null;
    c_SceneEditData m_scene=null;
    float m_x=.0f;
    float m_y=.0f;
    /**
     * True when the Paste row is chosen. Every handler that sets it true also clears
     * m_protoSelection, and choosing a template sets it false, so a copy and a template are never
     * both selected.
     */
    boolean m_paste=false;
    /**
     * Keys of the proto node in enumeration order; template row indexes and action 211's event
     * integer index straight into this stack.
     */
    c_EnStack45 m_protoSelections=new c_EnStack45().m_EnStack_new();
    c_FirebaseQuery m_fbQuery=null;
    /**
     * Set once by p_OnBack; after that, late Firebase data is ignored and further back calls
     * return false.
     */
    boolean m_done=false;
    String m_protoSelection="";
    String m_addName="";
    /**
     * Shared by every dialog, so the last None, template or Paste choice decides whether the next
     * dialog starts in copy mode.
     */
    static boolean m_defaultToCopy;
    /**
     * Panels are set up and the scene generated before any node is looked up by ID, and the focus
     * goes to the name input.
     */
    public final c_AddItemDialog m_AddItemDialog_new(c_EditGameData t_info,c_SceneEditData t_scene,float t_x,float t_y){
        super.m_Scene_new("add item dialog");
        this.m_info=t_info;
        this.m_scene=t_scene;
        this.m_x=t_x;
        this.m_y=t_y;
        p_SetupPanels();
        p_AutoGenScene();
        p_GetMInput(101,true).p_SetFocus();
        // The remembered copy mode is applied only while the info can add from storage, which is
        // also the only case in which p_SetupList offers a Paste row.
        if(m_defaultToCopy && t_info.p_CanAddFromStorage()){
            this.m_paste=true;
            p_GetMLabel(200,true).p_Text2("Copy: "+t_info.p_PastePath());
        }
        p_SetupList();
        String t_path=t_info.p_ProtoPath();
        // An empty proto path skips the query, so the dropdown is never locked and offers only
        // None and possibly Paste.
        if((t_path).length()!=0){
            this.m_fbQuery=c_Firebase.m_Database2().p_Child(t_path).p_Query();
            this.m_fbQuery.p_On("value",this,null,0);
            // Stays locked until the first non-null snapshot reaches p_FirebaseQueryOnData.
            p_GetMButton(200,true).p_Locked2(true);
        }
        p_GetMNode(100,true).p_CanParseTouch2(true);
        c_EngineApp.m_AddForegroundScene(this);
        return this;
    }
    public final c_AddItemDialog m_AddItemDialog_new2(){
        super.m_Scene_new("");
        return this;
    }
    /**
     * Replaces the whole key list with the keys of the latest snapshot, then rebuilds the list and
     * unlocks the dropdown. A value that is not an object leaves the stack empty, while a null
     * snapshot changes nothing and leaves the button locked. Always returns 0.
     */
    public final int p_FirebaseQueryOnData(c_FirebaseQuery t_query,int t_response,String t_error,c_FirebaseListener t_listener){
        if(!m_done){
            c_FirebaseSnapshot t_snap=t_listener.p_GetSnapshot(-1);
            if(t_snap!=null){
                c_EnJsonObject t_obj=t_snap.p_ValObject();
                this.m_protoSelections.p_Clear();
                if(t_obj!=null){
                    c_KeyEnumerator2 t_keys=t_obj.p_Keys().p_ObjectEnumerator();
                    while(t_keys.p_HasNext()){
                        String t_key=t_keys.p_NextObject();
                        this.m_protoSelections.p_Push(t_key);
                    }
                }
                p_SetupList();
                p_GetMButton(200,true).p_Locked2(false);
            }
        }
        return 0;
    }
    /**
     * Fills one row. 212 is None, 213 is Paste and 211 is a template at t_index in
     * m_protoSelections; other IDs return at once. The selected row gets alpha 0.3 and the rest
     * 0.1. Example: with m_protoSelection "tree" and m_paste false, the row showing tree gets 0.3,
     * and None and Paste get 0.1.
     */
    public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_itemID,boolean t_ignoreData){
        if(t_ignoreData){
        }else{
            boolean t_selected=true;
            c_BaseNode t_node=null;
            if(t_itemID==212){
                t_node=t_item.p_GetMRectangle(212,true);
                if((this.m_protoSelection).compareTo("")!=0 || this.m_paste){
                    t_selected=false;
                }
            }else{
                if(t_itemID==213){
                    c_LabelNode t_txt=t_item.p_GetMLabel(213,true);
                    t_txt.p_Text2("Copy: "+this.m_info.p_PastePath());
                    t_node=t_item.p_GetMRectangle(213,true);
                    if((this.m_protoSelection).compareTo("")!=0 || !this.m_paste){
                        t_selected=false;
                    }
                }else{
                    if(t_itemID!=211){
                        return 0;
                    }
                    String t_proto=this.m_protoSelections.p_Get8(t_index);
                    c_LabelNode t_txt2=t_item.p_GetMLabel(211,true);
                    t_txt2.p_Text2(t_proto);
                    t_node=t_item.p_GetMRectangle(211,true);
                    if((this.m_protoSelection).compareTo(t_proto)!=0){
                        t_selected=false;
                    }
                }
            }
            t_node.p_Alpha2(bb_enif.g_EnIf3(t_selected,0.3f,0.1f));
        }
        return 0;
    }
    /**
     * Closes the dialog only once. Detaching the listener stops data callbacks from touching the
     * scene, and touch is turned off before the scene is removed. Returns true only on the first
     * call.
     */
    public final boolean p_OnBack(){
        if(!this.m_done){
            this.m_done=true;
            if(this.m_fbQuery!=null){
                this.m_fbQuery.p_Off("",null);
                this.m_fbQuery=null;
            }
            p_SetTouchable(false);
            c_EngineApp.m_RemoveForegroundScene(this,true);
            return true;
        }
        return false;
    }
    /**
     * 200 opens the template list. 211, 212 and 213 pick a template, None or Paste, hide the list
     * and relabel the dropdown, and any other ID returns 0. An empty or invalid name keeps the
     * dialog open. A valid name falls through to p_OnBack after the object is created, and so does
     * action 10 while the list is hidden.
     */
    public final int p_OnNodeAction(int t_actionID,c_EventData t_data,c_EventData t_extra){
        if(t_actionID!=10){
            if(t_actionID==200){
                p_GetMList(210,true).p_Refresh();
                p_GetMNode(210,true).p_Visible(true);
                return 0;
            }
            if(t_actionID==213){
                this.m_protoSelection="";
                this.m_paste=true;
                p_GetMLabel(200,true).p_Text2("Copy: "+this.m_info.p_PastePath());
                p_GetMNode(210,true).p_Visible(false);
                m_defaultToCopy=true;
                return 0;
            }else{
                if(t_actionID==212){
                    this.m_protoSelection="";
                    this.m_paste=false;
                    p_GetMLabel(200,true).p_Text2("None");
                    p_GetMNode(210,true).p_Visible(false);
                    m_defaultToCopy=false;
                    return 0;
                }else{
                    if(t_actionID==211){
                        // The event integer is used as-is as the index into m_protoSelections.
                        this.m_protoSelection=this.m_protoSelections.p_Get8(t_data.p_GetInt3());
                        this.m_paste=false;
                        p_GetMLabel(200,true).p_Text2(this.m_protoSelection);
                        p_GetMNode(210,true).p_Visible(false);
                        m_defaultToCopy=false;
                        return 0;
                    }
                    if(t_actionID==101){
                        // Trimmed, so a name made only of spaces counts as empty and just hides
                        // the error label.
                        this.m_addName=t_data.p_GetString3().trim();
                        if((this.m_addName).compareTo("")==0){
                            c_LabelNode t_label=p_GetMLabel(120,true);
                            t_label.p_Visible(false);
                            return 0;
                        }else{
                            if(!this.m_info.p_ValidChildName(this.m_addName)){
                                c_LabelNode t_label2=p_GetMLabel(120,true);
                                t_label2.p_Visible(true);
                                return 0;
                            }
                            // The template state goes along: m_protoSelection is empty for both
                            // None and Paste, and m_paste tells those two apart.
                            this.m_info.p_SetupObject(this.m_addName,this.m_protoSelection,this.m_paste);
                            this.m_scene.p_SetChildSelected2(this.m_info,this.m_addName);
                            this.m_scene.p_SetupLists();
                        }
                    }else{
                        return 0;
                    }
                }
            }
        }else{
            // While the list is open, action 10 closes only the list and keeps the dialog up.
            if(p_GetMNode(210,true).p_Visible2()){
                p_GetMNode(210,true).p_Visible(false);
                return 0;
            }
        }
        p_OnBack();
        return 0;
    }
    /**
     * Any resize closes the dialog instead of laying it out again.
     */
    public final int p_OnResize(){
        p_OnBack();
        return 0;
    }
    /**
     * Rebuilds the rows from scratch: one None row, a Paste row only when storage copy is
     * possible, then one template row per key. Example: three keys with copy allowed give 5 rows;
     * with no data yet there are 1 or 2. Called by the constructor and on each data arrival.
     */
    public final int p_SetupList(){
        c_ListNode t_list=p_GetMList(210,true);
        t_list.p_ClearMItems();
        t_list.p_InsertMItems(212,1,-1);
        if(this.m_info.p_CanAddFromStorage()){
            t_list.p_InsertMItems(213,1,-1);
        }
        t_list.p_InsertMItems(211,this.m_protoSelections.p_Length(),-1);
        t_list.p_Reload(false);
        return 0;
    }
    /**
     * Builds a dimmed 640x960 backdrop and a full-size button with ID 10, then the 320x170 host
     * 100 with its title, the dropdown button 200, hidden list host 210 with row templates 211 to
     * 213, hidden error label 120 and name input 101. These are the IDs the rest of the class
     * looks up.
     */
    public final int p_SetupPanels(){
        int t_id=0;
        c_Panel t_parent=p_PortraitPanel();
        c_Panel t_rect=c_Panel.m_AddMRectanglePanel(t_parent,.0f,.0f,640.0f,960.0f,0,10,0);
        t_rect.p_Alpha2(0.3f);
        c_Panel.m_AddMButtonPanel(t_parent,.0f,.0f,640.0f,960.0f,0,10,"","",false,.0f,false);
        t_id=100;
        c_Panel t_host=c_Panel.m_AddMNodePanel(t_parent,.0f,.0f,320.0f,170.0f,126,t_id);
        c_Panel t_panel=c_Panel.m_AddMSlicedImagePanel(t_host,-10.0f,-10.0f,340.0f,180.0f+10.0f,0,t_id,"editor/dialog_box",0,0.5f,0.5f,1.0f,1.0f,16777215);
        t_panel=c_Panel.m_AddMLabelPanel(t_host,.0f,10.0f,280.0f,30.0f,26,t_id,"Create","txt",24.0f,16777215,0,0,false,false);
        // Gets ID 170 (100 plus 70), apart from the host's 100.
        t_panel=c_Panel.m_AddMLabelPanel(t_host,17.0f,55.0f,80.0f,30.0f,10,t_id+70,"Template:","txt",20.0f,13553358,0,2,false,false);
        t_id=200;
        c_Panel t_btn=c_Panel.m_AddMButtonPanel(t_host,8.0f,55.0f,180.0f+30.0f,30.0f,18,t_id,"editor/dropdown_menu","",false,.0f,false);
        t_panel=c_Panel.m_AddMLabelPanel(t_btn,.0f,.0f,180.0f+30.0f,30.0f,0,t_id,"None","txt",20.0f,4259839,0,0,false,false);
        t_id=210;
        c_Panel t_listhost=c_Panel.m_AddMNodePanel(t_host,.0f,.0f,320.0f,170.0f,0,t_id).p_Visible(false);
        // The list backdrop takes ID 201 (210 minus 9), separate from the list host's 210.
        t_panel=c_Panel.m_AddMSlicedImagePanel(t_listhost,-10.0f,-10.0f,340.0f,180.0f+10.0f,0,t_id-9,"editor/dialog_box",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel t_list=c_Panel.m_AddMListPanel(t_listhost,.0f,.0f,320.0f,170.0f,0,t_id,false);
        int t_itemID=211;
        c_Panel t_item=c_Panel.m_AddMItemPanel(t_list,.0f,.0f,320.0f,31.0f,0,t_itemID);
        c_Panel t_rect2=c_Panel.m_AddMRectanglePanel(t_item,.0f,.0f,320.0f,30.0f,0,t_itemID,16777215);
        t_rect2.p_Alpha2(0.1f);
        t_panel=c_Panel.m_AddMLabelPanel(t_item,.0f,.0f,320.0f,30.0f,0,t_itemID,"","txt",24.0f,4259839,0,0,false,false);
        t_itemID=212;
        t_item=c_Panel.m_AddMItemPanel(t_list,.0f,.0f,320.0f,31.0f,0,t_itemID);
        t_rect2=c_Panel.m_AddMRectanglePanel(t_item,.0f,.0f,320.0f,30.0f,0,t_itemID,16777215);
        t_rect2.p_Alpha2(0.1f);
        c_Panel.m_AddMLabelPanel(t_item,.0f,.0f,320.0f,30.0f,0,t_itemID,"None","txt",24.0f,4259839,0,0,false,false);
        t_itemID=213;
        t_item=c_Panel.m_AddMItemPanel(t_list,.0f,.0f,320.0f,31.0f,0,t_itemID);
        t_rect2=c_Panel.m_AddMRectanglePanel(t_item,.0f,.0f,320.0f,30.0f,0,t_itemID,16777215);
        t_rect2.p_Alpha2(0.1f);
        c_Panel.m_AddMLabelPanel(t_item,.0f,.0f,320.0f,30.0f,0,t_itemID,"Paste","txt",24.0f,4259839,0,0,false,false);
        t_id=120;
        // Made visible by action 101 when p_ValidChildName rejects the name, and hidden again when
        // the name is empty.
        t_panel=c_Panel.m_AddMLabelPanel(t_host,.0f,100.0f,300.0f,20.0f,26,t_id,"Invalid name","txt",20.0f,12597547,0,2,false,false);
        t_panel.p_Visible(false);
        t_id=101;
        // Gets ID 171 (101 plus 70), apart from the input's 101.
        c_Panel.m_AddMLabelPanel(t_host,.0f,100.0f,300.0f,20.0f,26,t_id+70,"Object name","txt",20.0f,13553358,0,1,false,false);
        c_Panel.m_AddMImagePanel(t_host,.0f,125.0f,300.0f,35.0f,26,t_id,"editor/input_field",-1,.0f,.0f,1.0f,1.0f);
        c_Panel.m_AddMInputPanel(t_host,.0f,125.0f,300.0f,35.0f,26,t_id,"","txt",30.0f,4259839,0,0,false);
        p_SizeToScreen(.0f);
        return 0;
    }
}
