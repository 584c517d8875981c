/*
 * Builds the flavour menu: a background and two buttons that slide in from opposite edges, plus
 * the same HUD quit dialogue used on the bottle screen. createSelectFlavour shows an interstitial,
 * loads the flavour and dialogue regions and builds the sprites in order; appearDialog depends on
 * the fields dialog() sets. Touching the strawberry button opens the blender mixing scene and the
 * fresh fruit button opens the fruit chooser, both through SceneManager. Unlike the bottle screen,
 * no static instance is kept.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SelectFlavour extends Scene {

	TiledTextureRegion selectFlavorRegion, dialogueRegion;
	AnimatedSprite transImg, dialog, yesButton, noButton;

	AnimatedSprite Bg, strawberry_btn, freshFruit_btn;

	// //*********Method to create Scene**************//
	public void createSelectFlavour() {
		// Front-to-back traversal gives the most recently registered touch area the first chance
		// at each event.
		ResourceManager.getInstance().activity.admobInterstitial();
		this.setOnAreaTouchTraversalFrontToBack();
		selectFlavorRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_selectFlavour/", "select_Flavour_tp.xml",
				new int[] { 0 }, 3);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

		Bg();
		otherSprites();
		dialog();

	}

	// ///////////////////************for
	// Background********************////////////////////
	private void Bg() {
		Bg = new AnimatedSprite(0, 0, 800, 480, selectFlavorRegion,
				ResMgr().vbom);
		// Tile 0 is the background; tile 1 is the fruit button and tile 2 the strawberry button.
		attachChild(Bg);
		Bg.animate(new long[] { 10 }, new int[] { 0 });

	}

	// //////////***************for other
	// sprites************************///////
	private void otherSprites() {

		// For Strawberry button
		strawberry_btn = new AnimatedSprite(-500, 140, 299, 284,
				selectFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Unregistering before switching means a second tap on this button cannot
					// create the mixing scene again.
					unregisterTouchArea(strawberry_btn);

					SceneManager.getInstance().createBlenderMixingScene();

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
		attachChild(strawberry_btn);
		registerTouchArea(strawberry_btn);
		strawberry_btn.animate(new long[] { 10 }, new int[] { 2 });
		// Waits 1.5 s, then slides from x -500 to 10 in 0.5 s with a bounce ease; it is registered
		// for touch from the start but sits off screen until then.
		strawberry_btn.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.5f), new MoveXModifier(0.5f, -500, 10,
						EaseBounceOut.getInstance())));

		// For Fruit Button
		freshFruit_btn = new AnimatedSprite(810, 140, 299, 284,
				selectFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					unregisterTouchArea(freshFruit_btn);
					SceneManager.getInstance().createChooseFruit();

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
		attachChild(freshFruit_btn);
		registerTouchArea(freshFruit_btn);
		freshFruit_btn.animate(new long[] { 10 }, new int[] { 1 });
		// Starts at x 810, just past the 800-wide screen, and after the same delay bounces to 490
		// over 0.7 s, landing 0.2 s after the strawberry button.
		freshFruit_btn.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1.5f), new MoveXModifier(0.7f, 810, 490,
						EaseBounceOut.getInstance())));

	}

	// /////**********for appearing dialogue*********///////////////////
	public void appearDialog() {

		// Needs createSelectFlavour to have run, as transImg and dialog are set only in dialog();
		// scale 1 brings back the overlay and its children.
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));

		// The overlay is registered before the buttons so front-to-back traversal tries yes and no
		// ahead of the full-screen overlay.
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
				return true;
			}
		};
		// On the HUD the overlay draws over the scene, and its handler returns true so the flavour
		// buttons beneath do not react while it is shown.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0.0f);
		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
				ResMgr().vbom);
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
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					// The shrink runs as in appearDialog reversed, but the overlay drops to scale
					// 0 immediately, hiding the dialogue box and buttons with it.
					transImg.setScale(0.0f);

				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Shorthand for the ResourceManager singleton.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();

	}

}
