/*
 * Shows a full-screen splash image and after four seconds asks SceneManager to build the menu
 * scene. createScene records the static instance, requests an interstitial ad, attaches the
 * background and starts the timer, in that order.
 */
package com.velvatec.frozen.popsicle.maker.scene;

import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {

	private static SplashScene instance;

	private TextureRegion bgRegion;
	Sprite Bg;

	public static SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createScene() {
		instance = this;
		ResourceManager.getInstance().activity.admobInterstitial();
		splashBg();
		moveToMenuScreen();
	}

	private void moveToMenuScreen() {
		registerUpdateHandler(new TimerHandler(4.0f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Removed inside its own callback so the timer fires only once.
				SplashScene.this.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	private void splashBg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800, 480,"gfx/scene_splash/splash.png");
		Bg = new Sprite(0f, 0f, 800f, 480f,bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}
}
