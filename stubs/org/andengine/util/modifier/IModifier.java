/* Stand-in for AndEngine GLES2's IModifier: something that changes an item over time. */
package org.andengine.util.modifier;

public interface IModifier<T> {

	/** Returns the seconds of pSecondsElapsed that it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	void reset();

	boolean isFinished();

	public static interface IModifierListener<T> {

		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
