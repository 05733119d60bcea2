// Stand-in for the Spine runtime (skn3 monkeyspine style) SpineAtlasAttachmentLoader: makes region
// attachments from an atlas's regions. A locked c_SpineNodeFileAtlas creates each region on request.
package com.solvelix.wordvistas;

class c_SpineAtlasAttachmentLoader implements c_SpineAttachmentLoader{
	c_SpineAtlas m_atlas=null;
	public final c_SpineAtlasAttachmentLoader m_SpineAtlasAttachmentLoader_new(c_SpineAtlas t_atlas){
		m_atlas=t_atlas;
		return this;
	}
	// Only regions (type 0) are made; null for other types or a region the atlas lacks.
	public final c_SpineAttachment p_NewAttachment(c_SpineSkin t_skin,int t_type,String t_name){
		if(t_type!=0){
			return null;
		}
		c_SpineAtlasRegion t_region=m_atlas.p_GetRegion(t_name);
		// Null in this stub; Spine's loader throws.
		if(t_region==null){
			return null;
		}
		c_SpineRegionAttachment t_attachment=new c_SpineRegionAttachment().m_SpineRegionAttachment_new(t_name);
		t_attachment.m_Region=t_region;
		return t_attachment;
	}
}
