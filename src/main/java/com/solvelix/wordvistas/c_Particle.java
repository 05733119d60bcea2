/*
 * Holds the state of one particle (position, velocity, rotation, scale, colour, alpha, animation
 * and life) that belongs to one emitter, and advances and draws it. New particles come from
 * m_Create, which reuses instances that p_Destroy has pushed onto a static pool shared by every
 * particle. p_Clear resets only motion, animation and emitter-timer fields, so the caller must set
 * life, colours, scale, alpha and emitter again before use. p_Update5 counts life down, applies
 * the emitter's forces, moves the particle and interpolates its look over its life. p_Render3 then
 * draws the emitter's image or a 3x3 rectangle.
 */
package com.solvelix.wordvistas;

class c_Particle 
{
	/**
	 * Shared by all particles: p_Destroy creates it on first use and fills it, and m_Create takes
	 * from it.
	 */
	static c_EnStack50 m_pool;
	
	boolean m_dead;
	
	float m_x, m_y;
	int m_frame;
	float m_scrollX, m_animTimer;
	
	float m_velocityX, m_velocityY;
	float m_rotation, m_rotationSpeed;
	float m_scale;
	
	float m_emitAccumulator, m_emitDelayTimer, m_emitDurationTimer;
	float m_life, m_lifeSpan;
	
	c_Emitter m_emitter;
	/**
	 * Node in the owning group's per-emitter list; p_Destroy unlinks it so a pooled particle is no
	 * longer iterated.
	 */
	c_EnNode4 m_listNode;
		
	int m_startRed, m_startGreen, m_startBlue;
	int m_red, m_green, m_blue;
	int m_endRed, m_endGreen, m_endBlue;
	
	float m_startScale, m_endScale;
	float m_startAlpha, m_alpha, m_endAlpha;
		
	c_Particle() 
	{ 
		m_listNode = null;
	
		m_dead = false;	
		
		m_x = m_y = 0.0f;
		m_frame = 0; m_scrollX = 0.0f; m_animTimer = 0.0f;
		
		m_velocityX = m_velocityY = 0.0f;
		m_rotation = m_rotationSpeed = 0.0f;
		m_scale = 0.0f;
		
		m_emitAccumulator = m_emitDelayTimer = m_emitDurationTimer = 0.0f;
		m_life = m_lifeSpan = 0.0f;	
		
		m_emitter = null;
		
		m_startRed = m_startGreen = m_startBlue = 0;
		m_red = m_green = m_blue = 0;
		m_endRed = m_endGreen = m_endBlue = 0;
		
		m_startScale = m_endScale = 0.0f;
		m_startAlpha = m_alpha = m_endAlpha = 0.0f;
	}
	
	public static c_Particle m_Create() 
	{
		if (m_pool != null && m_pool.p_IsNotEmpty()) 
		{
			c_Particle p = m_pool.p_Pop();
			p.p_Clear();
			return p;
		}
		
		return new c_Particle().m_Particle_new();
	}
	
	public final c_Particle m_Particle_new() 
	{
		return this;
	}
	
	public final int p_Clear() 
	{
		m_dead = false;
		m_x = m_y = 0.0f;
		m_frame = 0; m_scrollX = 0.0f; m_animTimer = 0.0f;
		m_velocityX = m_velocityY = 0.0f;
		m_rotation = m_rotationSpeed = 0.0f;
		m_scale = 0.0f;
		m_emitAccumulator = m_emitDelayTimer = m_emitDurationTimer = 0.0f;
		return 0;
	}
	
	public final int p_Destroy() 
	{
		if (m_pool == null)
			m_pool = new c_EnStack50().m_EnStack_new();

		if (m_listNode != null) 
		{
			m_listNode.p_Remove2();
			m_listNode = null;
		}

		m_pool.p_Push444(this);
		return 0;
	}
	
