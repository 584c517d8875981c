/*
 * Builds the bottle-picking screen: a background, four bottle sprites, a tick marker, a title and
 * a bouncing "next" arrow, plus a quit dialogue on the activity's HUD. Calling
 * createSelectBottleScene shows an interstitial, loads two tiled regions and builds the sprites;
 * every other member relies on the fields it fills. Touching a bottle moves the tick under it,
 * records its index in count and reveals the arrow, which then opens the next scene through
 * SceneManager. appearDialog pops the dialogue up, and its buttons either end the process or hide
 * it again.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SelectBottleScene extends Scene {

	/**
	 * Both regions are filled in createSelectBottleScene; selectBottleRegion feeds the screen
	 * sprites and dialogueRegion feeds the overlay, dialogue box and its two buttons.
	 */
	TiledTextureRegion selectBottleRegion, dialogueRegion;
	AnimatedSprite transImg, dialog, yesButton, noButton;

	AnimatedSprite Bg, next_arrow, selectBottle_title, bottle_1, bottle_2,
			bottle_3, bottle_4, tick;

	/**
	 * Index of the last bottle touched, from 0 for bottle_1 to 3 for bottle_4; it keeps the
	 * default 0 until a bottle is picked.
	 */
	int count;
	String flag;
	/**
	 * Set in createSelectBottleScene, so getInstance returns null before the first call and the
	 * most recently created scene afterwards.
	 */
	public static SelectBottleScene instance;

	public void createSelectBottleScene() {
		ResourceManager.getInstance().activity.admobInterstitial();
		// With front-to-back traversal the most recently registered touch area is tried first, and
		// because every handler here returns true the event stops at that sprite.
		this.setOnAreaTouchTraversalFrontToBack();
		selectBottleRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_SelectBottle/", "SelectBottle_tp.xml",
				new int[] { 0 }, 8);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

		instance = this;

		// Children draw in attach order, so the background goes first and the tick, attached in
		// otherSprites after the bottles, draws over them; dialog must run after the regions are
		// loaded.
		Bg();
		bottles();
		otherSprites();
		dialog();
	}

	// ******************Getting instance of SelectBottle
	// Scene**********************//

	public static SelectBottleScene getInstance() {
		return instance;
	}

	// ///////////////////************for
	// Background********************////////////////////
	private void Bg() {

		// For Background
		Bg = new AnimatedSprite(0, 0, 800, 480, selectBottleRegion,
				ResMgr().vbom);
		attachChild(Bg);
		// A one-entry frame array pins each sprite to a single tile: 0 background, 1 to 4 the
		// bottles, 5 the title, 6 the arrow, 7 the tick.
		Bg.animate(new long[] { 10 }, new int[] { 0 });

		// **************for arrow******************//
		next_arrow = new AnimatedSprite(670, 90, 101, 112, selectBottleRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					SceneManager.getInstance().createSelectStyle_2();

					// A stored "soundInfo" of 1 mutes; any other value, including the default 0
					// when the key is absent, plays the sound.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {

						SoundClass.getInstance().next_sound.play();

					}

				}
				return true;
			}
		};
		attachChild(next_arrow);
		// The arrow starts hidden and is not registered for touch here, so the player cannot move
		// on until a bottle handler shows and registers it.
		next_arrow.setVisible(false);
		next_arrow.animate(new long[] { 10 }, new int[] { 6 });
		// Endless bounce: x goes 660 to 690 in 0.2 s, then back in 0.4 s, so the sprite jumps from
		// its constructed x of 670 to 660 when the loop starts.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(0.2f, 660, 690), new MoveXModifier(
								0.4f, 690, 660))));
	}

	// //////************for All other
	// sprite****************/////////////////
	private void otherSprites() {

		selectBottle_title = new AnimatedSprite(80, 50, 676, 55,
				selectBottleRegion, ResMgr().vbom);
		attachChild(selectBottle_title);
		selectBottle_title.animate(new long[] { 10 }, new int[] { 5 });

		// At x -120 with width 92 the tick ends at -28, wholly off screen until the first bottle
		// is touched.
		tick = new AnimatedSprite(-120, 120, 92, 90, selectBottleRegion,
				ResMgr().vbom);
		attachChild(tick);
		tick.animate(new long[] { 10 }, new int[] { 7 });

	}

	// ******************for Bottles******************//
	private void bottles() {

		// bottle 1
		bottle_1 = new AnimatedSprite(110, 183, 120, 230, selectBottleRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Each bottle handler puts the tick at a fixed spot below its own bottle, here
					// x 110, and stores its index in count.
					tick.setPosition(110, 300);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					count = 0;

					// if sound is on then it will play
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						// Rewinding first makes quick repeated taps restart the click from the
						// beginning.
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();

					}

				}
				return true;
			}
		};
		attachChild(bottle_1);
		registerTouchArea(bottle_1);
		bottle_1.animate(new long[] { 10 }, new int[] { 1 });

		// bottle 2
		bottle_2 = new AnimatedSprite(260, 183, 120, 230, selectBottleRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					tick.setPosition(300, 300);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					count = 1;

					// if sound is on then it will play
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();

					}

				}
				return true;
			}
		};
		attachChild(bottle_2);
		registerTouchArea(bottle_2);
		bottle_2.animate(new long[] { 10 }, new int[] { 2 });

		// bottle 3
		bottle_3 = new AnimatedSprite(410, 183, 120, 230, selectBottleRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					tick.setPosition(450, 300);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					count = 2;

					// if sound is on then it will play
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();

					}

				}
				return true;
			}
		};
		attachChild(bottle_3);
		registerTouchArea(bottle_3);
		bottle_3.animate(new long[] { 10 }, new int[] { 3 });

		// bottle 4
		bottle_4 = new AnimatedSprite(560, 183, 120, 230, selectBottleRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					tick.setPosition(550, 300);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
					count = 3;

					// if sound is on then it will play
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();

					}

				}
				return true;
			}
		};
		attachChild(bottle_4);
		registerTouchArea(bottle_4);
		bottle_4.animate(new long[] { 10 }, new int[] { 4 });

	}

	// /////**********for appearing dialogue*********///////////////////
	public void appearDialog() {

		// Scale 1 restores the overlay and, since they are its children, the dialogue box and
		// buttons with it; transImg and dialog are set only in dialog(), so this needs
		// createSelectBottleScene to have run.
		transImg.setScale(1.0f);
		// Clearing drops any close animation left by noButton so it does not run alongside the
		// opening one.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));

		// Front-to-back traversal tries the last-registered area first, so yes and no are tested
		// before the full-screen overlay, which would otherwise take every touch.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {

		// Overlay that swallows touches while the dialogue is shown
		transImg = new AnimatedSprite(0, 0, 800, 480, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

				}
				// Returning true consumes taps on the overlay, so the bottles and arrow beneath do
				// not react while the dialogue is open.
				return true;
			}
		};
		// Attached to the HUD rather than the scene, the overlay draws above every scene sprite;
		// scale 0 keeps it hidden until appearDialog.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0.0f);
		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
				ResMgr().vbom);
		// As a child of transImg the dialogue box uses coordinates relative to it and is hidden
		// whenever transImg is scaled to 0.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		// For Yes Button***************//
		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The yes button ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		// For No Button*****************////
		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Reverses the opening animation: scale 1 to 0 and rotation 720 to 0 over 0.4
					// s.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					// Scaling the overlay to 0 hides the dialogue box and buttons at once, since
					// they are its children.
					transImg.setScale(0.0f);

				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Shorthand for the ResourceManager singleton, used for the vertex buffer object manager and
	 * the activity.
	 */
	private ResourceManager ResMgr() {

		return ResourceManager.getInstance();

	}

}
