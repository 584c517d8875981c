/* Stand-in for AndEngine GLES2's AudioOptions: whether the engine has a music manager. */
package org.andengine.engine.options;

public class AudioOptions {

	private boolean mNeedsMusic;

	public boolean needsMusic() {
		return mNeedsMusic;
	}

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}
}
