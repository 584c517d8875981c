/*
 * Builds an AndEngine scene where the player drags ingredients into a blender in a fixed order and
 * then presses a button to mix them. createBlenderMixingScene loads two tiled regions and calls
 * builder methods that attach sprites to the scene, or to the activity's HUD for the blender
 * cover, lid and quit dialog. Each drag handler waits until its sprite overlaps one of two hidden
 * target sprites, then unregisters itself and plays a tip-and-pour effect. The effect's finish
 * callback registers the next item: yogurt cup, bowl, jello packet, water cup, on button, then
 * next arrow. appearDialog shows the quit dialog built by dialog().
 */
package com.velvatec.frozen.popsicle.maker.scene;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * createBlenderMixingScene must run once before the scene is used; every sprite field stays null
 * until then, and appearDialog relies on dialog() having built its sprites.
 */
public class BlenderMixingScene extends Scene {

	/**
	 * Created by Animation("mixAnim") and kept hidden until the on button is pressed.
	 */
	private AnimatedSprite mix_AnimatedSprite;
	TiledTextureRegion BlenderMixingRegion, dialogueRegion;
	AnimatedSprite yesButton, noButton;
	AnimatedSprite transImg, dialog;
	AnimatedSprite cup_yogurt, cup_yogurt_rotate, cup_yogurt_pour;
	AnimatedSprite cup_water, cup_water_rotate;
	AnimatedSprite packet_jello, packet_jello_rotate, packet_pour_in_blender;
	/**
	 * transparent_Img1 and transparent_Img2 are hidden drop targets beside the top of the blender:
	 * Img1 takes the yogurt cup and bowl, Img2 takes the jello packet and water cup.
	 */
	AnimatedSprite blender, blender_cover, blender_head, bowl, bowl_cover,
			transparent_Img1, transparent_Img2;

	AnimatedSprite strawberry_in_bowl, water_in_blender, strawberry_in_blender;
	AnimatedSprite Bg, sound_on, sound_off, start_btn, start_btn2, logo,
			next_arrow, on_btn;

