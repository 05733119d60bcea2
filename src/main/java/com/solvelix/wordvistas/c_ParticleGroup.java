/*
 * Keeps live particles in one list per emitter id inside an int map and caps their total at
 * m_maxParticles. p_CreateParticle takes a pooled particle and links it into its emitter's list.
 * p_Update5 advances every particle, lets death and sub-emitters react, and then removes the dead
 * ones. p_Render2 draws them under the caller's colour and alpha and restores the graphics state
 * afterwards. Offsets added through p_DeltaX and p_DeltaY are applied to every particle at the
 * next render and then cleared.
 */
package com.solvelix.wordvistas;

class c_ParticleGroup 
{
	int m_maxParticles;
	c_ParticleNode m_particleNode;
	int m_aliveParticles;
	c_EnIntMap2 m_particles;
	float m_deltaX, m_deltaY;
	boolean m_deltaPosChanged;
	
	/**
	 * Static scratch stack shared by every group; it collects dead particles during p_Update5.
	 */
	static c_EnStack50 m_deadParticles;

	c_ParticleGroup() 
	{
		m_maxParticles = 0;
		m_particleNode = null;
		
		m_aliveParticles = 0;
		m_particles = new c_EnIntMap2().m_EnIntMap_new();
		
		m_deltaX = m_deltaY = 0.0f;
		m_deltaPosChanged = false;
	}

	public final c_ParticleGroup m_ParticleGroup_new(c_ParticleNode pn) 
	{
		m_maxParticles = 0;
		m_particleNode = pn;
		return this;
	}

	public final c_ParticleGroup m_ParticleGroup_new2(int max, c_ParticleNode pn) 
	{
		this.p_Init28(max);
		m_particleNode = pn;
		return this;
	}

	public final c_ParticleGroup m_ParticleGroup_new3() 
	{
		return this;
	}
	
	public final int p_AliveParticles() 
	{
		return m_aliveParticles;	
	}
	
	public final c_Particle p_CreateParticle(int emitterID) 
	{
		// Returns null at capacity, so callers must check the result. The count is raised before
		// the particle exists.
		if (m_aliveParticles >= m_maxParticles) return null;
		
		m_aliveParticles += 1;
		
		c_EnList4 emitterParticles = m_particles.p_Get8(emitterID);

		if (emitterParticles == null) 
		{
			emitterParticles = new c_EnList4().m_EnList_new();
			c_EnList4.m_UsePooling();
			m_particles.p_Set51(emitterID, emitterParticles);
		}

		c_Particle p = c_Particle.m_Create();
		// New particles go to the front of the list, and the node is kept so p_Destroy can unlink
		// it.
		p.m_listNode = emitterParticles.p_AddFirst(p);
		
		return p;
	}
	
	public final int p_DeltaX(float f) 
	{
		// Accumulates until the next p_Render2 applies it to every particle and resets it.
		m_deltaX += f;
		m_deltaPosChanged = true;
		
		return 0;
	}
	
	public final int p_DeltaY(float f) 
	{
		m_deltaY += f;
		m_deltaPosChanged = true;
				
		return 0;
	}
	
	public final int p_Init28(int maxParticles) 
	{
		m_maxParticles = maxParticles;
		p_ResetParticles();
		
		return 0;
	}
	
	public final int p_MaxParticles() 
	{
		return m_maxParticles;
	}
	
	public final int p_MaxParticles2(int n) 
	{
		m_maxParticles = n;
		
		return 0;
	}
	
	public final void p_RemoveParticle(c_Particle part) 
	{
		m_aliveParticles -= 1;
		
		// p_Destroy unlinks the particle from its list and returns it to the pool.
		part.p_Destroy();
	}
	
	public final void p_Render2() 
	{
		float[] color = bb_graphics_wrappedmojo2.g_GetColor();
		boolean useColor = false;
		float r, g, b;

		float originalAlpha = bb_graphics_wrappedmojo2.g_GetAlpha();
		int originalBlend = bb_graphics_wrappedmojo2.g_GetBlend();

		// White leaves particle colours unchanged; otherwise channels become 0-1 multipliers, so
		// (128, 255, 255) gives r ≈ 0.502.
		if (color[0] < 255.0f || color[1] < 255.0f || color[2] < 255.0f) 
		{
			r = color[0] / 255.0f;
			g = color[1] / 255.0f;
			b = color[2] / 255.0f;

			useColor = true;
		} 
		else 
		{
			r = 1.0f;
			g = 1.0f;
			b = 1.0f;
		}

		c_EnValueEnumerator2 f = m_particles.p_Values().p_ObjectEnumerator();
		
		while (f.p_HasNext()) 
		{
			c_Enumerator22 e = f.p_NextObject().p_ObjectEnumerator();

			while (e.p_HasNext()) 
			{
				c_Particle p = e.p_NextObject();

				if (m_deltaPosChanged) 
				{
					p.m_x += m_deltaX;
					p.m_y += m_deltaY;
				}

				// The caller's alpha scales each particle's alpha.
				p.p_Render3(useColor, r, g, b, originalAlpha);
			}
		}

		// Restores the colour, alpha and blend changed by the particles.
		bb_graphics_wrappedmojo2.g_SetColor(color[0], color[1], color[2]);
		bb_graphics_wrappedmojo2.g_SetAlpha(originalAlpha);
		bb_graphics_wrappedmojo2.g_SetBlend(originalBlend);

		if (m_deltaPosChanged) 
		{
			m_deltaX = m_deltaY = 0.0f;
			m_deltaPosChanged = false;
		}		
	}
	
	public final void p_ResetParticles() 
	{
		m_aliveParticles = 0;
		
		c_EnValueEnumerator2 f = m_particles.p_Values().p_ObjectEnumerator();

		while (f.p_HasNext()) 
		{
			c_EnList4 emitterParticles = f.p_NextObject();

			// Each p_Destroy unlinks the first node, which is what empties the list and ends this
			// loop.
			while (emitterParticles.p_IsNotEmpty()) 
			{
				c_Particle p = emitterParticles.p_First();
				p.p_Destroy();
			}
		}

		m_deltaX = m_deltaY = 0.0f;
		m_deltaPosChanged = false;
	}
	
	public final void p_Update5(float delta, float ts, float vd) 
	{
		c_EnValueEnumerator2 f = m_particles.p_Values().p_ObjectEnumerator();

		while (f.p_HasNext()) 
		{
			c_Enumerator22 e = f.p_NextObject().p_ObjectEnumerator();
			
			while (e.p_HasNext()) 
			{
				c_Particle parent = e.p_NextObject();

				parent.p_Update5(delta, ts, vd);

				// A dead particle first lets the death emitter react and is then queued for
				// removal; a live one with a sub-emitter updates it instead.
				if (parent.m_dead) 
				{
					if (parent.m_emitter.m_deathEmitter != null)
					{
						parent.m_emitter.m_deathEmitter.p_DeathSubUpdate(this, parent);
					}
					
					m_deadParticles.p_Push444(parent);
				} 
				else if (parent.m_emitter.m_subEmitter != null) 
				{
					parent.m_emitter.m_subEmitter.p_SubUpdate(this, parent, delta);
				}
			}
		}
		
		// dead particles are removed after iterating so the lists aren't modified mid-enumeration
		while (m_deadParticles.p_IsNotEmpty())
		{
			this.p_RemoveParticle(m_deadParticles.p_Pop());
		}
	}
}
