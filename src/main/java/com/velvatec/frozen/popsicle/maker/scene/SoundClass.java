/*
 * Eagerly created singleton holding the game's sounds as AndEngine Music objects, which the scenes
 * play straight from its public fields. load_game_sound must run after the activity's engine
 * exists and before any sound is played; until then every field is null.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	public static SoundClass instance = new SoundClass();

	public Music theme_music;
	public Music click_sound;
	public Music next_sound;
	public Music eat_sound;
	public Music camera_sound;
	public Music waterSound;

	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManager() {
		return ResourceManager.getInstance();
	}


	public void load_game_sound() {
		// Set before any clip is created so the asset names below resolve under mfx/.
		MusicFactory.setAssetBasePath("mfx/"); 
		// One IOException is logged and ends the block, so the clips after the failing one stay
		// null.
		try {
			
			theme_music = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"themeSound.ogg");
			// The theme loops at 70% volume.
			theme_music.setLooping(true);
			theme_music.setVolume(0.7f);
			next_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"ting.ogg");
			camera_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"img_cap_sound.mp3");
			eat_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"eat.ogg");
			click_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"click.mp3");
			waterSound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(), getResourceManager().activity,"waterSound.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
}