	public void createBlenderMixingScene() {
		ResourceManager.getInstance().activity.admobInterstitial();
		// Later-registered touch areas are offered each touch first, and every handler here
		// returns true, which ends the touch's delivery, so the newest area wins where areas
		// overlap.
		setOnAreaTouchTraversalFrontToBack();

		// Both regions must be loaded before the builders below run, since each sprite constructor
		// reads them.
		BlenderMixingRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_BlenderMixing/", "blender_Mixing_tp.xml",
				new int[] { 0 }, 23);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);

		// Call order sets drawing order, because later children draw on top: poured contents and
		// the mixing sprite cover the blender body, while blender_cover and the dialog go on the
		// HUD above the whole scene.
		Bg();
		blenderSprites();
		cup_yogurt();
		bowl();
		cup_water();
		packet_jello();

		Animation("mixAnim");
		blender_cover();
		dialog();
	}

	private void Bg() {
		// Attached first, so it is drawn behind everything else. Every sprite here shares
		// BlenderMixingRegion and shows one fixed frame by animating a single frame index.
		Bg = new AnimatedSprite(0, 0, 800, 480, BlenderMixingRegion,
				ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[] { 10 }, new int[] { 0 });

		// Leads to the next scene; it stays hidden and unregistered until the on button is
		// pressed.
		next_arrow = new AnimatedSprite(670, 230, 101, 112, BlenderMixingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.getInstance().createSelectStyle();
					// blender_cover and blender_head are attached to the activity's HUD rather
					// than to this scene, so they are hidden here before moving on.
					blender_cover.setVisible(false);
					blender_head.setVisible(false);
					// Sound plays unless the stored "soundInfo" preference is 1; a missing value
					// reads as 0, so sound is on by default.
					if (ResourceManager
							.getInstance().activity.getSharedPreferences()
							.getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.play();
					}
					// Unregistering makes any further press do nothing.
					unregisterTouchArea(next_arrow);
				}
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.setVisible(false);
		next_arrow.animate(new long[] { 10 }, new int[] { 13 });
		// Loops forever: 0.2 s right from x 660 to 690, then 0.4 s back.
		next_arrow
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(new MoveXModifier(0.2f, 660,
								690), new MoveXModifier(0.4f, 690, 660))));
	}

	private void blenderSprites() {
		// Same bounds as blender_cover, so the HUD cover frame lines up exactly over this body
		// frame.
		blender = new AnimatedSprite(300, 90, 206, 404, BlenderMixingRegion,
				ResMgr().vbom);
		attachChild(blender);
		blender.animate(new long[] { 10 }, new int[] { 1 });

		// Starts inert; cup_water's last finish callback makes it pulse and registers it.
		on_btn = new AnimatedSprite(390, 377, 56, 56, BlenderMixingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Plays frames 10, 11 and 12 at 100 ms each with a loop count of 3; the 0.001
					// s AlphaModifier then sets the sprite to half opacity almost at once.
					mix_AnimatedSprite.animate(new long[] { 100, 100, 100 },
							new int[] { 10, 11, 12 }, 3);
					mix_AnimatedSprite.setVisible(true);
					mix_AnimatedSprite
							.registerEntityModifier(new AlphaModifier(0.001f,
									1f, 0.5f));
					unregisterTouchArea(on_btn);
					// Stops the 1 to 1.1 pulse; the button keeps whatever scale it had at that
					// moment.
					on_btn.clearEntityModifiers();
					blender_cover.setVisible(true);
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);
				}
				return true;
			}
		};
		attachChild(on_btn);
		on_btn.animate(new long[] { 10 }, new int[] { 14 });

		// Left target, spanning x 260 to 388 and y 100 to 192; collidesWith still tests it while
		// invisible.
		transparent_Img1 = new AnimatedSprite(260, 100, 128, 92,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(transparent_Img1);
		transparent_Img1.setVisible(false);
		transparent_Img1.animate(new long[] { 10 }, new int[] { 21 });

		transparent_Img2 = new AnimatedSprite(460, 100, 128, 92,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(transparent_Img2);
		transparent_Img2.setVisible(false);
		transparent_Img2.animate(new long[] { 10 }, new int[] { 21 });
	}

	/**
	 * Attached to the HUD after the ingredients so the cover frame draws over everything poured
	 * in; blender_head starts at y -450, fully above the 480-high screen, until the water step
	 * slides it down.
	 */
	private void blender_cover() {
		blender_cover = new AnimatedSprite(300, 90, 206, 404,
				BlenderMixingRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(blender_cover);
		blender_cover.animate(new long[] { 10 }, new int[] { 2 });
		blender_head = new AnimatedSprite(300, -450, 206, 404,
				BlenderMixingRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(blender_head);
		blender_head.animate(new long[] { 10 }, new int[] { 3 });
	}

	private void cup_yogurt() {
		// First ingredient and the only one registered at startup.
		cup_yogurt = new AnimatedSprite(110, 200, 140, 228, BlenderMixingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// // when action move
					if (pSceneTouchEvent.isActionMove()) {
						// Only move events drag, and the sprite is centred under the finger: a
						// touch at (300, 200) puts the 140x228 cup's corner at (230, 86), whose
						// box overlaps transparent_Img1, so the pour starts.
						setPosition(
								pSceneTouchEvent.getX() - getWidth() / 2,
								pSceneTouchEvent.getY()
										- getHeight() / 2);

						if ((this.collidesWith(transparent_Img1))) {
							// Unregistered at once so later move events in the same drag cannot
							// start the pour a second time.
							unregisterTouchArea(cup_yogurt);
							cup_yogurt.setVisible(false);
							cup_yogurt_rotate.setVisible(true);
							// Fades the pour sprite from 0 to half opacity over 2 s; only when
							// that finishes does the bowl become draggable, which enforces the
							// step order.
							cup_yogurt_pour
									.registerEntityModifier(new AlphaModifier(
											2f, 0f, 0.5f,
											new IEntityModifier.IEntityModifierListener() {
												
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
												}
												
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													cup_yogurt_rotate
															.setVisible(false);
													bowl.registerEntityModifier(new LoopEntityModifier(
															new SequenceEntityModifier(
																	new ScaleModifier(
																			0.5f,
																			1,
																			0.9f),
																	new ScaleModifier(
																			0.5f,
																			0.9f,
																			1))));
													registerTouchArea(bowl);

												}
											}));

						}
					}
				return true;
			}

		};
		attachChild(cup_yogurt);
		cup_yogurt.animate(new long[] { 10 }, new int[] { 8 });
		// Pulses 1 to 0.9 and back each second to mark the active item; the bowl, packet and water
		// cup get the same pulse when their turn comes.
		cup_yogurt.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));
		registerTouchArea(cup_yogurt);

		cup_yogurt_rotate = new AnimatedSprite(170, 10, 253, 178,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(cup_yogurt_rotate);
		cup_yogurt_rotate.setVisible(false);
		cup_yogurt_rotate.animate(new long[] { 10 }, new int[] { 18 });

		cup_yogurt_pour = new AnimatedSprite(303, 160, 176, 148,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(cup_yogurt_pour);
		cup_yogurt_pour.animate(new long[] { 10 }, new int[] { 9 });

		// A 0.001 s fade to 0 makes the pour sprite transparent almost at once while it stays
		// visible, so the later fade-in can show it.
		cup_yogurt_pour.registerEntityModifier(new AlphaModifier(0.001f, 1f,
				0));
	}

	private void bowl() {
		// Not registered here; the yogurt pour's finish callback registers it.
		bowl = new AnimatedSprite(70, 350, 165, 104, BlenderMixingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionMove()) {
					setPosition(
							pSceneTouchEvent.getX() - getWidth() / 2,
							pSceneTouchEvent.getY() - getHeight()
									/ 2);
					// Stops the pulse so the scale stays fixed under the finger.
					bowl.clearEntityModifiers();
					if ((this.collidesWith(transparent_Img1))) {
						unregisterTouchArea(bowl);
						// Snaps to a fixed spot above the blender and tips 90 degrees over 1 s
						// before the strawberries appear.
						bowl.setPosition(250, 5);
						bowl.registerEntityModifier(new RotationModifier(1, 0,
								90, new IEntityModifier.IEntityModifierListener() {
									
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}
									
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// Shows the strawberries in the blender at half opacity
										// almost at once, then hands the turn to the jello packet.
										strawberry_in_blender
												.registerEntityModifier(new AlphaModifier(
														0.001f, 0, 0.5f));
										bowl.setVisible(false);
										registerTouchArea(packet_jello);
										packet_jello
												.registerEntityModifier(new LoopEntityModifier(
														new SequenceEntityModifier(
																new ScaleModifier(
																		0.5f,
																		1,
																		0.9f),
																new ScaleModifier(
																		0.5f,
																		0.9f,
																		1))));
									}
								}));
					}
				}
				return true;
			}
		};
		attachChild(bowl);
		bowl.animate(new long[] { 10 }, new int[] { 4 });

		strawberry_in_bowl = new AnimatedSprite(25, -15, 125, 121,
				BlenderMixingRegion, ResMgr().vbom);
		// Children of the bowl, positioned from its corner, so they move, tip and hide with it;
		// bowl_cover is attached after the strawberries and draws over them.
		bowl.attachChild(strawberry_in_bowl);
		strawberry_in_bowl.animate(new long[] { 10 }, new int[] { 20 });

		bowl_cover = new AnimatedSprite(0, 0, 165, 104, BlenderMixingRegion,
				ResMgr().vbom);
		bowl.attachChild(bowl_cover);
		bowl_cover.animate(new long[] { 10 }, new int[] { 5 });

		strawberry_in_blender = new AnimatedSprite(340, 200, 110, 121,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(strawberry_in_blender);
		// Starts transparent in the scene, above the blender body, until the bowl's tip finishes.
		strawberry_in_blender.registerEntityModifier(new AlphaModifier(0.001f,
				1f, 0));
		strawberry_in_blender.animate(new long[] { 10 }, new int[] { 19 });
	}

	private void packet_jello() {
		// Registered by the bowl's finish callback.
		packet_jello = new AnimatedSprite(500, 290, 160, 151,
				BlenderMixingRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionMove()) {
					packet_jello.setPosition(
							pSceneTouchEvent.getX() - getWidth() / 2,
							pSceneTouchEvent.getY() - getHeight()
									/ 2);
					packet_jello.clearEntityModifiers();
					if (packet_jello.collidesWith(transparent_Img2)) {

						unregisterTouchArea(packet_jello);
						// Snaps to (370, -30) and tips -60 degrees over 0.5 s, then swaps to the
						// tilted packet and fades the jello in to half opacity over 1 s; that
						// second callback hides the tilted packet and makes the water cup the
						// active item.
						packet_jello.setPosition(370, -30);
						packet_jello
								.registerEntityModifier(new RotationModifier(
										0.5f, 0, -60,
										new IEntityModifier.IEntityModifierListener() {
											
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}
											
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												packet_jello.setVisible(false);
												packet_jello_rotate
														.setVisible(true);
												packet_pour_in_blender
														.registerEntityModifier(new AlphaModifier(
																1f,
																0f,
																0.5f,
																new IEntityModifier.IEntityModifierListener() {
																	
																	public void onModifierStarted(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																	}
																	
																	public void onModifierFinished(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																		packet_jello_rotate
																				.setVisible(false);
																		cup_water
																				.registerEntityModifier(new LoopEntityModifier(
																						new SequenceEntityModifier(
																								new ScaleModifier(
																										0.5f,
																										1,
																										0.9f),
																								new ScaleModifier(
																										0.5f,
																										0.9f,
																										1))));
																		registerTouchArea(cup_water);
																	}
																}));

											}
										}));
					}
				}
				return true;
			}
		};
		attachChild(packet_jello);
		packet_jello.animate(new long[] { 10 }, new int[] { 15 });

		packet_jello_rotate = new AnimatedSprite(330, -40, 200, 200,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(packet_jello_rotate);
		packet_jello_rotate.setVisible(false);
		packet_jello_rotate.animate(new long[] { 10 }, new int[] { 16 });

		packet_pour_in_blender = new AnimatedSprite(337, 150, 123, 108,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(packet_pour_in_blender);
		packet_pour_in_blender.animate(new long[] { 10 }, new int[] { 17 });

		packet_pour_in_blender.registerEntityModifier(new AlphaModifier(0.001f,
				1f, 0));

	}

	private void cup_water() {
		// Registered by the jello pour's finish callback; its drop ends the ingredient steps.
		cup_water = new AnimatedSprite(630, 220, 108, 172, BlenderMixingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionMove()) {
					setPosition(
							pSceneTouchEvent.getX() - getWidth() / 2,
							pSceneTouchEvent.getY() - getHeight()
									/ 2);
					cup_water.clearEntityModifiers();
					if ((this.collidesWith(transparent_Img2))) {
						unregisterTouchArea(cup_water);
						// Snaps to (465, -5) and tips -70 degrees over 1 s before pouring.
						cup_water.setPosition(465, -5);
						cup_water
								.registerEntityModifier(new RotationModifier(
										1, 0, -70,
										new IEntityModifier.IEntityModifierListener() {
											
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
											}
											
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												if (ResourceManager
														.getInstance().activity
														.getSharedPreferences()
														.getInt("soundInfo",
																0) != 1) {
													SoundClass.getInstance().waterSound
															.play();
												}

												cup_water.setVisible(false);
												cup_water_rotate
														.setVisible(true);
												// Unlike the other pours, the water fades all the
												// way to full opacity over 1 s.
												water_in_blender
														.registerEntityModifier(new AlphaModifier(
																1f,
																0f,
																1f,
																new IEntityModifier.IEntityModifierListener() {
																	
																	public void onModifierStarted(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																	}
																	
																	public void onModifierFinished(
																			IModifier<IEntity> pModifier,
																			IEntity pItem) {
																		cup_water_rotate
																				.setVisible(false);
																		// Slides the lid from y -300 to 95 over 0.5 s, so it
																		// first jumps from -450 to -300; the on button then
																		// starts its 1 to 1.1 pulse and becomes touchable.
																		blender_head
																				.registerEntityModifier(new MoveYModifier(
																						0.5f,
																						-300,
																						95));

																		on_btn
																				.registerEntityModifier(new LoopEntityModifier(
																						new SequenceEntityModifier(
																								new ScaleModifier(
																										0.5f,
																										1,
																										1.1f),
																								new ScaleModifier(
																										0.5f,
																										1.1f,
																										1))));
																		registerTouchArea(on_btn);

																	}
																}));

											}
										}));

					}
				}
				return true;
			}
		};
		attachChild(cup_water);
		cup_water.animate(new long[] { 10 }, new int[] { 6 });

		cup_water_rotate = new AnimatedSprite(350, 0, 271, 311,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(cup_water_rotate);
		cup_water_rotate.setVisible(false);
		cup_water_rotate.animate(new long[] { 10 }, new int[] { 7 });

		water_in_blender = new AnimatedSprite(305, 180, 193, 150,
				BlenderMixingRegion, ResMgr().vbom);
		attachChild(water_in_blender);
		water_in_blender.animate(new long[] { 10 }, new int[] { 22 });
		// Starts transparent through setAlpha rather than a short AlphaModifier, with the same
		// effect.
		water_in_blender.setAlpha(0);
	}

	/**
	 * Only "mixAnim" builds anything; any other title creates nothing, while on_btn's handler
	 * expects this sprite to exist.
	 */
	private void Animation(String aniTitle) {
		if (aniTitle.equals("mixAnim")) {

			mix_AnimatedSprite = new AnimatedSprite(294, 160, 193, 155,
					BlenderMixingRegion, ResourceManager.getInstance().vbom);
			attachChild(mix_AnimatedSprite);
			mix_AnimatedSprite.setVisible(false);

		}

	}

	/**
	 * Restores the full-screen blocker to scale 1, then grows the dialog from 0 to 1 while
	 * spinning it 720 degrees in 0.4 s. Registering blocker first and buttons last means, under
	 * front-to-back traversal, the buttons get touches before the blocker, and the blocker before
	 * every earlier scene area.
	 */
	public void appearDialog() {
		transImg.setScale(1);
		// Clears any close animation still running from the no button so it cannot run against the
		// open animation.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {
		// Built last and attached to the HUD so it draws over the blender cover; transImg and the
		// dialog start at scale 0, which hides them until appearDialog.
		transImg = new AnimatedSprite(0, 0, 800, 480, dialogueRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Swallows touches behind the dialog
				pSceneTouchEvent.isActionDown();
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);

		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
				ResMgr().vbom);
		// The buttons below are children of the dialog, so their positions are relative to it and
		// they scale and spin with it.
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process immediately without going through the scene manager.
					System.exit(0);

				}
				return true;
			}

		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Reverses the open animation, scale 1 to 0 and rotation 720 back to 0 over
					// 0.4 s, while transImg, the dialog's parent, is set to scale 0 at once.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton used by the builders.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