	/**
	 * v says whether to tint with the multipliers f, g and h; i multiplies the particle alpha. For
	 * example, red 200 with f = 0.5 gives 100.
	 */
	public final int p_Render3(boolean v, float f, float g, float h, float i) 
	{
		float f2, g2, h2;
		
		if (v) 
		{
			f2 = f * (float)(m_red);
			g2 = g * (float)(m_green);
			h2 = h * (float)(m_blue);
		} 
		else 
		{
			f2 = (float)(m_red);
			g2 = (float)(m_green);
			h2 = (float)(m_blue);
		}
		
		bb_graphics_wrappedmojo2.g_SetColor(f2, g2, h2);
		bb_graphics_wrappedmojo2.g_SetAlpha(m_alpha * i);
		
		// Blend mode comes from the emitter and is set again for every particle.
		bb_graphics_wrappedmojo2.g_SetBlend(m_emitter.m_blendType);
		
		if (m_emitter.m_image != null) 
		{
			// Scrolling branch: draws the image twice, one width apart, and clips both copies to
			// the image's on-screen rectangle so the texture appears to wrap.
			if (m_emitter.m_scrolling != 0.0f && m_scrollX != 0.0f) 
			{
				bb_graphics_wrappedmojo2.g_PushMatrix();

				bb_graphics_wrappedmojo2.g_Translate(m_x, m_y);
				
				if (m_scale != 1.0f)
					bb_graphics_wrappedmojo2.g_Scale(m_scale, m_scale);
				
				if (m_rotation != 0.0f)
					bb_graphics_wrappedmojo2.g_Rotate(m_rotation * 57.29578f);
				
				bb_graphics_wrappedmojo2.g_Translate(-m_emitter.m_anchorX, -m_emitter.m_anchorY);

				m_emitter.m_image.p_Width();

				float[] clipRect = bb_graphics_wrappedmojo2.g_GetScissor();
				float[] matrix = bb_graphics_wrappedmojo2.g_GetMatrix();

				// Matrix entries 4 and 5 are used as the rectangle's screen origin, and entries 0
				// and 3 as its scale.
				float f10 = matrix[4];
				float f11 = matrix[5];
				float f9 = m_emitter.m_image.p_Width() * matrix[0];
				float f12 = m_emitter.m_image.p_Height() * matrix[3];

				// Clamps a negative origin to zero and trims the width to match: origin -20 with
				// width 100 becomes origin 0 with width 80.
				if (f10 < 0.0f) 
				{
					f9 += f10;
					f10 = 0.0f;
					if (f9 < 0.0f) {
						f9 = 0.0f;
					}
				}

				if (f11 < 0.0f) 
				{
					f12 += f11;
					f11 = 0.0f;
					if (f12 < 0.0f) 
					{
						f12 = 0.0f;
					}
				}

				// Intersects the rectangle with the current scissor, first on the left and top
				// edges, then on the right and bottom edges in the SetScissor call.
				if (clipRect[0] > f10) 
				{
					f9 -= (clipRect[0] - f10);
					f10 = clipRect[0];
				}

				if (clipRect[1] > f11) 
				{
					f12 -= (clipRect[1] - f11);
					f11 = clipRect[1];
				}

				float f13 = clipRect[0] + clipRect[2];
				float f14 = clipRect[1] + clipRect[3];
				float f15 = f10 + f9;
				float f16 = f11 + f12;

				// Example: scissor x 0 width 200 and a rectangle from 150 to 250 give a width of
				// 100 - 50 = 50.
				bb_graphics_wrappedmojo2.g_SetScissor(f10, f11, (f13 < f15) ? (f9 - (f15 - f13)) : f9, (f14 < f16) ? (f12 - (f16 - f14)) : f12);

				float f17, f18;
				float emitterScrolling = m_emitter.m_scrolling;
				int imgW = m_emitter.m_image.p_Width();

				// With imgW 64 and m_scrollX 0.25, positive scrolling draws at 16 and -48, and
				// negative scrolling draws at -16 and 48, so the clipped area is always covered.
				if (emitterScrolling > 0.0f) 
				{
					f17 = (float)imgW * m_scrollX;
					f18 = f17 - m_emitter.m_image.p_Width();
				} 
				else 
				{
					f17 = (float)(-imgW) * m_scrollX;
					f18 = f17 + m_emitter.m_image.p_Width();
				}
				
				m_emitter.m_image.p_Draw(f17, 0.0f);
				m_emitter.m_image.p_Draw(f18, 0.0f);

				// Restores the scissor saved before this particle, so later draws are not clipped.
				bb_graphics_wrappedmojo2.g_SetScissor(clipRect[0], clipRect[1], clipRect[2], clipRect[3]);

			} 
			else if (m_emitter.m_frameCount > 1) 
			{
				bb_graphics_wrappedmojo2.g_PushMatrix();

				bb_graphics_wrappedmojo2.g_Translate(m_x, m_y);

				if (m_scale != 1.0f) 
				{
					bb_graphics_wrappedmojo2.g_Scale(m_scale, m_scale);
				}

				if (m_rotation != 0.0f) 
				{
					bb_graphics_wrappedmojo2.g_Rotate(m_rotation * 57.29578f);
				}

				bb_graphics_wrappedmojo2.g_Translate(-m_emitter.m_anchorX, -m_emitter.m_anchorY);

				// Maps the frame index to a sheet cell. With framesX 4 and frameW 32, frame 6 is
				// column 2 at x 64 and row 1 at y frameH.
				int f21 = (int)((float)(m_frame % m_emitter.m_framesX) * m_emitter.m_frameW);
				int f22 = (int)((float)(m_frame / m_emitter.m_framesX) * m_emitter.m_frameH);
				m_emitter.m_image.p_DrawRect5(0.0f, 0.0f, f21, f22, (int)m_emitter.m_frameW, (int)m_emitter.m_frameH);
			} 
			else if (m_scale == 1.0f && m_rotation == 0.0f) 
			{
				// Fast path with no matrix push; it returns early because the PopMatrix below must
				// not run unpaired.
				m_emitter.m_image.p_Draw(m_x - m_emitter.m_anchorX, m_y - m_emitter.m_anchorY);
				return 0;
			} 
			else 
			{
				bb_graphics_wrappedmojo2.g_PushMatrix();

				bb_graphics_wrappedmojo2.g_Translate(m_x, m_y);

				if (m_scale != 1.0f) 
				{
					bb_graphics_wrappedmojo2.g_Scale(m_scale, m_scale);
				}

				if (m_rotation != 0.0f) 
				{
					bb_graphics_wrappedmojo2.g_Rotate(m_rotation * 57.29578f);
				}

				bb_graphics_wrappedmojo2.g_Translate(-m_emitter.m_anchorX, -m_emitter.m_anchorY);
				m_emitter.m_image.p_Draw(0.0f, 0.0f);
			}
		} 
		else 
		{
			if (m_emitter.m_subEmitter != null) 
			{
				// With no image and a sub-emitter set, the particle draws nothing.
				return 0;
			}

			if (m_scale == 1.0f && m_rotation == 0.0f) 
			{
				// Unscaled, unrotated 3x3 rectangle centred on the particle.
				bb_graphics_wrappedmojo2.g_DrawRect(m_x - 1.0f, m_y - 1.0f, 3.0f, 3.0f);
				return 0;
			}

			bb_graphics_wrappedmojo2.g_PushMatrix();
			
			// Here the pivot is the rectangle's top-left corner at (x-1, y-1), not the particle
			// centre.
			bb_graphics_wrappedmojo2.g_Translate(m_x - 1.0f, m_y - 1.0f);

			if (m_scale != 1.0f) 
			{
				bb_graphics_wrappedmojo2.g_Scale(m_scale, m_scale);
			}

			if (m_rotation != 0.0f) 
			{
				bb_graphics_wrappedmojo2.g_Rotate(m_rotation * 57.29578f);
			}

			bb_graphics_wrappedmojo2.g_DrawRect(0.0f, 0.0f, 3.0f, 3.0f);
		}
		// Pops the matrix pushed by whichever branch reached this point; the early returns never
		// push one.
		bb_graphics_wrappedmojo2.g_PopMatrix();
		
		return 0;
	}
	
