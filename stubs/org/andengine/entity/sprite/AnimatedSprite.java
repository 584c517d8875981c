/*
 * Stand-in for AndEngine GLES2's AnimatedSprite (nothing drawn): shows one tile of a tiled region
 * and steps through the given frames by their durations, endlessly, or loop-count times and then
 * stays on the last frame.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private int mLoopsPlayed;
	private int mFrame;
	private long mFrameMillisElapsed;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Throws when the region has no such tile, as the real engine would when drawing it. */
	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mTiledTextureRegion.getTextureRegion(pCurrentTileIndex);
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		animate(pFrameDurations, pFrames, -1);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = pLoopCount;
		mLoopsPlayed = 0;
		mFrame = 0;
		mFrameMillisElapsed = 0;
		setCurrentTileIndex(pFrames[0]);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mFrames != null) {
			mFrameMillisElapsed += (long) (pSecondsElapsed * 1000);
			while (mFrames != null && mFrameMillisElapsed >= mFrameDurations[mFrame]) {
				mFrameMillisElapsed -= mFrameDurations[mFrame];
				if (mFrame + 1 < mFrames.length) {
					mFrame++;
				} else if (mLoopCount < 0 || ++mLoopsPlayed < mLoopCount) {
					mFrame = 0;
				} else {
					mFrames = null;
					break;
				}
				setCurrentTileIndex(mFrames[mFrame]);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
