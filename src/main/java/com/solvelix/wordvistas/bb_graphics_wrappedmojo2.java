/*
 * Adapts an older drawing interface onto the default canvas: colours given as 0–255 are divided
 * down to 0–1, blend codes 0 and 1 are mapped to canvas modes 1 and 2, and image handle flags
 * become handle fractions. Only single-frame images are supported: any other frame count or
 * non-zero frame prints a message and calls g_EndApp. Pixel readback reads from the canvas into a
 * byte buffer, flips its rows and reorders channels through g_ConvertPixelBufToMojo, then copies
 * the result into an int array. Matrix, scissor and colour getters convert the canvas's values
 * into the shapes the older interface returns.
 */
package com.solvelix.wordvistas;

class bb_graphics_wrappedmojo2 {
    /**
     * Divides each channel by 255, so (255, 128, 0) clears to about (1.0, 0.502, 0.0) with alpha
     * fixed at 1.
     */
    public static int g_Cls(float r, float g, float b) {
        bb_graphics_defaultcanvas.g_Clear(r / 255.0f, g / 255.0f, b / 255.0f, 1.0f);
        return 0;
    }

    /**
     * Copies 4-byte pixels from srcbuf to dstbuf, writing rows in reverse order, swapping the
     * first and third bytes and optionally premultiplying colour by alpha.
     */
    public static void g_ConvertPixelBufToMojo(c_DataBuffer srcbuf, c_DataBuffer dstbuf, int width, int height, boolean premultiply, int pitch, int srcoff, int dstoff) {
        // A pitch of zero or less means rows are packed, one row every width pixels.
        if (pitch <= 0) {
            pitch = width;
        }
        // rows are written bottom-up into the destination, RGBA reordered to BGRA
        for (int y = 0; y < height; y++) {
            // Destination row for source row y counts back from the end of a width*height buffer,
            // minus dstoff. For width 2, height 3, dstoff 0: y=0 starts at byte 24-8=16 (last row)
            // and y=2 starts at 0.
            int dstput = (((height * width) * 4) - dstoff) - (((y + 1) * width) * 4);
            // Pitch is in pixels, so it is multiplied by 4 to step bytes between source rows.
            int srcget = srcoff + ((y * pitch) * 4);
            for (int x = 0; x < width; x++) {
                // Masking with 255 turns the signed byte from PeekByte into 0..255.
                int r = srcbuf.PeekByte(srcget) & 255;
                int g = srcbuf.PeekByte(srcget + 1) & 255;
                int b = srcbuf.PeekByte(srcget + 2) & 255;
                int a = srcbuf.PeekByte(srcget + 3) & 255;
                // Each colour is scaled by alpha/255 and truncated: r=200 with a=128 gives s≈0.502
                // and r=100.
                if (premultiply) {
                    float s = a / 255.0f;
                    r = (int)(r * s);
                    g = (int)(g * s);
                    b = (int)(b * s);
                }
                // Output byte order is b, g, r, a, the reverse of the first three source bytes.
                dstbuf.PokeByte(dstput, b);
                dstbuf.PokeByte(dstput + 1, g);
                dstbuf.PokeByte(dstput + 2, r);
                dstbuf.PokeByte(dstput + 3, a);
                dstput = dstput + 4;
                srcget = srcget + 4;
            }
        }
    }

    public static void g_CreateDefaultCanvas() {
        bb_graphics_defaultcanvas.g_CreateDefaultCanvas();
    }

    public static c_Image g_CreateImage(int width, int height, int frames, int flags) {
        // Only one frame is supported; any other count prints the value and calls g_EndApp.
        if (frames != 1) {
            bb_std_lang.print("***CX*** CreateImage()Frames = " + String.valueOf(frames));
            bb_app.g_EndApp();
        }
        float hx, hy;
        // Flag bit 1 centres the handle at 0.5, 0.5; otherwise the handle is the top-left corner.
        if ((flags & 1) != 0) {
            hx = 0.5f;
            hy = 0.5f;
        } else {
            hx = 0.0f;
            hy = 0.0f;
        }
        // The image is always created with one frame, whatever frames held.
        return new c_Image().m_Image_new(width, height, hx, hy, 1);
    }

    public static void g_DrawImage(c_Image image, float x, float y, int frame) {
        // Only frame 0 is supported; any other value prints the frame and calls g_EndApp.
        if (frame != 0) {
            bb_std_lang.print("***CX*** DrawImage()Frame = " + String.valueOf(frame));
            bb_app.g_EndApp();
        }
        bb_graphics_defaultcanvas.g_DrawImage2(image, x, y);
    }

