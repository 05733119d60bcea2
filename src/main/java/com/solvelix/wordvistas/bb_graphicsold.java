/*
 * Holds the graphics device given to g_SetGraphicsDevice and a shared context. g_BeginRender makes
 * that device the render device and resets matrix stack, identity transform, white colour, full
 * alpha, blend 0 and full-device scissor; g_EndRender clears the render device.
 */
package com.solvelix.wordvistas;

class bb_graphicsold {
    static gxtkGraphics g_device;
    static c_GraphicsContext g_context;
    static gxtkGraphics g_renderDevice;

    public static int g_BeginRender() {
        g_renderDevice = g_device;
        // Dereferences g_context, which is never assigned here, so it must be set before rendering
        // begins.
        g_context.m_matrixSp = 0;
        bb_graphics_wrappedmojo2.g_SetMatrix2(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
        bb_graphics_wrappedmojo2.g_SetColor(255.0f, 255.0f, 255.0f);
        bb_graphics_wrappedmojo2.g_SetAlpha(1.0f);
        bb_graphics_wrappedmojo2.g_SetBlend(0);
        bb_graphics_wrappedmojo2.g_SetScissor(0.0f, 0.0f, (float) bb_app.g_DeviceWidth(), (float) bb_app.g_DeviceHeight());
        return 0;
    }

    public static int g_EndRender() {
        g_renderDevice = null;
        return 0;
    }

    public static int g_SetGraphicsDevice(gxtkGraphics dev) {
        g_device = dev;
        return 0;
    }
}
