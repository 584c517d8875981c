/*
 * Stand-in for AndEngine GLES2's EntityModifier: runs over its duration, telling its listener when
 * it starts and once when it finishes. Subclasses set the item's value as time passes.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

	protected final float mDuration;
	private final IEntityModifierListener mEntityModifierListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		mDuration = pDuration;
		mEntityModifierListener = pEntityModifierListener;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
		final float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (mFinished && mEntityModifierListener != null) {
			mEntityModifierListener.onModifierFinished(this, pItem);
		}
		return used;
	}

	/** Moves time on by up to the duration left and sets the value reached. */
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float left = mDuration - mSecondsElapsed;
		mFinished = pSecondsElapsed >= left;
		mSecondsElapsed = mFinished ? mDuration : mSecondsElapsed + pSecondsElapsed;
		onSecondsElapsedChanged(pItem, mSecondsElapsed);
		return mFinished ? left : pSecondsElapsed;
	}

	protected void setFinished() {
		mFinished = true;
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onSecondsElapsedChanged(final IEntity pItem, final float pSecondsElapsed) {
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	public boolean isFinished() {
		return mFinished;
	}

}
