/*
 * Runs the popsicle-building step where the player slides a mould into place, pours syrup from the
 * chosen bottle, then drags the fruit bowl onto the stick before the forward arrow appears.
 * createSelectStyle_2_Scene loads two atlases and builds every sprite. Touch handlers then drive a
 * fixed chain: tapping the mould reveals the bottle, dropping the bottle onto the syrup sprite
 * plays the pour and fades the syrup in, and that enables the bowl. Sprite frames are picked from
 * the counts held by SelectBottleScene and ChooseFruiteScene, so those scenes must exist first. A
 * quit dialog lives on the activity HUD and is opened through appearDialog.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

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

public class SelectStyle_2 extends Scene {
	public SelectStyle_2() {

	}

	//declarations
	AnimatedSprite dialog,yesButton,noButton,transImg;
	private AnimatedSprite bottle_AnimatedSprite,fruitsBowl_AnimatedSprite,rotate_Bottle_AnimatedSprite,dropping_AnimatedSprite,style_1_cover;
	AnimatedSprite style_1, stick, selectedFlavor,style1_syrup1;

	AnimatedSprite Bg, next_arrow;
	TiledTextureRegion selectStyle_2_Region,dialogueRegion;
	/**
	 * Set inside createSelectStyle_2_Scene, so getInstance returns null until that method has run.
	 */
	public static SelectStyle_2 instance;

	public ChooseFruiteScene chooseFruit;
	public SelectBottleScene selectBottle;
	/**
	 * Set to 1 once the mould has been tapped.
	 */
	int count = 0;
	public void createSelectStyle_2_Scene() {
		ResourceManager.getInstance().activity.admobInterstitial();
		setOnAreaTouchTraversalFrontToBack();
		// Scene atlas; every sprite below picks its frame from it by index, either fixed (0
		// background, 15 arrow, 20 stick, 25 mould, 26 cover) or offset by a count from an earlier
		// scene.
		selectStyle_2_Region = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_SelectStyle_2/", "selectStyle_2_tp.xml", new int[] { 0 }, 27);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/" , "dialog.xml", new int[]{0}, 5);
		instance = this;
		// Must run before the sprite builders below, which read count from these two scenes to
		// choose frames.
		selectBottle = SelectBottleScene.getInstance();
		chooseFruit = ChooseFruiteScene.getInstance();
		// Attach order is draw order, so later sprites cover earlier ones; the cover is built
		// after the mould so it draws above it.
		Bg();
		style_1();
		stick();
		Selected_Flavor();
		Animation("fruitsBowl_Anim");
		Animation("bottleAnim");
		Animation("rotate_bottleAnim");
		Animation("dropping_Anim");
		allStyles();
		style_covers();
		// The dialog is attached to the HUD rather than this scene and stays hidden at scale 0.
		dialog();
	}

	public static SelectStyle_2 getInstance() {
		return instance;
	}

	private void Bg() {
		Bg = new AnimatedSprite(0f, 0f, 800f, 480f, selectStyle_2_Region,
				ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[]{10}, new int[] {0});
		// Not a touch area until the bowl has finished tipping onto the stick, when it is also
		// made visible.
		next_arrow = new AnimatedSprite(670f, 230f, 101f, 112f, selectStyle_2_Region, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.getInstance().createFreezeIce_2();
					// A click sound plays only when the stored soundInfo value is not 1; a missing
					// key reads as 0, so the sound plays.
					if (ResourceManager.getInstance().activity
					.getSharedPreferences().getInt("soundInfo", 0) != 1)
					SoundClass.getInstance().next_sound.play();
				}
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.setVisible(false);
		next_arrow.animate(new long[]{10}, new int[] {15});
		// Bobs sideways forever: 660 to 690 in 0.2 s, then back in 0.4 s.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier( new MoveXModifier(0.2f, 660f, 690f),new MoveXModifier(0.4f, 690f, 660f))));
	}

	private void stick() {
		stick = new AnimatedSprite(300f, 170f, 130f, 154f,selectStyle_2_Region, ResMgr().vbom);
		attachChild(stick);
		stick.setVisible(false);
		stick.animate(new long[]{10}, new int[] {20});
	}

	private void style_1() {
		style_1 = new AnimatedSprite(130f, 230f, 130f, 203f,selectStyle_2_Region, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
					// Removed first so further taps during the slide cannot start another move.
					unregisterTouchArea(style_1);
					count = 1;
					// Cover and mould get identical one-second moves from x=100 to x=294, so they
					// travel together; both start at x=130, so they first jump to 100.
					style_1_cover.registerEntityModifier(new MoveXModifier(1, 100f, 294f));
					style_1.registerEntityModifier(new MoveXModifier(1, 100f, 294f, new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}
		
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							fruitsBowl_AnimatedSprite.setVisible(true);
							bottle_AnimatedSprite.setVisible(true);
							// The bottle frame follows the chosen bottle, e.g. a count of 2 shows
							// frame 3.
							bottle_AnimatedSprite.animate(new long[]{200}, new int[] { selectBottle.count + 1 });
							// The bottle only becomes draggable after the slide ends.
							registerTouchArea(bottle_AnimatedSprite);
						}
					}));
					
				}
				return true;
			}
		};
		attachChild(style_1);
		registerTouchArea(style_1);
		style_1.animate(new long[]{10}, new int[] {25});
	}
	private void style_covers() {
		style_1_cover = new AnimatedSprite(130f, 230f, 130f, 203f,
				selectStyle_2_Region, ResMgr().vbom);
		attachChild(style_1_cover);
		style_1_cover.animate(new long[]{10}, new int[] { 26 });
	}
	private void Selected_Flavor() {
		selectedFlavor = new AnimatedSprite(300f, 270f, 130f, 203f, selectStyle_2_Region, ResMgr().vbom);
		attachChild(selectedFlavor);
		// Frame is the chosen fruit count plus 9, drawn at half alpha and hidden until the bowl
		// has tipped.
		selectedFlavor.animate(new long[]{200}, new int[] {chooseFruit.count + 9 });
		selectedFlavor.setAlpha(0.5f);
		selectedFlavor.setVisible(false);
	}
	private void allStyles(){
	style1_syrup1 = new AnimatedSprite(300f, 243f, 120f, 180f, selectStyle_2_Region, ResMgr().vbom);
	attachChild(style1_syrup1);
	style1_syrup1.animate(new long[]{200}, new int[] { selectBottle.count + 21 });
	// Alpha 0 hides the syrup until the pour fades it in over three seconds.
	style1_syrup1.setAlpha(0);
	}
	
	/**
	 * Builds the one sprite whose name matches; any other name does nothing, and each name is
	 * passed once from createSelectStyle_2_Scene.
	 */
	private void Animation(String nameanimation) {
		if (nameanimation.equals("fruitsBowl_Anim")) {
			fruitsBowl_AnimatedSprite = new AnimatedSprite(30f, 320f, 165f, 104f,selectStyle_2_Region, ResourceManager.getInstance().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					if (event.isActionMove()) {
						// Centres the sprite on the finger, e.g. a touch at (200, 300) puts the
						// 165x104 bowl's corner at (117.5, 248).
						setPosition(event.getX() - getWidth() / 2, event.getY()- getHeight() / 2);
						if (collidesWith(stick)) {
							// Unregistered before the rotation starts so later move events cannot
							// start it again.
							unregisterTouchArea(fruitsBowl_AnimatedSprite);
							// Snaps to a fixed spot over the stick, then tips 90 degrees in one
							// second.
							fruitsBowl_AnimatedSprite.setPosition(250f, 100f);
							fruitsBowl_AnimatedSprite.registerEntityModifier(new RotationModifier(1, 0 ,90, new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									selectedFlavor.setVisible(true);
									fruitsBowl_AnimatedSprite.setVisible(false);
									next_arrow.setVisible(true);
									registerTouchArea(next_arrow);
									stick.setVisible(true);
								}
							}));
							}
						}

					return true;
				}
			};
			attachChild(fruitsBowl_AnimatedSprite);
			fruitsBowl_AnimatedSprite.setVisible(false);
			fruitsBowl_AnimatedSprite.animate(new long[] { 100 }, new int[] { chooseFruit.count + 12 });
		}
		if (nameanimation.equals("bottleAnim")) {
			bottle_AnimatedSprite = new AnimatedSprite(570f, 160f, 136f, 263f,selectStyle_2_Region, ResourceManager.getInstance().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,float pTouchAreaLocalY) {
					if (event.isActionMove()) {
						setPosition(event.getX() - getWidth() / 2,event.getY() - getHeight() / 2);
						// Stops the pulsing started when the bottle was built, as soon as it is
						// dragged.
						clearEntityModifiers();
						// The target is the mould; the wide pouring-bottle frame would already
						// overlap the bottle where it starts.
						if (collidesWith(style1_syrup1)) {
							unregisterTouchArea(bottle_AnimatedSprite);
							// Snaps above the mould and tips back 80 degrees in one second.
							bottle_AnimatedSprite.setPosition(460f, 40f);
							bottle_AnimatedSprite.registerEntityModifier(new RotationModifier(1, 0,-80, new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									bottle_AnimatedSprite.setVisible(false);
									
									if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
										SoundClass.getInstance().waterSound.play();
									
									// The pouring frame stays shown while the syrup fades in, and
									// is hidden when the fade ends.
									rotate_Bottle_AnimatedSprite.setVisible(true);
									style1_syrup1.registerEntityModifier(new AlphaModifier(3, 0.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
										
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
										}
										
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											rotate_Bottle_AnimatedSprite.setVisible(false);
											// Pulsing marks the bowl as the next thing to drag; it
											// is registered only now, so it cannot be moved before
											// the pour ends.
											fruitsBowl_AnimatedSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f,0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f) )));
											registerTouchArea(fruitsBowl_AnimatedSprite);
											dropping_AnimatedSprite.setVisible(false);
										}
									}));
									dropping_AnimatedSprite.setVisible(true);
									// Dripping frame is the bottle count plus 16, shown for the
									// length of the syrup fade.
									dropping_AnimatedSprite.animate(new long[]{100}, new int[]{selectBottle.count + 16});
									}
							}));
							}
						}

					return true;
				}
			};
			attachChild(bottle_AnimatedSprite);
			bottle_AnimatedSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1.0f))));
			bottle_AnimatedSprite.setVisible(false);
		}
		if (nameanimation.equals("rotate_bottleAnim")) {
			rotate_Bottle_AnimatedSprite = new AnimatedSprite(290f, 70f, 348f,	329f, selectStyle_2_Region, ResourceManager.getInstance().vbom);
			attachChild(rotate_Bottle_AnimatedSprite);
			// Pouring frame is the bottle count plus 5.
			rotate_Bottle_AnimatedSprite.animate(new long[] { 100 },new int[] {selectBottle.count + 5 });
			rotate_Bottle_AnimatedSprite.setVisible(false);		
		}
		if (nameanimation.equals("dropping_Anim")) {
			// No frame is set here; it is chosen when the pour starts.
			dropping_AnimatedSprite = new AnimatedSprite(335f, 135f, 180f, 250f, selectStyle_2_Region, ResourceManager.getInstance().vbom);
			attachChild(dropping_AnimatedSprite);
			dropping_AnimatedSprite.setVisible(false);
		}
	}
	/**
	 * Scaling the backdrop to 1 makes it cover the screen, while the dialog grows from 0 to 1 and
	 * spins two full turns over 0.4 s.
	 */
	public void appearDialog(){
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0.0f, 720.0f)));
		// Touch areas go on this scene even though the sprites are drawn on the HUD.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	private void dialog() {
		// Full-screen backdrop whose handler returns true on every touch, so touches on it count
		// as handled.
		transImg = new AnimatedSprite(0f, 0f, 800f, 480f, dialogueRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
			if(pSceneTouchEvent.isActionDown()){
				
			}
			return true;
		}
		};
		// On the HUD, so it draws above the scene's camera view.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1},new int[]{4});
		transImg.setScale(0);

		dialog = new AnimatedSprite(100f, 60f, 549f, 378f, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);

		yesButton = new AnimatedSprite(80f, 185f, 174f, 81f, dialogueRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
			if(pSceneTouchEvent.isActionDown()){
				// Yes ends the whole process at once.
				System.exit(0);
			}
			return true;
		}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});

		noButton = new AnimatedSprite(300f, 185f, 174f, 81f, dialogueRegion, ResMgr().vbom){
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
			if(pSceneTouchEvent.isActionDown()){
				// No plays the opening animation in reverse, while the backdrop vanishes at once.
				dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0), new RotationModifier(0.4f, 720.0f, 0.0f)));
				transImg.setScale(0);
			}
			return true;
		}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[]{0});
	}
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
