/*
 * Builds an AndEngine scene in which tapping the style sprite plays a timed chain: the style and
 * its cover slide to the centre, the filled blender flies in, the filled style fades in while ice
 * drips, and after three seconds the stick and a pulsing next arrow appear. The arrow leads on to
 * the freeze-ice scene. createSelectStyleScene must run first, because it loads both texture
 * regions that every builder uses. A separate exit dialog stays scaled to zero until appearDialog
 * opens it.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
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
import org.andengine.util.modifier.IModifier;

public class SelectStyle extends Scene {
	/**
	 * Set inside createSelectStyleScene, so getInstance returns null until that method has run.
	 */
	public static SelectStyle instance;
	TiledTextureRegion selectStyleRegion, dialogueRegion;
	AnimatedSprite Bg, next_arrow, blender_filled, stick, style, style_cover,
			noButton, yesButton, transImg, dialog;
	private AnimatedSprite DroppingIce_AnimatedSprite;
	private AnimatedSprite filledStyle_Animation;

	public void createSelectStyleScene() {
		// Asks the activity for an interstitial ad each time the scene is built.
		ResourceManager.getInstance().activity.admobInterstitial();
		// The topmost registered area is tried first, and every handler here returns true, so an
		// upper sprite consumes the touch before lower ones see it.
		setOnAreaTouchTraversalFrontToBack();
		// The eight frames indexed 0 through 7 used below all come from this region; the dialog's
		// frames 0 through 4 come from the next one.
		selectStyleRegion = ResMgr().getAnimatedRegion("gfx/scene_SelectStyle/",
				"selectStyle_tp.xml", new int[1], 8);
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[1], 5);
		instance = this;
		// Sprites attached later draw above earlier ones, so this call order sets the layering.
		Bg();
		style();
		stick();
		Animation("droppingIceAnim");
		Animation("filledStyle");
		style_covers();
		dialog();
	}

	public static SelectStyle getInstance() {
		return instance;
	}

	private void Bg() {
		Bg = new AnimatedSprite(0, 0, 800, 480, selectStyleRegion,
				ResMgr().vbom);
		attachChild(Bg);
		// A single frame with a 10 ms duration just pins the sprite to frame 0.
		Bg.animate(new long[] { 10 }, new int[] { 0 });

		next_arrow = new AnimatedSprite(670, 230, 101, 112, selectStyleRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Unregistering first stops a second tap from starting the scene change twice.
					unregisterTouchArea(next_arrow);
					SceneManager.getInstance().createFreezeIce();
					// A stored soundInfo of 1 silences the effect; the default of 0 lets it play.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.play();
					}
				}

				return true;
			}
		};
		attachChild(next_arrow);
		// Hidden and not yet a touch area; the timer in the style handler reveals and registers
		// it.
		next_arrow.setVisible(false);
		next_arrow.animate(new long[] { 10 }, new int[] { 3 });
		// The loop overrides the starting x of 670, moving right from 640 to 660 in 0.2 s and back
		// in 0.4 s.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 640f, 660f),
						new MoveXModifier(0.4f, 660f, 640f))));

		// Starts just past the 800-wide screen until its slide-in.
		blender_filled = new AnimatedSprite(820, -70, 268, 250,
				selectStyleRegion, ResMgr().vbom);
		attachChild(blender_filled);
		blender_filled.animate(new long[] { 10 }, new int[] { 1 });
	}

	private void stick() {
		stick = new AnimatedSprite(307, 145, 131, 247, selectStyleRegion,
				ResMgr().vbom);
		attachChild(stick);
		stick.setVisible(false);
		stick.animate(new long[] { 10 }, new int[] { 4 });
	}

	private void style() {
		style = new AnimatedSprite(100, 210, 130, 203, selectStyleRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// Removed on the first down event, so the sequence can run only once.
					unregisterTouchArea(style);
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.play();
					}
					// Same 1 s path from 100 to 306 as the style sprite, so the cover moves with
					// it.
					style_cover.registerEntityModifier(new MoveXModifier(1f,
							100, 306));

					style.registerEntityModifier(new MoveXModifier(1f, 100,
							306, new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									// Runs only after the style slide finishes; the blender jumps
									// to x 1200 and slides in to 370.
									blender_filled
											.registerEntityModifier(new MoveXModifier(
													1f,
													1200,
													370,
													new IEntityModifier.IEntityModifierListener() {

														@Override
														public void onModifierStarted(
																IModifier<IEntity> pModifier,
																IEntity pItem) {

														}

														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,
																IEntity pItem) {
															// Fades from fully transparent to opaque over 2 s.
															filledStyle_Animation
																	.registerEntityModifier(new AlphaModifier(
																			2, 0,
																			1));

															DroppingIce_AnimatedSprite
																	.setVisible(true);
															// The wait is 1 s slide, then 1 s blender, then 3 s,
															// so the arrow appears about 5 s after the tap.
															registerUpdateHandler(new TimerHandler(
																	3f,
																	new ITimerCallback() {

																		@Override
																		public void onTimePassed(
																				final TimerHandler pTimerHandler) {
																			// Removing the handler keeps the callback from
																			// staying on the scene once it has fired.
																			unregisterUpdateHandler(pTimerHandler);
																			stick.setVisible(true);
																			blender_filled
																					.setVisible(false);
																			DroppingIce_AnimatedSprite
																					.setVisible(false);
																			// The arrow becomes touchable only here, so the next
																			// scene cannot start before the sequence ends.
																			registerTouchArea(next_arrow);
																			next_arrow
																					.setVisible(true);
																		}
																	}));
														}
													}));
								}
							}));
				}

				return true;
			}
		};
		attachChild(style);
		registerTouchArea(style);
		style.animate(new long[] { 10 }, new int[] { 5 });
	}

	private void style_covers() {
		style_cover = new AnimatedSprite(100, 210, 130, 203, selectStyleRegion,
				ResMgr().vbom);
		attachChild(style_cover);
		style_cover.animate(new long[] { 10 }, new int[] { 6 });
	}

	/**
	 * Builds one of two sprites, chosen by the string; any other value adds nothing.
	 */
	private void Animation(String string) {
		if (string.equals("droppingIceAnim")) {
			DroppingIce_AnimatedSprite = new AnimatedSprite(335, 70, 60, 250,
					selectStyleRegion, ResMgr().vbom);
			attachChild(DroppingIce_AnimatedSprite);
			DroppingIce_AnimatedSprite.animate(new long[] { 10 },
					new int[] { 2 });
			DroppingIce_AnimatedSprite.setVisible(false);
		}
		if (string.equals("filledStyle")) {
			filledStyle_Animation = new AnimatedSprite(314, 215, 115, 191,
					selectStyleRegion, ResMgr().vbom);
			attachChild(filledStyle_Animation);
			filledStyle_Animation.animate(new long[] { 10 }, new int[] { 7 });
			// Stays invisible until the blender's finish listener fades it in.
			filledStyle_Animation.setAlpha(0);
		}
	}

	/**
	 * Depends on dialog() having built these sprites. Scaling the overlay to 1 makes it cover the
	 * whole 800x480 screen.
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		// Drops any close animation still running so it cannot fight the opening one.
		dialog.clearEntityModifiers();
		// Grows from zero to full size while spinning 720 degrees, both over 0.4 s.
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0f, 720f)));
		// The overlay sits above the scene sprites and returns true, so it absorbs taps meant for
		// them. The buttons are children of the later-attached dialog, so they are tried first.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {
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
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Zero scale keeps the overlay hidden until appearDialog.
		transImg.setScale(0);

		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
				ResMgr().vbom);
		attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		// As a child of the dialog, its position is relative to the dialog and it scales and
		// rotates with it.
		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// Plays the opening animation in reverse, shrinking the dialog to zero while
					// unspinning.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1f, 0f),
							new RotationModifier(0.4f, 720f, 0f)));
					// The overlay collapses at once rather than waiting for the 0.4 s shrink.
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
