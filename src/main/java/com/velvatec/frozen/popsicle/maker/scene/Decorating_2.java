/*
 * Builds the popsicle decorating screen as an AndEngine scene, where every sprite shows one frame
 * of a single texture atlas. A column of four pulsing menu buttons slides one of four hidden side
 * panels in from x = -200 to x = 120 and sends the other three back. Tapping an icon in a panel
 * either switches the frame of a central sprite (coating, stick, background) or drops a draggable
 * fruit that spins and hides when dragged onto the basket. The next arrow hides the editing
 * controls and brings in four action buttons: save a screenshot, share it, capture a cropped
 * "eating" image and hand over to the activity, or open a store page. createDecorating_2_Scene
 * must run first, because every other method and touch handler reads the regions and sprites it
 * creates; `selected` and the two ArrayLists are the state shared between the handlers.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceInOut;

/**
 * Every field below stays null until createDecorating_2_Scene builds it, so no touch handler may
 * fire before that call.
 */
public class Decorating_2 extends Scene{

	/**
	 * The one atlas all editing sprites draw from; each sprite picks its picture by calling
	 * animate with a one-element frame array, which simply shows that frame index.
	 */
	TiledTextureRegion DecorationRegion;
	AnimatedSprite Bg;

	AnimatedSprite basket;
	AnimatedSprite next_arrow;
	/**
	 * Holds the button column and the four side panels; the next arrow moves every entry to
	 * (10000, 10000) instead of detaching it, so their children go out of view together.
	 */
	ArrayList<Sprite> itemHolder_ArrayList = new ArrayList<Sprite>();
	/**
	 * Collects the central style sprite and every fruit placed by fruit_on_main_Screen; the next
	 * arrow unregisters their touch areas and the eating capture hides them all once the image is
	 * written.
	 */
	ArrayList<Sprite> eating_Item_ArrayList = new ArrayList<Sprite>();

	private AnimatedSprite style_AnimatedSprite;
	private AnimatedSprite stick_AnimatedSprite;
	AnimatedSprite item_container;
	AnimatedSprite btn_bg;
	AnimatedSprite btn_fruit;
	AnimatedSprite btn_stick;
	AnimatedSprite btn_coating;

	AnimatedSprite item_holder_coating;
	AnimatedSprite icon_1_style;
	AnimatedSprite icon_2_style;
	AnimatedSprite icon_3_style;
	AnimatedSprite icon_4_style;

	AnimatedSprite item_holder_stick;
	AnimatedSprite stick_icon_1;
	AnimatedSprite stick_icon_2;
	AnimatedSprite stick_icon_3;
	AnimatedSprite stick_icon_4;

	AnimatedSprite item_holder_bg;
	AnimatedSprite bg_icon_1;
	AnimatedSprite bg_icon_2;
	AnimatedSprite bg_icon_3;
	AnimatedSprite bg_icon_4;

	AnimatedSprite item_holder_fruit;
	AnimatedSprite fruit_icon_1;
	AnimatedSprite fruit_icon_2;
	AnimatedSprite fruit_icon_3;
	AnimatedSprite fruit_icon_4;

	AnimatedSprite save_btn;
	AnimatedSprite mail_btn;
	AnimatedSprite eating_btn;
	AnimatedSprite more_btn;
	public SelectBottleScene selectBottle;
	/**
	 * Set to "f1" to "f4" by a fruit icon just before it calls fruit_on_main_Screen, which calls
	 * selected.equals, so it must be set before that method runs.
	 */
	String selected;

	AnimatedSprite dialog;
	TiledTextureRegion dialogueRegion;
	AnimatedSprite yesButton;
	AnimatedSprite noButton;
	AnimatedSprite transImg;

	int eatCount;

