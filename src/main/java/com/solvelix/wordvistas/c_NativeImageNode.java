/*
 * A pooled native image node (pool type 27) that stores an image name and builds a load path from
 * it. It is placed by coordinates or by a panel, and the name is set before the native node is
 * created.
 */
package com.solvelix.wordvistas;

class c_NativeImageNode extends c_NativeNode
{
	String m_imageName = "";
	public c_NativeImageNode() {
	}
	public final String p_ImagePath()
	{
		// Names that start with "http" are used as they are; other names get the image directory
		// prefixed. A name with no dot gets ".png" appended, so "star" becomes the image path plus
		// "star.png". The dot check looks at the whole name, not only the last part.
		String t_imagePath=(m_imageName.startsWith("http") ? "" : c_ImageManager.m_GetImagePath())+m_imageName;
		if(this.m_imageName.indexOf(".")==-1) {
			t_imagePath=t_imagePath+".png";
		}
		return t_imagePath;
	}
	public final c_NativeImageNode m_NativeImageNode_new(int ot)
	{
		super.m_NativeNode_new(ot);
		return this;
	}
	public static Object m_GetFromPool()
	{
		// Reuses a pooled instance when one is available; otherwise it builds a new one tagged
		// with pool type 27.
		c_Stack8 pool=c_ObjectPool.m_GetPool(27);
		if(pool.p_Length()>0) {
			return pool.p_Pop();
		}
		return (new c_NativeImageNode()).m_NativeImageNode_new(27);
	}
	public final int p_OnCreateNativeImageNode(c_BaseNode parentNode,int node_id,float x,float y,float width,float height,String imageName)
	{
		super.p_OnCreateNativeNode(parentNode,node_id,x,y,width,height);
		this.m_imageName=imageName;
		super.p_CreateNativeNode();
		return 0;
	}
	public static c_NativeImageNode m_CreateNativeImageNode(c_BaseNode parentNode,int node_id,float x,float y,float width,float height,String imageName)
	{
		c_NativeImageNode node=bb_std_lang.as(c_NativeImageNode.class,c_NativeImageNode.m_GetFromPool());
		node.p_OnCreateNativeImageNode(parentNode,node_id,x,y,width,height,imageName);
		return node;
	}
	public final int p_OnCreateNativeImageNode2(c_BaseNode parentNode,int node_id,c_Panel panel,String imageName)
	{
		super.p_OnCreateNativeNode2(parentNode,node_id,panel);
		this.m_imageName=imageName;
		super.p_CreateNativeNode();
		return 0;
	}
	public static c_NativeImageNode m_CreateNativeImageNode2(c_BaseNode parentNode,int node_id,c_Panel panel,String imageName)
	{
		c_NativeImageNode node=bb_std_lang.as(c_NativeImageNode.class,c_NativeImageNode.m_GetFromPool());
		node.p_OnCreateNativeImageNode2(parentNode,node_id,panel,imageName);
		return node;
	}
	@Override
	public final int p_OnDestroy()
	{
		super.p_OnDestroy();
		// The name is cleared after the base destroy, so a reused node starts with no image.
		this.m_imageName="";
		return 0;
	}
}
