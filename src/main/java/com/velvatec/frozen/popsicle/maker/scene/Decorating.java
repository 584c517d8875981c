/*
 * Builds and runs a popsicle decorating screen. A preview stick sprite, a style sprite and a
 * background change frame when icons are picked from four side panels. The panels slide in from a
 * left-hand container of category buttons. Fruit icons drop draggable fruits that spin and vanish
 * once dragged onto the basket. Tapping the next arrow freezes the decorated items, clears away
 * every panel and bounces in save, share, eat and more buttons. Save and share write a screen
 * capture to external storage, and eat captures a cropped image, hides the items and hands off to
 * the activity. A dialog on the activity's hud stays scaled to zero until appearDialog shows it;
 * it leads back to the menu or ends the process. createDecoratingScene must run before anything
 * else, because every sprite draws from the texture regions it loads.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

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
 * A Scene whose children are drawn in the order they are attached, so the build order in
 * createDecoratingScene also sets which sprites cover which.
 */
public class Decorating extends Scene {
	/**
	 * Every sprite here draws from DecorationRegion except transImg, dialog, yesButton and
	 * noButton, which use dialogueRegion; a frame index passed to animate picks the tile shown.
	 */
	AnimatedSprite transImg, next_arrow, Bg, item_container, btn_coating,
			btn_stick, btn_fruit, item_holder_coating, item_holder_stick,
			item_holder_bg, item_holder_fruit, btn_bg, icon_1_style,
			icon_2_style, icon_3_style, icon_4_style, bg_icon_1, bg_icon_2,
			bg_icon_3, bg_icon_4, fruit_icon_1, fruit_icon_2, fruit_icon_3,
			fruit_icon_4, stick_icon_1, stick_icon_2, stick_icon_3,
			stick_icon_4, save_btn, mail_btn, eating_btn, more_btn,basket;
	/**
	 * Holds "f1" to "f4", set by the fruit icon last tapped just before fruit_on_main_Screen reads
	 * it to choose which fruit to place.
	 */
	String selected;
	/**
	 * Set to 1 when the eat button's timer fires.
	 */
	int eatCount;
	/**
	 * The left container and the four icon panels; the next arrow moves each entry to (10000,
	 * 10000) so they leave the screen together with their child buttons and icons.
	 */
	ArrayList<Sprite> itemHolder_ArrayList=new ArrayList<Sprite>();
	/**
	 * The style sprite plus each fruit placed so far; these lose their touch areas when the next
	 * arrow is tapped and are hidden once the eating capture succeeds.
	 */
	ArrayList<Sprite> eating_Item_ArrayList=new ArrayList<Sprite>();
	/**
	 * Preview stick whose frame is swapped by the stick icons (frames 28 to 31).
	 */
	private AnimatedSprite stick_AnimatedSprite;
	/**
	 * Preview style sprite whose frame is swapped by the style icons (frames 24 to 27).
	 */
	private AnimatedSprite style_AnimatedSprite;
	TiledTextureRegion DecorationRegion,dialogueRegion;
	AnimatedSprite dialog,yesButton,noButton;
	/**
	 * Fetched from SelectStyle.getInstance() during scene setup.
	 */
	public SelectStyle selectStyle;
	/**
	 * Entry point that builds the whole scene; it must be called once, before any touch reaches
	 * the scene.
	 */
	public void createDecoratingScene() {
		ResourceManager.getInstance().activity.admobInterstitial();
		// Binding on down and on move keeps a drag's later move events going to the fruit being
		// dragged, even when the finger outruns it between events.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		// With front-to-back traversal the most recently registered touch area is checked first,
		// and since every handler here returns true, the first area hit takes the event.
		setOnAreaTouchTraversalFrontToBack();
		
		// Both regions are loaded before any sprite is built, since every builder below reads
		// DecorationRegion or dialogueRegion.
		DecorationRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_decorating/", "Decorating_tp.xml", new int[1],32);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml",new int[1],5);
		selectStyle =SelectStyle.getInstance();
		
