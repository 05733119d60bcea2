/*
 * Drives one emitter within a particle group over time. It handles an optional start delay, an
 * optional emission duration, and a fractional accumulator that turns rate times elapsed time into
 * whole particle counts. p_Init33 grabs the emitter's image and resets the timers from the
 * emitter's settings, and p_Destroy releases that image. p_Update6 runs per frame and emits
 * through the emitter into the group.
 */
package com.solvelix.wordvistas;

class c_EmitterControl{
    c_ParticleGroup m_group=null;
    c_Emitter m_emitter=null;
    float m_emitDelayTimer=.0f;
    float m_emitDurationTimer=.0f;
    float m_emitAccumulator=.0f;
    public c_EmitterControl(){
    }
    public final c_EmitterControl m_EmitterControl_new(c_ParticleGroup group,c_Emitter emitter2){
        this.p_Init33(group,emitter2);
        return this;
    }
    public final c_EmitterControl m_EmitterControl_new2(){
        return this;
    }
    public final int p_Destroy(){
        this.m_group=null;
        this.m_emitter.p_ReleaseImage();
        return 0;
    }
    public final c_EmitterControl p_Init33(c_ParticleGroup parent,c_Emitter emitter2){
        this.m_group=parent;
        this.m_emitter=emitter2;
        this.m_emitter.p_GrabImage2();
        this.p_Reset();
        return this;
    }
    /**
     * Returns 1 while a delay is still pending. Returns 0 once the duration has expired, or when
     * the rate is not positive and less than one whole particle is pending. Sub-emit-only emitters
     * are never active.
     */
    public final int p_IsActive(){
        if(this.m_emitter.m_subEmitOnly){
            return 0;
        }
        if(this.m_emitter.m_emitDelay>.0f && this.m_emitDelayTimer>.0f){
            return 1;
        }
        if(this.m_emitter.m_emitDuration>.0f && this.m_emitDurationTimer<=.0f){
            return 0;
        }
        if(this.m_emitter.m_emitRate<=.0f && this.m_emitAccumulator<1.0f){
            return 0;
        }
        return 1;
    }
    public final boolean p_Loaded(){
        return this.m_emitter.p_Loaded();
    }
    public final int p_Reset(){
        this.m_emitDelayTimer=this.m_emitter.m_emitDelay;
        this.m_emitDurationTimer=this.m_emitter.m_emitDuration;
        // Seeding the accumulator with the initial count makes the first update after the delay
        // emit that burst.
        this.m_emitAccumulator=this.m_emitter.m_emitInitial;
        return 0;
    }
    public final int p_Update6(float frameTime,float groupAngle,float overrideX,float overrideY){
        if(this.m_emitter.m_subEmitOnly){
            return 0;
        }
        if(!this.m_emitter.p_Loaded()){
            return 0;
        }
        // Converts the group angle from degrees to radians.
        float da=groupAngle*0.0174532924f;
        float dt=frameTime;
        if(this.m_emitter.m_emitDelay>.0f && this.m_emitDelayTimer>.0f){
            this.m_emitDelayTimer-=dt;
            if(this.m_emitDelayTimer>=.0f){
                return 0;
            }
            // Only the time past the end of the delay counts toward emission. Example: a delay
            // timer of 0.1 and a frame of 0.25 leave -0.15, so dt becomes 0.15.
            dt=-this.m_emitDelayTimer;
        }
        if(this.m_emitter.m_emitDuration>.0f){
            if(this.m_emitDurationTimer<=.0f){
                return 0;
            }
            // Clamps dt to the remaining duration, so the last frame emits only for the time left.
            if(this.m_emitDurationTimer<dt){
                dt=this.m_emitDurationTimer;
                this.m_emitDurationTimer=.0f;
            }else{
                this.m_emitDurationTimer-=dt;
            }
        }
        // Example: a rate of 30 per second with dt 0.05 adds 1.5, so 1 particle is emitted and 0.5
        // carries to the next frame.
        this.m_emitAccumulator+=this.m_emitter.m_emitRate*dt;
        int em=(int)this.m_emitAccumulator;
        if(em>0){
            this.m_emitter.p_Emit4(this.m_group,em,da,overrideX,overrideY);
            this.m_emitAccumulator-=(float)em;
        }
        return 0;
    }
}
