/*
 * Builds the title screen: a background, a start button that leads to flavour selection, a pulsing
 * logo, a sound toggle and an exit-confirm dialog. createMenuScene loads the two tiled regions and
 * must run before the scene is shown. The sound toggle is two sprites stacked on one spot, and
 * each tap hides and unregisters one while showing and registering the other. Each tap also stores
 * the choice in the shared preference "soundInfo" and pauses or resumes the theme music. Other
 * scenes read "soundInfo" to decide whether to play effects.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends Scene {

	AnimatedSprite Bg, start_btn, start_btn2, logo,  sound_on, sound_off, dialog, transImg,yesButton,noButton;
	TiledTextureRegion MenuRegion, dialogueRegion;
	
	
	
	public MenuScene() {
	}

	/**
	 * The regions must be loaded before Bg and dialog, which use them to build every sprite.
	 */
	public void createMenuScene() {
		ResourceManager.getInstance().activity.showStartApp();
	    setOnAreaTouchTraversalFrontToBack();
		MenuRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_menuScene/", "MenuScene_tp.xml", new int[1], 6);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);

	    Bg();
	    dialog();
	}
	
	private void Bg(){
		Bg = new AnimatedSprite(0, 0, 800, 480, MenuRegion,ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[]{ 10 }, new int[] { 0 });
		
    	start_btn = new AnimatedSprite(310, 300, 150, 150, MenuRegion,ResMgr().vbom){
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.isActionDown()) {
    				// Unregistering on the first press means further taps cannot request the
    				// flavour scene a second time; the button also switches to tile 3.
    				unregisterTouchArea(start_btn);
    				start_btn.animate(new long[]{ 10 }, new int[] { 3 });
    				SceneManager.getInstance().createSelectFlavourScene();
    				// soundInfo == 1 means the sound is switched off
    				if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					 {
					 // Rewinding first makes the sound restart from the beginning even if it is
					 // still playing from an earlier tap.
					 SoundClass.getInstance().next_sound.seekTo(0);
					 SoundClass.getInstance().next_sound.play();
					 }
    			}
    			return true;
    		}
    	};
    	attachChild(start_btn);
    	registerTouchArea(start_btn);
    	start_btn.animate(new long[] { 10 },new int[] { 2 });
	    // Each cycle waits 1 s and then spins one full turn in 1 s, giving one turn every 2 s.
	    start_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		        new DelayModifier(1),
		        new RotationModifier(1f, 0, 360))));
	   
    	logo = new AnimatedSprite(75, 30, 647, 105, MenuRegion,ResMgr().vbom);
		attachChild(logo);
		logo.animate(new long[] { 10 }, new int[] { 1 });
		// The logo pulses between 0.9 and 0.8 scale, 0.4 s each way.
		logo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
		        new ScaleModifier(0.4f, 0.9f, 0.8f),
		        new ScaleModifier(0.4f, 0.8f, 0.9f))));
		
	    // This sprite is showing while sound is on, and tapping it saves 1 (off) and pauses the
	    // music.
	    sound_on = new AnimatedSprite(5, 390, 89, 89, MenuRegion,ResMgr().vbom){
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.isActionDown()) {
    				ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 1);
    				ResourceManager.getInstance().activity.getEditor().commit();
    				SoundClass.getInstance().theme_music.pause();
    				registerTouchArea(sound_off);
    				unregisterTouchArea(sound_on);
    				sound_off.setVisible(true);
    				sound_on.setVisible(false);
    			}
    			return true;
    		}
    	};
    	attachChild(sound_on);
    	// Starts hidden and unregistered, like sound_off below.
    	sound_on.setVisible(false);
    	sound_on.animate(new long[] { 10 },new int[] { 5 });
	    sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2f, 0, 360)));
	    
	    // This is the mirror of sound_on: it saves 2 (on), resumes the music and swaps the sprites
	    // back.
	    sound_off = new AnimatedSprite(5, 390, 89, 89, MenuRegion,ResMgr().vbom){
    		@Override
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			if (pSceneTouchEvent.isActionDown()) {
    				ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 2);
    				ResourceManager.getInstance().activity.getEditor().commit();
    				SoundClass.getInstance().theme_music.play();
    				registerTouchArea(sound_on);
    				unregisterTouchArea(sound_off);
    				sound_on.setVisible(true);
    				sound_off.setVisible(false);
    			}
    			return true;
    		}
    	};
    	attachChild(sound_off);
    	sound_off.animate(new long[] { 10 },new int[] { 4 });
    	sound_off.setVisible(false);
    	
    	// The default of 0 (never set) and the value 2 both show sound_on; any other value, such
    	// as 1, shows sound_off. Exactly one of the pair ends up visible and registered.
    	if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 0 
    			&& ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 2 )
		  {
    		sound_off.setVisible(true);
    		registerTouchArea(sound_off);
		    
	    }
	    else {
	    	sound_on.setVisible(true);
	    	registerTouchArea(sound_on);
	    	}
	}
	
	/**
	 * Makes the overlay full size, then spins the dialog in, rotating 720° while growing from 0 to
	 * 1 over 0.4 s. Clearing the dialog's modifiers first stops a running close animation from
	 * overlapping the open one.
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
			// Here the overlay is a child of the scene, not a HUD, and it is added after the menu
			// sprites, so it draws over them.
			attachChild(transImg);
			transImg.animate(new long[]{ 1}, new int[] { 4 });
			transImg.setScale(0f);
	
			dialog = new AnimatedSprite(100, 60, 549, 378,dialogueRegion, ResMgr().vbom);
			// The dialog is attached to the scene rather than to the overlay, so shrinking the
			// overlay does not hide it, and the dialog's own 0.4 s shrink stays visible.
			attachChild(dialog);
	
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
						
						// The dialog spins back to scale 0 over 0.4 s while the overlay disappears
						// immediately.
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
