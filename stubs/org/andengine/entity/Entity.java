/*
 * Stand-in for AndEngine GLES2's Entity (no OpenGL, nothing drawn): the entity tree with position
 * (top left, relative to the parent), scale and rotation about the centre, alpha and visibility,
 * and the entity modifiers and update handlers that each update runs, for children too.
 */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	/**
	 * AndEngine throws IllegalStateException when the entity already has a parent; this stub takes
	 * it anyway, leaving it in the old parent's child list as well.
	 */
	public void attachChild(final IEntity pEntity) {
		final Entity entity = (Entity) pEntity;
		entity.mParent = this;
		mChildren.add(entity);
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Runs from copies, so a callback may register, unregister or clear without upsetting it. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Maps a point of this entity's own space to the scene's, through every parent. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float centerX = mWidth / 2;
		final float centerY = mHeight / 2;
		final double radians = Math.toRadians(mRotation);
		final float scaledX = (pX - centerX) * mScaleX;
		final float scaledY = (pY - centerY) * mScaleY;
		final float x = (float) (scaledX * Math.cos(radians) - scaledY * Math.sin(radians)) + centerX + mX;
		final float y = (float) (scaledX * Math.sin(radians) + scaledY * Math.cos(radians)) + centerY + mY;
		// Each call builds a new array here, while AndEngine fills and returns one shared scratch
		// array that the next call overwrites.
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	/** The inverse of convertLocalToSceneCoordinates; null where a scale of 0 leaves no such point. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parentPoint = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		// Returning null is this stub's own; AndEngine returns an array here in every case.
		if (parentPoint == null || mScaleX == 0 || mScaleY == 0) {
			return null;
		}
		final float centerX = mWidth / 2;
		final float centerY = mHeight / 2;
		final double radians = Math.toRadians(-mRotation);
		final float dx = parentPoint[0] - mX - centerX;
		final float dy = parentPoint[1] - mY - centerY;
		final float x = (float) (dx * Math.cos(radians) - dy * Math.sin(radians)) / mScaleX + centerX;
		final float y = (float) (dx * Math.sin(radians) + dy * Math.cos(radians)) / mScaleY + centerY;
		return new float[] { x, y };
	}
}
