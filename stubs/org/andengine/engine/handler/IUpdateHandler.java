/* Stand-in for AndEngine GLES2's IUpdateHandler: told of the seconds that pass at each update. */
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
