/* Stand-in for AndEngine GLES2's IEaseFunction: the share of a span reached after some seconds. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
