/*
 * Routes every drawing, state and transform call to one shared canvas held in g_DefaultCanvas, so
 * callers never pass a canvas around. g_CreateDefaultCanvas must run first: until then the field
 * is null and every other method throws NullPointerException. g_ResetDefaultCanvas then puts
 * blend, colour, alpha, scissor, viewport and projection back to values covering the whole device.
 * The numeric suffixes here do not always match the canvas method they call, so check the target
 * when changing an overload.
 */
package com.solvelix.wordvistas;

class bb_graphics_defaultcanvas {
    /**
     * Shared canvas used by every method below; null until g_CreateDefaultCanvas assigns it, and
     * replaced outright if that method runs again.
     */
    static c_Canvas g_DefaultCanvas;

    public static void g_Clear(float r, float g, float b, float alpha) {
        g_DefaultCanvas.p_Clear2(r, g, b, alpha);
    }

    public static void g_Clear2(int argb) {
        g_DefaultCanvas.p_Clear4(argb);
    }

    public static void g_Clear3(c_Color color) {
        g_DefaultCanvas.p_Clear3(color);
    }

    public static void g_CreateDefaultCanvas() {
        // Builds a fresh canvas with a null argument; any state set on the previous canvas is
        // lost.
        g_DefaultCanvas = new c_Canvas().m_Canvas_new(null);
    }

    public static void g_DrawImage(c_Image image) {
        g_DefaultCanvas.p_DrawImage(image);
    }

    /**
     * The suffixes cross here: g_DrawImage2 (position only) calls p_DrawImage4, while g_DrawImage4
     * (rotation and scale) calls p_DrawImage2.
     */
    public static void g_DrawImage2(c_Image image, float x, float y) {
        g_DefaultCanvas.p_DrawImage4(image, x, y);
    }

    public static void g_DrawImage3(c_Image image, float x, float y, float rotation) {
        g_DefaultCanvas.p_DrawImage3(image, x, y, rotation);
    }

    public static void g_DrawImage4(c_Image image, float x, float y, float rotation, float scaleX, float scaleY) {
        g_DefaultCanvas.p_DrawImage2(image, x, y, rotation, scaleX, scaleY);
    }

    public static void g_DrawImageRect(c_Image image, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight, float rotation, float scaleX, float scaleY) {
        g_DefaultCanvas.p_DrawImageRect(image, x, y, srcX, srcY, srcWidth, srcHeight, rotation, scaleX, scaleY);
    }

    public static void g_DrawLine(float x0, float y0, float x1, float y1, c_Material material, float s0, float t0, float s1, float t1) {
        g_DefaultCanvas.p_DrawLine(x0, y0, x1, y1, material, s0, t0, s1, t1);
    }

    public static void g_DrawOval(float x, float y, float width, float height, c_Material material) {
        g_DefaultCanvas.p_DrawOval(x, y, width, height, material);
    }

    public static void g_DrawPoint(float x, float y, c_Material material, float s, float t) {
        g_DefaultCanvas.p_DrawPoint(x, y, material, s, t);
    }

    public static void g_DrawPoly(float[] xy, c_Material material) {
        g_DefaultCanvas.p_DrawPoly(xy, material);
    }

    public static void g_DrawPrimitives(int type, int count, float[] xyz, c_Material material) {
        g_DefaultCanvas.p_DrawPrimitives(type, count, xyz, material);
    }

    public static void g_DrawPrimitives2(int type, int count, float[] xyz, float[] texCoords, c_Material material) {
        g_DefaultCanvas.p_DrawPrimitives2(type, count, xyz, texCoords, material);
    }

    public static void g_DrawPrimitives3(int type, int count, float[] xyz, float[] texCoords, int[] colors, c_Material material) {
        g_DefaultCanvas.p_DrawPrimitives3(type, count, xyz, texCoords, colors, material);
    }

    public static void g_DrawRect(float x, float y, float width, float height, c_Material material, float s0, float t0, float s1, float t1) {
        g_DefaultCanvas.p_DrawRect(x, y, width, height, material, s0, t0, s1, t1);
    }

    /**
     * Suffixes cross again: g_DrawRect2 calls p_DrawRect4 and g_DrawRect4 calls p_DrawRect2, while
     * g_DrawRect3 keeps p_DrawRect3.
     */
    public static void g_DrawRect2(float x, float y, float width, float height, c_Image image) {
        g_DefaultCanvas.p_DrawRect4(x, y, width, height, image);
    }

    public static void g_DrawRect3(float x, float y, c_Image image, int srcX, int srcY, int srcWidth, int srcHeight) {
        g_DefaultCanvas.p_DrawRect3(x, y, image, srcX, srcY, srcWidth, srcHeight);
    }

