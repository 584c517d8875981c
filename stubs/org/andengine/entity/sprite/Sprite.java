/*
 * Stand-in for AndEngine GLES2's Sprite (nothing drawn): a rectangle of the given size showing a
 * texture region, which contains scene points and collides with other sprites through every
 * parent's position, scale and rotation. Visibility plays no part, and a scale of 0 hits nothing.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.IShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements IShape {

	protected final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureRegion = pTextureRegion;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local != null && local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	/** Two convex quadrilaterals overlap unless an edge direction of one of them separates them. */
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] corners = getSceneCorners();
		// Only a Sprite is accepted here, and any other IShape throws ClassCastException, whereas
		// AndEngine gives false for shape kinds it cannot test.
		final float[] otherCorners = ((Sprite) pOtherShape).getSceneCorners();
		if (corners == null || otherCorners == null) {
			return false;
		}
		return !separates(corners, corners, otherCorners) && !separates(otherCorners, corners, otherCorners);
	}

	private float[] getSceneCorners() {
		if (convertSceneToLocalCoordinates(0, 0) == null) {
			return null;
		}
		final float[] corners = new float[8];
		final float[][] local = { { 0, 0 }, { mWidth, 0 }, { mWidth, mHeight }, { 0, mHeight } };
		for (int i = 0; i < 4; i++) {
			final float[] scene = convertLocalToSceneCoordinates(local[i][0], local[i][1]);
			corners[2 * i] = scene[0];
			corners[2 * i + 1] = scene[1];
		}
		return corners;
	}

	private static boolean separates(final float[] pEdges, final float[] pA, final float[] pB) {
		for (int i = 0; i < 4; i++) {
			final int j = (i + 1) % 4;
			final float axisX = pEdges[2 * j + 1] - pEdges[2 * i + 1];
			final float axisY = pEdges[2 * i] - pEdges[2 * j];
			final float[] a = project(pA, axisX, axisY);
			final float[] b = project(pB, axisX, axisY);
			if (a[1] < b[0] || b[1] < a[0]) {
				return true;
			}
		}
		return false;
	}

	private static float[] project(final float[] pCorners, final float pAxisX, final float pAxisY) {
		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			final float value = pCorners[2 * i] * pAxisX + pCorners[2 * i + 1] * pAxisY;
			min = Math.min(min, value);
			max = Math.max(max, value);
		}
		return new float[] { min, max };
	}
}
