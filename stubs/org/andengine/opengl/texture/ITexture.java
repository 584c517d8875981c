/* Stand-in for AndEngine GLES2's ITexture: a texture's size only, as nothing is drawn. */
package org.andengine.opengl.texture;

public interface ITexture {

	int getWidth();

	int getHeight();

	void load();
}
