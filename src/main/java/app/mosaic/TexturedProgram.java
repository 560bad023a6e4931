/*
 * GlRenderer subclass holding a texture unit and texture target.
 */
package app.mosaic;

public class TexturedProgram extends GlRenderer {

    public int textureUnit;
    public int textureTarget;

    public TexturedProgram(boolean linear) {
        super(linear);
    }

}
