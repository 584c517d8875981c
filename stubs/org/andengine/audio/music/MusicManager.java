/* Stand-in for AndEngine GLES2's MusicManager: keeps the music made through it. */
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {

	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public void add(final Music pMusic) {
		mMusics.add(pMusic);
	}
}