	public final int p_Update5(float deltaTime, float timeScale, float particleVelocityDamper) 
	{
		if (m_dead) return 0;
		
		c_Emitter e = m_emitter;

		// When the emitter's life is not positive, m_life never changes, so the particle lives for
		// as long as its starting life is positive.
		if (e.m_life > 0.0f)
			m_life -= deltaTime;

		if (!(m_life > 0.0f)) 
		{
			m_dead = true;
			return 0;
		}

		// Fraction of life used, from 0 at birth to 1 at death: lifeSpan 2 with life 0.5 gives
		// 0.75.
		float lifeTextureScale = (1.0f - (m_life / m_lifeSpan));

		int forceCount = bb_std_lang.length(e.m_forces);

		// FORCES
		if (forceCount > 0) 
		{

			// Forces are chained through each force's m_part* fields, so each enabled force sees
			// the result of the one before it, and the array order matters.
			for (int i = 0; i < forceCount; i++) 
			{
				c_Force f = e.m_forces[i];
				if (f.m_enabled == false) continue;

				f.m_partX = m_x;
				f.m_partY = m_y;
				f.m_partVX = m_velocityX;
				f.m_partVY = m_velocityY;

				f.p_Apply(deltaTime, timeScale, particleVelocityDamper);

				m_x = f.m_partX;
				m_y = f.m_partY;
				m_velocityX = f.m_partVX;
				m_velocityY = f.m_partVY;
			}
		}

		// Explicit Euler step after the forces. deltaX and deltaY are kept for motion-aligned
		// rotation.
		float deltaX = m_velocityX * deltaTime;
		float deltaY = m_velocityY * deltaTime;
		m_x += deltaX;
		m_y += deltaY;

		// SCALE
		if (m_startScale != m_endScale) 
		{
			m_scale = e.p_InterpolateScale(m_startScale, m_endScale, lifeTextureScale);
			// A non-positive interpolated scale falls back to 1.
			if (m_scale <= 0.0f)
				m_scale = 1.0f;
		}

		float newRot = 0.0f;

		// Motion-aligned particles face their last displacement; otherwise rotation advances by
		// rotationSpeed in radians per time unit.
		if (e.m_motionAligned) 
			newRot = (float)Math.atan2(-deltaX, -deltaY);
		else 
			newRot = m_rotation + (m_rotationSpeed * deltaTime);

		m_rotation = newRot;

		// Wraps rotation into 0 to 2π radians; p_Render3 converts it to degrees with 57.29578.
		while (m_rotation > 6.2831855f)
			m_rotation -= 6.2831855f;

		while (m_rotation < 0.0f)
			m_rotation += 6.2831855f;

		// ANIMATION
		if ( e.m_scrolling != 0.0f ) 
		{
			// The timer wraps modulo |scrolling|, so m_scrollX stays between 0 and 1. With
			// scrolling -2 and a timer of 2.5, the timer becomes 0.5 and m_scrollX 0.25.
			m_animTimer += deltaTime;

			float speed = bb_math.g_Abs2( e.m_scrolling );                

			while( m_animTimer > speed )
				m_animTimer -= speed;

			m_scrollX = m_animTimer / speed;
		} 
		else if (e.m_animationFrameTime > 0.0f) 
		{
			m_animTimer += deltaTime;

			// A large deltaTime can advance several frames in one update; the frame index wraps to
			// 0 at frameCount.
			while (m_animTimer > e.m_animationFrameTime) 
			{
				m_animTimer -= e.m_animationFrameTime;

				m_frame ++;

				if (m_frame >= e.m_frameCount) 
				{
					m_frame = 0;
				}
			}
		}

		// COLOR
		if (m_startRed != m_endRed)
			m_red = (int)e.p_InterpolateColor(m_startRed, m_endRed, lifeTextureScale);

		if (m_startGreen != m_endGreen)
			m_green = (int)e.p_InterpolateColor(m_startGreen, m_endGreen, lifeTextureScale);

		if (m_startBlue != m_endBlue)
			m_blue = (int)e.p_InterpolateColor(m_startBlue, m_endBlue, lifeTextureScale);

		// ALPHA
		if (m_startAlpha != m_endAlpha)
			m_alpha = e.p_InterpolateAlpha(m_startAlpha, m_endAlpha, lifeTextureScale);
		else
			m_alpha = m_startAlpha;

		// CONTROL LIFE
		if (e.m_life > 0) 
		{
			float f = m_lifeSpan - m_life;
			float f2 = m_lifeSpan * 0.1f;
			
			if (e.m_smoothStart && f < f2)
				m_alpha *= (f / f2);
			else if (e.m_smoothEnd && m_life < f2)
				m_alpha *= (m_life / f2);
		}
		
		return 0;
	}	
}
