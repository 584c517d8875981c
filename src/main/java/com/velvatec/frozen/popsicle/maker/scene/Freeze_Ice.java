/*
 * Builds the freezing step. createFreezeIceScene shows an interstitial ad, loads the freezer and
 * dialog regions and takes SelectStyle's instance. It then layers the background, freezer body
 * with open door, a draggable sprite, a hidden closed door, a hidden next arrow and a hidden
 * dialog. Dragging the sprite onto the open door snaps it into the freezer, swaps the doors and
 * enables the arrow. Tapping the arrow asks SceneManager to build the decorating scene, and
 * appearDialog shows the yes/no dialog over the scene.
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

public class Freeze_Ice extends Scene 
{
	
	public SelectStyle selectStyle;
	TiledTextureRegion dialogueRegion;
	TiledTextureRegion  FreezerRegion;
	public void createFreezeIceScene() 
	{
		ResourceManager.getInstance().activity.admobInterstitial();
		
		setOnAreaTouchTraversalFrontToBack();
		// A six-tile region whose frames are used as 0 background, 1 freezer, 2 closed door, 3
		// open door, 4 arrow and 5 draggable sprite.
		FreezerRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_FreezeIce/", "freeze_Ice_tp.xml", new int[] { 0, }, 6);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 0, }, 5);
		
		selectStyle = SelectStyle.getInstance(); 
		
		// Freezer_close_door runs after otherSprites, so the closed door draws over the dropped
		// sprite.
		Bg();
		Freezer();
		otherSprites();
		Freezer_close_door();
		nextArrow();
		dialog();
	}
	
	AnimatedSprite Bg,dialog,yesButton,noButton,transImg;
	private void Bg() 
	{
		Bg = new AnimatedSprite(0, 0, 800, 480,FreezerRegion, ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[] { 10 }, new int[] { 0 });
		
	}



	AnimatedSprite  next_arrow;
	private void nextArrow()
	{
		// Hidden and not registered until a drop succeeds, so it cannot be tapped before then.
		next_arrow = new AnimatedSprite(670, 230, 101, 112, FreezerRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					// Unregistered before the scene change so a second tap cannot build the
					// decorating scene again.
					unregisterTouchArea(next_arrow);
					SceneManager.getInstance().createDecorating();	
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==1)
					{
						
					}
					else
					{
					SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.animate(new long[] { 10 }, new int[] { 4 });
		next_arrow.setVisible(false);
		// Moves right from 640 to 660 in 0.2 s and back in 0.4 s, forever.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 640, 660), new MoveXModifier(0.4f, 660, 640))));
	}
	
	AnimatedSprite style_1; 
	private void otherSprites() 
	{
		style_1= new AnimatedSprite(100, 200, 130, 230, FreezerRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// Only move events drag. Setting the position to the touch minus half the size
				// keeps the sprite centred under the finger: a touch at (300,250) on this 130x230
				// sprite gives (235,135).
				if(event.isActionMove())
				{
					setPosition(event.getX() -getWidth()/2,event.getY() -getHeight()/2);
					
					// dropped into the open freezer: shrink it in place and close the door
					if(collidesWith(freezer_door_open))
					{
						// Shrinks from full size to 0.6 over one second while the sprite sits in
						// the freezer.
						registerEntityModifier(new ScaleModifier(1, 1, 0.6f));
						
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==1)
						{
							
						}
						else
						{
						SoundClass.getInstance().next_sound.play();
						}
						
						// A fixed spot, so the result doesn't depend on where the drag first
						// overlapped the door.
						style_1.setPosition(440, 135);
						// Unregistering stops later moves from reaching this handler, so it can't
						// be dragged back out.
						unregisterTouchArea(style_1);
						freezer_door_open.setVisible(false);	
						
						freezer_door_closed.setVisible(true);
						next_arrow.setVisible(true);
						registerTouchArea(next_arrow);
					}
				}
				
				return true;
			}
		};
		attachChild(style_1);
		registerTouchArea(style_1);
		style_1.animate(new long[] { 10 }, new int[] { 5 });
		
		
	}

	AnimatedSprite freezer,freezer_door_open;
	private void Freezer() 
	{
		freezer= new AnimatedSprite(370, 80, 295, 391, FreezerRegion, ResMgr().vbom);
		attachChild(freezer);
		freezer.animate(new long[] { 10 }, new int[] { 1 });
		
		freezer_door_open= new AnimatedSprite(355 , 40,  295, 391, FreezerRegion,ResMgr().vbom);
		attachChild(freezer_door_open);
		freezer_door_open.animate(new long[] { 10 }, new int[] { 3 });
		
		
	}

	AnimatedSprite freezer_door_closed;
	private void Freezer_close_door() {
		freezer_door_closed= new AnimatedSprite(360 , 60,  295, 391, FreezerRegion,ResMgr().vbom);
		attachChild(freezer_door_closed);
		freezer_door_closed.setVisible(false);
		freezer_door_closed.animate(new long[] { 10 }, new int[] { 2 });
		
	}


	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}
	
	
	public void appearDialog()
	{
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
		
		// Registers the overlay and both buttons so they catch touches while the dialog is shown.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		
	}
	
	/**
	 * Here the overlay and dialog are both attached to the scene as siblings. The dialog is
	 * attached later, so it draws above the overlay.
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
			attachChild(transImg);
			transImg.animate(new long[] { 1 }, new int[] { 4 });
			transImg.setScale(0);
		
		
		dialog = new AnimatedSprite(100,60,549,378,dialogueRegion,ResMgr().vbom);
		attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);
		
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
					
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0), new RotationModifier(0.4f, 720, 0)));
					// The dialog isn't a child of transImg here, so this hides only the overlay.
					// The reverse animation above is what shrinks the dialog away.
					transImg.setScale(0);
				}
				
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}
	
	
	
}
