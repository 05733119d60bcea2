/*
 * Keeps a static table of reusable-object stacks indexed by pool id. m_GetPool grows the table and
 * creates each stack on first request. p_Destroy pushes an object onto its own pool's stack, and
 * m_ClearAllPools empties every stack.
 */
package com.solvelix.wordvistas;

class c_ObjectPool
{
	static c_Stack8[] m_pools;
	int m_poolId=-1;
	public final c_ObjectPool m_ObjectPool_new(int t_poolId){
		m_poolId=t_poolId;
		return this;
	}
	public static c_Stack8 m_GetPool(int t_poolId){
		if(t_poolId<0){
			bb_std_lang.error("1");
		}
		if(t_poolId>=bb_std_lang.length(m_pools)){
			// Grows to the requested id plus 400: id 201 on a shorter table gives length 601.
			m_pools=(c_Stack8[])bb_std_lang.resize(m_pools,t_poolId+400,c_Stack8.class);
		}
		if(m_pools[t_poolId]==null){
			m_pools[t_poolId]=(new c_Stack8().m_Stack_new());
		}
		return m_pools[t_poolId];
	}
	public int p_Destroy(){
		// Objects with pool id -1 are never recycled.
		if(m_poolId==-1){
			return 0;
		}
		c_Stack8 t_pool=m_GetPool(m_poolId);
		if(t_pool!=null){
			t_pool.p_Push71(this);
		}
		return 0;
	}
	public final int p_PoolId(){
		return m_poolId;
	}
	public static int m_ClearAllPools(){
		c_Stack8[] t_=m_pools;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)){
			c_Stack8 t_pool=t_[t_2];
			t_2=t_2+1;
			if(t_pool!=null){
				t_pool.p_Clear();
			}
		}
		return 0;
	}
}