	/**
	 * Entry point that must run once before the scene is shown: both regions are loaded first
	 * because every builder below reads them. Attach order is draw order, so the background comes
	 * first, the side panels next, then the style sprite, and the button column last, so it is
	 * drawn over the left 14 px of a panel that stops at x = 120 (container width 134). The dialog
	 * is built last, hidden at scale 0.
	 */
	public void createDecorating_2_Scene() {
		
		ResourceManager.getInstance().activity.admobInterstitial();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// Binding on down, and also on move, keeps delivering a touch's move events to the sprite
		// that took the down, so a dragged fruit keeps following a finger that moves faster than
		// the sprite.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		// Front-to-back traversal tests the most recently registered touch area first, which
		// matters for the dialog buttons in appearDialog.
		setOnAreaTouchTraversalFrontToBack();
		// Frames used in this class run from 0 to 31, so all indexes passed to animate must stay
		// inside that range.
		DecorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_decorating_2/",
				"Decorating_tp.xml", new int[1], 32);

		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[1], 5);

		// Only its count field is read here, to pick the style sprite's starting frame in
		// Animation.
		selectBottle = SelectBottleScene.getInstance();

		Background();
		Animation("stickAnim");
		stick_icon();

		All_icons();
		bg_icons();
		fruit_icon();
		next_button();
		Animation("style_color");
		Main_btn();

		dialog();

	}

	public void Background() {

		// Full 800 x 480 backdrop that starts on frame 1; the background icons later switch it
		// among frames 1 to 4.
		Bg = new AnimatedSprite(0, 0, 800, 480,DecorationRegion,
				ResMgr().vbom);
		attachChild(Bg);

		Bg.animate(new long[] { 10 }, new int[] { 1 });

		basket = new AnimatedSprite(670, 400, 89, 89,DecorationRegion,
				ResMgr().vbom);
		// The basket lives on the activity's HUD, not in this scene. Every placed fruit tests
		// collision against it, so Background must run before any fruit exists, and the dialog's
		// yes button later clears it along with the rest of the HUD.
		ResourceManager.getInstance().activity.hud.attachChild(basket);

		basket.animate(new long[] { 10 }, new int[] { 0 });

	}


	private void next_button() 
	{

		// One-shot switch from editing to the action buttons: the handler unregisters the arrow
		// itself, so only the first down builds the buttons in eating_sprites.
		next_arrow = new AnimatedSprite(670, 50,101,112, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{

				if (pSceneTouchEvent.isActionDown()) {

					eating_sprites();
					Decorating_2.this.unregisterTouchArea(next_arrow);
					next_arrow.setVisible(false);
					basket.setVisible(false);
					// Stops placed fruits from being dragged any further once the editing phase
					// ends.
					for (int i = 0; i < eating_Item_ArrayList.size(); i++) {
						unregisterTouchArea(eating_Item_ArrayList.get(i));
					}

					for (int i = 0; i < itemHolder_ArrayList.size(); i++) {
						// Moving the button column and panels far off-screen carries their
						// attached icons with them, so none of them can be seen or hit at their
						// old spots.
						itemHolder_ArrayList.get(i).setPosition(10000, 10000);
					}

					// A click plays unless the preference "soundInfo" equals 1; a missing key
					// reads as 0, so sound is on by default. seekTo(0) restarts the clip if it is
					// still playing.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}	

				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);

		next_arrow.animate(new long[] { 10 }, new int[] {23 });


		// The arrow is placed at x = 670, but the loop starts at 640, so it jumps there and then
		// sways between 640 and 660 every 0.6 s.
		next_arrow.registerEntityModifier(new LoopEntityModifier(   
				new SequenceEntityModifier(
						new MoveXModifier(0.2f, 640, 660),
						new MoveXModifier(0.4f, 660, 640))));
	}

	private void Main_btn() {

		// Holder for the four menu buttons; adding it to itemHolder_ArrayList lets the next arrow
		// move the whole column away in one step.
		item_container = new AnimatedSprite(0, 0, 134,490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_container);
		itemHolder_ArrayList.add(item_container);

		item_container.animate(new long[] { 10 }, new int[] { 17 });


		// ####################### Coating Button #######################
		btn_coating = new AnimatedSprite(13, 20, 110, 110 ,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					// Each menu button slides its own panel in from -200 to 120 and sends the
					// other three from wherever they are to -200. For example, with the stick
					// panel open at 120, a coating press moves stick 120 → -200 and coating -200 →
					// 120, both over 0.5 s. The own panel always restarts from -200, so pressing
					// an already open button replays the slide-in.
					item_holder_coating.registerEntityModifier(new 
							MoveXModifier(0.5f,-200, 120));
					item_holder_stick.registerEntityModifier(new 
							MoveXModifier(0.5f,item_holder_stick.getX(), -200));
					item_holder_bg.registerEntityModifier(new 
							MoveXModifier(0.5f,item_holder_bg.getX(), -200));
					item_holder_fruit.registerEntityModifier(new 
							MoveXModifier(0.5f,item_holder_fruit.getX(), -200));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}	
				}

				return true;
			}
		};
		item_container.attachChild(btn_coating);
		registerTouchArea(btn_coating);
		btn_coating.animate(new long[] { 10 }, new int[] {6 });

		// A pulse between scale 1.0 and 0.9 that repeats every second for the life of the button;
		// the other buttons reuse the same pattern.
		btn_coating.registerEntityModifier(new LoopEntityModifier(		
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

		// ####################### Stick Button #######################

		btn_stick = new AnimatedSprite(13, 135, 110, 110 ,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					item_holder_stick.registerEntityModifier(new 
							MoveXModifier(0.5f, -200, 120));
					item_holder_coating.registerEntityModifier(new 
							MoveXModifier(0.5f, item_holder_coating.getX(),-200));
					item_holder_bg.registerEntityModifier(new 
							MoveXModifier(0.5f, item_holder_bg.getX(),-200));
					item_holder_fruit.registerEntityModifier(new 
							MoveXModifier(0.5f, item_holder_fruit.getX(),-200));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();

					}
				}

				return true;
			}
		};
		item_container.attachChild(btn_stick);
		registerTouchArea(btn_stick);

		btn_stick.animate(new long[] { 10 }, new int[] {8 });
		btn_stick.registerEntityModifier(new LoopEntityModifier(		
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

		// ####################### Fruit Button #######################

		btn_fruit = new AnimatedSprite(13, 247, 110, 110 ,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					item_holder_fruit.registerEntityModifier(new 
							MoveXModifier(0.5f, -200, 120));
					item_holder_coating.registerEntityModifier(new 
							MoveXModifier(0.5f, item_holder_coating.getX(),-200));
					item_holder_stick.registerEntityModifier(new 
							MoveXModifier(0.5f, item_holder_stick.getX(),-200));
					item_holder_bg.registerEntityModifier(new 
							MoveXModifier(0.5f, item_holder_bg.getX(),-200));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();						
					}

				}	

				return true;
			}
		};
		item_container.attachChild(btn_fruit);
		registerTouchArea(btn_fruit);

		btn_fruit.animate(new long[] { 10 }, new int[] {7 });
		btn_fruit.registerEntityModifier(new LoopEntityModifier(		
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

		// ####################### Bg Button #######################

		btn_bg = new AnimatedSprite(13, 358, 110, 110 ,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					item_holder_bg.registerEntityModifier(new 
							MoveXModifier(0.5f, -200, 120));
					item_holder_coating.registerEntityModifier(new 
							MoveXModifier(0.5f, item_holder_coating.getX(),-200));
					item_holder_stick.registerEntityModifier(new 
							MoveXModifier(0.5f, item_holder_stick.getX(),-200));
					item_holder_fruit.registerEntityModifier(new 
							MoveXModifier(0.5f,item_holder_fruit.getX(), -200));

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}

				return true;
			}
		};
		item_container.attachChild(btn_bg);
		registerTouchArea(btn_bg);
		btn_bg.animate(new long[] { 10 }, new int[] {5 });

		btn_bg.registerEntityModifier(new LoopEntityModifier(		
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

	}

	private void All_icons() {

		// Starts at x = -200 with width 123, so its right edge is at -77 and the panel is fully
		// off-screen until a menu button slides it in.
		item_holder_coating = new AnimatedSprite(-200,0, 123,490, DecorationRegion,
				ResMgr().vbom);
		attachChild(item_holder_coating);
		itemHolder_ArrayList.add(item_holder_coating);
		item_holder_coating.animate(new long[] { 10 }, new int[] {22});



		//######################multi colors########################################

		icon_1_style = new AnimatedSprite(35, 40,60, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					// Each coating icon puts its own frame (24 to 27) on the central style sprite
					// and then closes the panel from its current x.
					style_AnimatedSprite.animate(new long[] {50}, new int[] {24});
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));

				}

				return true;
			}
		};
		item_holder_coating.attachChild(icon_1_style);
		registerTouchArea(icon_1_style);
		icon_1_style.animate(new long[] { 10 }, new int[] {24});


		icon_2_style = new AnimatedSprite(35, 150,60, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{

				if (pSceneTouchEvent.isActionDown()) {
					style_AnimatedSprite.animate(new long[] {50}, new int[] {25});
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));
				}

				return true;
			}
		};
		item_holder_coating.attachChild(icon_2_style);
		registerTouchArea(icon_2_style);
		icon_2_style.animate(new long[] { 10 }, new int[] {25});

		icon_3_style = new AnimatedSprite(35, 250,60, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {

					style_AnimatedSprite.animate(new long[] {50}, new int[] {26});
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));

				}

				return true;
			}
		};
		item_holder_coating.attachChild(icon_3_style);
		registerTouchArea(icon_3_style);
		icon_3_style.animate(new long[] { 10 }, new int[] {26});

		icon_4_style = new AnimatedSprite(35,350, 60, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{

				if (pSceneTouchEvent.isActionDown()) {
					style_AnimatedSprite.animate(new long[] {50}, new int[] {27});
					item_holder_coating.registerEntityModifier(new MoveXModifier(0.5f, item_holder_coating.getX(),-200));
				}

				return true;
			}
		};
		item_holder_coating.attachChild(icon_4_style);
		registerTouchArea(icon_4_style);
		icon_4_style.animate(new long[] { 10 }, new int[] {27});


	}


	private void stick_icon() {



		item_holder_stick = new AnimatedSprite(-200,0, 123,490, DecorationRegion,
				ResMgr().vbom);
		attachChild(item_holder_stick);
		itemHolder_ArrayList.add(item_holder_stick);
		item_holder_stick.animate(new long[] { 10 }, new int[] {22});



		//######################Sticks########################################

		stick_icon_1 = new AnimatedSprite(40, 40,68, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					// Stick icons set the central stick sprite to frames 28 to 31, matching each
					// icon's own frame.
					stick_AnimatedSprite.animate(new long[] {50}, new int[] {28});
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200));

				}

				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_1);
		registerTouchArea(stick_icon_1);
		stick_icon_1.animate(new long[] { 10 }, new int[] {28});


		stick_icon_2 = new AnimatedSprite(40, 140,68, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{

				if (pSceneTouchEvent.isActionDown()) {
					stick_AnimatedSprite.animate(new long[] {50}, new int[] {29});
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200));

				}

				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_2);
		registerTouchArea(stick_icon_2);
		stick_icon_2.animate(new long[] { 10 }, new int[] {29});


		stick_icon_3 = new AnimatedSprite(40, 240,68, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					stick_AnimatedSprite.animate(new long[] {50}, new int[] {30});
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200));
				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_3);
		registerTouchArea(stick_icon_3);
		stick_icon_3.animate(new long[] { 10 }, new int[] {30});



		stick_icon_4 = new AnimatedSprite(40,340, 68, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					stick_AnimatedSprite.animate(new long[] {50}, new int[] {31});
					item_holder_stick.registerEntityModifier(new MoveXModifier(0.5f, item_holder_stick.getX(), -200));
				}

				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_4);
		registerTouchArea(stick_icon_4);
		stick_icon_4.animate(new long[] { 10 }, new int[] {31});



	}
	private void bg_icons() {
		item_holder_bg = new AnimatedSprite(-200,0, 123,490, DecorationRegion,
				ResMgr().vbom);
		attachChild(item_holder_bg);
		itemHolder_ArrayList.add(item_holder_bg);

		item_holder_bg.animate(new long[] { 10 }, new int[] {22});



		//######################BacGround########################################

		bg_icon_1 = new AnimatedSprite(35, 60,70, 50,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) 
				{
					// Background icons switch the full-screen backdrop among frames 1 to 4, the
					// same frames the icons show.
					Bg.animate(new long[] {50}, new int[] {1});
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -200));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_1);
		registerTouchArea(bg_icon_1);
		bg_icon_1.animate(new long[] { 10 }, new int[] {1});


		bg_icon_2 = new AnimatedSprite(35, 170,70, 50,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					Bg.animate(new long[] {50}, new int[] {2});
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -200));

				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_2);
		registerTouchArea(bg_icon_2);
		bg_icon_2.animate(new long[] { 10 }, new int[] {2});


		bg_icon_3 = new AnimatedSprite(35, 270,70, 50,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{

				if (pSceneTouchEvent.isActionDown()) {
					Bg.animate(new long[] {50}, new int[] {3});
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -200));
				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_3);
		registerTouchArea(bg_icon_3);
		bg_icon_3.animate(new long[] { 10 }, new int[] {3});


		bg_icon_4 = new AnimatedSprite(35,370, 70, 50,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					Bg.animate(new long[] {50}, new int[] {4});
					item_holder_bg.registerEntityModifier(new MoveXModifier(0.5f, item_holder_bg.getX(), -200));

				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_4);
		registerTouchArea(bg_icon_4);
		bg_icon_4.animate(new long[] { 10 }, new int[] {4});
	}

	private void fruit_icon() {

		item_holder_fruit= new AnimatedSprite(-200,0, 123,490, DecorationRegion,
				ResMgr().vbom);
		attachChild(item_holder_fruit);
		itemHolder_ArrayList.add(item_holder_fruit);
		item_holder_fruit.animate(new long[] { 10 }, new int[] {22});


		//######################Fruits########################################

		fruit_icon_1 = new AnimatedSprite(30, 40,80, 80,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					// Every press places a new fruit without removing earlier ones, so pressing
					// the same icon twice leaves two draggable copies on screen.
					selected="f1";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(), -200));

				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_1);
		registerTouchArea(fruit_icon_1);
		fruit_icon_1.animate(new long[] { 10 }, new int[] {18});


		fruit_icon_2 = new AnimatedSprite(40, 150,60, 60,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					selected="f2";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_2);
		registerTouchArea(fruit_icon_2);
		fruit_icon_2.animate(new long[] { 10 }, new int[] {19});


		fruit_icon_3 = new AnimatedSprite(30, 250,60, 60,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					selected="f3";
					fruit_on_main_Screen();
					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_3);
		registerTouchArea(fruit_icon_3);
		fruit_icon_3.animate(new long[] { 10 }, new int[] {20});


		fruit_icon_4 = new AnimatedSprite(30,350, 70, 70,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					selected="f4";
					fruit_on_main_Screen();

					item_holder_fruit.registerEntityModifier(new MoveXModifier(0.5f, item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_4);
		registerTouchArea(fruit_icon_4);
		fruit_icon_4.animate(new long[] { 10 }, new int[] {21});

	}



	// Each fruit can be dragged; it spins and hides once it touches the basket.
	private void fruit_on_main_Screen() {

		// All four candidate sprites are built on every call, but only the one whose tag matches
		// `selected` is attached, registered and listed; each one has its own fixed start
		// position.
		final AnimatedSprite fruit_1=new AnimatedSprite(300, 350, 100, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionMove()) {
					// Centers the fruit under the finger: a move to (500, 300) on a 100 x 100
					// fruit sets its position to (450, 250).
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					// Each move event while the fruit overlaps the basket registers another 0.5 s
					// spin from 0 to 360 degrees, so a slow drag over the basket queues several
					// spins.
					if(collidesWith(basket))
					{
						registerEntityModifier(new RotationModifier(0.5f, 0f, 360f,new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								// Only hides the fruit: it stays attached, in
								// eating_Item_ArrayList and registered as a touch area.
								setVisible(false);
							}
						}));

					}
				}
				return true;
			}
		};
		if(selected.equals("f1")){
			attachChild(fruit_1);
			fruit_1.animate(new long[] { 10 }, new int[] {18});
			registerTouchArea(fruit_1);
			eating_Item_ArrayList.add(fruit_1);
		}

		final AnimatedSprite fruit_2=new AnimatedSprite(400, 360, 100, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					if(collidesWith(basket))
					{
						registerEntityModifier(new RotationModifier(0.5f, 0f, 360f,new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								setVisible(false);

							}
						}));

					}
				}
				return true;
			}
		};
		if(selected.equals("f2")){
			attachChild(fruit_2);
			registerTouchArea(fruit_2);
			fruit_2.animate(new long[] { 10 }, new int[] {19});
			eating_Item_ArrayList.add(fruit_2);
		}

		final AnimatedSprite fruit_3=new AnimatedSprite(370, 160, 100, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					if(collidesWith(basket))
					{
						registerEntityModifier(new RotationModifier(0.5f, 0f, 360f,new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								setVisible(false);

							}
						}));

					}
				}
				return true;
			}
		};
		if(selected.equals("f3")){
			attachChild(fruit_3);
			registerTouchArea(fruit_3);
			fruit_3.animate(new long[] { 10 }, new int[] {20});
			eating_Item_ArrayList.add(fruit_3);
		}

		final AnimatedSprite fruit_4=new AnimatedSprite(460, 320, 100, 100,DecorationRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
					if(collidesWith(basket))
					{
						registerEntityModifier(new RotationModifier(0.5f, 0f, 360f,new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {

							}

							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								setVisible(false);

							}
						}));

					}
				}
				return true;
			}
		};
		if(selected.equals("f4")){

			attachChild(fruit_4);
			registerTouchArea(fruit_4);
			fruit_4.animate(new long[] { 10 }, new int[] {21});
			eating_Item_ArrayList.add(fruit_4);
		}

	}


	/**
	 * Builds one of the two central sprites, chosen by name; any other name creates nothing. The
	 * stick sprite starts on frame 28. The style sprite starts on frame selectBottle.count + 24,
	 * so a count of 2 gives frame 26, the same frame icon_3_style shows. Only the style sprite
	 * joins eating_Item_ArrayList, so the eating capture hides it but not the stick.
	 */
	private void Animation(String animName) {
		if(animName.equals("stickAnim"))
		{
			stick_AnimatedSprite=new AnimatedSprite(350, 250, 130, 154, DecorationRegion, ResourceManager.getInstance().vbom);
			attachChild(stick_AnimatedSprite);
			stick_AnimatedSprite.animate(new long[] { 10 }, new int[] {28});
		}

		if(animName.equals("style_color"))
		{
			style_AnimatedSprite=new AnimatedSprite(349, 104,130,224,DecorationRegion, ResourceManager.getInstance().vbom);
			attachChild(style_AnimatedSprite);
			style_AnimatedSprite.animate(new long[] { 10 }, new int[] {selectBottle.count+24});
			eating_Item_ArrayList.add(style_AnimatedSprite);

		}

	}

	private void eating_sprites() {


		// The four action buttons start at x = -200 and bounce in to 60. Their slide times are
		// 1.0, 1.3, 1.6 and 1.9 s, so they arrive from top to bottom.
		save_btn = new AnimatedSprite(-200, 55, 125, 86, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// Each action button shows a pressed frame on down and returns to its normal
					// frame on up.
					save_btn.animate(new long[] {1}, new int[] {16});
					// The capture waits 0.5 s after the down. The timer unregisters itself in its
					// callback, so it fires once per press.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);

							capture_image();
						}
					}));
					

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					
					}
				}
				if(pSceneTouchEvent.isActionUp())
				{
					save_btn.animate(new long[] {1}, new int[] {15});
				}

				return true;
			}
		};
		attachChild(save_btn);
		save_btn.animate(new long[] {1}, new int[] {15});
		registerTouchArea(save_btn);
		save_btn.registerEntityModifier(new MoveXModifier(1.0f,-200, 60, EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(    
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

		mail_btn = new AnimatedSprite(-200, 155, 125, 86, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					mail_btn.animate(new long[] {1}, new int[] {12});
					// Captures the popsicle on screen now, so the file shared 0.5 s later is this one.
					capture_image();
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);

							// This path must match the file written by capture_image.
							File savedImage = new File(Environment.getExternalStorageDirectory() + "/ToyBox/ToyBox.png");

							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedImage));
							sendIntent.setType("image/png");

							// The chooser lets the user pick which installed app receives the PNG
							// stream.
							ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
						}
					}));
					
				}

				if(pSceneTouchEvent.isActionUp())
				{
					mail_btn.animate(new long[] {1}, new int[] {11});


				}
				return true;
			}
		};
		attachChild(mail_btn);
		registerTouchArea(mail_btn);

		mail_btn.animate(new long[] {1}, new int[] {11});
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f,-200, 60, EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier(    
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

		eating_btn = new AnimatedSprite(-200, 255, 125, 86, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					eating_btn.animate(new long[] {1}, new int[] {10});
					// Unregistering this button on the down stops a second press, even within the
					// 0.5 s, from starting another capture.
					unregisterTouchArea(eating_btn);

					// After 0.5 s this captures the cropped image. The capture callback then hides
					// the eating items and calls the activity, while the four action buttons are
					// parked at (-1000, -1000) out of view.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							eatCount=1;
							capture_image_Eating();

							ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");


							save_btn.setPosition(-1000, -1000);
							mail_btn.setPosition(-1000, -1000);
							eating_btn.setPosition(-1000, -1000);
							more_btn.setPosition(-1000, -1000);
						}
					}));

				}
				if(pSceneTouchEvent.isActionUp())
				{
					eating_btn.animate(new long[] {1}, new int[] {9});


				} 
				return true;
			}

		};
		attachChild(eating_btn);
		registerTouchArea(eating_btn);

		eating_btn.animate(new long[] {1}, new int[] {9});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f,-200, 60, EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(    
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));


		more_btn = new AnimatedSprite(-200, 355, 125, 86, DecorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					more_btn.animate(new long[] {1}, new int[] {14});
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// Tries the store app URI first; if no activity can handle it,
							// startActivity throws ActivityNotFoundException and the same page
							// opens as a web URL instead.
							try {
								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Toy%20Box&hl=en")));

							} catch (ActivityNotFoundException anfe) {
								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("https://play.google.com/store/apps/developer?id=Toy%20Box&hl=en")));
							}
						}
					}));
				}
				if(pSceneTouchEvent.isActionUp()){             
					more_btn.animate(new long[] {1}, new int[] {13});

				}           
				return true;
			}
		};
		attachChild(more_btn);
		more_btn.animate(new long[] {1}, new int[] {13});
		registerTouchArea(more_btn);
		more_btn.registerEntityModifier(new MoveXModifier(1.9f,-200, 60, EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(    
				new SequenceEntityModifier(
						new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

	}


	public void capture_image() {

		// DisplayMetrics reports physical pixels, not the 800 x 480 scene size, so on a 1280 x 720
		// device the capture covers 1280 x 720 pixels.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);

		ScreenCapture snapShot = new ScreenCapture();
		File saveFolder = new File(Environment.getExternalStorageDirectory() + "/ToyBox");
		if (!saveFolder.exists()) {
			// mkdir creates only this one folder directly under the external storage root.
			saveFolder.mkdir();
		}

		// ScreenCapture is an entity that reads the frame buffer when it is drawn, so it has to be
		// attached to the scene before capture is requested; the result arrives in the callback.
		attachChild(snapShot);

		ScreenCapture.IScreenCaptureCallback screenCaptureCallback = new ScreenCapture.IScreenCaptureCallback() {

			public void onScreenCaptured(String pFilePath) {

				ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in ToyBox Directory");
			}

			public void onScreenCaptureFailed(String pFilePath, Exception pException) {

				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			}

		};

		// The file name is fixed, so each save overwrites the previous ToyBox.png.
		snapShot.capture(0, 0, screenWidth, screenHeight, saveFolder.getAbsolutePath() + "/ToyBox.png",
				screenCaptureCallback);
	}

	public void capture_image_Eating() 
	{
		// Same capture steps as capture_image, but the file goes to a different folder and the
		// success callback moves on to the eating step instead of showing a toast.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);

		ScreenCapture snapShot = new ScreenCapture();
		File eatingFolder=new File(Environment.getExternalStorageDirectory() + "/EatingFolder");
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}

		attachChild(snapShot);

		ScreenCapture.IScreenCaptureCallback screenCaptureCallback = new ScreenCapture.IScreenCaptureCallback() {

			public void onScreenCaptured(String pFilePath) {
				// Hides the style sprite and fruits only after the file is written, so they appear
				// in the captured image but not on the screen that follows.
				for(int i=0;i<eating_Item_ArrayList.size();i++){
					eating_Item_ArrayList.get(i).setVisible(false);

				}
				ResourceManager.getInstance().activity.show_eating_xml();
			}

			public void onScreenCaptureFailed(String pFilePath, Exception pException) {

				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			}

		};

		// Leaves out the 150 px button column on the left.
		snapShot.capture(150, 0, screenWidth -150, screenHeight,eatingFolder.getAbsolutePath()+"/image_to_eat.png", screenCaptureCallback );

	}

	/**
	 * Shows the dialog: transImg goes back to scale 1 and the dialog grows from 0 to 1 while
	 * turning 720 degrees over 0.4 s. clearEntityModifiers first makes a repeated call restart the
	 * animation cleanly.
	 */
	public void appearDialog() {
		// With front-to-back traversal the most recent registration is tested first, so no and yes
		// are checked before the full-screen transImg, whose handler returns true and so absorbs
		// every other touch.
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.40f, 0, 1),
				new RotationModifier(0.4f,0, 720)
				));

		setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(4);
	}


	private void dialog() {
		// Full-screen layer on the HUD that carries the dialog as a child. Starting at scale 0
		// keeps it and its children invisible until appearDialog.
		transImg = new AnimatedSprite(0, 0 , 800 ,480,
				dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (touchEvent.isActionDown()) {

				}
				return true;
			}
		};
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[] {1}, new int[] {4});
		transImg.setScale(0);

		// Child of transImg, so its (100, 60) position and its own scale 0 are relative to that
		// layer.
		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] {1}, new int[] {1});
		dialog.setScale(0);

		yesButton = new AnimatedSprite(80, 185, 174, 81,dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,  float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown()) {
					// Detaching HUD children on the update thread keeps the entity tree from
					// changing while a frame is being drawn; this removes the basket and the
					// dialog layer before the menu scene is created.
					ResMgr().engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});
					// The image view is only switched when the activity has one.
					if (ResMgr().activity.img != null) {
						ResMgr().activity.setVisibleInvisibleToImageView(4);
					}

					SceneManager.getInstance().createMenuScene();

				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] {1}, new int[] {3});

		noButton = new AnimatedSprite(300, 185, 174, 81,dialogueRegion,ResMgr().vbom) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX,  final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Ends the whole process immediately rather than returning to another scene.
					System.exit(0);

				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] {1}, new int[] {0});
	}

	/**
	 * Shorthand for the ResourceManager singleton, which supplies vbom, the activity and the
	 * engine.
	 */
	private ResourceManager ResMgr() 
	{
		return ResourceManager.getInstance();
	}


}
