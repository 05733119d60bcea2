/*
 * Wraps a linked GL program. It looks up the locations of its standard uniforms once, and p_Bind
 * uploads the current render state from bb_graphics2 into them. A uniform the shader lacks reports
 * location -1 and is skipped, so one binding routine serves every shader. The shadow texture goes
 * on its own texture unit, which keeps unit 0 free for ordinary textures.
 */
package com.solvelix.wordvistas;

import android.opengl.GLES20;

class c_GLProgram {
    int m_program = 0;
    c_GLUniform[] m_matuniforms = new c_GLUniform[0];
    int m_mvpMatrix = 0;
    int m_mvMatrix = 0;
    int m_clipPosScale = 0;
    int m_globalColor = 0;
    int m_fogColor = 0;
    int m_ambientLight = 0;
    int m_lightColors = 0;
    int m_lightVectors = 0;
    int m_shadowTexture = 0;
    public c_GLProgram() {
    }
    /**
     * Looks up each uniform by its exact shader name; the program must already be linked for the
     * locations to be valid.
     */
    public final c_GLProgram m_GLProgram_new(int t_program,c_GLUniform[] t_matuniforms) {
        m_program = t_program;
        m_matuniforms = t_matuniforms;
        m_mvpMatrix = GLES20.glGetUniformLocation(t_program,"ModelViewProjectionMatrix");
        m_mvMatrix = GLES20.glGetUniformLocation(t_program,"ModelViewMatrix");
        m_clipPosScale = GLES20.glGetUniformLocation(t_program,"ClipPosScale");
        m_globalColor = GLES20.glGetUniformLocation(t_program,"GlobalColor");
        m_fogColor = GLES20.glGetUniformLocation(t_program,"FogColor");
        m_ambientLight = GLES20.glGetUniformLocation(t_program,"AmbientLight");
        m_lightColors = GLES20.glGetUniformLocation(t_program,"LightColors");
        m_lightVectors = GLES20.glGetUniformLocation(t_program,"LightVectors");
        m_shadowTexture = GLES20.glGetUniformLocation(t_program,"ShadowTexture");
        return this;
    }
    public final c_GLProgram m_GLProgram_new2() {
        return this;
    }
    /**
     * Copies the render-state globals as they are at call time, so a change to them afterwards
     * needs another bind to reach the shader.
     */
    public final void p_Bind() {
        GLES20.glUseProgram(m_program);
        if(m_mvpMatrix!=-1){
            bb_opengl_gles20._glUniformMatrix4fv(m_mvpMatrix,1,false,bb_graphics2.g_rs_modelViewProjMatrix);
        }
        if(m_mvMatrix!=-1){
            bb_opengl_gles20._glUniformMatrix4fv(m_mvMatrix,1,false,bb_graphics2.g_rs_modelViewMatrix);
        }
        if(m_clipPosScale!=-1){
            bb_opengl_gles20._glUniform4fv(m_clipPosScale,1,bb_graphics2.g_rs_clipPosScale);
        }
        if(m_globalColor!=-1){
            bb_opengl_gles20._glUniform4fv(m_globalColor,1,bb_graphics2.g_rs_globalColor);
        }
        if(m_fogColor!=-1){
            bb_opengl_gles20._glUniform4fv(m_fogColor,1,bb_graphics2.g_rs_fogColor);
        }
        if(m_ambientLight!=-1){
            bb_opengl_gles20._glUniform4fv(m_ambientLight,1,bb_graphics2.g_rs_ambientLight);
        }
        // Each light array uploads g_rs_numLights vec4 entries.
        if(m_lightColors!=-1){
            bb_opengl_gles20._glUniform4fv(m_lightColors,bb_graphics2.g_rs_numLights,bb_graphics2.g_rs_lightColors);
        }
        if(m_lightVectors!=-1){
            bb_opengl_gles20._glUniform4fv(m_lightVectors,bb_graphics2.g_rs_numLights,bb_graphics2.g_rs_lightVectors);
        }
        // Selects the unit the shadow sampler reads, matching the 7 given to glUniform1i below.
        GLES20.glActiveTexture(33991);
        if(m_shadowTexture!=-1 && bb_graphics2.g_rs_shadowTexture!=null){
            GLES20.glBindTexture(3553,bb_graphics2.g_rs_shadowTexture.p_GLTexture());
            GLES20.glUniform1i(m_shadowTexture,7);
        }else{
            // Without a shadow texture, the unit still gets a valid texture: the white one.
            GLES20.glBindTexture(3553,c_Texture.m_White().p_GLTexture());
        }
        // Returns to unit 0 so later texture binds do not replace the shadow binding.
        GLES20.glActiveTexture(33984);
    }
}
