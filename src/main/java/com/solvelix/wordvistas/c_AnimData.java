/*
 * Holds one animation sheet's anchor, scale, ordered base image names, base-to-replacement image
 * map and accessory list, all parsed from JSON. The data comes from a supplied object or, when
 * none is given, from the file named after the sheet with an .anim suffix. Lookups return an empty
 * string or null when an index or type is absent, rather than failing.
 */
package com.solvelix.wordvistas;

class c_AnimData
{
	String m_name = "";
	int m_anchorX = 0;
	int m_anchorY = 0;
	float m_scaleX = 1.0f;
	float m_scaleY = 1.0f;
	c_StringStack m_baseImages = new c_StringStack().m_StringStack_new2();
	c_StringMap14 m_replacementImages = new c_StringMap14().m_StringMap_new();
	c_Stack54 m_accessories = new c_Stack54().m_Stack_new();
	public c_AnimData m_AnimData_new(String t_sheetName,c_EnJsonObject t_initialData){
		p_Init10(t_sheetName,t_initialData);
		return this;
	}
	public c_AnimData m_AnimData_new2(){
		return this;
	}
	/**
	 * Linear scan that returns the first accessory of the given type in parse order, or null if
	 * there is none.
	 */
	public c_AnimAccessory p_GetAccessoryForType(int t_type){
		int t_count=m_accessories.p_Length();
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			c_AnimAccessory t_anim=m_accessories.p_Get8(t_i);
			if(t_anim.p_GetType()==t_type){
				return t_anim;
			}
		}
		return null;
	}
	public String p_GetBaseImage(int t_i){
		// Out-of-range indexes, negatives included, return an empty string.
		if(t_i<0 || t_i>=m_baseImages.p_Length()){
			return "";
		}
		return m_baseImages.p_Get8(t_i);
	}
	public int p_GetNumberBaseImages(){
		return m_baseImages.p_Length();
	}
	/**
	 * Pushes onto the existing stacks and map, so calling it twice on one object accumulates
	 * entries.
	 */
	public int p_Init10(String t_sheetName,c_EnJsonObject t_data){
		m_name = t_sheetName;
		c_EnJsonObject t_activeData=t_data;
		if(t_activeData==null){
			t_activeData=new c_EnJsonObject().m_EnJsonObject_new4(bb_app.g_LoadString(t_sheetName+".anim"));
		}
		m_anchorX = t_activeData.p_GetInt("anchorX",0);
		m_anchorY = t_activeData.p_GetInt("anchorY",0);
		m_scaleX = t_activeData.p_GetFloat("scaleX",0.0f);
		m_scaleY = t_activeData.p_GetFloat("scaleY",0.0f);
		// A missing array is skipped and leaves its collection empty.
		c_EnJsonArray t_imagesArray=t_activeData.p_GetArray("baseImages");
		if(t_imagesArray!=null){
			int t_count=t_imagesArray.p_Length();
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				m_baseImages.p_Push(t_imagesArray.p_GetString2(t_i,""));
			}
		}
		c_EnJsonArray t_replacementsArray=t_activeData.p_GetArray("replacementImages");
		if(t_replacementsArray!=null){
			int t_count2=t_replacementsArray.p_Length();
			for(int t_i2=0;t_i2<t_count2;t_i2=t_i2+1){
				c_EnJsonObject t_replacementObject=t_replacementsArray.p_GetObject2(t_i2);
				// Entries without a base key are ignored.
				if(t_replacementObject.p_Contains("base")){
					m_replacementImages.p_Set2(t_replacementObject.p_GetString("base",""),t_replacementObject.p_GetString("replacement",""));
				}
			}
		}
		c_EnJsonArray t_accessoriesArray=t_activeData.p_GetArray("accessories");
		if(t_accessoriesArray!=null){
			int t_count3=t_accessoriesArray.p_Length();
			for(int t_i3=0;t_i3<t_count3;t_i3=t_i3+1){
				c_EnJsonObject t_accessoryObject=t_accessoriesArray.p_GetObject2(t_i3);
				c_AnimAccessory t_newAccessory=new c_AnimAccessory().m_AnimAccessory_new();
				// The accessory type string is turned into a numeric code by the paper doll
				// manager.
				t_newAccessory.p_SetType(c_PaperDollManager.m_GetAccessoryType(t_accessoryObject.p_GetString("type","")));
				t_newAccessory.p_SetPose(t_accessoryObject.p_GetString("pose",""));
				t_newAccessory.p_SetOrder(t_accessoryObject.p_GetInt("order",0));
				m_accessories.p_Push424(t_newAccessory);
			}
		}
		return 0;
	}
}
