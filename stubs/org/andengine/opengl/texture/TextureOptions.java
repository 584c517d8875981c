/* Stand-in for AndEngine GLES2's TextureOptions: filtering means nothing without OpenGL. */
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
