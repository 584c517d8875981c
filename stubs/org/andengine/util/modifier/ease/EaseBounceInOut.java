/* Stand-in for AndEngine GLES2's EaseBounceInOut: bounces away from the start, then onto the end. */
package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {

	private static EaseBounceInOut INSTANCE;

	public static EaseBounceInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceInOut();
		}
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float percentage = pSecondsElapsed / pDuration;
		if (percentage < 0.5f) {
			return 0.5f * (1 - EaseBounceOut.getValue(1 - 2 * percentage));
		}
		return 0.5f * EaseBounceOut.getValue(2 * percentage - 1) + 0.5f;
	}
}
