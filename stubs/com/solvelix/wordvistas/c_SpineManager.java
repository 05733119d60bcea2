// Stand-in for the Spine runtime's V2 manager (a native skeleton runtime behind integer handles),
// used by c_SpineNodeV2. Create reads the skeleton's Spine JSON text (bones, events, animations);
// the atlas text is not needed as nothing is drawn. Each Update advances the animation tracks and
// queues NativeSpineFrame objects: the requested bones in their setup pose (timelines are not
// applied), no drawables, and the animations started, loops completed and events fired since the
// last update. An animation lasts until its last key time; a looping one reports a completed loop
// each time it wraps, a non-looping one reports it once and then holds.
package com.solvelix.wordvistas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class c_SpineManager{
	static class c_Track{
		String m_name="";
		boolean m_loop=false;
		float m_time=0.0f;
		float m_lastTime=-1.0f;
		boolean m_done=false;
	}
	static HashMap<Integer,c_SpineManager> m_instances=new HashMap<Integer,c_SpineManager>();
	static int m_nextId=1;
	c_SpineBone[] m_bones=new c_SpineBone[0];
	HashMap<String,Float> m_durations=new HashMap<String,Float>();
	HashMap<String,JsonArray> m_animationEvents=new HashMap<String,JsonArray>();
	JsonObject m_eventData=new JsonObject();
	ArrayList<c_Track> m_tracks=new ArrayList<c_Track>();
	ArrayList<String> m_requestedBones=new ArrayList<String>();
	String m_skin="";
	ArrayList<String> m_started=new ArrayList<String>();
	ArrayList<String> m_completed=new ArrayList<String>();
	ArrayList<String[]> m_fired=new ArrayList<String[]>();
	ArrayList<NativeSpineFrame> m_frames=new ArrayList<NativeSpineFrame>();
	NativeSpineFrame m_lastFrame=null;
	// The new handle, or -1 when the skeleton text is not a Spine JSON object.
	public static int m_Create(String t_atlasName,String t_atlasText,String t_skeletonName,String t_skeletonText){
		JsonObject t_root;
		try{
			t_root=JsonParser.parseString(t_skeletonText).getAsJsonObject();
		}catch(JsonParseException|IllegalStateException t_e){
			bb_std_lang.print("Spine skeleton "+t_skeletonName+" could not be read: "+t_e.getMessage());
			return -1;
		}
		c_SpineManager t_m=new c_SpineManager();
		if(t_root.has("bones")){
			JsonArray t_bones=t_root.getAsJsonArray("bones");
			t_m.m_bones=new c_SpineBone[t_bones.size()];
			for(int t_i=0;t_i<t_bones.size();t_i=t_i+1){
				JsonObject t_b=t_bones.get(t_i).getAsJsonObject();
				// An unknown parent name makes the bone a root in this stub, while Spine's JSON
				// skeleton reader rejects the skeleton instead.
				c_SpineBone t_parent=t_m.p_FindBone(m_String(t_b,"parent",""));
				c_SpineBoneData t_data=new c_SpineBoneData().m_SpineBoneData_new(m_String(t_b,"name",""),t_parent==null ? null : t_parent.m_Data);
				t_data.m_X=m_Float(t_b,"x",0.0f);
				t_data.m_Y=m_Float(t_b,"y",0.0f);
				t_data.m_ScaleX=m_Float(t_b,"scaleX",1.0f);
				t_data.m_ScaleY=m_Float(t_b,"scaleY",1.0f);
				t_data.m_Rotation=m_Float(t_b,"rotation",0.0f);
				t_data.m_Length=m_Float(t_b,"length",0.0f);
				t_data.m_InheritRotation=!t_b.has("inheritRotation") || t_b.get("inheritRotation").getAsBoolean();
				t_data.m_InheritScale=!t_b.has("inheritScale") || t_b.get("inheritScale").getAsBoolean();
				t_m.m_bones[t_i]=new c_SpineBone().m_SpineBone_new(t_data,t_parent);
			}
		}
		if(t_root.has("events")){
			t_m.m_eventData=t_root.getAsJsonObject("events");
		}
		if(t_root.has("animations")){
			for(Map.Entry<String,JsonElement> t_a : t_root.getAsJsonObject("animations").entrySet()){
				t_m.m_durations.put(t_a.getKey(),m_MaxTime(t_a.getValue()));
				JsonObject t_anim=t_a.getValue().getAsJsonObject();
				if(t_anim.has("events")){
					t_m.m_animationEvents.put(t_a.getKey(),t_anim.getAsJsonArray("events"));
				}
			}
		}
		int t_id=m_nextId;
		m_nextId+=1;
		m_instances.put(t_id,t_m);
		return t_id;
	}
	public static void m_Destroy(int t_id){
		m_instances.remove(t_id);
	}
	public static void m_SetSkin(int t_id,String t_skin){
		c_SpineManager t_m=m_instances.get(t_id);
		if(t_m!=null){
			t_m.m_skin=t_skin;
		}
	}
	// Starts the animation on the track from its beginning; unknown names are ignored. The mix time
	// is accepted, but with no pose applied there is nothing to cross-fade.
	public static void m_SetAnimation(int t_id,String t_name,int t_track,float t_mix,boolean t_loop){
		c_SpineManager t_m=m_instances.get(t_id);
		if(t_m==null || !t_m.m_durations.containsKey(t_name)){
			return;
		}
		while(t_m.m_tracks.size()<=t_track){
			t_m.m_tracks.add(null);
		}
		c_Track t_t=new c_Track();
		t_t.m_name=t_name;
		t_t.m_loop=t_loop;
		t_m.m_tracks.set(t_track,t_t);
		t_m.m_started.add(t_name);
	}
	// Frames carry only the bones asked for here (unknown names are left out).
	public static void m_RequestBones(int t_id,String[] t_names){
		c_SpineManager t_m=m_instances.get(t_id);
		if(t_m==null){
			return;
		}
		for(int t_i=0;t_i<t_names.length;t_i=t_i+1){
			if(!t_m.m_requestedBones.contains(t_names[t_i])){
				t_m.m_requestedBones.add(t_names[t_i]);
			}
		}
	}
	public static void m_Update(int t_id,float t_delta){
		c_SpineManager t_m=m_instances.get(t_id);
		if(t_m!=null){
			t_m.p_Update(t_delta);
		}
	}
	// The frames queued since the last call (at least one per Update), oldest first.
	public static NativeSpineFrame[] m_GetFrames(int t_id){
		c_SpineManager t_m=m_instances.get(t_id);
		if(t_m==null){
			return new NativeSpineFrame[0];
		}
		NativeSpineFrame[] t_frames=t_m.m_frames.toArray(new NativeSpineFrame[0]);
		t_m.m_frames.clear();
		return t_frames;
	}
	public static NativeSpineFrame m_GetLastRenderFrame(int t_id){
		c_SpineManager t_m=m_instances.get(t_id);
		if(t_m==null){
			return null;
		}
		return t_m.m_lastFrame;
	}
	public final void p_Update(float t_delta){
		for(c_Track t_t : m_tracks){
			if(t_t==null || t_t.m_done){
				continue;
			}
			float t_duration=m_durations.get(t_t.m_name);
			t_t.m_time+=t_delta;
			if(t_t.m_time<t_duration){
				p_FireEvents(t_t.m_name,t_t.m_lastTime,t_t.m_time);
				t_t.m_lastTime=t_t.m_time;
				continue;
			}
			p_FireEvents(t_t.m_name,t_t.m_lastTime,t_duration);
			if(!t_t.m_loop){
				t_t.m_time=t_duration;
				t_t.m_lastTime=t_duration;
				t_t.m_done=true;
				m_completed.add(t_t.m_name);
			}else if(t_duration<=0.0f){
				// A loop of no length stays at 0 and never completes, as in Spine.
				t_t.m_time=0.0f;
				t_t.m_lastTime=0.0f;
			}else{
				t_t.m_time=t_t.m_time%t_duration;
				m_completed.add(t_t.m_name);
				p_FireEvents(t_t.m_name,-1.0f,t_t.m_time);
				t_t.m_lastTime=t_t.m_time;
			}
		}
		NativeSpineBone[] t_bones=p_RequestedBones();
		int t_count=Math.max(1,Math.max(m_started.size(),Math.max(m_completed.size(),m_fired.size())));
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_lastFrame=new NativeSpineFrame(t_bones,new NativeSpineDrawable[0],
				t_i<m_started.size() ? m_started.get(t_i) : "",
				t_i<m_completed.size() ? m_completed.get(t_i) : "",
				t_i<m_fired.size() ? m_fired.get(t_i) : new String[0]);
			m_frames.add(m_lastFrame);
		}
		m_started.clear();
		m_completed.clear();
		m_fired.clear();
	}
	// Queues the animation's events keyed after t_from and up to t_to as {name, json}. The json has
	// the key's intValue, floatValue, stringValue, volume and balance (each falling back to the
	// skeleton's event defaults) and "data" with the event's name and defaults.
	public final void p_FireEvents(String t_animation,float t_from,float t_to){
		JsonArray t_events=m_animationEvents.get(t_animation);
		if(t_events==null){
			return;
		}
		for(JsonElement t_e : t_events){
			JsonObject t_key=t_e.getAsJsonObject();
			float t_time=m_Float(t_key,"time",0.0f);
			if(t_time<=t_from || t_time>t_to){
				continue;
			}
			String t_name=m_String(t_key,"name","");
			JsonObject t_defaults=m_eventData.has(t_name) ? m_eventData.getAsJsonObject(t_name) : new JsonObject();
			JsonObject t_data=new JsonObject();
			t_data.addProperty("name",t_name);
			t_data.addProperty("intValue",(int)m_Float(t_defaults,"int",0.0f));
			t_data.addProperty("floatValue",m_Float(t_defaults,"float",0.0f));
			t_data.addProperty("stringValue",m_String(t_defaults,"string",""));
			t_data.addProperty("volume",m_Float(t_defaults,"volume",1.0f));
			t_data.addProperty("balance",m_Float(t_defaults,"balance",0.0f));
			JsonObject t_event=new JsonObject();
			t_event.add("data",t_data);
			t_event.addProperty("time",t_time);
			t_event.addProperty("intValue",(int)m_Float(t_key,"int",t_data.get("intValue").getAsFloat()));
			t_event.addProperty("floatValue",m_Float(t_key,"float",t_data.get("floatValue").getAsFloat()));
			t_event.addProperty("stringValue",m_String(t_key,"string",t_data.get("stringValue").getAsString()));
			t_event.addProperty("volume",m_Float(t_key,"volume",t_data.get("volume").getAsFloat()));
			t_event.addProperty("balance",m_Float(t_key,"balance",t_data.get("balance").getAsFloat()));
			m_fired.add(new String[]{t_name,t_event.toString()});
		}
	}
	// Native bones are y-up, so the y-down world of c_SpineBone is flipped back.
	public final NativeSpineBone[] p_RequestedBones(){
		ArrayList<NativeSpineBone> t_out=new ArrayList<NativeSpineBone>();
		for(String t_name : m_requestedBones){
			c_SpineBone t_b=p_FindBone(t_name);
			if(t_b!=null){
				t_out.add(new NativeSpineBone(t_name,t_b.m_WorldX,-t_b.m_WorldY,t_b.m_WorldRotation,t_b.m_WorldScaleX,t_b.m_WorldScaleY));
			}
		}
		return t_out.toArray(new NativeSpineBone[0]);
	}
	public final c_SpineBone p_FindBone(String t_name){
		for(int t_i=0;t_i<m_bones.length;t_i=t_i+1){
			if(m_bones[t_i]!=null && m_bones[t_i].m_Data.m_Name.compareTo(t_name)==0){
				return m_bones[t_i];
			}
		}
		return null;
	}
	// The latest "time" of any key anywhere under the animation (0 when it has none).
	static float m_MaxTime(JsonElement t_e){
		float t_max=0.0f;
		if(t_e.isJsonArray()){
			for(JsonElement t_c : t_e.getAsJsonArray()){
				t_max=Math.max(t_max,m_MaxTime(t_c));
			}
		}else if(t_e.isJsonObject()){
			for(Map.Entry<String,JsonElement> t_c : t_e.getAsJsonObject().entrySet()){
				if(t_c.getKey().equals("time") && t_c.getValue().isJsonPrimitive() && t_c.getValue().getAsJsonPrimitive().isNumber()){
					t_max=Math.max(t_max,t_c.getValue().getAsFloat());
				}else{
					t_max=Math.max(t_max,m_MaxTime(t_c.getValue()));
				}
			}
		}
		return t_max;
	}
	static float m_Float(JsonObject t_o,String t_key,float t_default){
		return t_o.has(t_key) ? t_o.get(t_key).getAsFloat() : t_default;
	}
	static String m_String(JsonObject t_o,String t_key,String t_default){
		return t_o.has(t_key) ? t_o.get(t_key).getAsString() : t_default;
	}
}
