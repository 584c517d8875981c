/*
 * Builds the freezing step: the player drags the chosen popsicle sprite into an open freezer,
 * which then closes and reveals a bobbing arrow to the decorating scene. createFreezeIce_2_Scene
 * must be called before the scene is shown. It loads two tiled regions, then builds the layers in
 * a fixed order that sets both drawing order and touch order. The drag handler is the one place
 * that switches state: it swaps the door sprites, snaps and shrinks the popsicle, and turns the
 * arrow into a touch area. A confirm dialog is built on the activity's HUD at scale 0 and is
 * opened only through appearDialog.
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

public class Freeze_Ice_2 extends Scene{
	
 	/**
 	 * Shared between the builder methods and the anonymous touch handlers, which read these fields
 	 * when a touch arrives rather than when they are created.
 	 */
 	AnimatedSprite style_1, style_2, style_3, Bg,freezer, freezer_door_open, 
 	freezer_door_closed,next_arrow, dialog, transImg, yesButton,noButton;
 	private AnimatedSprite selectedStyle_AnimatedSprite;
 	TiledTextureRegion  freezer_Ice_2_Region,dialogueRegion;
	public SelectBottleScene selectBottle;

	public Freeze_Ice_2() {
   	}
   	/**
   	 * The order matters: both regions must be loaded before any builder runs, and selectBottle
   	 * must be set before Animation reads its count. The closed door is attached after the dragged
   	 * sprite, so it is drawn over the popsicle once the popsicle is snapped into the freezer.
   	 */
   	public void createFreezeIce_2_Scene() {
   		
   	ResourceManager.getInstance().activity.admobInterstitial();
    setOnAreaTouchTraversalFrontToBack();

	// Every scene sprite below draws a different tile of this one region, chosen by the single
	// frame passed to animate.
	freezer_Ice_2_Region = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_FreezeIce_2/", "freezing_2_tp.xml", new int[1], 9);
	dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);

	selectBottle = SelectBottleScene.getInstance();
	
    Bg();
    Freezer();
    Animation("selectedStyleAnim");
    Freezer_close_door();
    dialog();

	}
   	private void Bg(){
   		Bg = new AnimatedSprite(0, 0, 800, 480, freezer_Ice_2_Region,ResMgr().vbom);
    	attachChild(Bg);
    	// A one-frame sequence keeps the sprite fixed on tile 0, and the same pattern is used for
    	// every sprite here.
    	Bg.animate(new long[] { 10 },new int[] { 0});
    	
    	// The arrow is hidden and is not registered as a touch area, so it cannot be tapped until
    	// the drag handler registers it.
    	next_arrow = new AnimatedSprite(670, 230, 101, 112, freezer_Ice_2_Region, ResMgr().vbom){
       		@Override
       		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
       			if (pSceneTouchEvent.isActionDown()) {
       				SceneManager.getInstance().createDecorating_2();
       				// soundInfo == 1 means the sound is switched off
       				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					 {
					 SoundClass.getInstance().next_sound.play();
					 }
    			}
    			return true;
    		}
    	};
    	attachChild(next_arrow);
    	next_arrow.setVisible(false);
    	next_arrow.animate(new long[] { 10 },new int[] { 4});
	    // The arrow sweeps right from 660 to 690 in 0.2 s and back in 0.4 s, repeating forever;
	    // its starting x of 670 is overridden by 660 on the first frame.
	    next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 660, 690),
   				new MoveXModifier(0.4f,690, 660))));
   	}
   	private void Freezer(){
   		freezer = new AnimatedSprite(370, 80, 295, 391,freezer_Ice_2_Region, ResMgr().vbom);
    	attachChild(freezer);
        freezer.animate(new long[] { 10 }, new int[] {1});
        // The open door sits slightly up and left of the freezer body, and its bounds are the drop
        // target tested in the drag handler.
        freezer_door_open = new  AnimatedSprite(355, 40, 295, 391,freezer_Ice_2_Region, ResMgr().vbom);
    	attachChild(freezer_door_open);
        freezer_door_open.animate(new long[] { 10 }, new int[] {3});
   	}
   	private void Freezer_close_door(){
   		// The closed door is created hidden and only becomes visible when the popsicle is dropped.
   		freezer_door_closed = new  AnimatedSprite(360, 60, 295, 391,freezer_Ice_2_Region, ResMgr().vbom);
    	attachChild(freezer_door_closed);
    	freezer_door_closed.setVisible(false);
        freezer_door_closed.animate(new long[] { 10 }, new int[] {2});
   	}
   	private void Animation( String animName){
   		// Only move events are handled, so a tap without dragging does nothing.
   		selectedStyle_AnimatedSprite = new AnimatedSprite(30, 150, 130, 250, freezer_Ice_2_Region, ResourceManager.getInstance().vbom){
    		@Override
   		 public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
           if (pSceneTouchEvent.isActionMove()) {
                  // The sprite is centred under the finger: with a 130×250 size, a touch at (400,
                  // 300) places its corner at (335, 175).
                  this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
                  // dropped into the freezer: close the door and show the next arrow
                  if(this.collidesWith(freezer_door_open)){
                	    if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1){
          			      SoundClass.getInstance().next_sound.play();
          				}
                	    freezer_door_open.setVisible(false);
                	    freezer_door_closed.setVisible(true);
                	    // Wherever the overlap happened, the popsicle jumps to one fixed spot
                	    // inside the freezer.
                	    this.setPosition(450, 130);
                	    // Unregistered so later moves cannot drop it again.
                	    unregisterTouchArea(this);
                	    // Shrinks from full size to 0.6 over one second.
                	    this.registerEntityModifier(new ScaleModifier(1f,1f,0.6f));
                	    next_arrow.setVisible(true);
                	    registerTouchArea(next_arrow);
                  }
              }
           return true;
       }
    	};
    	
    	attachChild(selectedStyle_AnimatedSprite);
    	registerTouchArea(selectedStyle_AnimatedSprite);
    	// Tiles 0–4 belong to the background, freezer, doors and arrow, so the bottle count is
    	// offset by 5; a count of 2 shows tile 7.
    	selectedStyle_AnimatedSprite.animate(new long[] { 10},new int[] {selectBottle.count+5});
   	}
   	/**
   	 * Clearing modifiers first stops a running close animation from fighting the opening spin of
   	 * 720° while growing from 0 to 1 over 0.4 s.
   	 */
   	public void appearDialog(){
	    transImg.setScale(1f);
	    dialog.clearEntityModifiers();
	    dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0f, 1f),new RotationModifier(0.4f, 0, 720)));
	    registerTouchArea(transImg);
	    registerTouchArea(noButton);
   		registerTouchArea(yesButton);
	  }
   	private void dialog(){
   		// full-screen overlay that swallows touches behind the dialog
   		transImg = new AnimatedSprite(0, 0, 800, 480,dialogueRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.isActionDown()) {
						
					}
					return true;
				}
			};
			// The overlay is attached to the activity's HUD instead of this scene, so it draws
			// above all scene sprites.
			ResMgr().activity.hud.attachChild(transImg);
			transImg.animate(new long[]{ 1}, new int[] { 4 });
			// Because the dialog and its buttons are children of the overlay, scale 0 hides the
			// whole dialog.
			transImg.setScale(0f);
	
			dialog = new AnimatedSprite(100, 60, 549, 378,dialogueRegion, ResMgr().vbom);
			transImg.attachChild(dialog);
	
			dialog.animate(new long[]{ 1}, new int[] { 2 });
			dialog.setScale(0f);
	    
			yesButton = new AnimatedSprite(80, 185, 174, 81,dialogueRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.isActionDown()) {
						// Ends the whole process at once.
						System.exit(0);
					}
					return true;
				}
			};
			dialog.attachChild(yesButton);
			yesButton.animate(new long[]{ 1}, new int[] { 3 });
	
			noButton = new AnimatedSprite(300, 185, 174, 81,dialogueRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.isActionDown()) {
						
						// The overlay is set to scale 0 in the same step, and since the dialog is
						// its child, it vanishes together with the overlay.
						dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1f, 0f),new RotationModifier(0.4f, 720, 0)));
					    transImg.setScale(0f);
						
					}
					return true;
				}
			};
			dialog.attachChild(noButton);
			noButton.animate(new long[]{ 1}, new int[] { 0 });
   	}

	/**
	 * Shorthand for the ResourceManager singleton, used for the vbom and the activity.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
