/* Stand-in for AndEngine GLES2's EaseBounceOut: falls onto the end value and bounces there, each bounce smaller. */
package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {

	private static EaseBounceOut INSTANCE;

	public static EaseBounceOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceOut();
		}
		return INSTANCE;
	}

	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return getValue(pSecondsElapsed / pDuration);
	}

	/** Four parabolas that touch 1 at 1/2.75, 2/2.75, 2.5/2.75 and the end. */
	public static float getValue(final float pPercentage) {
		final float k = 7.5625f;
		if (pPercentage < 1 / 2.75f) {
			return k * pPercentage * pPercentage;
		} else if (pPercentage < 2 / 2.75f) {
			final float t = pPercentage - 1.5f / 2.75f;
			return k * t * t + 0.75f;
		} else if (pPercentage < 2.5f / 2.75f) {
			final float t = pPercentage - 2.25f / 2.75f;
			return k * t * t + 0.9375f;
		}
		final float t = pPercentage - 2.625f / 2.75f;
		return k * t * t + 0.984375f;
	}
}
