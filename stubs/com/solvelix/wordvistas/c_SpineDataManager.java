// Stand-in for the Spine runtime (skn3 monkeyspine style) fork's SpineDataManager: loads a Spine
// asset by name once and caches it (failures included) under that name. An asset NAME is
//   - the binary skeleton  spine/NAME.skel  in the data folder, read by the game's
//     c_SpineSkeletonBin, and
//   - a file atlas made by c_SpineNodeFileAtlasLoader with path spine/NAME: each region attachment
//     of the skeleton becomes the image spine/NAME/REGION.png (relative to the image manager's
//     path), created while the atlas is locked during the read.
// A missing or unreadable skeleton makes the asset Failed.
package com.solvelix.wordvistas;

import java.util.HashMap;

class c_SpineDataManager{
	static final String m_FOLDER="spine/";
	static HashMap<String,c_SpineAtlasData> m_cache=new HashMap<String,c_SpineAtlasData>();
	// Always loads at once; the async flag is accepted, and the result is ready on return.
	public static c_SpineAtlasData m_Load(String t_name,boolean t_async){
		c_SpineAtlasData t_data=m_cache.get(t_name);
		if(t_data!=null){
			return t_data;
		}
		String t_path=m_FOLDER+t_name;
		c_SpineFileLoader t_fileLoader=new c_SpineFileLoader().m_SpineFileLoader_new();
		c_SpineAtlasLoader t_atlasLoader=c_SpineNodeFileAtlasLoader.m_instance;
		if(t_atlasLoader==null){
			t_atlasLoader=new c_SpineNodeFileAtlasLoader().m_SpineNodeFileAtlasLoader_new();
		}
		c_SpineAtlas t_atlas=t_atlasLoader.p_LoadAtlas(t_path,t_fileLoader);
		t_atlas.p_Lock();
		c_SpineSkeletonData t_skeleton=new c_SpineSkeletonBin().m_SpineSkeletonBin_new2(t_atlas,t_fileLoader).p_ReadSkeletonData2(t_path+".skel");
		t_atlas.p_UnLock();
		t_data=new c_SpineAtlasData().m_SpineAtlasData_new(t_atlas,t_skeleton);
		m_cache.put(t_name,t_data);
		return t_data;
	}
}
