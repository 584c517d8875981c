/* Stand-in for AndEngine GLES2's TiledTextureRegion: the tiles of an animated sprite, in frame order. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITextureRegion {

	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTextureRegions = pTextureRegions;
	}

	/** Throws ArrayIndexOutOfBoundsException for a tile that the region does not have. */
	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return mTextureRegions[pTileIndex];
	}

	public ITexture getTexture() {
		return mTexture;
	}

	public float getWidth() {
		return mTextureRegions[0].getWidth();
	}

	public float getHeight() {
		return mTextureRegions[0].getHeight();
	}
}
