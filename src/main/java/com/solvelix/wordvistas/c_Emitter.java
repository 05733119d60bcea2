/*
 * Describes one particle emitter: a set of spawn, velocity, life, rotation, scale, colour, alpha,
 * animation and force settings, filled by property setters, from a JSON object or from a key/value
 * XML node list, and then used to create particles in a c_ParticleGroup. The setters keep related
 * fields consistent as they write. Colour and alpha ranges are clamped and kept min ≤ max. Angle
 * properties are stored in radians but read and written in degrees. A nonzero cartesian or polar
 * velocity value switches the velocity mode and zeroes the other mode's values. Every emit path
 * ends in p_EmitAtAngleRadians, which randomises each new particle from these ranges. SubUpdate
 * and DeathSubUpdate let a parent particle act as a moving source, keeping delay, duration and
 * accumulator state on that parent, while sub and death emitters are found by name through the
 * owning c_ParticleData.
 */
package com.solvelix.wordvistas;

/**
 * Holds configuration only. Per-parent emission state (delay and duration timers, accumulator)
 * lives on c_Particle, so one emitter can drive many parent particles at once.
 */
class c_Emitter {
    /**
     * Owning data set. Used to resolve sub and death emitter names and, in the XML loader, to read
     * the maximum particle count. It must be non-null before a non-empty emitter name is set or a
     * particleLifespan key is loaded.
     */
    c_ParticleData m_particleData = null;
    /**
     * Width of the random jitter around m_velocityX. Each particle gets base + spread/2 − a random
     * part of spread, so a spread of 100 gives roughly ±50.
     */
    float m_velocityXSpread = 0.0f;
    /**
     * Selects the velocity model in EmitAtAngleRadians: true uses the polar amplitude and angle
     * fields, false the cartesian X/Y fields. UsePolar2 zeroes the inactive model's values when it
     * switches.
     */
    boolean m_usePolar = false;
    float m_velocityX = 0.0f;
    float m_velocityY = 0.0f;
    float m_velocityYSpread = 0.0f;
    float m_polarVelocityAmplitude = 0.0f;
    float m_polarVelocityAmplitudeSpread = 0.0f;
    /**
     * Polar direction and its spread, both stored in radians. The public accessors convert to and
     * from degrees.
     */
    float m_polarVelocityAngle = 0.0f;
    float m_polarVelocityAngleSpread = 0.0f;
    /**
     * Base lifetime before jitter. Zero or negative makes every particle live 1.0 regardless of
     * m_lifeSpread. The XML loader also divides rotation keys by it.
     */
    float m_life = 0.0f;
    /**
     * Particles added per unit of the delta time passed to SubUpdate. Fractions carry over in each
     * parent's accumulator.
     */
    float m_emitRate = 0.0f;
    String m_imageName = "";
    /**
     * Image used for frame size and load gating. It is obtained in UpdateImage2 and released there
     * before being replaced.
     */
    c_EnImage m_image = null;
    /**
     * Set by UpdateImage2 whenever a new image is obtained. The first emit after the image reports
     * loaded recomputes frame size and anchor, then clears the flag.
     */
    boolean m_resetCenteringData = false;
    /**
     * Size of one animation cell: the image size divided by the frame grid. The anchors are set to
     * half of it, which centres each cell.
     */
    float m_frameW = 0.0f;
    float m_frameH = 0.0f;
    float m_anchorX = 0.0f;
    float m_anchorY = 0.0f;
    /**
     * Zero means SubUpdate emits with no time limit. A positive value caps how long each parent
     * emits.
     */
    float m_emitDuration = 0.0f;
    float m_lifeSpread = 0.0f;
    /**
     * Start and end alpha ranges, each within 0..1. A particle draws a value between min and max,
     * and the setters keep min ≤ max.
     */
    float m_minStartAlpha = 1.0f;
    float m_maxStartAlpha = 1.0f;
    float m_minEndAlpha = 0.0f;
    float m_maxEndAlpha = 0.0f;
    /**
     * Per-channel colour ranges in 0..255 for the start and end of life, kept ordered by the
     * setters. The defaults of 255 make particles white.
     */
    int m_minStartBlue = 255;
    int m_maxStartBlue = 255;
    int m_minEndBlue = 255;
    int m_maxEndBlue = 255;
    int m_minStartGreen = 255;
    int m_maxStartGreen = 255;
    int m_minEndGreen = 255;
    int m_maxEndGreen = 255;
    int m_minStartRed = 255;
    int m_maxStartRed = 255;
    int m_minEndRed = 255;
    int m_maxEndRed = 255;
    /**
     * Ring around the spawn point. Each particle is placed at a random distance between min and
     * max in a random direction, and the setters keep min ≤ max.
     */
    float m_spawnMaxRange = 0.0f;
    float m_spawnMinRange = 0.0f;
    /**
     * Box jitter added to the ring position, centred on zero along each axis.
     */
    float m_spawnXSpread = 0.0f;
    float m_spawnYSpread = 0.0f;
    /**
     * Emitter origin used by Emit3 and Emit4. The other emit paths take an explicit start point
     * instead.
     */
    float m_x = 0.0f;
    float m_y = 0.0f;
    /**
     * Rotation speed and its spread in radians. The XML loader derives them from rotationEnd
     * values divided by m_life.
     */
    float m_rotationSpeed = 0.0f;
    float m_rotationSpeedSpread = 0.0f;
    /**
     * Initial particle rotation and its spread in radians.
     */
    float m_rotation = 0.0f;
    float m_rotationSpread = 0.0f;
    /**
     * Forces attached to this emitter, grown one slot at a time by AddForce. AddForce never stores
     * null, so GetConstantForce can call p_Type on every entry.
     */
    c_Force[] m_forces = new c_Force[0];
    /**
     * Start and end scale with their spreads. Scale2 and ScaleSpread write both ends together, and
     * EmitAtAngleRadians floors the drawn values at 0.01.
     */
    float m_startScale = 1.0f;
    float m_startScaleSpread = 0.0f;
    float m_endScale = 1.0f;
    float m_endScaleSpread = 0.0f;
    String m_name = "";
    boolean m_subEmitOnly = false;
    /**
     * Emitter angle in radians. Emit3 and Emit4 use it to rotate particle velocities.
     */
    float m_angle = 0.0f;
    /**
     * Number of particles DeathSubUpdate emits at once. When this emitter is another's
     * sub-emitter, it is also the starting accumulator given to each parent, so a fractional part
     * carries into the first SubUpdate.
     */
    float m_emitInitial = 0.0f;
    /**
     * Initial per-parent delay before SubUpdate begins emitting. It is copied onto each parent
     * when that parent is created.
     */
    float m_emitDelay = 0.0f;
    /**
     * Layer passed to p_CreateParticle for every new particle.
     */
    int m_localZ = 0;
    float m_scrolling = 0.0f;
    /**
     * Animation grid. FramesX2 and FramesY2 keep frameCount equal to framesX × framesY.
     */
    int m_framesX = 1;
    int m_framesY = 1;
    int m_frameCount = 1;
    /**
     * Total animation length, with m_animationFrameTime as its share per frame. A frame time of
     * exactly zero makes each particle start on a random frame instead of frame 0.
     */
    float m_animationTime = 0.0f;
    float m_animationFrameTime = 0.0f;
    /**
     * Name and resolved reference of the emitter that each particle from this one drives. The
     * reference stays null while the name has no match in m_particleData.
     */
    String m_subEmitterName = "";
    c_Emitter m_subEmitter = null;
    /**
     * Name and resolved reference of the emitter used for bursts from a parent particle. It is
     * resolved the same way as the sub-emitter.
     */
    String m_deathEmitterName = "";
    c_Emitter m_deathEmitter = null;
    boolean m_smoothStart = true;
    boolean m_smoothEnd = true;
    boolean m_motionAligned = false;
    int m_blendType = 0;
    /**
     * When false, EmitAtAngleRadians copies the particle's start scale, colour or alpha into the
     * end value, so that property stays constant.
     */
    boolean m_animatedScale = true;
    boolean m_animatedColor = true;
    boolean m_animatedAlpha = true;
    /**
     * Defaults to cartesian velocity with spread 100 on each axis, life 4 and 20 particles per
     * unit time. The spread setters also switch polar mode off.
     */
    public final c_Emitter m_Emitter_new(c_ParticleData t_parent) {
        m_particleData = t_parent;
        p_VelocityXSpread2(100.0f);
        p_VelocityYSpread2(100.0f);
        p_Life2(4.0f);
        m_emitRate = 20.0f;
        return this;
    }
    /**
     * The owner is attached before loading because the JSON loader resolves sub and death emitter
     * names through it.
     */
    public final c_Emitter m_Emitter_new2(c_ParticleData t_parent,c_EnJsonObject t_json) {
        m_particleData = t_parent;
        p_Load2(t_json);
        return this;
    }
    /**
     * The owner is attached first here too, because the XML loader reads the owner's maximum
     * particle count.
     */
    public final c_Emitter m_Emitter_new3(c_ParticleData t_parent,c_XMLNode t_parts) {
        m_particleData = t_parent;
        p_Load4(t_parts);
        return this;
    }
    /**
     * Leaves every field at its declared default and m_particleData null. Until an owner is
     * assigned, no non-empty sub or death emitter name may be set.
     */
    public final c_Emitter m_Emitter_new4() {
        return this;
    }
    /**
     * Appends by resizing the array to length + 1 and writing the new last slot. Null arguments
     * are ignored, which keeps the array free of nulls. Always returns 0.
     */
    public final int p_AddForce(c_Force t_force) {
        if(t_force!=null) {
            int t_len = bb_std_lang.length(m_forces);
            m_forces = (c_Force[])bb_std_lang.resize(m_forces,t_len+1,c_Force.class);
            m_forces[t_len]=t_force;
        }
        return 0;
    }
    /**
     * Reports only the minimum start alpha. This matches the other alpha fields only after Alpha2
     * has set all four to one value.
     */
    public final float p_Alpha() {
        return m_minStartAlpha;
    }
    /**
     * −1 means the value was not given (the JSON loader's default) and leaves the fields
     * untouched. Other values are clamped to 0..1, e.g. 1.4 → 1.0, and written to both start and
     * end ranges, so alpha stays constant over the particle's life.
     */
    public final void p_Alpha2(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        t_v = bb_math.g_Min2(bb_math.g_Max2(t_v, 0.0f),1.0f);
        m_minStartAlpha = t_v;
        m_maxStartAlpha = t_v;
        m_minEndAlpha = t_v;
        m_maxEndAlpha = t_v;
    }
    /**
     * Converts radians to degrees with the factor 180/π, so 0.5 rad reads as about 28.65°.
     */
    public final float p_Angle() {
        return m_angle * 57.29577951308232f;
    }
    /**
     * Takes degrees and converts with π/180, e.g. 90 → about 1.5708 rad.
     */
    public final void p_Angle2(float t_a) {
        m_angle = t_a * 0.017453292519943295f;
    }
    public final float p_AnimationTime() {
        return m_animationTime;
    }
    /**
     * Recomputes the per-frame time only when the value changes, e.g. 2.0 over a 4-frame grid
     * gives 0.5 per frame. Setting 0 makes new particles pick a random still frame.
     */
    public final int p_AnimationTime2(float t_t) {
        if(t_t!=m_animationTime) {
            m_animationTime = t_t;
            m_animationFrameTime = t_t / (float)m_frameCount;
        }
        return 0;
    }
    /**
     * Returns only the minimum start blue, which is the one value when Blue2 set all four blue
     * fields.
     */
    public final int p_Blue() {
        return m_minStartBlue;
    }
    /**
     * −1 leaves blue untouched. Other values are clamped to 0..255, e.g. 300 → 255 and −20 → 0,
     * and written to both start and end ranges so blue stays constant.
     */
    public final void p_Blue2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minStartBlue = t_v;
        m_maxStartBlue = t_v;
        m_minEndBlue = t_v;
        m_maxEndBlue = t_v;
    }
    public final String p_DeathEmitterName() {
        return m_deathEmitterName;
    }
    /**
     * Clears the cached emitter before the lookup, so a name with no match leaves it null until
     * ReattachSubEmitters retries. An empty name simply detaches.
     */
    public final int p_DeathEmitterName2(String t_name) {
        m_deathEmitterName = t_name;
        m_deathEmitter = null;
        if(t_name.compareTo("")!=0) {
            m_deathEmitter = m_particleData.p_FindEmitterByName(t_name);
        }
        return 0;
    }
    /**
     * Emits one burst with no timers involved: m_emitInitial particles, with the fraction dropped
     * by the cast (5.7 → 5). They start at the parent's position and rotation, tinted by each
     * parent channel / 255. The position is divided by the parent's scale because
     * EmitAtAngleRadians multiplies it back by the scale it is given.
     */
    public final int p_DeathSubUpdate(c_ParticleGroup t_particles,c_Particle t_parent) {
        if(m_emitInitial>0.0f) {
            p_EmitAt(t_particles,(int)m_emitInitial,t_parent.m_x/t_parent.m_scale,t_parent.m_y/t_parent.m_scale,t_parent.m_rotation,t_parent.m_scale,t_parent.m_scale,1.0f,(float)(t_parent.m_red)/255.0f,(float)(t_parent.m_green)/255.0f,(float)(t_parent.m_blue)/255.0f);
        }
        return 0;
    }
    /**
     * Emits from the emitter's own origin, using m_angle only to rotate velocities. The angle
     * argument is 0, so spawn positions are not rotated, and no colour factors apply.
     */
    public final void p_Emit3(c_ParticleGroup t_particles,int t_num) {
        p_EmitAtAngleRadians(t_particles,t_num,m_x,m_y,m_angle,0.0f,1.0f,1.0f,false,1.0f,1.0f,1.0f,1.0f);
    }
    /**
     * The extra rotation t_r is added to m_angle for the velocities. It is also passed as the
     * spawn angle, so the origin and each ring offset rotate about (0, 0) by t_r before per-axis
     * scaling.
     */
    public final void p_Emit4(c_ParticleGroup t_particles,int t_num,float t_r,float t_scaleX,float t_scaleY) {
        p_EmitAtAngleRadians(t_particles,t_num,m_x,m_y,m_angle+t_r,t_r,t_scaleX,t_scaleY,false,1.0f,1.0f,1.0f,1.0f);
    }
    /**
     * Emits at an explicit start point with colour and alpha multipliers enabled. The spawn angle
     * is 0, so t_r affects only velocity and initial rotation.
     */
    public final void p_EmitAt(c_ParticleGroup t_particles,int t_num,float t_startX,float t_startY,float t_r,float t_scaleX,float t_scaleY,float t_alphaMulti,float t_redMulti,float t_greenMulti,float t_blueMulti) {
        p_EmitAtAngleRadians(t_particles,t_num,t_startX,t_startY,t_r,0.0f,t_scaleX,t_scaleY,true,t_alphaMulti,t_redMulti,t_greenMulti,t_blueMulti);
    }
    /**
     * t_r rotates velocities and offsets each particle's initial rotation by −t_r. t_angle rotates
     * the start point and each ring or box offset about the origin. The scales multiply positions,
     * velocities and, through the smaller of the two, particle size. The method stops early when
     * p_CreateParticle returns null, so fewer than t_num particles can appear.
     */
    public final void p_EmitAtAngleRadians(c_ParticleGroup t_particles,int t_num,float t_startX,float t_startY,float t_r,float t_angle,float t_scaleX,float t_scaleY,boolean t_useFactors,float t_alphaMulti,float t_redMulti,float t_greenMulti,float t_blueMulti) {
        // Deferred until the image reports loaded, since its size is unknown before then. The
        // cleared flag makes this run once per image change.
        if(m_resetCenteringData && m_image!=null && m_image.p_Loaded()) {
            m_frameW = (float)(m_image.p_Width())/(float)(m_framesX);
            m_frameH = (float)(m_image.p_Height())/(float)(m_framesY);
            m_anchorX = m_frameW / 2.0f;
            m_anchorY = m_frameH / 2.0f;
            m_resetCenteringData = false;
        }
        // Particle size uses the smaller axis scale, e.g. scaleX 2 and scaleY 0.5 give 0.5, so
        // non-uniform scaling never enlarges particles beyond the smaller factor.
        float t_snglScale = t_scaleX;
        if(t_scaleX>t_scaleY) {
            t_snglScale = t_scaleY;
        }
        // Sign of t_angle. Cos and sin are computed only for a nonzero angle, and every position
        // rotation below is skipped when it is zero.
        int t_ang = 0;
        float t_cosR = 0.0f;
        float t_sinR = 0.0f;
        if(t_angle>0.0f) {
            t_ang = 1;
        } else {
            if(t_angle==0.0f) {
                t_ang = 0;
            } else {
                t_ang = -1;
            }
        }
        if(t_ang!=0) {
            t_cosR = (float)Math.cos((t_angle));
            t_sinR = (float)Math.sin((t_angle));
        }
        // The start point is rotated once, outside the loop, because it is the same for every
        // particle in the batch.
        float t_gotX = t_startX;
        float t_gotY = t_startY;
        if(t_ang!=0 && (t_gotX!=0.0f || t_gotY!=0.0f)) {
            float t_t_x = t_gotX * t_cosR - t_gotY * t_sinR;
            t_gotY = t_gotX * t_sinR + t_gotY * t_cosR;
            t_gotX = t_t_x;
        }
        for(int t_i = 0;t_i<t_num;t_i = t_i + 1) {
            c_Particle t_p = t_particles.p_CreateParticle(m_localZ);
            if(t_p==null) {
                break;
            }
            // Seeds the new particle's emission state from the sub-emitter's settings rather than
            // this emitter's, because the sub-emitter's SubUpdate reads and updates these fields
            // on this particle.
            if(m_subEmitter!=null) {
                t_p.m_emitDelayTimer = m_subEmitter.m_emitDelay;
                t_p.m_emitDurationTimer = m_subEmitter.m_emitDuration;
                t_p.m_emitAccumulator = m_subEmitter.m_emitInitial;
            }
            // A random direction in radians and a distance between the spawn min and max range
            // together give the ring offset. When min and max are both 0, the offset is zero.
            float t_newR = bb_random.g_Rnd() * 2.0f * 3.1415927f;
            float t_newDist = m_spawnMinRange + bb_random.g_Rnd() * (m_spawnMaxRange - m_spawnMinRange);
            t_p.m_animTimer = 0.0f;
            // When there is no frame time (animation off), each particle shows a random still
            // frame from the grid. Otherwise it starts at frame 0 and its animTimer, reset here,
            // drives it.
            if(m_frameCount>0 && m_animationFrameTime==0.0f) {
                t_p.m_frame = (int)(bb_random.g_Rnd3(m_frameCount));
            } else {
                t_p.m_frame = 0;
            }
            // Box jitter is spread/2 minus a random part of spread, centred on zero. For example,
            // spread 10 with a random value of 0.3 gives 5 − 3 = 2.
            float t_spawnX = (float)Math.cos((t_newR)) * t_newDist + (m_spawnXSpread * 0.5f - bb_random.g_Rnd() * m_spawnXSpread);
            float t_spawnY = (float)Math.sin((t_newR)) * t_newDist + (m_spawnYSpread * 0.5f - bb_random.g_Rnd() * m_spawnYSpread);
            // The ring and box offset is rotated by the same t_angle as the start point, so the
            // whole spawn pattern turns together.
            if(t_ang!=0 && (t_spawnX!=0.0f || t_spawnY!=0.0f)) {
                float t_t_x2 = t_spawnX * t_cosR - t_spawnY * t_sinR;
                t_spawnY = t_spawnX * t_sinR + t_spawnY * t_cosR;
                t_spawnX = t_t_x2;
            }
            // Offset and start point are summed and then scaled: start 25, offset 3, scale 2 → 56.
            // Callers that pass a parent position divided by its scale therefore land back near
            // the parent.
            t_spawnX = (t_spawnX + t_gotX) * t_scaleX;
            t_spawnY = (t_spawnY + t_gotY) * t_scaleY;
            t_p.m_x = t_spawnX;
            t_p.m_y = t_spawnY;
            float t_newVX = 0.0f;
            float t_newVY = 0.0f;
            // Polar velocity: direction is the base angle plus t_r plus jitter, and speed is the
            // amplitude plus jitter. For example, angle 0, t_r π/2 and amplitude 10 give about (0,
            // 10) before per-axis scaling.
            if(m_usePolar) {
                float t_finalAngle = m_polarVelocityAngle + t_r + (m_polarVelocityAngleSpread * 0.5f - bb_random.g_Rnd() * m_polarVelocityAngleSpread);
                float t_finalAmp = m_polarVelocityAmplitude + (m_polarVelocityAmplitudeSpread * 0.5f - bb_random.g_Rnd() * m_polarVelocityAmplitudeSpread);
                t_newVX = (float)Math.cos((t_finalAngle)) * t_finalAmp * t_scaleX;
                t_newVY = (float)Math.sin((t_finalAngle)) * t_finalAmp * t_scaleY;
            } else {
                t_newVX = m_velocityX + (m_velocityXSpread * 0.5f - bb_random.g_Rnd() * m_velocityXSpread);
                t_newVY = m_velocityY + (m_velocityYSpread * 0.5f - bb_random.g_Rnd() * m_velocityYSpread);
                if(t_r!=0.0f) {
                    float t_t_x3 = t_newVX * (float)Math.cos((t_r)) - t_newVY * (float)Math.sin((t_r));
                    t_newVY = t_newVX * (float)Math.sin((t_r)) + t_newVY * (float)Math.cos((t_r));
                    t_newVX = t_t_x3;
                }
                t_newVX *= t_scaleX;
                t_newVY *= t_scaleY;
            }
            t_p.m_velocityX = t_newVX;
            t_p.m_velocityY = t_newVY;
            // Zero or negative base life forces 1.0 and ignores the spread. A jittered value below
            // zero becomes 0.01, e.g. life 1, spread 4 and random 0.9 give 1 + 2 − 3.6 = −0.6 →
            // 0.01.
            float t_life = m_life;
            if(t_life<=0.0f) {
                t_p.m_life = 1.0f;
            } else {
                t_life = t_life + (m_lifeSpread * 0.5f - bb_random.g_Rnd() * m_lifeSpread);
                t_p.m_life = t_life;
                if(t_life<0.0f) {
                    t_p.m_life = 0.01f;
                }
            }
            // lifeSpan records the full initial life alongside the m_life value set just above.
            t_p.m_lifeSpan = t_p.m_life;
            // Initial rotation subtracts t_r, the opposite sign to the turn t_r gives the
            // velocity, then adds the base rotation and its jitter.
            t_p.m_rotation = -t_r + m_rotation + (m_rotationSpread * 0.5f - bb_random.g_Rnd() * m_rotationSpread);
            t_p.m_rotationSpeed = m_rotationSpeed + (m_rotationSpeedSpread * 0.5f - bb_random.g_Rnd() * m_rotationSpeedSpread);
            // Start scale is the jittered base times the smaller axis scale. With animated scale
            // off, the end scale reuses this same value. Both are then floored at 0.01, e.g. a
            // drawn −0.2 becomes 0.01.
            float t_newS = (m_startScale + (m_startScaleSpread * 0.5f - bb_random.g_Rnd() * m_startScaleSpread)) * t_snglScale;
            t_p.m_startScale = t_newS;
            if(m_animatedScale) {
                t_newS = (m_endScale + (m_endScaleSpread * 0.5f - bb_random.g_Rnd() * m_endScaleSpread)) * t_snglScale;
            }
            t_p.m_endScale = t_newS;
            if(t_p.m_startScale<0.01f) {
                t_p.m_startScale = 0.01f;
            }
            if(t_p.m_endScale<0.01f) {
                t_p.m_endScale = 0.01f;
            }
            t_p.m_scale = t_p.m_startScale;
            t_p.m_emitter = this;
            // Each start channel is the min when min equals max. Otherwise it is min plus a random
            // part of (max − min), clamped to 0..255 and truncated: min 100, max 200, random 0.25
            // → 125.
            int t_r2 = m_minStartRed;
            if(t_r2!=m_maxStartRed) {
                t_r2 = bb_math.g_Max(0,bb_math.g_Min(255,(int)((float)(t_r2)+bb_random.g_Rnd()*(float)(m_maxStartRed-m_minStartRed))));
            }
            t_p.m_startRed = t_r2;
            t_r2 = m_minStartGreen;
            if(t_r2!=m_maxStartGreen) {
                t_r2 = bb_math.g_Max(0,bb_math.g_Min(255,(int)((float)(t_r2)+bb_random.g_Rnd()*(float)(m_maxStartGreen-m_minStartGreen))));
            }
            t_p.m_startGreen = t_r2;
            t_r2 = m_minStartBlue;
            if(t_r2!=m_maxStartBlue) {
                t_r2 = bb_math.g_Max(0,bb_math.g_Min(255,(int)((float)(t_r2)+bb_random.g_Rnd()*(float)(m_maxStartBlue-m_minStartBlue))));
            }
            t_p.m_startBlue = t_r2;
            // The current colour begins at the start colour. Copies are held in t_aR/t_aG/t_aB to
            // use as the end colour when colour animation is off.
            t_r2 = t_p.m_startRed;
            t_p.m_red = t_r2;
            int t_aR = t_r2;
            t_r2 = t_p.m_startGreen;
            t_p.m_green = t_r2;
            int t_aG = t_r2;
            t_r2 = t_p.m_startBlue;
            t_p.m_blue = t_r2;
            int t_aB = t_r2;
            // End colours use the same range draw as the start colours, from the end ranges.
            if(m_animatedColor) {
                t_r2 = m_minEndRed;
                if(t_r2!=m_maxEndRed) {
                    t_r2 = bb_math.g_Max(0,bb_math.g_Min(255,(int)((float)(t_r2)+bb_random.g_Rnd()*(float)(m_maxEndRed-m_minEndRed))));
                }
                t_p.m_endRed = t_r2;
                t_r2 = m_minEndGreen;
                if(t_r2!=m_maxEndGreen) {
                    t_r2 = bb_math.g_Max(0,bb_math.g_Min(255,(int)((float)(t_r2)+bb_random.g_Rnd()*(float)(m_maxEndGreen-m_minEndGreen))));
                }
                t_p.m_endGreen = t_r2;
                t_r2 = m_minEndBlue;
                if(t_r2!=m_maxEndBlue) {
                    t_r2 = bb_math.g_Max(0,bb_math.g_Min(255,(int)((float)(t_r2)+bb_random.g_Rnd()*(float)(m_maxEndBlue-m_minEndBlue))));
                }
                t_p.m_endBlue = t_r2;
            } else {
                t_p.m_endRed = t_aR;
                t_p.m_endGreen = t_aG;
                t_p.m_endBlue = t_aB;
            }
            // Alpha uses the same range draw as colour, in 0..1 and without truncation. When alpha
            // animation is off, t_f still holds the start alpha, so the end alpha equals the
            // start.
            float t_f = m_minStartAlpha;
            if(t_f!=m_maxStartAlpha) {
                t_f = bb_math.g_Max2(0.0f,bb_math.g_Min2(1.0f,t_f+bb_random.g_Rnd()*(m_maxStartAlpha-m_minStartAlpha)));
            }
            t_p.m_startAlpha = t_f;
            t_p.m_alpha = t_p.m_startAlpha;
            if(m_animatedAlpha) {
                t_f = m_minEndAlpha;
                if(t_f!=m_maxEndAlpha) {
                    t_f = bb_math.g_Max2(0.0f,bb_math.g_Min2(1.0f,t_f+bb_random.g_Rnd()*(m_maxEndAlpha-m_minEndAlpha)));
                }
            }
            t_p.m_endAlpha = t_f;
            // Multipliers are applied last, after all draws and clamps, to the start, end and
            // current values alike. For example, a parent red of 51 gives a factor of 0.2 and
            // turns a particle red of 200 into about 40.
            if(t_useFactors) {
                t_p.m_red = (int)((float)(t_p.m_red) * t_redMulti);
                t_p.m_startRed = (int)((float)(t_p.m_startRed) * t_redMulti);
                t_p.m_endRed = (int)((float)(t_p.m_endRed) * t_redMulti);
                t_p.m_green = (int)((float)(t_p.m_green) * t_greenMulti);
                t_p.m_startGreen = (int)((float)(t_p.m_startGreen) * t_greenMulti);
                t_p.m_endGreen = (int)((float)(t_p.m_endGreen) * t_greenMulti);
                t_p.m_blue = (int)((float)(t_p.m_blue) * t_blueMulti);
                t_p.m_startBlue = (int)((float)(t_p.m_startBlue) * t_blueMulti);
                t_p.m_endBlue = (int)((float)(t_p.m_endBlue) * t_blueMulti);
                t_p.m_alpha = t_p.m_alpha * t_alphaMulti;
                t_p.m_startAlpha = t_p.m_startAlpha * t_alphaMulti;
                t_p.m_endAlpha = t_p.m_endAlpha * t_alphaMulti;
            }
        }
    }
    /**
     * Returns only the minimum end alpha.
     */
    public final float p_EndAlpha() {
        return m_minEndAlpha;
    }
    /**
     * Sets both bounds of the end-alpha range and leaves the start range alone. −1 is ignored, and
     * other values are clamped to 0..1.
     */
    public final void p_EndAlpha2(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        t_v = bb_math.g_Min2(bb_math.g_Max2(t_v, 0.0f),1.0f);
        m_maxEndAlpha = t_v;
        m_minEndAlpha = t_v;
    }
    public final int p_EndBlue() {
        return m_minEndBlue;
    }
    /**
     * Sets both bounds of the end-blue range only. −1 is ignored, and other values are clamped to
     * 0..255.
     */
    public final void p_EndBlue2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxEndBlue = t_v;
        m_minEndBlue = t_v;
    }
    public final int p_EndGreen() {
        return m_minEndGreen;
    }
    /**
     * Same as EndBlue2 for the green channel.
     */
    public final void p_EndGreen2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxEndGreen = t_v;
        m_minEndGreen = t_v;
    }
    public final int p_EndRed() {
        return m_minEndRed;
    }
    /**
     * Same as EndBlue2 for the red channel.
     */
    public final void p_EndRed2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxEndRed = t_v;
        m_minEndRed = t_v;
    }
    /**
     * −1 means not given. No clamp is applied here, but EmitAtAngleRadians floors the drawn end
     * scale at 0.01.
     */
    public final void p_EndScale(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        m_endScale = t_v;
    }
    public final float p_EndScale2() {
        return m_endScale;
    }
    /**
     * −1 means not given, so JSON data that omits escale_r keeps the value set through
     * ScaleSpread.
     */
    public final void p_EndScaleSpread(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        m_endScaleSpread = t_v;
    }
    public final float p_EndScaleSpread2() {
        return m_endScaleSpread;
    }
    public final int p_FramesX() {
        return m_framesX;
    }
    /**
     * Ignores zero, negative or unchanged counts. Otherwise it recomputes the frame count and
     * per-frame time, e.g. a 4×2 grid over 2.0 gives 0.25 each. It then re-fetches the image so
     * the cell size is recomputed on the next emit.
     */
    public final int p_FramesX2(int t_c) {
        if(t_c>0 && t_c!=m_framesX) {
            m_framesX = t_c;
            m_frameCount = m_framesX * m_framesY;
            m_animationFrameTime = m_animationTime / (float)m_frameCount;
            if(m_image!=null) {
                p_UpdateImage2();
            }
        }
        return 0;
    }
    public final int p_FramesY() {
        return m_framesY;
    }
    /**
     * Same as FramesX2 for the vertical grid count.
     */
    public final int p_FramesY2(int t_c) {
        if(t_c>0 && t_c!=m_framesY) {
            m_framesY = t_c;
            m_frameCount = m_framesX * m_framesY;
            m_animationFrameTime = m_animationTime / (float)m_frameCount;
            if(m_image!=null) {
                p_UpdateImage2();
            }
        }
        return 0;
    }
    /**
     * Returns the first force whose p_Type() is 1, cast to c_ConstantForce, or null if there is
     * none. SetGravityForce relies on this to reuse a single gravity force.
     */
    public final c_ConstantForce p_GetConstantForce() {
        {
            c_Force[] tt = m_forces;
             int tl = 0;
            while(tl<bb_std_lang.length(tt)) {
                c_Force f = tt[tl];
                tl = tl + 1;
                if(f.p_Type()==1) {
                    return bb_std_lang.as(c_ConstantForce.class, f);
                }
            }
        }
        return null;
    }
    /**
     * Calls p_PushUse on the current image, the counterpart of the p_PopUse in ReleaseImage and
     * UpdateImage2. Does nothing when there is no image. Always returns 0.
     */
    public final int p_GrabImage2() {
        if(m_image!=null) {
            m_image.p_PushUse();
        }
        return 0;
    }
    public final int p_Green() {
        return m_minStartGreen;
    }
    public final void p_Green2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minStartGreen = t_v;
        m_maxStartGreen = t_v;
        m_minEndGreen = t_v;
        m_maxEndGreen = t_v;
    }
    public final String p_ImageName() {
        return m_imageName;
    }
    /**
     * Strips a leading "art/" (e.g. "art/spark" → "spark") and re-fetches the image at once, so
     * the stored name never carries that prefix.
     */
    public final int p_ImageName2(String t_name) {
        m_imageName = t_name;
        if(m_imageName.startsWith("art/")) {
            m_imageName = bb_std_lang.slice(m_imageName,4);
        }
        p_UpdateImage2();
        return 0;
    }
    /**
     * Linear blend: ratio 0 gives the start, 1 gives the end, and 0.25 from 1.0 to 0.0 gives 0.75.
     * Ratios outside 0..1 extrapolate, since there is no clamp.
     */
    public final float p_InterpolateAlpha(float t_startAlpha,float t_endAlpha,float t_ratio) {
        float t_newAlpha;
        t_newAlpha = t_startAlpha + (t_endAlpha - t_startAlpha) * t_ratio;
        return t_newAlpha;
    }
    /**
     * Same linear formula on one colour channel, e.g. 100 to 200 at 0.5 gives 150. The result is a
     * float, not rounded.
     */
    public final float p_InterpolateColor(float t_startColor,float t_endColor,float t_ratio) {
        float t_newColor = t_startColor + (t_endColor - t_startColor) * t_ratio;
        return t_newColor;
    }
    /**
     * Same linear formula for scale, e.g. 1.0 to 3.0 at 0.5 gives 2.0.
     */
    public final float p_InterpolateScale(float t_startScale,float t_endScale,float t_ratio) {
        float t_newScale = t_startScale + (t_endScale - t_startScale) * t_ratio;
        return t_newScale;
    }
    public final float p_Life() {
        return m_life;
    }
    /**
     * Stored without checks. Zero or negative values are handled at emit time by the 1.0 fallback.
     */
    public final void p_Life2(float t_v) {
        m_life = t_v;
    }
    public final float p_LifeSpread() {
        return m_lifeSpread;
    }
    public final void p_LifeSpread2(float t_v) {
        m_lifeSpread = t_v;
    }
    /**
     * Reads every property from JSON, using defaults for missing keys. Velocity keys come before
     * polar keys, so any nonzero polar value switches to polar mode and zeroes the cartesian
     * values just read. Always returns 0.
     */
    public final int p_Load2(c_EnJsonObject t_j) {
        p_Name2(t_j.p_Get2("name",""));
        m_subEmitOnly = t_j.p_Get6("seo",false);
        m_x = t_j.p_Get3("x",0.0f);
        p_Y2(t_j.p_Get3("y",0.0f));
        p_Angle2(t_j.p_Get3("ang",0.0f));
        m_emitRate = t_j.p_Get3("rate",10.0f);
        m_emitInitial = t_j.p_Get3("init",0.0f);
        m_emitDelay = t_j.p_Get3("delay",0.0f);
        m_emitDuration = t_j.p_Get3("duration",0.0f);
        m_localZ = t_j.p_Get5("z",0);
        p_VelocityX2(t_j.p_Get3("vx",0.0f));
        p_VelocityY2(t_j.p_Get3("vy",0.0f));
        p_VelocityXSpread2(t_j.p_Get3("vx_r",0.0f));
        p_VelocityYSpread2(t_j.p_Get3("vy_r",0.0f));
        p_PolarVelocityAmplitude2(t_j.p_Get3("pv",0.0f));
        p_PolarVelocityAmplitudeSpread2(t_j.p_Get3("pv_r",0.0f));
        p_PolarVelocityAngle2(t_j.p_Get3("pva",0.0f));
        p_PolarVelocityAngleSpread2(t_j.p_Get3("pva_r",0.0f));
        p_SpawnMinRange2(t_j.p_Get3("spwn_mn",0.0f));
        p_SpawnMaxRange2(t_j.p_Get3("spwn_mx",0.0f));
        p_SpawnXSpread2(t_j.p_Get3("spwn_xs",0.0f));
        p_SpawnYSpread2(t_j.p_Get3("spwn_ys",0.0f));
        p_Life2(t_j.p_Get3("life",1.0f));
        p_LifeSpread2(t_j.p_Get3("life_r",0.0f));
        m_scrolling = t_j.p_Get3("sc",0.0f);
        // The frame grid is set before the image name, so the image fetch flags recentering with
        // the final grid. Animation time comes last so its per-frame share divides by the final
        // frame count.
        p_FramesX2(t_j.p_Get5("fr_x",1));
        p_FramesY2(t_j.p_Get5("fr_y",1));
        p_ImageName2(t_j.p_Get2("image",""));
        p_AnimationTime2(t_j.p_Get3("anim",0.0f));
        // Sub and death emitters are looked up now. One defined later in the same data stays null
        // until ReattachSubEmitters runs.
        p_SubEmitterName2(t_j.p_Get2("sub_em",""));
        p_DeathEmitterName2(t_j.p_Get2("dth_em",""));
        p_SmoothStart2(t_j.p_Get6("ss",true));
        p_SmoothEnd2(t_j.p_Get6("se",true));
        // scale and scale_r first set start and end together. The sscale/escale keys default to
        // −1, which their setters ignore, so they override only when present.
        p_Scale2(t_j.p_Get3("scale",1.0f));
        p_ScaleSpread(t_j.p_Get3("scale_r",0.0f));
        p_StartScale(t_j.p_Get3("sscale",-1.0f));
        p_StartScaleSpread(t_j.p_Get3("sscale_r",-1.0f));
        p_EndScale(t_j.p_Get3("escale",-1.0f));
        p_EndScaleSpread(t_j.p_Get3("escale_r",-1.0f));
        p_Rotation(t_j.p_Get3("rot",0.0f));
        p_RotationSpread2(t_j.p_Get3("rot_r",0.0f));
        p_RotationSpeed2(t_j.p_Get3("rots",0.0f));
        p_RotationSpeedSpread2(t_j.p_Get3("rots_r",0.0f));
        p_MotionAligned2(t_j.p_Get6("ma",false));
        // Colour keys go from broad to narrow: r/g/b set all four fields of a channel, sr/er set
        // one end, and the _mn/_mx keys set single bounds. Missing keys default to −1 and keep
        // earlier values, so the more specific keys that follow win.
        p_Red2(t_j.p_Get5("r",-1));
        p_Green2(t_j.p_Get5("g",-1));
        p_Blue2(t_j.p_Get5("b",-1));
        p_StartRed2(t_j.p_Get5("sr",-1));
        p_StartGreen2(t_j.p_Get5("sg",-1));
        p_StartBlue2(t_j.p_Get5("sb",-1));
        p_EndRed2(t_j.p_Get5("er",-1));
        p_EndGreen2(t_j.p_Get5("eg",-1));
        p_EndBlue2(t_j.p_Get5("eb",-1));
        p_MinStartRed2(t_j.p_Get5("sr_mn",-1));
        p_MaxStartRed2(t_j.p_Get5("sr_mx",-1));
        p_MinStartGreen2(t_j.p_Get5("sg_mn",-1));
        p_MaxStartGreen2(t_j.p_Get5("sg_mx",-1));
        p_MinStartBlue2(t_j.p_Get5("sb_mn",-1));
        p_MaxStartBlue2(t_j.p_Get5("sb_mx",-1));
        p_MinEndRed2(t_j.p_Get5("er_mn",-1));
        p_MaxEndRed2(t_j.p_Get5("er_mx",-1));
        p_MinEndGreen2(t_j.p_Get5("eg_mn",-1));
        p_MaxEndGreen2(t_j.p_Get5("eg_mx",-1));
        p_MinEndBlue2(t_j.p_Get5("eb_mn",-1));
        p_MaxEndBlue2(t_j.p_Get5("eb_mx",-1));
        // Alpha keys follow the same broad-to-narrow order and −1 convention as the colour keys.
        p_Alpha2(t_j.p_Get3("a",-1.0f));
        p_StartAlpha2(t_j.p_Get3("sa",-1.0f));
        p_EndAlpha2(t_j.p_Get3("ea",-1.0f));
        p_MinStartAlpha2(t_j.p_Get3("sa_mn",-1.0f));
        p_MaxStartAlpha2(t_j.p_Get3("sa_mx",-1.0f));
        p_MinEndAlpha2(t_j.p_Get3("ea_mn",-1.0f));
        p_MaxEndAlpha2(t_j.p_Get3("ea_mx",-1.0f));
        m_blendType = t_j.p_Get5("bt",0);
        m_animatedScale = t_j.p_Get6("animScale",true);
        m_animatedColor = t_j.p_Get6("animColor",true);
        m_animatedAlpha = t_j.p_Get6("animAlpha",true);
        // Each force object is built by c_Force.m_Load and appended. A missing array or non-object
        // entries add nothing.
        c_EnJsonArray t_arr = t_j.p_GetArray("forces");
        if(t_arr!=null) {
            int t_l = t_arr.p_Length();
            for(int t_i = 0;t_i<t_l;t_i = t_i + 1) {
                c_EnJsonObject t_o = t_arr.p_GetObject2(t_i);
                if(t_o!=null) {
                    p_AddForce(c_Force.m_Load(t_o));
                }
            }
        }
        return 0;
    }
    /**
     * Reads an XML dictionary whose children alternate a key node and a value node. The last key
     * seen names each following real, integer or string value, and any other node type is skipped
     * without clearing the key. Returns 0 in all cases, including a null node.
     */
    public final int p_Load4(c_XMLNode t_xml) {
        if(t_xml==null) {
            return 0;
        }
        // Sets the image name "star.png" before reading keys, so it stays in place when the data
        // has no textureFileName.
        p_ImageName2("star.png");
        if(t_xml.m_children!=null) {
            c_Enumerator12 t_enumerator=t_xml.m_children.p_ObjectEnumerator();
            String t_key = "";
            float t_finishParticleSize = 0.0f;
            float t_finishParticleSizeVariance = 0.0f;
            float t_startParticleSize = 0.0f;
            float t_startParticleSizeVariance = 0.0f;
            while(t_enumerator.p_HasNext()) {
                c_XMLNode t_node = t_enumerator.p_NextObject();
                String t_name = t_node.p_name();
                if(t_name.compareTo("key")==0) {
                    t_key = t_node.p_value();
                } else {
                    if(t_name.compareTo("real")==0 || t_name.compareTo("integer")==0 || t_name.compareTo("string")==0) {
                        String t_s = t_node.p_value();
                        // Every value is parsed as a float after trimming. Text that does not
                        // parse stays 0, which is why the textureFileName branch reads the node
                        // value again instead of t_f.
                        t_s = t_s.trim();
                        float t_f = 0.0f;
                        try {
                            t_f = Float.parseFloat(t_s);
                        } catch (NumberFormatException t_ex) {
                            // non-numeric values such as texture file names keep 0
                        }
                        if(t_key.compareTo("textureImageData")==0) {
                            // embedded texture data is ignored
                        } else {
                            // These keys are accepted but change nothing.
                            if(t_key.compareTo("tangentialAccelVariance")!=0 && t_key.compareTo("tangentialAcceleration")!=0 && t_key.compareTo("radialAccelVariance")!=0 && t_key.compareTo("radialAcceleration")!=0 && t_key.compareTo("blendFuncDestination")!=0 && t_key.compareTo("blendFuncSource")!=0 && t_key.compareTo("emitterType")!=0 && t_key.compareTo("maxParticles")!=0) {
                                // Only a positive duration is stored, so 0 or negative keeps
                                // emission unlimited.
                                if(t_key.compareTo("duration")==0) {
                                    if(t_f>0.0f) {
                                        m_emitDuration = t_f;
                                    }
                                } else {
                                    // The lifespan is doubled, and the emit rate becomes max
                                    // particles divided by that life: lifespan 1.5 gives life 3,
                                    // and 300 max particles give 100 per unit time. rotationEnd
                                    // keys read m_life, so they depend on this key coming earlier.
                                    if(t_key.compareTo("particleLifespan")==0) {
                                        p_Life2(t_f * 2.0f);
                                        m_emitRate = m_particleData.p_MaxParticles()/m_life;
                                    } else {
                                        if(t_key.compareTo("particleLifespanVariance")==0) {
                                            p_LifeSpread2(t_f);
                                        } else {
                                            if(t_key.compareTo("startColorAlpha")==0) {
                                                p_StartAlpha2(t_f);
                                            } else {
                                                // Variance keys widen the current value in both
                                                // directions, so they must follow their base key.
                                                // For example, alpha 0.8 then variance 0.1 gives
                                                // 0.7..0.9. The setters clamp the results.
                                                if(t_key.compareTo("startColorVarianceAlpha")==0) {
                                                    p_MinStartAlpha2(m_minStartAlpha - t_f);
                                                    p_MaxStartAlpha2(m_maxStartAlpha + t_f);
                                                } else {
                                                    if(t_key.compareTo("finishColorAlpha")==0) {
                                                        p_EndAlpha2(t_f);
                                                    } else {
                                                        if(t_key.compareTo("finishColorVarianceAlpha")==0) {
                                                            p_MinEndAlpha2(m_minEndAlpha - t_f);
                                                            p_MaxEndAlpha2(m_maxEndAlpha + t_f);
                                                        } else {
                                                            // Colour values arrive in 0..1 and are scaled to
                                                            // 0..255 and truncated, e.g. 0.5 → 127.
                                                            if(t_key.compareTo("startColorBlue")==0) {
                                                                p_StartBlue2((int)(t_f * 255.0f));
                                                            } else {
                                                                if(t_key.compareTo("startColorVarianceBlue")==0) {
                                                                    p_MinStartBlue2((int)((float)(m_minStartBlue) - t_f * 255.0f));
                                                                    p_MaxStartBlue2((int)((float)(m_maxStartBlue) + t_f * 255.0f));
                                                                } else {
                                                                    if(t_key.compareTo("finishColorBlue")==0) {
                                                                        p_EndBlue2((int)(t_f * 255.0f));
                                                                    } else {
                                                                        if(t_key.compareTo("finishColorVarianceBlue")==0) {
                                                                            p_MinEndBlue2((int)((float)(m_minEndBlue) - t_f * 255.0f));
                                                                            p_MaxEndBlue2((int)((float)(m_maxEndBlue) + t_f * 255.0f));
                                                                        } else {
                                                                            if(t_key.compareTo("startColorGreen")==0) {
                                                                                p_StartGreen2((int)(t_f * 255.0f));
                                                                            } else {
                                                                                if(t_key.compareTo("startColorVarianceGreen")==0) {
                                                                                    p_MinStartGreen2((int)((float)(m_minStartGreen) - t_f * 255.0f));
                                                                                    p_MaxStartGreen2((int)((float)(m_maxStartGreen) + t_f * 255.0f));
                                                                                } else {
                                                                                    if(t_key.compareTo("finishColorGreen")==0) {
                                                                                        p_EndGreen2((int)(t_f * 255.0f));
                                                                                    } else {
                                                                                        if(t_key.compareTo("finishColorVarianceGreen")==0) {
                                                                                            p_MinEndGreen2((int)((float)(m_minEndGreen) - t_f * 255.0f));
                                                                                            p_MaxEndGreen2((int)((float)(m_maxEndGreen) + t_f * 255.0f));
                                                                                        } else {
                                                                                            if(t_key.compareTo("startColorRed")==0) {
                                                                                                p_StartRed2((int)(t_f * 255.0f));
                                                                                            } else {
                                                                                                // Example: startColorRed 1.0 then variance 0.2 give
                                                                                                // min (int)(255 − 51) = 204 and max 306, which is
                                                                                                // clamped to 255.
                                                                                                if(t_key.compareTo("startColorVarianceRed")==0) {
                                                                                                    p_MinStartRed2((int)((float)(m_minStartRed) - t_f * 255.0f));
                                                                                                    p_MaxStartRed2((int)((float)(m_maxStartRed) + t_f * 255.0f));
                                                                                                } else {
                                                                                                    if(t_key.compareTo("finishColorRed")==0) {
                                                                                                        p_EndRed2((int)(t_f * 255.0f));
                                                                                                    } else {
                                                                                                        if(t_key.compareTo("finishColorVarianceRed")==0) {
                                                                                                            p_MinEndRed2((int)((float)(m_minEndRed) - t_f * 255.0f));
                                                                                                            p_MaxEndRed2((int)((float)(m_maxEndRed) + t_f * 255.0f));
                                                                                                        } else {
                                                                                                            // Radius keys ignore zero. The maxRadius value sets
                                                                                                            // the far edge of the spawn ring.
                                                                                                            if(t_key.compareTo("maxRadius")==0) {
                                                                                                                if(t_f!=0.0f) {
                                                                                                                    p_SpawnMaxRange2(t_f);
                                                                                                                }
                                                                                                            } else {
                                                                                                                if(t_key.compareTo("maxRadiusVariance")==0) {
                                                                                                                    if(t_f!=0.0f) {
                                                                                                                        // Turns the current max into a band, e.g. max 50 and
                                                                                                                        // variance 10 give 40..60. Min is set first from the
                                                                                                                        // old max, then max grows.
                                                                                                                        p_SpawnMinRange2(m_spawnMaxRange - t_f);
                                                                                                                        p_SpawnMaxRange2(m_spawnMaxRange + t_f);
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    if(t_key.compareTo("minRadius")==0) {
                                                                                                                        if(t_f!=0.0f) {
                                                                                                                            p_SpawnMinRange2(t_f);
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Position variance keys ignore zero and set the box
                                                                                                                        // jitter width directly.
                                                                                                                        if(t_key.compareTo("sourcePositionVariancex")==0) {
                                                                                                                            if(t_f!=0.0f) {
                                                                                                                                p_SpawnXSpread2(t_f);
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            if(t_key.compareTo("sourcePositionVariancey")==0) {
                                                                                                                                if(t_f!=0.0f) {
                                                                                                                                    p_SpawnYSpread2(t_f);
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Source position becomes the emitter origin used by
                                                                                                                                // Emit3 and Emit4.
                                                                                                                                if(t_key.compareTo("sourcePositionx")==0) {
                                                                                                                                    p_X2(t_f);
                                                                                                                                } else {
                                                                                                                                    if(t_key.compareTo("sourcePositiony")==0) {
                                                                                                                                        p_Y2(t_f);
                                                                                                                                    } else {
                                                                                                                                        // Particle sizes are only stored here. They become
                                                                                                                                        // scales when textureFileName is read, so they take
                                                                                                                                        // effect only if they come before it.
                                                                                                                                        if(t_key.compareTo("finishParticleSize")==0) {
                                                                                                                                            t_finishParticleSize = t_f;
                                                                                                                                        } else {
                                                                                                                                            if(t_key.compareTo("finishParticleSizeVariance")==0) {
                                                                                                                                                t_finishParticleSizeVariance = t_f;
                                                                                                                                            } else {
                                                                                                                                                if(t_key.compareTo("startParticleSize")==0) {
                                                                                                                                                    t_startParticleSize = t_f;
                                                                                                                                                } else {
                                                                                                                                                    if(t_key.compareTo("startParticleSizeVariance")==0) {
                                                                                                                                                        t_startParticleSizeVariance = t_f;
                                                                                                                                                    } else {
                                                                                                                                                        // The angle's sign is inverted before it is stored
                                                                                                                                                        // as the polar direction. Any nonzero value also
                                                                                                                                                        // switches to polar mode.
                                                                                                                                                        if(t_key.compareTo("angle")==0) {
                                                                                                                                                            p_PolarVelocityAngle2(-t_f);
                                                                                                                                                        } else {
                                                                                                                                                            if(t_key.compareTo("angleVariance")==0) {
                                                                                                                                                                p_PolarVelocityAngleSpread2(t_f);
                                                                                                                                                            } else {
                                                                                                                                                                if(t_key.compareTo("rotatePerSecond")==0) {
                                                                                                                                                                    p_RotationSpeed2(t_f);
                                                                                                                                                                } else {
                                                                                                                                                                    if(t_key.compareTo("rotatePerSecondVariance")==0) {
                                                                                                                                                                        p_RotationSpeedSpread2(t_f);
                                                                                                                                                                    } else {
                                                                                                                                                                        // Converted to a rotation speed that reaches the end
                                                                                                                                                                        // angle over m_life: start 0°, end 180° and life 3
                                                                                                                                                                        // give 60° per unit time. This needs rotationStart
                                                                                                                                                                        // and particleLifespan earlier in the data.
                                                                                                                                                                        if(t_key.compareTo("rotationEnd")==0) {
                                                                                                                                                                            if(t_f!=0.0f) {
                                                                                                                                                                                p_RotationSpeed2((t_f - p_Rotation2())/m_life);
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            // The variance uses the same division by life, e.g.
                                                                                                                                                                            // 90 over life 3 gives a speed spread of 30° per
                                                                                                                                                                            // unit time.
                                                                                                                                                                            if(t_key.compareTo("rotationEndVariance")==0) {
                                                                                                                                                                                if(t_f!=0.0f) {
                                                                                                                                                                                    p_RotationSpeedSpread2(t_f / m_life);
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                if(t_key.compareTo("rotationStart")==0) {
                                                                                                                                                                                    p_Rotation(t_f);
                                                                                                                                                                                } else {
                                                                                                                                                                                    if(t_key.compareTo("rotationStartVariance")==0) {
                                                                                                                                                                                        p_RotationSpread2(t_f);
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // Gravity keys ignore zero and set only their own
                                                                                                                                                                                        // axis of one shared constant force, so gravityx and
                                                                                                                                                                                        // gravityy combine. The y value is negated.
                                                                                                                                                                                        if(t_key.compareTo("gravityx")==0) {
                                                                                                                                                                                            if(t_f!=0.0f) {
                                                                                                                                                                                                p_SetGravityForce(t_f,0.0f);
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            if(t_key.compareTo("gravityy")==0) {
                                                                                                                                                                                                if(t_f!=0.0f) {
                                                                                                                                                                                                    p_SetGravityForce(0.0f,-t_f);
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // Speed and its variance feed the polar model, and a
                                                                                                                                                                                                // nonzero value switches to it.
                                                                                                                                                                                                if(t_key.compareTo("speed")==0) {
                                                                                                                                                                                                    p_PolarVelocityAmplitude2(t_f);
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    if(t_key.compareTo("speedVariance")==0) {
                                                                                                                                                                                                        p_PolarVelocityAmplitudeSpread2(t_f);
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        // Loads the texture through the graphics wrapper
                                                                                                                                                                                                        // only to read its width. The stored name drops its
                                                                                                                                                                                                        // last four characters when it contains a dot
                                                                                                                                                                                                        // ("fire.png" → "fire"), and ImageName2 adds ".png"
                                                                                                                                                                                                        // back when fetching.
                                                                                                                                                                                                        if(t_key.compareTo("textureFileName")==0) {
                                                                                                                                                                                                            c_Image t_img = bb_graphics_wrappedmojo2.g_LoadImage(t_node.p_value(),1,c_Image.m_DefaultFlags);
                                                                                                                                                                                                            String t_name2 = t_node.p_value();
                                                                                                                                                                                                            if(t_name2.indexOf(".")!=-1) {
                                                                                                                                                                                                                t_name2 = bb_std_lang.slice(t_name2,0,t_name2.length() - 4);
                                                                                                                                                                                                            }
                                                                                                                                                                                                            p_ImageName2(t_name2);
                                                                                                                                                                                                            if(t_img!=null) {
                                                                                                                                                                                                                // Sizes become scales relative to the image width:
                                                                                                                                                                                                                // start size 64 on a 32-wide image gives start scale
                                                                                                                                                                                                                // 4 (64/32 × 2). Start variance uses factor 3, and
                                                                                                                                                                                                                // the end values factor 1. If the image does not
                                                                                                                                                                                                                // load, the scales keep their previous values.
                                                                                                                                                                                                                p_StartScale(t_startParticleSize / (float)(t_img.p_Width()) * 2.0f);
                                                                                                                                                                                                                p_StartScaleSpread(t_startParticleSizeVariance / (float)(t_img.p_Width()) * 3.0f);
                                                                                                                                                                                                                p_EndScale(t_finishParticleSize / (float)(t_img.p_Width()));
                                                                                                                                                                                                                p_EndScaleSpread(t_finishParticleSizeVariance / (float)(t_img.p_Width()));
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // Unrecognised keys are only printed, so loading
                                                                                                                                                                                                            // continues.
                                                                                                                                                                                                            bb_std_lang.print("particle xml load: <unknown key> " + t_key);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    /**
     * True when no image is set, so emitters without an image never hold back SubUpdate.
     */
    public final boolean p_Loaded() {
        if(m_image!=null) {
            return m_image.p_Loaded();
        } else {
            return true;
        }
    }
    public final float p_MaxEndAlpha() {
        return m_maxEndAlpha;
    }
    /**
     * Sets one bound. If it drops below the min, MinEndAlpha2 pulls the min down to match; that
     * call then finds max ≥ min and stops, so the mutual calls end after one step.
     */
    public final void p_MaxEndAlpha2(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        t_v = bb_math.g_Min2(bb_math.g_Max2(t_v, 0.0f),1.0f);
        m_maxEndAlpha = t_v;
        if(m_minEndAlpha>t_v) {
            p_MinEndAlpha2(t_v);
        }
    }
    public final int p_MaxEndBlue() {
        return m_maxEndBlue;
    }
    /**
     * Same as MaxEndAlpha2 in 0..255: with min 150, setting max 100 makes both 100.
     */
    public final void p_MaxEndBlue2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxEndBlue = t_v;
        if(m_minEndBlue>t_v) {
            p_MinEndBlue2(t_v);
        }
    }
    public final int p_MaxEndGreen() {
        return m_maxEndGreen;
    }
    /**
     * Same bound-keeping pattern for the maximum end green.
     */
    public final void p_MaxEndGreen2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxEndGreen = t_v;
        if(m_minEndGreen>t_v) {
            p_MinEndGreen2(t_v);
        }
    }
    public final int p_MaxEndRed() {
        return m_maxEndRed;
    }
    /**
     * Same bound-keeping pattern for the maximum end red.
     */
    public final void p_MaxEndRed2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxEndRed = t_v;
        if(m_minEndRed>t_v) {
            p_MinEndRed2(t_v);
        }
    }
    public final float p_MaxStartAlpha() {
        return m_maxStartAlpha;
    }
    /**
     * Same bound-keeping pattern for the maximum start alpha in 0..1. The XML variance keys call
     * it right after the matching min setter.
     */
    public final void p_MaxStartAlpha2(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        t_v = bb_math.g_Min2(bb_math.g_Max2(t_v, 0.0f),1.0f);
        m_maxStartAlpha = t_v;
        if(m_minStartAlpha>t_v) {
            p_MinStartAlpha2(t_v);
        }
    }
    public final int p_MaxStartBlue() {
        return m_maxStartBlue;
    }
    /**
     * Same bound-keeping pattern for the maximum start blue.
     */
    public final void p_MaxStartBlue2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxStartBlue = t_v;
        if(m_minStartBlue>t_v) {
            p_MinStartBlue2(t_v);
        }
    }
    public final int p_MaxStartGreen() {
        return m_maxStartGreen;
    }
    /**
     * Same bound-keeping pattern for the maximum start green.
     */
    public final void p_MaxStartGreen2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxStartGreen = t_v;
        if(m_minStartGreen>t_v) {
            p_MinStartGreen2(t_v);
        }
    }
    public final int p_MaxStartRed() {
        return m_maxStartRed;
    }
    /**
     * Same bound-keeping pattern for the maximum start red.
     */
    public final void p_MaxStartRed2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxStartRed = t_v;
        if(m_minStartRed>t_v) {
            p_MinStartRed2(t_v);
        }
    }
    public final float p_MinEndAlpha() {
        return m_minEndAlpha;
    }
    /**
     * Mirror of MaxEndAlpha2: raising the min above the max pushes the max up, e.g. max 0.3 with
     * min set to 0.6 makes both 0.6.
     */
    public final void p_MinEndAlpha2(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        t_v = bb_math.g_Min2(bb_math.g_Max2(t_v, 0.0f),1.0f);
        m_minEndAlpha = t_v;
        if(m_maxEndAlpha<t_v) {
            p_MaxEndAlpha2(t_v);
        }
    }
    public final int p_MinEndBlue() {
        return m_minEndBlue;
    }
    /**
     * Mirror of MaxEndBlue2: the min is clamped to 0..255 and the max is raised to it when needed.
     */
    public final void p_MinEndBlue2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minEndBlue = t_v;
        if(m_maxEndBlue<t_v) {
            p_MaxEndBlue2(t_v);
        }
    }
    public final int p_MinEndGreen() {
        return m_minEndGreen;
    }
    /**
     * Same mirror pattern for the minimum end green.
     */
    public final void p_MinEndGreen2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minEndGreen = t_v;
        if(m_maxEndGreen<t_v) {
            p_MaxEndGreen2(t_v);
        }
    }
    public final int p_MinEndRed() {
        return m_minEndRed;
    }
    /**
     * Same mirror pattern for the minimum end red.
     */
    public final void p_MinEndRed2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minEndRed = t_v;
        if(m_maxEndRed<t_v) {
            p_MaxEndRed2(t_v);
        }
    }
    public final float p_MinStartAlpha() {
        return m_minStartAlpha;
    }
    /**
     * Same mirror pattern for the minimum start alpha in 0..1.
     */
    public final void p_MinStartAlpha2(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        t_v = bb_math.g_Min2(bb_math.g_Max2(t_v, 0.0f),1.0f);
        m_minStartAlpha = t_v;
        if(m_maxStartAlpha<t_v) {
            p_MaxStartAlpha2(t_v);
        }
    }
    public final int p_MinStartBlue() {
        return m_minStartBlue;
    }
    /**
     * Same mirror pattern for the minimum start blue.
     */
    public final void p_MinStartBlue2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minStartBlue = t_v;
        if(m_maxStartBlue<t_v) {
            p_MaxStartBlue2(t_v);
        }
    }
    public final int p_MinStartGreen() {
        return m_minStartGreen;
    }
    /**
     * Same mirror pattern for the minimum start green.
     */
    public final void p_MinStartGreen2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minStartGreen = t_v;
        if(m_maxStartGreen<t_v) {
            p_MaxStartGreen2(t_v);
        }
    }
    public final int p_MinStartRed() {
        return m_minStartRed;
    }
    /**
     * Same mirror pattern for the minimum start red.
     */
    public final void p_MinStartRed2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minStartRed = t_v;
        if(m_maxStartRed<t_v) {
            p_MaxStartRed2(t_v);
        }
    }
    public final boolean p_MotionAligned() {
        return m_motionAligned;
    }
    public final void p_MotionAligned2(boolean t_v) {
        m_motionAligned = t_v;
    }
    public final String p_Name() {
        return m_name;
    }
    public final int p_Name2(String t_name) {
        m_name = t_name;
        return 0;
    }
    public final float p_PolarVelocityAmplitude() {
        return m_polarVelocityAmplitude;
    }
    /**
     * A nonzero value switches to polar mode, which zeroes all four cartesian velocity fields.
     * Zero is stored without switching.
     */
    public final void p_PolarVelocityAmplitude2(float t_a) {
        m_polarVelocityAmplitude = t_a;
        if(t_a!=0.0f) {
            p_UsePolar2(true);
        }
    }
    public final float p_PolarVelocityAmplitudeSpread() {
        return m_polarVelocityAmplitudeSpread;
    }
    public final void p_PolarVelocityAmplitudeSpread2(float t_a) {
        m_polarVelocityAmplitudeSpread = t_a;
        if(t_a!=0.0f) {
            p_UsePolar2(true);
        }
    }
    /**
     * Returns degrees. The field itself holds radians.
     */
    public final float p_PolarVelocityAngle() {
        return m_polarVelocityAngle * 57.29577951308232f;
    }
    /**
     * Takes degrees and stores radians. A nonzero angle switches to polar mode just as the
     * amplitude setter does.
     */
    public final void p_PolarVelocityAngle2(float t_a) {
        m_polarVelocityAngle = t_a * 0.017453292519943295f;
        if(t_a!=0.0f) {
            p_UsePolar2(true);
        }
    }
    public final float p_PolarVelocityAngleSpread() {
        return m_polarVelocityAngleSpread * 57.29577951308232f;
    }
    /**
     * Same as PolarVelocityAngle2 for the spread.
     */
    public final void p_PolarVelocityAngleSpread2(float t_a) {
        m_polarVelocityAngleSpread = t_a * 0.017453292519943295f;
        if(t_a!=0.0f) {
            p_UsePolar2(true);
        }
    }
    /**
     * Retries only lookups that have a name but no emitter yet, so emitters that reference ones
     * defined later can be resolved once all are loaded. Existing references are kept. Always
     * returns 0.
     */
    public final int p_ReattachSubEmitters() {
        if(m_subEmitterName.compareTo("")!=0 && m_subEmitter==null) {
            m_subEmitter = m_particleData.p_FindEmitterByName(m_subEmitterName);
        }
        if(m_deathEmitterName.compareTo("")!=0 && m_deathEmitter==null) {
            m_deathEmitter = m_particleData.p_FindEmitterByName(m_deathEmitterName);
        }
        return 0;
    }
    /**
     * Returns only the minimum start red.
     */
    public final int p_Red() {
        return m_minStartRed;
    }
    /**
     * −1 leaves red untouched. Other values are clamped to 0..255 and written to both start and
     * end ranges, so red stays constant.
     */
    public final void p_Red2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_minStartRed = t_v;
        m_maxStartRed = t_v;
        m_minEndRed = t_v;
        m_maxEndRed = t_v;
    }
    /**
     * Calls p_PopUse on the image but keeps the reference. Does nothing when there is no image.
     */
    public final int p_ReleaseImage() {
        if(m_image!=null) {
            m_image.p_PopUse();
        }
        return 0;
    }
    /**
     * Takes degrees and stores radians, the same convention as the other rotation setters.
     */
    public final void p_Rotation(float t_a) {
        m_rotation = t_a * 0.017453292519943295f;
    }
    public final float p_Rotation2() {
        return m_rotation * 57.29577951308232f;
    }
    public final float p_RotationSpeed() {
        return m_rotationSpeed * 57.29577951308232f;
    }
    /**
     * Degrees per unit time in, radians stored. The same conversion applies to the spread setters
     * below.
     */
    public final void p_RotationSpeed2(float t_a) {
        m_rotationSpeed = t_a * 0.017453292519943295f;
    }
    public final float p_RotationSpeedSpread() {
        return m_rotationSpeedSpread * 57.29577951308232f;
    }
    public final void p_RotationSpeedSpread2(float t_a) {
        m_rotationSpeedSpread = t_a * 0.017453292519943295f;
    }
    public final float p_RotationSpread() {
        return m_rotationSpread * 57.29577951308232f;
    }
    public final void p_RotationSpread2(float t_a) {
        m_rotationSpread = t_a * 0.017453292519943295f;
    }
    /**
     * Sets start and end alike, so particles keep one size unless StartScale or EndScale later
     * override it.
     */
    public final void p_Scale2(float t_v) {
        m_startScale = t_v;
        m_endScale = t_v;
    }
    /**
     * Sets the start and end spreads alike.
     */
    public final void p_ScaleSpread(float t_v) {
        m_startScaleSpread = t_v;
        m_endScaleSpread = t_v;
    }
    /**
     * Reuses the first constant force or creates and appends one. Zero components are not written,
     * so calls with (3, 0) and then (0, −9) set VX to 3 and VY to −9 on the same force.
     */
    public final int p_SetGravityForce(float t_x,float t_y) {
        c_ConstantForce t_cf = p_GetConstantForce();
        if(t_cf==null) {
            t_cf = (new c_ConstantForce()).m_ConstantForce_new3();
            p_AddForce(t_cf);
        }
        if(t_x!=0.0f) {
            t_cf.p_VX2(t_x);
        }
        if(t_y!=0.0f) {
            t_cf.p_VY2(t_y);
        }
        return 0;
    }
    public final boolean p_SmoothEnd() {
        return m_smoothEnd;
    }
    public final void p_SmoothEnd2(boolean t_v) {
        m_smoothEnd = t_v;
    }
    public final boolean p_SmoothStart() {
        return m_smoothStart;
    }
    public final void p_SmoothStart2(boolean t_v) {
        m_smoothStart = t_v;
    }
    public final float p_SpawnMaxRange() {
        return m_spawnMaxRange;
    }
    /**
     * Lowering the max below the min drags the min down with it: min 20 with max set to 10 makes
     * both 10.
     */
    public final void p_SpawnMaxRange2(float t_v) {
        if(m_spawnMinRange>t_v) {
            m_spawnMinRange = t_v;
        }
        m_spawnMaxRange = t_v;
    }
    public final float p_SpawnMinRange() {
        return m_spawnMinRange;
    }
    /**
     * Raising the min above the max pushes the max up with it: max 5 with min set to 8 makes both
     * 8.
     */
    public final void p_SpawnMinRange2(float t_v) {
        if(m_spawnMaxRange<t_v) {
            m_spawnMaxRange = t_v;
        }
        m_spawnMinRange = t_v;
    }
    public final float p_SpawnXSpread() {
        return m_spawnXSpread;
    }
    public final void p_SpawnXSpread2(float t_a) {
        m_spawnXSpread = t_a;
    }
    public final float p_SpawnYSpread() {
        return m_spawnYSpread;
    }
    public final void p_SpawnYSpread2(float t_a) {
        m_spawnYSpread = t_a;
    }
    public final float p_StartAlpha() {
        return m_minStartAlpha;
    }
    /**
     * Sets both bounds of the start-alpha range. −1 is ignored, and other values are clamped to
     * 0..1.
     */
    public final void p_StartAlpha2(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        t_v = bb_math.g_Min2(bb_math.g_Max2(t_v, 0.0f),1.0f);
        m_maxStartAlpha = t_v;
        m_minStartAlpha = t_v;
    }
    public final int p_StartBlue() {
        return m_minStartBlue;
    }
    /**
     * Sets both bounds of the start-blue range. −1 is ignored, and other values are clamped to
     * 0..255.
     */
    public final void p_StartBlue2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxStartBlue = t_v;
        m_minStartBlue = t_v;
    }
    public final int p_StartGreen() {
        return m_minStartGreen;
    }
    /**
     * Same as StartBlue2 for green.
     */
    public final void p_StartGreen2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxStartGreen = t_v;
        m_minStartGreen = t_v;
    }
    public final int p_StartRed() {
        return m_minStartRed;
    }
    /**
     * Same as StartBlue2 for red.
     */
    public final void p_StartRed2(int t_v) {
        if(t_v==-1) {
            return;
        }
        t_v = bb_math.g_Min(bb_math.g_Max(t_v, 0),255);
        m_maxStartRed = t_v;
        m_minStartRed = t_v;
    }
    /**
     * −1 means not given and is ignored. No clamp is applied here, since the 0.01 floor is applied
     * at emit time.
     */
    public final void p_StartScale(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        m_startScale = t_v;
    }
    public final float p_StartScale2() {
        return m_startScale;
    }
    /**
     * −1 means not given and is ignored, otherwise the value is stored as is.
     */
    public final void p_StartScaleSpread(float t_v) {
        if(t_v==-1.0f) {
            return;
        }
        m_startScaleSpread = t_v;
    }
    public final float p_StartScaleSpread2() {
        return m_startScaleSpread;
    }
    public final String p_SubEmitterName() {
        return m_subEmitterName;
    }
    /**
     * Clears and re-resolves the way DeathEmitterName2 does. A particle picks up the sub-emitter's
     * timers only if it is resolved when the particle is created.
     */
    public final int p_SubEmitterName2(String t_name) {
        m_subEmitterName = t_name;
        m_subEmitter = null;
        if(t_name.compareTo("")!=0) {
            m_subEmitter = m_particleData.p_FindEmitterByName(t_name);
        }
        return 0;
    }
    /**
     * Runs this emitter for one parent particle over one time step, keeping all timing state on
     * the parent. Returns 0 in all cases.
     */
    public final int p_SubUpdate(c_ParticleGroup t_particles,c_Particle t_parent,float t_deltaTime) {
        int t_num = 0;
        // While the image is not yet loaded, nothing is emitted and no timer advances.
        if(m_image!=null) {
            if(!m_image.p_Loaded()) {
                return 0;
            }
        }
        // The delay counts down on the parent. On the step where it crosses zero, only the
        // overshoot is used, e.g. timer 0.05 and step 0.1 emit for 0.05.
        if(m_emitDelay>0.0f && t_parent.m_emitDelayTimer>0.0f) {
            t_parent.m_emitDelayTimer = t_parent.m_emitDelayTimer - t_deltaTime;
            if(t_parent.m_emitDelayTimer>=0.0f) {
                return 0;
            } else {
                t_deltaTime = -t_parent.m_emitDelayTimer;
            }
        }
        // A positive duration limits emission. The last step is cut to what remains, e.g. 0.02
        // left of a 0.1 step emits for 0.02, and after that nothing more is emitted.
        if(m_emitDuration>0.0f) {
            if(t_parent.m_emitDurationTimer>0.0f) {
                if(t_parent.m_emitDurationTimer<t_deltaTime) {
                    t_deltaTime = t_parent.m_emitDurationTimer;
                    t_parent.m_emitDurationTimer = 0.0f;
                } else {
                    t_parent.m_emitDurationTimer = t_parent.m_emitDurationTimer - t_deltaTime;
                }
            } else {
                return 0;
            }
        }
        // Rate × time is added and the whole part emitted, keeping the fraction. For example, rate
        // 20 with step 0.016 adds 0.32 per step, so the fourth step emits one and keeps 0.28.
        t_parent.m_emitAccumulator = t_parent.m_emitAccumulator + m_emitRate * t_deltaTime;
        t_num = (int)(t_parent.m_emitAccumulator);
        if(t_num>0) {
            // The parent position is divided by its scale so EmitAtAngleRadians' multiplication by
            // the same scale places particles back at the parent.
            p_EmitAt(t_particles,t_num,t_parent.m_x/t_parent.m_scale,t_parent.m_y/t_parent.m_scale,t_parent.m_rotation,t_parent.m_scale,t_parent.m_scale,1.0f,(float)(t_parent.m_red)/255.0f,(float)(t_parent.m_green)/255.0f,(float)(t_parent.m_blue)/255.0f);
            t_parent.m_emitAccumulator = t_parent.m_emitAccumulator - (float)(t_num);
        }
        return 0;
    }
    /**
     * Releases the previous image before fetching "<name>.png" from c_ImageManager. An empty name
     * leaves no image. A new image sets the recenter flag so frame size and anchors are recomputed
     * once it loads.
     */
    public final int p_UpdateImage2() {
        if(m_image!=null) {
            m_image.p_PopUse();
        }
        m_image = null;
        if(m_imageName.length()!=0) {
            m_image = c_ImageManager.m_GetEnImage(m_imageName + ".png",true,true);
        }
        if(m_image!=null) {
            m_resetCenteringData = true;
        }
        return 0;
    }
    public final boolean p_UsePolar() {
        return m_usePolar;
    }
    /**
     * Switching either way zeroes the other model's four values, so only one model holds nonzero
     * settings. The velocity setters call this only with nonzero values.
     */
    public final void p_UsePolar2(boolean t_v) {
        if(t_v) {
            m_velocityX = 0.0f;
            m_velocityY = 0.0f;
            m_velocityXSpread = 0.0f;
            m_velocityYSpread = 0.0f;
        } else {
            m_polarVelocityAmplitude = 0.0f;
            m_polarVelocityAmplitudeSpread = 0.0f;
            m_polarVelocityAngle = 0.0f;
            m_polarVelocityAngleSpread = 0.0f;
        }
        m_usePolar = t_v;
    }
    public final float p_VelocityX() {
        return m_velocityX;
    }
    /**
     * The value is stored before switching, and the switch zeroes only polar fields, so it
     * survives. Zero does not change the mode.
     */
    public final void p_VelocityX2(float t_v) {
        m_velocityX = t_v;
        if(t_v!=0.0f) {
            p_UsePolar2(false);
        }
    }
    public final float p_VelocityXSpread() {
        return m_velocityXSpread;
    }
    /**
     * Same switching rule as VelocityX2. The default constructor relies on it to start in
     * cartesian mode.
     */
    public final void p_VelocityXSpread2(float t_v) {
        m_velocityXSpread = t_v;
        if(t_v!=0.0f) {
            p_UsePolar2(false);
        }
    }
    public final float p_VelocityY() {
        return m_velocityY;
    }
    /**
     * Same switching rule as VelocityX2 for the vertical component.
     */
    public final void p_VelocityY2(float t_v) {
        m_velocityY = t_v;
        if(t_v!=0.0f) {
            p_UsePolar2(false);
        }
    }
    public final float p_VelocityYSpread() {
        return m_velocityYSpread;
    }
    /**
     * Same switching rule as VelocityX2 for the vertical spread.
     */
    public final void p_VelocityYSpread2(float t_v) {
        m_velocityYSpread = t_v;
        if(t_v!=0.0f) {
            p_UsePolar2(false);
        }
    }
    public final float p_X() {
        return m_x;
    }
    /**
     * Sets the origin used by Emit3 and Emit4. Particles already emitted do not move.
     */
    public final void p_X2(float t_v) {
        m_x = t_v;
    }
    public final float p_Y() {
        return m_y;
    }
    public final void p_Y2(float t_v) {
        m_y = t_v;
    }
}
