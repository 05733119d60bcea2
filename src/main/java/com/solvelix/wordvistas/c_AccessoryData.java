/*
 * Holds an accessory's type, flags, particle and name plus an ordered stack of poses, exposed
 * through read-only getters. Poses are found either by index, which returns null when out of
 * range, or by exact name, which scans in order and returns the first match or null.
 */
package com.solvelix.wordvistas;

class c_AccessoryData
{
	int m_type=-1;

	boolean m_ground=false;
	c_Stack57 m_poses=new c_Stack57().m_Stack_new();
	String m_particle="";
	String m_name="";
	boolean m_front=false;

	c_AccessoryData()
	{
	}
	final public int p_GetType()
	{
		return m_type;
	}
	final public boolean p_GetFront()
	{
		return m_front;
	}
	final public boolean p_GetGround()
	{
		return m_ground;
	}
	final public String p_GetName()
	{
		return m_name;
	}
	final public String p_GetParticle()
	{
		return m_particle;
	}
	final public c_AccessoryPose p_GetPose2( int pIdx )
	{
		if( pIdx>=0 && pIdx<m_poses.p_Length() ){
			return m_poses.p_Get8( pIdx );
		}else{
			return null;
		}
	}
	final public c_AccessoryPose p_GetPoseByName( String pName )
	{
		int n=m_poses.p_Length();
		for( int i=0;i<n;i=i+1 ){
			c_AccessoryPose pPose=m_poses.p_Get8( i );
			if( pPose.p_GetName().compareTo( pName )==0 ){
				return pPose;
			}
		}
		return null;
	}
}
