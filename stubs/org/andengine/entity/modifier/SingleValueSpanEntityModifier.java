/* Stand-in for AndEngine GLES2's SingleValueSpanEntityModifier: one value from -> to over the duration, eased when an ease function is given. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {

	private final float mFromValue;
	private final float mToValue;
	private final IEaseFunction mEaseFunction;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener);
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onModifierStarted(final IEntity pItem) {
		onSetValue(pItem, mFromValue);
	}

	@Override
	protected void onSecondsElapsedChanged(final IEntity pItem, final float pSecondsElapsed) {
		final float percentage = mEaseFunction == null ? pSecondsElapsed / mDuration
				: mEaseFunction.getPercentage(pSecondsElapsed, mDuration);
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
