/*
 * Covers the last stage of both paths, the strawberry and the fresh-fruit decorating scenes. Each
 * test loops over the two scenes and relaunches the game every time. It taps icons, drags fruit,
 * moves on to the share stage and checks sprites through their private fields. It then checks the
 * save, share, eat, more and Back results through files, toasts, started intents and the eating
 * view.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velvatec.frozen.popsicle.maker.Play;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import java.io.File;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Every job here runs in both decorating scenes: the strawberry one and the fresh-fruit one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DecoratingTest {

	/**
	 * Folder per scene index: the strawberry scene writes under the first name and the fresh-fruit
	 * scene under the second. Each file is named after its folder plus .png.
	 */
	private static final String[] FOLDERS = { "SampleMaker", "ToyBox" };

	private Play play;

	/** Launches the game and opens the strawberry (0) or fresh-fruit (1) decorating scene. */
	private Scene open(int scene) {
		// Every call relaunches the game, so each loop pass starts from a fresh menu.
		play = Play.toMenu();
		if (scene == 0) {
			return SceneManager.getInstance().createDecorating();
		}
		// The fresh-fruit scene reads the earlier choices. The tap at (470, 298) picks the third
		// bottle, whose coating shows as frame 26.
		SceneManager.getInstance().createChooseFruit();
		SceneManager.getInstance().createSelectBottle();
		play.tap(470, 298);
		return SceneManager.getInstance().createDecorating_2();
	}

	private static AnimatedSprite sprite(Scene scene, String name) {
		return Play.field(scene, name);
	}

	/**
	 * Taps the next arrow, then waits two seconds so the share buttons are in place before
	 * anything taps them.
	 */
	private void toShareStage() {
		play.tap(700, 106);
		play.waitFor(2);
	}

	/**
	 * The icons along x 68 are coating at y 75, stick at 190, background at 413 and fruit at 302.
	 * Each one slides out its holder over about 0.6 s, and opening the stick holder sends the
	 * coating holder back to x -200.
	 */
	@Test
	public void iconsChangeTheFramesAndFruitIsPlacedDraggedAndThrownAway() {
		for (int which = 0; which < 2; which++) {
			Scene scene = open(which);
			AnimatedSprite style = Play.field(scene, "style_AnimatedSprite");
			if (which == 1) {
				assertEquals("the chosen bottle's coating", 26, style.getCurrentTileIndex());
			}
			play.tap(68, 75);
			play.waitFor(0.6);
			assertEquals(120, sprite(scene, "item_holder_coating").getX(), 0.001);
			play.tap(185, 200);
			assertEquals(25, style.getCurrentTileIndex());

			play.tap(68, 190);
			play.waitFor(0.6);
			assertEquals(-200, sprite(scene, "item_holder_coating").getX(), 0.001);
			play.tap(184, 290);
			assertEquals(30, Play.<AnimatedSprite> field(scene, "stick_AnimatedSprite").getCurrentTileIndex());

			play.tap(68, 413);
			play.waitFor(0.6);
			play.tap(190, 395);
			assertEquals(4, sprite(scene, "Bg").getCurrentTileIndex());

			play.tap(68, 302);
			play.waitFor(0.6);
			// A tapped fruit adds exactly one child to the scene.
			int children = scene.getChildCount();
			play.tap(190, 80);
			assertEquals(children + 1, scene.getChildCount());
			// The placed fruit is element 1 of the list and starts at x 300. This 150-pixel drag
			// moves it to 450, and dropping it at (714, 444) hides it.
			play.drag(350, 400, 500, 300);
			AnimatedSprite fruit = Play.<java.util.ArrayList<AnimatedSprite>> field(scene, "eating_Item_ArrayList").get(1);
			assertEquals(450, fruit.getX(), 0.001);
			assertEquals(18, fruit.getCurrentTileIndex());
			play.drag(500, 300, 714, 444);
			play.waitFor(0.6);
			assertFalse(fruit.isVisible());
		}
	}

	/**
	 * At the share stage the four buttons stand at x 60 and the fruit holder is parked at x 10000.
	 * The same drag that moved the fruit before now leaves it at 300.
	 */
	@Test
	public void nextArrowBringsTheShareButtonsAndLocksTheDecorations() {
		for (int which = 0; which < 2; which++) {
			Scene scene = open(which);
			play.tap(68, 302);
			play.waitFor(0.6);
			play.tap(190, 80);
			play.waitFor(0.6);
			toShareStage();
			for (String button : new String[] { "save_btn", "mail_btn", "eating_btn", "more_btn" }) {
				assertEquals(button, 60, sprite(scene, button).getX(), 0.001);
			}
			assertEquals(10000, sprite(scene, "item_holder_fruit").getX(), 0.001);
			assertFalse(sprite(scene, "next_arrow").isVisible());
			play.drag(350, 400, 500, 300);
			assertEquals(300, Play.<java.util.ArrayList<AnimatedSprite>> field(scene, "eating_Item_ArrayList").get(1).getX(), 0.001);
		}
	}

	/**
	 * Save at (122, 98) plays the camera sound and writes an 800-wide PNG. A plain file standing
	 * where the folder should be makes the save fail with the other toast instead. The folder is
	 * removed afterwards so the next pass starts clean.
	 */
	@Test
	public void saveWritesTheCaptureOrSaysItCouldNot() throws Exception {
		for (int which = 0; which < 2; which++) {
			open(which);
			toShareStage();
			File folder = new File(Environment.getExternalStorageDirectory(), FOLDERS[which]);
			play.tap(122, 98);
			assertTrue(SoundClass.getInstance().camera_sound.isPlaying());
			play.waitFor(0.6);
			File picture = new File(folder, FOLDERS[which] + ".png");
			assertEquals(800, BitmapFactory.decodeFile(picture.getPath()).getWidth());
			assertEquals("Image Save in SD Card in " + FOLDERS[which] + " Directory", ShadowToast.getTextOfLatestToast());

			picture.delete();
			folder.delete();
			assertTrue("a file where the folder should be", folder.createNewFile());
			play.tap(122, 98);
			play.waitFor(0.6);
			assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
			folder.delete();
		}
	}

	/**
	 * Share at (122, 198) starts a chooser around a PNG send intent. The shared file exists even
	 * though Save was never tapped.
	 */
	@Test
	public void shareOffersThePictureToAChooser() {
		for (int which = 0; which < 2; which++) {
			open(which);
			toShareStage();
			play.tap(122, 198);
			play.waitFor(0.6);
			Intent chooser = shadowOf(play.game).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Picture Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/png", send.getType());
			File shared = new File(Environment.getExternalStorageDirectory() + "/" + FOLDERS[which] + "/"
					+ FOLDERS[which] + ".png");
			assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
			assertTrue("Share without Save shares the popsicle on screen", shared.exists());
		}
	}

	/**
	 * Eat at (122, 298) parks the buttons at x -1000, hides the popsicle, writes a 650-wide
	 * picture and shows Game's eating view. The touch is sent straight to that view and should
	 * play the bite sound through Game.eat.
	 */
	@Test
	public void eatShowsTheCapturedPopsicleAndEachTouchBitesIt() {
		for (int which = 0; which < 2; which++) {
			Scene scene = open(which);
			toShareStage();
			play.tap(122, 298);
			play.waitFor(0.6);
			assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
			assertEquals(-1000, sprite(scene, "save_btn").getX(), 0.001);
			assertFalse(sprite(scene, "style_AnimatedSprite").isVisible());
			assertEquals(650, BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
					+ "/EatingFolder/image_to_eat.png").getWidth());
			assertEquals(View.VISIBLE, play.game.img.getVisibility());

			MotionEvent bite = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 400, 240, 0);
			play.game.img.dispatchTouchEvent(bite);
			assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
		}
	}

	/**
	 * More at (122, 398) first opens the store's market link. Once a browser is registered only
	 * for the web link and checkActivities makes unresolvable intents fail, the market link cannot
	 * open and the web page is started instead.
	 */
	@Test
	public void moreOpensTheStorePageOrElseItsWebPage() {
		String[] developers = { "Sample%20Maker", "Toy%20Box" };
		for (int which = 0; which < 2; which++) {
			open(which);
			toShareStage();
			play.tap(122, 398);
			play.waitFor(0.6);
			Intent market = shadowOf(play.game).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals("market://developer?id=" + developers[which] + "&hl=en", market.getDataString());

			Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="
					+ developers[which] + "&hl=en"));
			ResolveInfo browser = new ResolveInfo();
			browser.activityInfo = new ActivityInfo();
			browser.activityInfo.packageName = "browser";
			browser.activityInfo.name = "Browser";
			shadowOf(play.game.getPackageManager()).addResolveInfoForIntent(web, browser);
			shadowOf(play.game.getApplication()).checkActivities(true);
			play.tap(122, 398);
			play.waitFor(0.6);
			assertEquals(web.getData(), shadowOf(play.game).getNextStartedActivity().getData());
			// Turned off again so the next pass's market intent is recorded normally.
			shadowOf(play.game.getApplication()).checkActivities(false);
		}
	}

	/**
	 * Back hides the eating view and opens the dialog. Yes at (267, 285) returns to the menu and
	 * empties the HUD.
	 */
	@Test
	public void backHidesTheEatingViewAndYesReturnsToANewMenu() {
		for (int which = 0; which < 2; which++) {
			Scene scene = open(which);
			toShareStage();
			play.tap(122, 298);
			play.waitFor(0.6);
			play.back();
			play.waitFor(0.5);
			assertEquals(View.INVISIBLE, play.game.img.getVisibility());
			assertEquals(1, Play.<Entity> field(scene, "dialog").getScaleX(), 0.001);

			play.tap(267, 285);
			assertTrue(play.scene() instanceof MenuScene);
			assertEquals(0, play.game.hud.getChildCount());
		}
	}
}
