/*
 * Builds a fruit-bowl choosing screen. createChooseFruitScene shows an interstitial ad, loads two
 * tiled regions and publishes itself through the static instance. It then attaches layers in draw
 * order: background, bowls, the sprites inside them, bowl covers, the title and tick, and a hidden
 * dialog. Tapping a bowl moves the tick, reveals the bouncing next arrow and makes it touchable;
 * tapping the arrow asks SceneManager to build the bottle-selection scene. appearDialog pops up a
 * yes/no dialog on the activity's HUD, where yes ends the process and no hides it. The region
 * fields feed every builder, so createChooseFruitScene must run before appearDialog.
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

public class ChooseFruiteScene extends Scene 
{
	/**
	 * Set only by createChooseFruitScene, so getInstance returns null before the first build and
	 * afterwards returns the most recently built scene.
	 */
	static public ChooseFruiteScene instance;
	TiledTextureRegion chooseFruitRegion;
	TiledTextureRegion dialogueRegion;
	// index of the selected bowl
	int count;
	AnimatedSprite dialog,yesButton,noButton,transImg;
	
	public void createChooseFruitScene() 
	{
		ResourceManager.getInstance().activity.admobInterstitial();
		
		// With front-to-back traversal the topmost registered area is offered a touch first, and
		// because every handler returns true, the areas behind it never see that touch.
		setOnAreaTouchTraversalFrontToBack();
		// A nine-tile region, and the builders below pin sprites to its frames: 0 background, 1
		// bowls, 2 covers, 3 title, 4 to 6 bowl contents, 7 arrow, 8 tick.
		chooseFruitRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_chooseFruite/", "chooseFruite_tp.xml", new int[] { 0, }, 9);
		// A five-tile dialog region, whose frames 0 to 4 are used by the no button, dialog, yes
		// button and overlay.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 0, }, 5);
		instance = this;
		
		// Call order sets z-order, since later children draw on top: covers sit over the bowl
		// contents, which sit over the bowls.
		Bg();
		bowls();
		items_in_bowl();
		bowls_covers();
		otherSprites();
		dialog();
	}

	public static ChooseFruiteScene getInstance()
	{
		return instance;
	}
	
	AnimatedSprite Bg;
	private void Bg() 
	{
		Bg = new AnimatedSprite(0, 0, 800, 480, chooseFruitRegion, ResMgr().vbom);
		attachChild(Bg);
		// A one-frame animation pins the sprite to a single tile of the shared region.
		Bg.animate(new long[] { 10 }, new int[] { 0 });
		
		// Created hidden and not yet a touch area, so it can't be tapped until a bowl handler
		// registers it.
		next_arrow = new AnimatedSprite(670, 90, 101, 112, chooseFruitRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					SceneManager.getInstance().createSelectBottle();			
					// Unregistering on the first down stops a second tap from building the next
					// scene again.
					unregisterTouchArea(next_arrow);
					
					// A stored soundInfo of 1 skips the sound. A missing key reads as 0, so the
					// sound plays by default.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==1)
					{
						
					}
					else
					{
						// Rewinding first makes a quick repeat start from the beginning instead of
						// resuming mid-clip.
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				
				}
				
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.setVisible(false);
		next_arrow.animate(new long[] { 10 }, new int[] { 7 });
		// Loops x between 660 and 690 in 0.4 s steps, so the arrow jumps from its starting x of
		// 670 to 660 when the loop begins.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.4f, 660, 690), new MoveXModifier(0.4f, 690, 660))));
	}
	
	
	AnimatedSprite chooseFruit_Title,tick;
	private void otherSprites() 
	{
		chooseFruit_Title = new AnimatedSprite(80, 120, 587, 55, chooseFruitRegion, ResMgr().vbom);
		attachChild(chooseFruit_Title);
		chooseFruit_Title.animate(new long[] { 10 }, new int[] { 3 });
		// Starts at x -120, left of the 800-wide background, so it is off screen until a bowl tap
		// moves it.
		tick = new AnimatedSprite(-120,120,92,90, chooseFruitRegion, ResMgr().vbom);
		attachChild(tick);		
		tick.animate(new long[] { 10 }, new int[] { 8 });
		
		
	}


	AnimatedSprite bowl_1,bowl_2,bowl_3;
	private void bowls() 
	{
		// Each bowl handler places the tick at the bowl's x + 30 and y 300 (80 → 110, 300 → 330,
		// 520 → 550) and stores 0, 1 or 2 in count. The arrow is unregistered before it is registered,
		// so it is held once however many taps came first, and one unregister disables it.
		bowl_1 = new AnimatedSprite(80, 320, 165, 104, chooseFruitRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// Only a down event acts, while moves and ups are still consumed by returning
				// true.
				if(event.isActionDown())
				{
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==1)
					{
						
					}
					else
					{
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
					
					tick.setPosition(110,300);
					next_arrow.setVisible(true);	
					
					unregisterTouchArea(next_arrow);
					registerTouchArea(next_arrow);
					count=0;

				}
				
				return true;
			}
		};
		attachChild(bowl_1);
		registerTouchArea(bowl_1);
		bowl_1.animate(new long[] { 10 }, new int[] { 1 });
		
		
		bowl_2 = new AnimatedSprite(300, 320, 165, 104, chooseFruitRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==1)
					{
						
					}
					else
					{
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
					
					tick.setPosition(330,300);
					next_arrow.setVisible(true);
					unregisterTouchArea(next_arrow);
					registerTouchArea(next_arrow);
					count=1;
					
				}
				
				return true;
			}
		};
		attachChild(bowl_2);
		registerTouchArea(bowl_2);
		bowl_2.animate(new long[] { 10 }, new int[] { 1 });
		
		bowl_3 = new AnimatedSprite(520, 320, 165, 104, chooseFruitRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==1)
					{
						
					}
					else
					{
						SoundClass.getInstance().click_sound.seekTo(0);
						SoundClass.getInstance().click_sound.play();
					}
					
					tick.setPosition(550,300);
					next_arrow.setVisible(true);					
					unregisterTouchArea(next_arrow);
					registerTouchArea(next_arrow);
					count=2;
					
				}
				
				
				return true;
			}
		};
		attachChild(bowl_3);
		registerTouchArea(bowl_3);
		bowl_3.animate(new long[] { 10 }, new int[] { 1 });
	
	}
	
	
	/**
	 * Same bounds as the bowls but never registered as touch areas, so a tap on a cover still
	 * reaches the bowl handler beneath it.
	 */
	AnimatedSprite bowl_1_cover,bowl_2_cover,bowl_3_cover;
	private void bowls_covers() {
		
		bowl_1_cover = new AnimatedSprite(80, 320, 165, 104, chooseFruitRegion,ResMgr().vbom);
		attachChild(bowl_1_cover);
		bowl_1_cover.animate(new long[] { 10 }, new int[] { 2 });
		
		bowl_2_cover = new AnimatedSprite(300, 320, 165, 104, chooseFruitRegion,ResMgr().vbom);
		attachChild(bowl_2_cover);
		bowl_2_cover.animate(new long[] { 10 }, new int[] { 2 });
		
		bowl_3_cover = new AnimatedSprite(520, 320, 165, 104, chooseFruitRegion,ResMgr().vbom);
		attachChild(bowl_3_cover);
		bowl_3_cover.animate(new long[] { 10 }, new int[] { 2 });
		
	}
	
	AnimatedSprite flavor_1,flavor_2,flavor_3;
	private void items_in_bowl() 
	{
		// Each bowl's contents has its own size and offset, for example 145x80 at (310,333) inside
		// the 165x104 bowl at (300,320).
		flavor_1= new AnimatedSprite(83, 315, 165, 104, chooseFruitRegion,ResMgr().vbom);
		attachChild(flavor_1);
		flavor_1.animate(new long[] { 10 }, new int[] { 4 });
		
		flavor_2= new AnimatedSprite(310, 333, 145, 80, chooseFruitRegion,ResMgr().vbom);
		attachChild(flavor_2);
		flavor_2.animate(new long[] { 10 }, new int[] { 5 });
		
		flavor_3= new AnimatedSprite(535,324, 125, 74, chooseFruitRegion,ResMgr().vbom);
		attachChild(flavor_3);
		flavor_3.animate(new long[] { 10 }, new int[] { 6 });
		
	}
	
	AnimatedSprite  next_arrow;	
	
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}
	
	
	/**
	 * Scaling the overlay back to 1 makes it cover the screen and catch stray taps. Clearing
	 * modifiers first stops an unfinished close animation from competing with the 0.4 s open,
	 * which scales 0 to 1 while turning 720 degrees.
	 */
	public void appearDialog()
	{
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
	
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		
	}
	/**
	 * The overlay goes on the HUD so it draws above the whole scene. The dialog is its child and
	 * the buttons are the dialog's children, so overlay scale governs all of them.
	 */
	private void dialog() 
	{
		// full-screen overlay that swallows touches while the dialog is shown
		transImg = new AnimatedSprite(0,0,800,480,dialogueRegion,ResMgr().vbom){
				
				@Override
				public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
				{
					if(event.isActionDown())
					{
						
					}				
					return true;
				}
				
			};
			ResMgr().activity.hud.attachChild(transImg);
			transImg.animate(new long[] { 1 }, new int[] { 4 });
			// Scale 0 keeps the overlay invisible until appearDialog.
			transImg.setScale(0);
		

		dialog = new AnimatedSprite(100,60,549,378,dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);
		
		// Positions are local to the dialog, so the buttons scale and rotate with it.
		yesButton = new AnimatedSprite(80,185,174,81,dialogueRegion,ResMgr().vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					// Ends the whole process, not just this scene.
					System.exit(0);
				}				
				return true;
			}
			
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		

		noButton = new AnimatedSprite(300,185,174,81,dialogueRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					// Plays the opening animation in reverse, from scale 1 to 0 and from 720 to 0
					// degrees.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0), new RotationModifier(0.4f, 720, 0)));

					// Because the dialog is a child of transImg, this also hides the dialog and
					// its buttons at once.
					transImg.setScale(0);
				}
				
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	
}
