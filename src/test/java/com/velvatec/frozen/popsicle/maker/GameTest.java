/*
 * Launches Game under Robolectric on an 800x480 landscape mdpi screen and checks startup. One test
 * expects the splash first, the theme playing, and the menu to replace the splash about four
 * seconds in. The other stores the sound-off setting before launch and expects silence.
 */
package com.velvatec.frozen.popsicle.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velvatec.frozen.popsicle.maker.manager.SceneManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager.SceneType;
import com.velvatec.frozen.popsicle.maker.scene.MenuScene;
import com.velvatec.frozen.popsicle.maker.scene.SoundClass;
import com.velvatec.frozen.popsicle.maker.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTest {

	@Test
	public void startShowsTheSplashPlaysTheThemeAndShowsTheMenuAfterFourSeconds() {
		Play play = Play.launch();
		assertTrue(play.scene() instanceof SplashScene);
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		// Checking at 3.8 s and again at 4.2 s pins the switch from splash to menu between those
		// two times.
		play.waitFor(3.8);
		assertTrue(play.scene() instanceof SplashScene);
		play.waitFor(0.4);
		assertTrue(play.scene() instanceof MenuScene);
		assertSame(SceneManager.getInstance().getMenuSceneInstance(), play.scene());
		assertEquals(SceneType.SCENE_MENU_SCENE, SceneManager.getInstance().getCurSceneType());
	}

	@Test
	public void storedSoundOffKeepsTheThemeSilent() {
		// Written before launch, into the same file Game.getSharedPreferences reads, so
		// onCreateResources already sees 1 and skips the theme.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.velvatec.frozen.popsicle.maker",
				Context.MODE_PRIVATE).edit().putInt("soundInfo", 1).commit();
		Play.launch();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
	}
}
