package com.solvelix.wordvistas;

class c_ParticleData implements c_IOnLoadDataComplete 
{
	String m_testImage;
	int m_maxParticles;
	float m_skipForwardBase, m_skipForwardSpread;
	c_Stack60 m_emitters;
	
	boolean m_loaded;	
	boolean m_failed;
	String m_fileName;
		
	c_ParticleData() 
	{
		m_testImage = "";
		m_emitters	= new c_Stack60().m_Stack_new();
		m_loaded = false;
		m_failed = false;
		m_fileName = "";
	}
	
	public final c_ParticleData m_ParticleData_new(String fileName, String jsonData) 
	{
		// A non-empty JSON string takes priority. Otherwise the load is asynchronous and m_loaded
		// stays false until the callback runs.
		if (jsonData.compareTo("") != 0)
		{
			this.p_LoadFromJsonString(jsonData);
		}
		else
		{
			this.p_Load3(fileName);
		}
		
		m_fileName = fileName;
		return this;
	}
	
	public final c_ParticleData m_ParticleData_new2() 
	{
		return this;
	}
	
	public final boolean p_Failed() 
	{
		return m_failed;
	}
	
	/**
	 * Returns the first emitter whose name matches exactly, or null if none does.
	 */
	public final c_Emitter p_FindEmitterByName(String s) 
	{
		c_Enumerator13 e = m_emitters.p_ObjectEnumerator();

		while (e.p_HasNext()) 
		{
			c_Emitter e2 = e.p_NextObject();
			
			if (e2.p_Name().compareTo(s) == 0) 
			{
				return e2;
			}
		}
		
		return null;
	}
	
	public final int p_Load3(String filename) 
	{
		c_DataBuffer.m_LoadAsync("monkey://data/" + filename, this);
		
		return 0;
	}
	
	public final int p_LoadFromJsonString(String jsonData) 
	{
		c_EnJsonObject root = new c_EnJsonObject().m_EnJsonObject_new4(jsonData);

		if (root != null) 
		{
			m_testImage = root.p_Get2("testImage", "");
			// Missing keys fall back to defaults, for example 100 for maxParticles.
			m_maxParticles = root.p_Get5("maxParticles", 100);
			m_skipForwardBase = root.p_Get3("skipForwardBase", 0.0f);
			m_skipForwardSpread = root.p_Get3("skipForwardSpread", 0.0f);

			c_EnJsonArray arr = root.p_GetArray("emitters");

			if (arr != null) 
			{
				int emitterCount = arr.p_Length();

				for (int i = 0; i < emitterCount; i++) 
				{
					c_EnJsonObject child = arr.p_GetObject2(i);

					if (child != null) 
					{
						m_emitters.p_Push458(new c_Emitter().m_Emitter_new2(this, child));
					}
				}
			}

			// The second pass runs only after the whole emitter stack is built.
			c_Enumerator13 e = m_emitters.p_ObjectEnumerator();

			while (e.p_HasNext()) 
			{
				e.p_NextObject().p_ReattachSubEmitters();
			}
		} 
		else 
		{
			this.p_SetupDefault();
		}
		
		m_loaded = true;
		
		return 0;
	}
	
	public final boolean p_Loaded() 
	{
		return m_loaded;
	}
	
	public final int p_MaxParticles() 
	{
		return m_maxParticles;
	}
	
	public final int p_MaxParticles2(int i) 
	{
		m_maxParticles = i;
		
		return 0;
	}
	
	@Override
	public final void p_OnLoadDataComplete(c_DataBuffer data, String path) 
	{
		if (data != null) 
		{
			// Decodes the whole buffer as UTF-8 before parsing.
			String jsonString = data.p_PeekString(0, data.Length(), "utf8");
			p_LoadFromJsonString(jsonString);
		} 
		else
		{
			p_SetupDefault();
		}
	}
	
	public final int p_SetupDefault() 
	{
		m_loaded = false;
		m_failed = true;
		
		return 0;
	}
	
	public final float p_SkipForward() 
	{
		float sf = m_skipForwardBase;

		if (m_skipForwardSpread > 0.0f) 
		{
			// If the random draw lies in [0, spread), the result ranges from base - spread/2 up to
			// base + spread/2. Base 1 with spread 0.4 gives 0.8 to 1.2, and the result is then
			// clamped at 0.
			sf += bb_random.g_Rnd3(m_skipForwardSpread) - m_skipForwardSpread * 0.5f;
		}

		if (sf < 0.0f) 
			sf = 0.0f;

		return sf;
	}	
}