    public static void g_DrawImage2(c_Image image, float x, float y, float rotation, float scaleX, float scaleY, int frame) {
        if (frame != 0) {
            bb_std_lang.print("***CX*** DrawImage()Frame = " + String.valueOf(frame));
            bb_app.g_EndApp();
        }
        bb_graphics_defaultcanvas.g_DrawImage4(image, x, y, rotation, scaleX, scaleY);
    }

    public static void g_DrawImageRect2(c_Image image, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight, float rotation, float scaleX, float scaleY, int frame) {
        if (frame != 0) {
            bb_std_lang.print("***CX*** DrawImageRect()Frame = " + String.valueOf(frame));
            bb_app.g_EndApp();
        }
        bb_graphics_defaultcanvas.g_DrawImageRect(image, x, y, srcX, srcY, srcWidth, srcHeight, rotation, scaleX, scaleY);
    }

    public static void g_DrawImageRect(c_Image image, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight, int frame) {
        if (frame != 0) {
            bb_std_lang.print("***CX*** DrawImageRect()Frame = " + String.valueOf(frame));
            bb_app.g_EndApp();
        }
        // Same as g_DrawImageRect2 with no rotation and unit scale.
        bb_graphics_defaultcanvas.g_DrawImageRect(image, x, y, srcX, srcY, srcWidth, srcHeight, 0.0f, 1.0f, 1.0f);
    }