    public static void g_DrawRect4(float x, float y, float width, float height, c_Image image, int srcX, int srcY, int srcWidth, int srcHeight) {
        g_DefaultCanvas.p_DrawRect2(x, y, width, height, image, srcX, srcY, srcWidth, srcHeight);
    }

    public static void g_DrawTriangleMesh(float[] verts, c_Image image, int[] colors, float[] texcoords) {
        g_DefaultCanvas.p_DrawTriangleMesh(verts, image, colors, texcoords);
    }

    public static void g_FlushDefaultCanvas() {
        g_DefaultCanvas.p_Flush();
    }

    public static float g_GetAlpha() {
        return g_DefaultCanvas.p_Alpha();
    }

    public static int g_GetBlendMode() {
        return g_DefaultCanvas.p_BlendMode();
    }

    public static float[] g_GetColor() {
        return g_DefaultCanvas.p_Color();
    }

    /**
     * Fills the caller's array instead of returning one; g_GetColor above returns the canvas's own
     * array.
     */
    public static void g_GetColor2(float[] result) {
        g_DefaultCanvas.p_GetColor(result);
    }

    /**
     * Writes the current transform into the caller's array, which must be large enough for what
     * p_GetMatrix writes.
     */
    public static void g_GetMatrix(float[] result) {
        g_DefaultCanvas.p_GetMatrix(result);
    }

    public static int[] g_GetScissor() {
        return g_DefaultCanvas.p_Scissor();
    }

    public static void g_PopMatrix() {
        g_DefaultCanvas.p_PopMatrix();
    }

    public static void g_PushMatrix() {
        g_DefaultCanvas.p_PushMatrix();
    }

    public static void g_ReadPixels(int x, int y, int width, int height, c_DataBuffer dstData, int offset, int pitch) {
        g_DefaultCanvas.p_ReadPixels(x, y, width, height, dstData, offset, pitch);
    }

    /**
     * Blend mode 1, white colour and alpha 1 are set first, then scissor, viewport and projection
     * are all sized from one device-size read. For an 800x600 device, scissor and viewport become
     * (0, 0, 800, 600) and the projection spans left 0, right 800, bottom 0, top 600, z -1 to 1.
     */
    public static void g_ResetDefaultCanvas() {
        g_SetBlendMode(1);
        g_SetColor(1.0f, 1.0f, 1.0f);
        g_SetAlpha(1.0f);
        // The size is read once so the scissor, viewport and projection below all agree, even if
        // the device size changes during the reset.
        int deviceWidth = bb_app.g_DeviceWidth();
        int deviceHeight = bb_app.g_DeviceHeight();
        g_SetScissor(0, 0, deviceWidth, deviceHeight);
        g_SetViewport(0,0, deviceWidth, deviceHeight);
        g_SetProjection2d(0, (float)deviceWidth, 0, (float)deviceHeight, -1, 1);
    }

    public static void g_Rotate(float rotateDegs) {
        g_DefaultCanvas.p_Rotate(rotateDegs);
    }

    public static void g_Scale(float scaleX, float scaleY) {
        g_DefaultCanvas.p_Scale(scaleX, scaleY);
    }

    public static void g_SetAlpha(float alpha) {
        g_DefaultCanvas.p_SetAlpha(alpha);
    }

    public static void g_SetBlendMode(int blend) {
        g_DefaultCanvas.p_SetBlendMode(blend);
    }

    public static void g_SetColor(float r, float g, float b) {
        g_DefaultCanvas.p_SetColor(r, g, b);
    }

    public static void g_SetColor2(float r, float g, float b, float alpha) {
        g_DefaultCanvas.p_SetColor2(r, g, b, alpha);
    }

    public static void g_SetColor3(int argb) {
        g_DefaultCanvas.p_SetColor3(argb);
    }

    public static void g_SetColor4(c_Color color) {
        g_DefaultCanvas.p_SetColor4(color);
    }

    public static void g_SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
        g_DefaultCanvas.p_SetMatrix(ix, iy, jx, jy, tx, ty);
    }

    public static void g_SetProjection2d(float left, float right, float bottom, float top, float znear, float zfar) {
        g_DefaultCanvas.p_SetProjection2d(left, right, bottom, top, znear, zfar);
    }

    public static void g_SetScissor(int x, int y, int width, int height) {
        g_DefaultCanvas.p_SetScissor(x, y, width, height);
    }

    public static void g_SetViewport(int x, int y, int width, int height) {
        g_DefaultCanvas.p_SetViewport(x, y, width, height);
    }

    public static void g_Transform(float ix, float iy, float jx, float jy, float tx, float ty) {
        g_DefaultCanvas.p_Transform(ix, iy, jx, jy, tx, ty);
    }

    public static void g_Translate(float x, float y) {
        g_DefaultCanvas.p_Translate(x, y);
    }
}
