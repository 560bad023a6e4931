/*
 * Filter program that draws a shadow either from a texture decoded from source or, when shadowMode
 * is off, from the flat shadowColor. uploadTexture decodes source into a GL texture and derives
 * tileX and tileY. findAttributeLocations passes curGroup, the mode and either the tile factor or
 * the colour to the shader. Until an upload succeeds, the tile factor stays 1 by 1.
 */
package app.mosaic;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.gl2.GlUtils;
import app.thread.FileUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShadowProgram extends TextureFramebufferFilter {

    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public Object source;
    public int textureId;
    public int textureUnit;

    public float curGroup;
    public float tileX = 1;
    public float tileY = 1;

    public final float[] tileFactor = new float[2];

    public final float[] shadowColor = new float[] {0.5f, 0.5f, 0.5f, 1f};
    public boolean shadowMode = true;

    public ShadowProgram() {
        textureUnitBase = GLES20.GL_TEXTURE2;
        activeTextureUnit = GLES20.GL_TEXTURE1;

        blendEnabled = true;
        // Source ONE with destination ONE_MINUS_SRC_ALPHA composites premultiplied-alpha output
        // over what is already drawn.
        blendSrc = GLES20.GL_ONE;
        blendDst = GLES20.GL_ONE_MINUS_SRC_ALPHA;
        GlUtils.putColor(clearColor, 0);
        loadFragmentShader("render/shadow_frag.glsl");
    }

    @Override
    public final void onInit() {
        super.onInit();
        if (shadowMode) uploadTexture();
    }

    @Override
    public final void findAttributeLocations() {
        super.findAttributeLocations();

        int uCurGroup = GLES20.glGetUniformLocation(program, "curGroup");
        GLES20.glUniform1f(uCurGroup, curGroup);

        int uShadowMode = GLES20.glGetUniformLocation(program, "shadowMode");
        // The shader flag is inverted: shadowMode true sends 0 and false sends 1.
        GLES20.glUniform1i(uShadowMode, shadowMode ? 0 : 1);

        if (shadowMode) {
            int uTileFactor = GLES20.glGetUniformLocation(program, "tileFactor");
            tileFactor[0] = tileX;
            tileFactor[1] = tileY;
            GLES20.glUniform2fv(uTileFactor, 1, tileFactor, 0);
        } else {
            int uShadowColor = GLES20.glGetUniformLocation(program, "shadowColor");
            GLES20.glUniform4fv(uShadowColor, 1, shadowColor, 0);
        }
    }

    public void uploadTexture() {
        // An existing texture is kept; a reload happens only when none is loaded.
        if (loaded.get() && textureId != 0) return;

        // The previous texture is deleted first. If decoding fails, loaded stays false, so the
        // next call tries again.
        GlUtils.deleteTextures(textureId);

        Bitmap bitmap = FileUtils.INSTANCE.decodeBitmap(source);
        if (bitmap == null) {
            loaded.set(false);
            return;
        }

        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        // Ratio of output size to image size: a 1080 pixel wide output and a 270 pixel image give
        // tileX 4, which feeds tileFactor.
        tileX = getWidth() / imageWidth;
        tileY = getHeight() / imageHeight;

        textureId = GlUtils.loadTexture(bitmap, 0, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, !(source instanceof Integer));

        if (textureId == 0) {
            loaded.set(false);
        } else {
            loaded.set(true);
            // A unit chosen before the texture existed is applied again so that it now carries the
            // new texture id.
            if (textureUnit != 0) this.setTextureUnit(textureUnit);
        }
    }

    public void setTextureUnit(int texUnit) {
        this.textureUnit = texUnit;
        if (textureId != 0) {
            this.setTextureIds(texUnit, textureId);
        } else {
            this.setTextureIds(texUnit);
        }
    }

}