    public static void g_DrawLine(float x0, float y0, float x1, float y1) {
        // No material is passed; texture coordinates run from (0,0) to (1,0).
        bb_graphics_defaultcanvas.g_DrawLine(x0, y0, x1, y1, null, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    public static void g_DrawOval(float x, float y, float width, float height) {
        bb_graphics_defaultcanvas.g_DrawOval(x, y, width, height, null);
    }

    public static void g_DrawPoint(float x, float y) {
        bb_graphics_defaultcanvas.g_DrawPoint(x, y, null, 0.0f, 0.0f);
    }

    public static void g_DrawPoly(float[] verts) {
        bb_graphics_defaultcanvas.g_DrawPoly(verts, null);
    }

    public static void g_DrawPoly2(float[] verts, c_Image image, int frame) {
        if (frame != 0) {
            bb_std_lang.print("***CX*** DrawPoly()Frame = " + String.valueOf(frame));
            bb_app.g_EndApp();
        }
        // verts holds four floats per vertex: x, y and texture u, v in pixels. npoly is therefore
        // the vertex count, e.g. 12 floats give 3 vertices and 6-float xys and uvs arrays.
        int nverts = bb_std_lang.length(verts);
        int npoly = nverts / 4;
        float[] xys = new float[npoly * 2];
        float[] uvs = new float[npoly * 2];
        float iw = image.p_Material().p_Width();
        float ih = image.p_Material().p_Height();
        // S0 and T0 are fractions of the material size, so multiplying gives the pixel offset of
        // this image inside its material, truncated to int.
        int xoff = (int)(image.p_S0() * iw);
        int yoff = (int)(image.p_T0() * ih);
        int j = 0;
        for (int v = 0; v < nverts; v += 4) {
            xys[j] = verts[v];
            xys[j + 1] = verts[v + 1];
            // Pixel u is shifted into the material and normalised: with iw 256, xoff 64 and u 32
            // the coordinate is 96/256 = 0.375.
            uvs[j] = (verts[v + 2] + xoff) / iw;
            uvs[j + 1] = (verts[v + 3] + yoff) / ih;
            j += 2;
        }
        // The vertex count goes in as the type argument, with a count of 1.
        bb_graphics_defaultcanvas.g_DrawPrimitives2(npoly, 1, xys, uvs, image.p_Material());
    }

    public static void g_DrawPoly3(float[] verts, c_Image image, float handleX, float handleY, int frame) {
        if (frame != 0) {
            bb_std_lang.print("***CX*** DrawPoly()Frame = " + String.valueOf(frame));
            bb_app.g_EndApp();
        }
        int nverts = bb_std_lang.length(verts);
        int npoly = nverts / 4;
        float[] xys = new float[npoly * 2];
        float[] uvs = new float[npoly * 2];
        float iw = image.p_Material().p_Width();
        float ih = image.p_Material().p_Height();
        int xoff = (int)(image.p_S0() * iw);
        int yoff = (int)(image.p_T0() * ih);
        int j = 0;
        for (int v = 0; v < nverts; v += 4) {
            xys[j] = verts[v];
            xys[j + 1] = verts[v + 1];
            // Adds the handle to each pixel texture coordinate before the material offset, unlike
            // g_DrawPoly2.
            uvs[j] = (handleX + verts[v + 2] + xoff) / iw;
            uvs[j + 1] = (handleY + verts[v + 3] + yoff) / ih;
            j += 2;
        }
        bb_graphics_defaultcanvas.g_DrawPrimitives2(npoly, 1, xys, uvs, image.p_Material());
    }

    public static void g_DrawRect(float x, float y, float width, float height) {
        bb_graphics_defaultcanvas.g_DrawRect(x, y, width, height, null, 0.0f, 0.0f, 1.0f, 1.0f);
    }

    public static int g_DrawSpinePoly(float[] coords, c_Image image, int[] vertices, float[] uvs) {
        // The caller's blend is saved, blend 0 (canvas mode 1) is used for the mesh, and the old
        // blend is restored so later drawing keeps the caller's mode.
        int oldBlend = g_GetBlend();
        g_SetBlend(0);
        g_DrawTriangleMesh(coords, image, vertices, uvs);
        g_SetBlend(oldBlend);
        return 0;
    }

    public static int g_DrawTriangleMesh(float[] verts, c_Image image, int[] colors, float[] texcoords) {
        bb_graphics_defaultcanvas.g_DrawTriangleMesh(verts, image, colors, texcoords);
        return 0;
    }

    public static void g_FlushDefaultCanvas() {
        // Selects the fast shader as the default, resets canvas state to full-device defaults, and
        // only then flushes the canvas.
        c_Shader.m_SetDefaultShader(c_Shader.m_FastShader());
        bb_graphics_defaultcanvas.g_ResetDefaultCanvas();
        bb_graphics_defaultcanvas.g_FlushDefaultCanvas();
    }

    public static float g_GetAlpha() {
        return bb_graphics_defaultcanvas.g_GetAlpha();
    }

    public static int g_GetBlend() {
        // Canvas mode 2 reads back as 1; mode 1 and every other mode read back as 0, so
        // g_SetBlend(2), which sets mode 0, reads back as 0.
        switch (bb_graphics_defaultcanvas.g_GetBlendMode()) {
            case 2:
                return 1;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    public static float[] g_GetColor() {
        // Only the first three components are kept and scaled to 0–255; alpha is not returned.
        float[] rgb = (float[]) bb_std_lang.sliceArray(bb_graphics_defaultcanvas.g_GetColor(), 0, 3);
        return new float[]{rgb[0] * 255.0f, rgb[1] * 255.0f, rgb[2] * 255.0f};
    }

    public static void g_GetColor2(float[] result) {
        float[] ignore = (float[]) bb_std_lang.sliceArray(bb_graphics_defaultcanvas.g_GetColor(), 0, 3);
        // Fills result with the canvas colour as the canvas holds it, without the 255 scaling that
        // g_GetColor applies.
        bb_graphics_defaultcanvas.g_GetColor2(result);
    }

    public static float[] g_GetMatrix() {
        // Six entries, in the same ix, iy, jx, jy, tx, ty order that g_SetMatrix takes.
        float[] result = new float[6];
        bb_graphics_defaultcanvas.g_GetMatrix(result);
        return result;
    }

    public static void g_GetMatrix2(float[] result) {
        bb_graphics_defaultcanvas.g_GetMatrix(result);
    }

    public static float[] g_GetScissor() {
        // Copies the canvas's integer scissor into floats; g_GetScissor is called again on every
        // pass of the loop.
        float[] result = new float[4];
        for (int i = 0; i < bb_std_lang.length(bb_graphics_defaultcanvas.g_GetScissor()); i++) {
            result[i] = bb_graphics_defaultcanvas.g_GetScissor()[i];
        }
        return result;
    }

    public static void g_GetScissor2(float[] result) {
        // result must have room for every element the canvas scissor holds.
        for (int i = 0; i < bb_std_lang.length(bb_graphics_defaultcanvas.g_GetScissor()); i++) {
            result[i] = bb_graphics_defaultcanvas.g_GetScissor()[i];
        }
    }

    public static c_Image g_LoadImage(String path, int frames, int flags) {
        // Same frame and handle rules as g_CreateImage, loading from path instead.
        if (frames != 1) {
            bb_std_lang.print("***CX*** LoadImage()Frames = " + String.valueOf(frames));
            bb_app.g_EndApp();
        }
        float hx, hy;
        if ((flags & 1) != 0) {
            hx = 0.5f;
            hy = 0.5f;
        } else {
            hx = 0.0f;
            hy = 0.0f;
        }
        return c_Image.m_Load(path, hx, hy, 1, null);
    }

    public static void g_PopMatrix() {
        bb_graphics_defaultcanvas.g_PopMatrix();
    }

    public static void g_PushMatrix() {
        bb_graphics_defaultcanvas.g_PushMatrix();
    }

    public static int g_ReadPixels(int[] pixels, int x, int y, int width, int height, int offset, int pitch) {
        // Pixels are written from offset to the end of the array, so count ints, and each buffer
        // needs count*4 bytes.
        int count = bb_std_lang.length(pixels) - offset;
        c_DataBuffer imgbufCx = new c_DataBuffer();
        c_DataBuffer imgbuf = imgbufCx.m_DataBuffer_new(count * 4, false);
        c_DataBuffer imgbufMojo = new c_DataBuffer().m_DataBuffer_new(count * 4, false);
        // The y origin is flipped against the device height: device height 600, height 100 and y
        // 50 read from y=450.
        bb_graphics_defaultcanvas.g_ReadPixels(x, (bb_app.g_DeviceHeight() - height) - y, width, height, imgbuf, offset, pitch);
        // Premultiplies, flips rows back and reorders channels; pitch 0 means packed rows and both
        // offsets are 0.
        g_ConvertPixelBufToMojo(imgbuf, imgbufMojo, width, height, true, 0, 0, 0);
        // Copies count ints from the converted buffer into pixels starting at offset.
        imgbufMojo.p_PeekInts(0, pixels, offset, count);
        // Both temporary buffers are discarded before returning.
        imgbuf.Discard();
        imgbufMojo.Discard();
        return 0;
    }

    public static void g_Rotate(float rotation) {
        bb_graphics_defaultcanvas.g_Rotate(rotation);
    }

    public static void g_Scale(float scaleX, float scaleY) {
        bb_graphics_defaultcanvas.g_Scale(scaleX, scaleY);
    }

    public static void g_SetAlpha(float alpha) {
        bb_graphics_defaultcanvas.g_SetAlpha(alpha);
    }

    public static void g_SetBlend(int blend) {
        int blendMode;
        // Blend 0 maps to canvas mode 1, blend 1 to mode 2, and any other value to mode 0.
        switch(blend) {
            case 0:
                blendMode = 1;
                break;
            case 1:
                blendMode = 2;
                break;
            default:
                blendMode = 0;
                break;
        }
        bb_graphics_defaultcanvas.g_SetBlendMode(blendMode);
    }

    public static int g_SetColor(float r, float g, float b) {
        // Channels given as 0–255 are divided by 255 before reaching the canvas.
        bb_graphics_defaultcanvas.g_SetColor(r / 255.0f, g / 255.0f, b / 255.0f);
        return 0;
    }

    public static void g_SetColor2(int color) {
        // The packed int goes to the canvas unchanged; no 255 scaling is applied.
        bb_graphics_defaultcanvas.g_SetColor3(color);
    }

    public static void g_SetColor3(c_Color color) {
        bb_graphics_defaultcanvas.g_SetColor4(color);
    }

    public static void g_SetMatrix(float[] matrix) {
        // matrix needs at least six entries, read in ix, iy, jx, jy, tx, ty order.
        bb_graphics_defaultcanvas.g_SetMatrix(matrix[0], matrix[1], matrix[2], matrix[3], matrix[4], matrix[5]);
    }

    public static void g_SetMatrix2(float ix, float iy, float jx, float jy, float tx, float ty) {
        bb_graphics_defaultcanvas.g_SetMatrix(ix, iy, jx, jy, tx, ty);
    }

    public static void g_SetScissor(float x, float y, float width, float height) {
        // A negative origin is moved to 0 and the size shrunk by the same amount: x=-10, width 100
        // becomes x=0, width 90. Values are truncated to int afterwards.
        if (x < 0.0f) {
            width += x;
            x = 0.0f;
        }
        if (y < 0.0f) {
            height += y;
            y = 0.0f;
        }
        bb_graphics_defaultcanvas.g_SetScissor((int)x, (int)y, (int)width, (int)height);
    }

    public static void g_Transform(float[] matrix) {
        // Same six-entry layout as g_SetMatrix, but combined with the current transform through
        // g_Transform instead of replacing it.
        bb_graphics_defaultcanvas.g_Transform(matrix[0], matrix[1], matrix[2], matrix[3], matrix[4], matrix[5]);
    }

    public static void g_Transform2(float ix, float iy, float jx, float jy, float tx, float ty) {
        bb_graphics_defaultcanvas.g_Transform(ix, iy, jx, jy, tx, ty);
    }

    public static void g_Translate(float x, float y) {
        bb_graphics_defaultcanvas.g_Translate(x, y);
    }
}
