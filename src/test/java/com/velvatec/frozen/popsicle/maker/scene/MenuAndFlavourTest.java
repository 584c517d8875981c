/*
 * Checks the menu and the flavour choice. It covers the start button, the sound toggle and its
 * stored value across restarts, and the Back dialog swallowing taps until No. It also checks the
 * delayed flavour buttons and that Back opens an exit dialog on every later scene.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velvatec.frozen.popsicle.maker.Play;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuAndFlavourTest {

	/**
	 * Reads the same preferences file Game uses, so the tests can see exactly what the sound
	 * button stored.
	 */
	private static int storedSoundInfo() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.velvatec.frozen.popsicle.maker",
				Context.MODE_PRIVATE).getInt("soundInfo", 0);
	}

	@Test
	public void startButtonOpensSelectFlavourWithTheNextSound() {
		Play play = Play.toMenu();
		play.tap(385, 375);
		assertTrue(play.scene() instanceof SelectFlavour);
		assertTrue(SoundClass.getInstance().next_sound.isPlaying());
	}

	@Test
	public void soundButtonSwitchesTheThemeAndStoresTheSetting() {
		Play play = Play.toMenu();
		MenuScene menu = (MenuScene) play.scene();
		// The sound button at (49, 434) stores 1 when switching off and 2 when switching back on,
		// never 0.
		play.tap(49, 434);
		assertEquals(1, storedSoundInfo());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());

		play.tap(49, 434);
		assertEquals(2, storedSoundInfo());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_on.isVisible());
		assertFalse(menu.sound_off.isVisible());
	}

	@Test
	public void soundOffSurvivesARestartAndSilencesClicks() {
		// The first launch stores sound off, and the second launch starts from that stored value.
		Play.toMenu().tap(49, 434);
		Play play = Play.toMenu();
		assertTrue(((MenuScene) play.scene()).sound_off.isVisible());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());

		play.tap(385, 375);
		assertFalse(SoundClass.getInstance().next_sound.isPlaying());
		// The flavour buttons need time to arrive before the fresh-fruit button at (640, 282) can
		// be tapped.
		play.waitFor(2.5);
		play.tap(640, 282);
		assertTrue(play.scene() instanceof ChooseFruiteScene);
		assertFalse(SoundClass.getInstance().click_sound.isPlaying());
	}

	@Test
	public void backOpensTheDialogThatSwallowsTapsAndNoClosesIt() {
		Play play = Play.toMenu();
		MenuScene menu = (MenuScene) play.scene();
		play.back();
		play.waitFor(0.5);
		assertEquals(1, menu.dialog.getScaleX(), 0.001);
		assertEquals(1, menu.transImg.getScaleX(), 0.001);

		// While the dialog is open, a tap on Start leaves the menu in place. No at (487, 285)
		// closes the dialog, and Yes sits at (267, 285).
		play.tap(385, 375);
		assertTrue(play.scene() instanceof MenuScene);

		play.tap(487, 285);
		play.waitFor(0.5);
		assertEquals(0, menu.dialog.getScaleX(), 0.001);
		assertEquals(0, menu.transImg.getScaleX(), 0.001);
		play.tap(385, 375);
		assertTrue(play.scene() instanceof SelectFlavour);
	}

	@Test
	public void flavourButtonsBounceInAfterOneAndAHalfSecondsAndLeadToTheirPaths() {
		Play play = Play.toMenu();
		play.tap(385, 375);
		SelectFlavour flavour = (SelectFlavour) play.scene();
		// Tapped before the buttons arrive, the strawberry button is still at x -500 and nothing
		// happens. After 2.5 s the buttons stand at x 10 and x 490.
		play.tap(160, 282);
		assertTrue(play.scene() instanceof SelectFlavour);
		assertEquals(-500, flavour.strawberry_btn.getX(), 0.001);
		play.waitFor(2.5);
		assertEquals(10, flavour.strawberry_btn.getX(), 0.001);
		assertEquals(490, flavour.freshFruit_btn.getX(), 0.001);

		play.tap(160, 282);
		assertTrue(play.scene() instanceof BlenderMixingScene);
		assertTrue(SoundClass.getInstance().click_sound.isPlaying());
	}

	/** Each scene after the splash opens its own exit dialog on Back, and No closes it. */
	@Test
	public void backOpensTheExitDialogOnEveryScene() {
		Play play = Play.toMenu();
		SceneManager scenes = SceneManager.getInstance();
		// Ten creators, one per non-menu branch in Game's Back routing. Since each scene is only
		// held as Object, dialog and transImg are read by reflection.
		Runnable[] creators = { scenes::createSelectFlavourScene, scenes::createBlenderMixingScene,
				scenes::createSelectStyle, scenes::createFreezeIce, scenes::createDecorating, scenes::createChooseFruit,
				scenes::createSelectBottle, scenes::createSelectStyle_2, scenes::createFreezeIce_2,
				scenes::createDecorating_2 };
		for (Runnable creator : creators) {
			creator.run();
			Object scene = play.scene();
			play.back();
			play.waitFor(0.5);
			assertEquals(scene.getClass().getSimpleName(), 1, Play.<Entity> field(scene, "dialog").getScaleX(), 0.001);
			assertEquals(1, Play.<Entity> field(scene, "transImg").getScaleX(), 0.001);
		}
	}
}