		// Background goes first so it is drawn beneath everything else.
		Background();
		// The preview stick is attached before the panels and the style sprite, so the style
		// sprite (attached later) is drawn over it.
		Animation("stickAnim");
		stick_icon();
		All_icons();
		bg_icons();
		fruit_icon();
		next_button();
		Animation("style_color");
		// The category container is attached after the four panels, so the panels at x = -200
		// slide out from underneath it rather than over it.
		Main_btn();
		// Built last so the hidden dialog sits above the basket on the hud.
		dialog();
	}

	/**
	 * Creates the full-screen backdrop in the scene and the basket on the activity's hud.
	 */
	public void Background() {
		Bg = new AnimatedSprite(0, 0, 800, 480, DecorationRegion,
				ResMgr().vbom);
		attachChild(Bg);
		// Frame 1 matches the first background icon, and the bg icons set frames 1 to 4, so icon n
		// shows background frame n.
		Bg.animate(new long[]{10},new int[]{1});
		
		// The basket is the drop target the fruit sprites test collisions against.
		basket = new AnimatedSprite(670, 400, 89, 89, DecorationRegion,
				ResMgr().vbom);
		// Attached to the activity's hud, not to this scene, so the yes button's
		// hud.detachChildren() also removes it.
		ResourceManager.getInstance().activity.hud.attachChild(basket);
		// new int[1] is {0}, so the basket shows frame 0.
		basket.animate(new long[]{10},new int[1]);
	}

	/**
	 * Builds the arrow that ends decorating and starts the sharing/eating phase.
	 */
	private void next_button() {
		next_arrow = new AnimatedSprite(670, 50, 101, 112, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				// Only a down acts; every other action is still consumed by returning true.
				if (e.isActionDown()) {
					// Builds the four action buttons before the decorating controls are cleared
					// away.
					eating_sprites();
					// Unregistering the arrow makes this handler run at most once, even though the
					// arrow stays attached.
					unregisterTouchArea(next_arrow);
					next_arrow.setVisible(false);
					basket.setVisible(false);
					// Removing these touch areas freezes the style sprite and every placed fruit,
					// so nothing can be dragged once the final layout is set.
					for (int i = 0; i < eating_Item_ArrayList.size(); i++) {
						unregisterTouchArea(eating_Item_ArrayList.get(i));
					}
					// Moving each parent moves its child buttons and icons too, so every category
					// button and icon leaves the screen while its touch area is still registered.
					for (int i = 0; i < itemHolder_ArrayList.size(); i++) {
						itemHolder_ArrayList.get(i).setPosition(10000, 10000);
					}
					// A "soundInfo" value of 1 mutes; any other value, including the default 0
					// when the key is absent, plays the click.
					if (ResourceManager.getInstance().activity.getSharedPreferences()
							.getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
					return true;
				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{10},new int[]{23});
		// The loop overrides the start x of 670 right away, sliding the arrow from 640 to 660 in
		// 0.2 s and back in 0.4 s, forever.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 640, 660),
						new MoveXModifier(0.4f, 660, 640))));
	}

	/**
	 * Builds the left container and its four category buttons; each button slides its own panel in
	 * and every other panel out.
	 */
	private void Main_btn() {
		item_container = new AnimatedSprite(0, 0, 134, 490, DecorationRegion,
				ResMgr().vbom);
		attachChild(item_container);
		// Listed with the panels so the next arrow moves it off screen together with them.
		itemHolder_ArrayList.add(item_container);
		item_container.animate(new long[]{10},new int[]{17});

		btn_coating = new AnimatedSprite(13, 20, 110, 110, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					// Always starts the chosen panel at -200, so even a panel already showing
					// replays the 0.5 s slide in to x = 120.
					item_holder_coating.registerEntityModifier(new MoveXModifier(
							0.5f, -200, 120));
					// The other panels slide from wherever they are now to -200; one already at
					// -200 gets a zero-distance move.
					item_holder_stick
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_stick.getX(), -200));
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_bg.getX(), -200));
					item_holder_fruit
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_fruit.getX(), -200));
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
					
				}

				// Returns true on every action, so no touch area registered earlier is checked
				// under this one.
				return true;
			}
		};
		// Child of the container, so its (13, 20) is relative to the container and it moves with
		// it.
		item_container.attachChild(btn_coating);
		registerTouchArea(btn_coating);
		btn_coating.animate(new long[]{10},new int[]{6});
		// Pulses the button from scale 1 to 0.9 and back, one second per cycle.
		btn_coating
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(0.5f,1f,0.9f),
								new ScaleModifier(0.5f,0.9f,1f))));
		// Same pattern as the coating button, but with the stick panel as the one that slides in.
		btn_stick = new AnimatedSprite(13, 135, 110, 110, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					item_holder_stick.registerEntityModifier(new MoveXModifier(
							0.5f, -200, 120));
					item_holder_coating
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_coating.getX(), -200));
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_bg.getX(), -200));
					item_holder_fruit
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_fruit.getX(), -200));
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
		btn_stick.animate(new long[]{10},new int[]{8});
		btn_stick
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(0.5f,1f,0.9f),
								new ScaleModifier(0.5f,0.9f,1f))));

		// Same pattern as the coating button, but with the fruit panel as the one that slides in.
		btn_fruit = new AnimatedSprite(13, 247, 110, 110, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					item_holder_fruit.registerEntityModifier(new MoveXModifier(
							0.5f, -200, 120));
					item_holder_coating
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_coating.getX(), -200));
					item_holder_stick
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_stick.getX(), -200));
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_bg.getX(), -200));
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
		btn_fruit.animate(new long[]{10},new int[]{7});
		btn_fruit.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),
						new ScaleModifier(0.5f,0.9f,1f))));

		// Same pattern as the coating button, but with the background panel as the one that slides
		// in.
		btn_bg = new AnimatedSprite(13, 358, 110, 110, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					item_holder_bg.registerEntityModifier(new MoveXModifier(
							0.5f, -200, 120));
					item_holder_coating
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_coating.getX(), -200));
					item_holder_stick
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_stick.getX(), -200));
					item_holder_fruit
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_fruit.getX(), -200));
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
		btn_bg.animate(new long[]{10},new int[]{5});
		btn_bg
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(0.5f,1f,0.9f),
								new ScaleModifier(0.5f,0.9f,1f))));
	}

	/**
	 * Builds the style panel, parked at x = -200 until the coating button slides it in, with four
	 * icons that set the style sprite's frame.
	 */
	private void All_icons() {
		item_holder_coating = new AnimatedSprite(-200, 0, 123, 490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_coating);
		itemHolder_ArrayList.add(item_holder_coating);
		item_holder_coating.animate(new long[]{10},new int[]{22});
		// Each icon shows the frame it will apply: icon 1 shows 24, and tapping it sets
		// style_AnimatedSprite to 24 as well.
		icon_1_style = new AnimatedSprite(35, 40, 60, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					// Relies on Animation("style_color") having run; createDecoratingScene calls
					// it before any touch can arrive.
					style_AnimatedSprite.animate(new long[]{50},new int[]{24});
					// Picking an icon closes the panel, sliding it from its current x back to -200
					// over 0.5 s.
					item_holder_coating
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_coating.getX(), -200));

				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_1_style);
		registerTouchArea(icon_1_style);
		icon_1_style.animate(new long[]{10},new int[]{24});
		icon_2_style = new AnimatedSprite(35, 150, 60, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[]{50},new int[]{25});
					item_holder_coating
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_coating.getX(), -200));

				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_2_style);
		registerTouchArea(icon_2_style);
		icon_2_style.animate(new long[]{10},new int[]{25});
		icon_3_style = new AnimatedSprite(35, 250, 60, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[]{50},new int[]{26});
					item_holder_coating
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_coating.getX(), -200));

				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_3_style);
		registerTouchArea(icon_3_style);
		icon_3_style.animate(new long[]{10},new int[]{26});
		icon_4_style = new AnimatedSprite(35, 350, 60, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					style_AnimatedSprite.animate(new long[]{50},new int[]{27});
					item_holder_coating
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_coating.getX(), -200));

				}
				return true;
			}
		};
		item_holder_coating.attachChild(icon_4_style);
		registerTouchArea(icon_4_style);
		icon_4_style.animate(new long[]{10},new int[]{27});
	}

	/**
	 * Builds the stick panel; its icons show frames 28 to 31 and set the preview stick to the
	 * tapped icon's frame, then close the panel.
	 */
	private void stick_icon() {
		item_holder_stick = new AnimatedSprite(-200, 0, 123, 490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_stick);
		itemHolder_ArrayList.add(item_holder_stick);
		item_holder_stick.animate(new long[]{10},new int[]{22});
		stick_icon_1 = new AnimatedSprite(30, 40, 68, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					// stick_AnimatedSprite exists before this panel is built, because
					// Animation("stickAnim") runs first in createDecoratingScene.
					stick_AnimatedSprite.animate(new long[]{50},new int[]{28});
					item_holder_stick
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_stick.getX(), -200));

				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_1);
		registerTouchArea(stick_icon_1);
		stick_icon_1.animate(new long[]{10},new int[]{28});
		stick_icon_2 = new AnimatedSprite(30, 140, 68, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					stick_AnimatedSprite.animate(new long[]{50},new int[]{29});
					item_holder_stick
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_stick.getX(), -200));

				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_2);
		registerTouchArea(stick_icon_2);
		stick_icon_2.animate(new long[]{10},new int[]{29});
		stick_icon_3 = new AnimatedSprite(30, 240, 68, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[]{50},new int[]{30});
					item_holder_stick
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_stick.getX(), -200));

				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_3);
		registerTouchArea(stick_icon_3);
		stick_icon_3.animate(new long[]{10},new int[]{30});
		stick_icon_4 = new AnimatedSprite(30, 340, 68, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					stick_AnimatedSprite.animate(new long[]{50},new int[]{31});
					item_holder_stick
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_stick.getX(), -200));

				}
				return true;
			}
		};
		item_holder_stick.attachChild(stick_icon_4);
		registerTouchArea(stick_icon_4);
		stick_icon_4.animate(new long[]{10},new int[]{31});
	}

	/**
	 * Builds the background panel; icons 1 to 4 show frames 1 to 4 and set Bg to that same frame,
	 * then close the panel.
	 */
	private void bg_icons() {
		item_holder_bg = new AnimatedSprite(-200, 0, 123, 490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_bg);
		itemHolder_ArrayList.add(item_holder_bg);
		item_holder_bg.animate(new long[]{10},new int[]{22});
		bg_icon_1 = new AnimatedSprite(35, 60, 70, 50, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50},new int[]{1});
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_bg.getX(), -200));

				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_1);
		registerTouchArea(bg_icon_1);
		bg_icon_1.animate(new long[]{10},new int[]{1});
		bg_icon_2 = new AnimatedSprite(35, 170, 70, 50, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50},new int[]{2});
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_bg.getX(), -200));

				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_2);
		registerTouchArea(bg_icon_2);
		bg_icon_2.animate(new long[]{10},new int[]{2});
		bg_icon_3 = new AnimatedSprite(35, 270, 70, 50, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50},new int[]{3});
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_bg.getX(), -200));

				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_3);
		registerTouchArea(bg_icon_3);
		bg_icon_3.animate(new long[]{10},new int[]{3});
		bg_icon_4 = new AnimatedSprite(35, 370, 70, 50, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					Bg.animate(new long[]{50},new int[]{4});
					item_holder_bg
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_bg.getX(), -200));

				}
				return true;
			}
		};
		item_holder_bg.attachChild(bg_icon_4);
		registerTouchArea(bg_icon_4);
		bg_icon_4.animate(new long[]{10},new int[]{4});
	}

	/**
	 * Builds the fruit panel; each icon records its tag in selected and places a matching fruit
	 * before closing the panel.
	 */
	private void fruit_icon() {

		item_holder_fruit = new AnimatedSprite(-200, 0, 123, 490,
				DecorationRegion, ResMgr().vbom);
		attachChild(item_holder_fruit);
		itemHolder_ArrayList.add(item_holder_fruit);
		item_holder_fruit.animate(new long[]{10},new int[]{22});
		fruit_icon_1 = new AnimatedSprite(30, 40, 80, 80, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					// Must be assigned before fruit_on_main_Screen is called, because that method
					// compares it with equals.
					selected = "f1";
					// Each tap places a new sprite, so tapping the same icon twice leaves two
					// fruits stacked at the same spot.
					fruit_on_main_Screen();
					item_holder_fruit
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_1);
		registerTouchArea(fruit_icon_1);
		fruit_icon_1.animate(new long[]{10},new int[]{18});
		fruit_icon_2 = new AnimatedSprite(40, 150, 60, 60, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					selected = "f2";
					fruit_on_main_Screen();
					item_holder_fruit
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_2);
		registerTouchArea(fruit_icon_2);
		fruit_icon_2.animate(new long[]{10},new int[]{19});
		fruit_icon_3 = new AnimatedSprite(30, 250, 60, 60, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					selected = "f3";
					fruit_on_main_Screen();
					item_holder_fruit
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_3);
		registerTouchArea(fruit_icon_3);
		fruit_icon_3.animate(new long[]{10},new int[]{20});
		fruit_icon_4 = new AnimatedSprite(30, 350, 70, 70, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {

					selected = "f4";
					fruit_on_main_Screen();
					item_holder_fruit
							.registerEntityModifier(new MoveXModifier(0.5f,
									item_holder_fruit.getX(), -200));
				}
				return true;
			}
		};
		item_holder_fruit.attachChild(fruit_icon_4);
		registerTouchArea(fruit_icon_4);
		fruit_icon_4.animate(new long[]{10},new int[]{21});
	}

	/**
	 * Builds four draggable fruit sprites but attaches, registers and lists only the one whose tag
	 * matches selected.
	 */
	private void fruit_on_main_Screen() {
		AnimatedSprite fruit_1, fruit_2, fruit_3, fruit_4;

		// Each fruit has a fixed drop point; fruit 1 appears at (300, 350), 100 by 100, using
		// frame 18, the frame its icon shows.
		fruit_1 = new AnimatedSprite(300, 350, 100, 100, DecorationRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				// Only move events drag the fruit; a down or up without movement leaves it in
				// place.
				if (e.isActionMove()) {
					// Centers the sprite on the finger, for example a touch at (500, 300) puts a
					// 100 by 100 fruit's corner at (450, 250).
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
					// Dropping onto the basket spins the fruit a full turn in 0.5 s and hides it
					// when the spin ends.
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(
								0.5f, 0f, 360f,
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
										// Hides the fruit without detaching it or removing its
										// touch area.
										setVisible(false);

									}
								}));

					}
				}

				return true;
			}
		};
		// "f1" keeps this copy; the other three branches below use "f2", "f3" and "f4" with the
		// same steps.
		if (selected.equals("f1")) {

			attachChild(fruit_1);
			fruit_1.animate(new long[]{10},new int[]{18});
			registerTouchArea(fruit_1);
			eating_Item_ArrayList.add(fruit_1);

		}
		// Built the same way as fruit 1, with drop point (400, 360) and frame 19.
		fruit_2 = new AnimatedSprite(400, 360, 100, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {

				if (e.isActionMove()) {

					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
					if (collidesWith(basket)) {

						registerEntityModifier(new RotationModifier(
								0.5f, 0f, 360f,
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
										setVisible(false);

									}
								}));

					}

				}

				return true;
			}
		};
		// Listed so the eating phase can freeze and later hide it along with the style sprite.
		if (selected.equals("f2")) {
			attachChild(fruit_2);
			registerTouchArea(fruit_2);
			fruit_2.animate(new long[]{10},new int[]{19});
			eating_Item_ArrayList.add(fruit_2);
		}
		fruit_3 = new AnimatedSprite(370, 160, 100, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionMove()) {
					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
					if (collidesWith(basket)) {

						registerEntityModifier(new RotationModifier(
								0.5f, 0f, 360f,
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
										setVisible(false);

									}
								}));

					}
				}

				return true;
			}
		};
		if (selected.equals("f3")) {
			attachChild(fruit_3);
			registerTouchArea(fruit_3);
			fruit_3.animate(new long[]{10},new int[]{20});
			eating_Item_ArrayList.add(fruit_3);

		}
		fruit_4 = new AnimatedSprite(460, 320, 100, 100, DecorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionMove()) {

					this.setPosition(e.getX() - this.getWidth() / 2, e.getY()
							- this.getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(
								0.5f, 0f, 360f,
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
										setVisible(false);

									}
								}));

					}
				}

				return true;
			}
		};
		if (selected.equals("f4")) {
			attachChild(fruit_4);
			registerTouchArea(fruit_4);
			fruit_4.animate(new long[]{10},new int[]{21});
			eating_Item_ArrayList.add(fruit_4);
		}
	}

	/**
	 * Creates one preview sprite chosen by name; a name matching neither string creates nothing.
	 */
	private void Animation(String animName) {

		// Centered preview stick at (350, 250), starting on frame 28, the first stick icon's
		// frame.
		if (animName.equals("stickAnim")) {
			stick_AnimatedSprite = new AnimatedSprite(350, 250, 130, 154,
					DecorationRegion, ResourceManager.getInstance().vbom);
			attachChild(stick_AnimatedSprite);
			stick_AnimatedSprite.animate(new long[]{10},new int[]{28});
		}
		if (animName.equals("style_color")) {
			style_AnimatedSprite =  new AnimatedSprite(349, 104, 130, 224,
					DecorationRegion,ResourceManager.getInstance().vbom);
			attachChild(style_AnimatedSprite);
			style_AnimatedSprite.animate(new long[]{10},new int[]{24});
			// Only the style sprite is listed, so after the eating capture it is hidden while the
			// preview stick stays visible.
			eating_Item_ArrayList.add(style_AnimatedSprite);
		}

	}
 
	/**
	 * Builds the four action buttons off screen at x = -200 and bounces each in to x = 60.
	 */
	private void eating_sprites() {

		// All four buttons share one pattern: a pressed frame on down, a timed action 0.5 s later,
		// and the resting frame restored on up.
		save_btn = new AnimatedSprite(-200, 55, 125, 86, DecorationRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Frame 16 is the pressed look; the up branch below restores frame 15.
					save_btn.animate(new long[]{1},new int[]{16});
					// The delay lets the pressed frame and the camera sound play before the
					// capture starts.
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									// Removing its own handler makes the timer fire once per tap
									// instead of every 0.5 s.
									unregisterUpdateHandler(pTimerHandler);
									capture_image();
								}
							}));
					// Same mute rule as the other buttons: only a stored 1 silences the camera
					// sound.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}

				}
				if (e.isActionUp()) {
					save_btn.animate(new long[]{1},new int[]{15});
				}

				return true;
			}
		};
		attachChild(save_btn);
		save_btn.animate(new long[]{1},new int[]{15});
		registerTouchArea(save_btn);
		// Arrival times are staggered 1, 1.3, 1.6 and 1.9 s across the four buttons, so they land
		// one after another.
		save_btn.registerEntityModifier(new MoveXModifier(1f, -200, 60,
				EaseBounceInOut.getInstance()));
		// The pulse loop runs alongside the slide-in, since both are registered on the same
		// sprite.
		save_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),
						new ScaleModifier(0.5f,0.9f,1f))));

		mail_btn = new AnimatedSprite(-200, 155, 125, 86, DecorationRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					mail_btn.animate(new long[]{1},new int[]{12});
					// Captures the popsicle on screen now, so the file shared 0.5 s later is this one.
					capture_image();
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									// Shares the file that capture_image() wrote on the down.
									File savedImage = new File(Environment
											.getExternalStorageDirectory()
											+ "/SampleMaker/SampleMaker.png");
									// ACTION_SEND with EXTRA_STREAM hands the image file to
									// whatever app the user picks.
									Intent sendIntent = new Intent();
									sendIntent.setAction(Intent.ACTION_SEND);
									sendIntent.putExtra(Intent.EXTRA_STREAM,
											Uri.fromFile(savedImage));
									// The MIME type limits the chooser to apps that accept PNG
									// images.
									sendIntent.setType("image/png");
									// createChooser shows the picker titled "Picture Share"
									// instead of opening a default app.
									ResourceManager.getInstance().activity.startActivity(Intent
											.createChooser(sendIntent,
													"Picture Share"));
								}
							}));

				}
				if (e.isActionUp()) {
					mail_btn.animate(new long[]{1},new int[]{11});
				}
				return true;
			}
		};
		attachChild(mail_btn);
		registerTouchArea(mail_btn);
		mail_btn.animate(new long[]{1},new int[]{11});
		// Arrives 0.3 s after the save button.
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 60,
				EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),
						new ScaleModifier(0.5f,0.9f,1f))));

		// The eat button freezes the layout into an image and switches to the eating view.
		eating_btn = new AnimatedSprite(-200, 255, 125, 86, DecorationRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					eating_btn.animate(new long[]{1},new int[]{10});
					// Unregistering the eat button on the down makes eating start only once,
					// even after a second tap within the 0.5 s.
					unregisterTouchArea(eating_btn);
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									// The four buttons are parked at (-1000, -1000) rather than
									// detached.
									eatCount = 1;
									
									// The capture entity grabs pixels when the scene is drawn, so
									// the buttons parked below in this same callback are already
									// off screen in the image.
									capture_image_Eating();
									// toastOnUIThread lets this update-thread callback show a
									// toast.
									ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
									save_btn.setPosition(-1000, -1000);
									mail_btn.setPosition(-1000, -1000);
									eating_btn.setPosition(-1000, -1000);
									more_btn.setPosition(-1000, -1000);

								}
							}));
				}
				if (e.isActionUp()) {
					eating_btn.animate(new long[]{1},new int[]{9});
				}
				return true;
			}
		};
		attachChild(eating_btn);
		registerTouchArea(eating_btn);
		eating_btn.animate(new long[]{1},new int[]{9});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 60,
				EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),
						new ScaleModifier(0.5f,0.9f,1f))));

		// The more button opens a store page after its 0.5 s delay.
		more_btn = new AnimatedSprite(-200, 355, 125, 86, DecorationRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					more_btn.animate(new long[]{1},new int[]{14});
					registerUpdateHandler(new TimerHandler(0.5f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(
										TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);

									// Open the developer page in the store app, falling back to the browser
									try {
										// A market: URI opens in a store app if one is installed;
										// otherwise startActivity throws and the catch below opens
										// the web page.
										Intent storeIntent = new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("market://developer?id=Sample%20Maker&hl=en"));
										ResMgr().activity.startActivity(storeIntent);

									} catch (ActivityNotFoundException anfe) {
										Intent browserIntent = new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Maker&hl=en"));
										ResMgr().activity.startActivity(browserIntent);

									}

								}
							}));

				}
				if (e.isActionUp()) {
					more_btn.animate(new long[]{1},new int[]{13});
				}
				return true;
			}
		};
		attachChild(more_btn);
		more_btn.animate(new long[]{1},new int[]{13});
		registerTouchArea(more_btn);
		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 60,
				EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f,1f,0.9f),
						new ScaleModifier(0.5f,0.9f,1f))));
	}

	/**
	 * Writes the current full screen to one PNG under external storage, replacing the previous
	 * save each time.
	 */
	public void capture_image() {
		// Sizes the capture from the display's real pixel size, not the 800 by 480 scene
		// coordinates.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager
				.getInstance()
				.activity
				.getWindowManager()
				.getDefaultDisplay()
				.getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		// A new capture entity is made for each call and never detached afterwards.
		final ScreenCapture snapShot = new ScreenCapture();
		// mkdir creates only this one folder, directly under the external storage root.
		File saveFolder = new File(Environment.getExternalStorageDirectory()
				+ "/SampleMaker");
		if (!saveFolder.exists()) {
			saveFolder.mkdir();
		}
		// ScreenCapture has to be attached to the scene, because it grabs the frame while being
		// drawn; the callback runs after that.
		attachChild(snapShot);
		// Captures from (0, 0) across the full width and height into SampleMaker.png, the same
		// path the share button reads.
		snapShot.capture(0, 0, screenWidth, screenHeight,saveFolder.getAbsolutePath() + "/SampleMaker.png",
				new ScreenCapture.IScreenCaptureCallback() {

					@Override
					public void onScreenCaptured(String pFilePath) {
						// Success only shows a toast; scene state stays as it is.
						ResourceManager
								.getInstance()
								.activity
								.toastOnUIThread("Image Save in SD Card in SampleMaker Directory");

					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						// A failure shows a short toast and nothing is retried.
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");

					}
				});
	}

	/**
	 * Captures the frozen decoration for the eating view, then hides the decorated items and calls
	 * the activity's show_eating_xml().
	 */
	public void capture_image_Eating() {
	
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager
				.getInstance()
				.activity
				.getWindowManager()
				.getDefaultDisplay()
				.getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		final ScreenCapture snapShot = new ScreenCapture();
		File eatingFolder = new File(Environment.getExternalStorageDirectory()
					+ "/EatingFolder");
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}
		attachChild(snapShot);
		// Skips the leftmost 150 pixels; on a 1280-pixel-wide display it captures x 150 to 1280, a
		// 1130-pixel-wide strip.
		snapShot.capture(150, 0, screenWidth-150, screenHeight,
				eatingFolder.getAbsolutePath() + "/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {

					@Override
					public void onScreenCaptured(String pFilePath) {
						// The items are hidden only after the image is written, so they appear in
						// the capture but not on screen afterwards.
						for (int i = 0; i < eating_Item_ArrayList.size(); i++) {
							eating_Item_ArrayList.get(i).setVisible(false);
						}
						// Not called if the capture fails; only the failure toast appears then.
						ResourceManager.getInstance().activity.show_eating_xml();
						
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					}
				});
		
	}
	/**
	 * Shows the dialog built by dialog(), which stays scaled to zero and without touch areas until
	 * this is called.
	 */
	public void appearDialog(){
		// transImg is registered before the two buttons, so front-to-back traversal checks the
		// buttons first and the full-screen transImg catches only taps that miss them.
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		// Restores the overlay from scale 0, so it and its children become visible.
		transImg.setScale(1);	
		// Clearing first lets a repeated call restart the pop-in instead of stacking a second one.
		dialog.clearEntityModifiers();
		// Over 0.4 s the dialog grows from 0 to full size while turning 720 degrees, two full
		// turns.
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0.0f, 1.0f),
				new RotationModifier(0.4f, 0f,720f)));
		this.setOnAreaTouchTraversalFrontToBack();
		// Calls the activity's setVisibleInvisibleToImageView with View.INVISIBLE while the dialog
		// is up.
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}
	/**
	 * Builds the dialog tree on the hud: a full-screen overlay, the dialog panel on it, and yes
	 * and no buttons on the panel.
	 */
	private void dialog() {
		
		// The overlay covers the whole 800 by 480 area and consumes every touch it receives.
		transImg = new AnimatedSprite(0, 0, 800, 480,
				 dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent e,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Returning true below, with no action here, keeps taps that miss the buttons from
				// reaching touch areas registered before it.
				if (e.isActionDown()) { // Do nothing
				}
				return true;
			}
		};
		// Lives on the activity's hud, like the basket.
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1},new int[]{4});
		// Scale 0 hides the overlay and its children until appearDialog sets it back to 1.
		transImg.setScale(0f);

		// Position (100, 60) is relative to transImg, which is at (0, 0), so it matches screen
		// position.
		dialog = new AnimatedSprite(100, 60, 549, 378,
			dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{1});
		// Zero scale lets the modifier in appearDialog grow it from nothing.
		dialog.setScale(0);
		yesButton = new AnimatedSprite(80, 185, 174, 81,
				dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent e,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Runs the detach on the engine's update thread; it removes every hud child,
					// including the basket and this dialog.
					ResMgr().engine.runOnUpdateThread(new Runnable() {

						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});
					// Hides the activity's image view only when its img field is set.
					if (ResMgr().activity.img != null) {
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					// Calls SceneManager's createMenuScene() after queuing the hud clear.
					SceneManager.getInstance().createMenuScene();
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		noButton = new AnimatedSprite(300, 185, 174, 81,
				dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent e,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (e.isActionDown()) {
					// Ends the whole process at once with status 0.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		// new int[1] is {0}, so the no button shows frame 0.
		noButton.animate(new long[]{1},new int[1]);
	}
	/**
	 * Shorthand for the ResourceManager singleton, whose activity, vbom and engine fields are read
	 * throughout this scene.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	
}
