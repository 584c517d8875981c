/*
 * Runs the game as an AndEngine activity. The engine fixes an 800x480 landscape camera in
 * onCreateEngineOptions. onCreateResources prepares the resource manager, loads the sounds and
 * starts the theme unless the stored sound setting is 1. onCreateScene then puts a HUD on the
 * camera and hands the splash to SceneManager. The sound setting sits in a private preferences
 * file named after the package and is read again on every bite. Ad calls and the eating overlay
 * run on the UI thread, while Back goes to the update thread and opens the current scene's exit
 * dialog.
 */
package com.velvatec.frozen.popsicle.maker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.velvatec.frozen.popsicle.maker.manager.ResourceManager;
import com.velvatec.frozen.popsicle.maker.manager.SceneManager;
import com.velvatec.frozen.popsicle.maker.scene.BlenderMixingScene;
import com.velvatec.frozen.popsicle.maker.scene.ChooseFruiteScene;
import com.velvatec.frozen.popsicle.maker.scene.Decorating;
import com.velvatec.frozen.popsicle.maker.scene.Decorating_2;
import com.velvatec.frozen.popsicle.maker.scene.Freeze_Ice;
import com.velvatec.frozen.popsicle.maker.scene.Freeze_Ice_2;
import com.velvatec.frozen.popsicle.maker.scene.MenuScene;
import com.velvatec.frozen.popsicle.maker.scene.SelectBottleScene;
import com.velvatec.frozen.popsicle.maker.scene.SelectFlavour;
import com.velvatec.frozen.popsicle.maker.scene.SelectStyle;
import com.velvatec.frozen.popsicle.maker.scene.SelectStyle_2;
import com.velvatec.frozen.popsicle.maker.scene.SoundClass;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: an 800x480 landscape camera with a HUD, the sound setting, the ads, and the
 * eating view that shows the captured popsicle over the game.
 */
public class Game extends BaseGameActivity {

	/**
	 * World size of the camera. RatioResolutionPolicy scales it to fit the screen while keeping
	 * this 800:480 aspect ratio, so scene coordinates stay the same on every device.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Stays null until onCreateScene runs. Because the camera holds it, whatever it contains is
	 * drawn over the current scene.
	 */
	public HUD hud;
	// the eating view's picture; null until the eating view is first shown
	public ImageView img;

	/**
	 * Built in onCreateEngineOptions, which AndEngine calls before onCreateResources and
	 * onCreateScene, so both of those can use it.
	 */
	private Camera camera;
	/**
	 * Created on the first getEditor call and reused after that. Every caller shares this one
	 * editor, so its changes are stored only once someone commits or applies it.
	 */
	private SharedPreferences.Editor editor;
	/**
	 * Created in onCreateResources, like startAppAd, so the ad methods need that step to have run
	 * first.
	 */
	private InterstitialAd interstitialAd;
	private StartAppAd startAppAd;
	/**
	 * A mutable copy of the picture on screen. eat draws into it in place, and a Canvas can only
	 * be built on a mutable bitmap.
	 */
	private Bitmap eatingBitmap;
	/**
	 * Gets the CLEAR transfer mode in onCreateResources, so a circle drawn with it makes pixels
	 * fully transparent instead of painting over them.
	 */
	private final Paint bitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Makes the engine provide music support, which theme_music relies on when it plays a few
		// lines later.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		interstitialAd = new InterstitialAd(this);
		startAppAd = new StartAppAd(this);
		bitePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		// Runs before the sounds are loaded and before any scene is created, since the engine,
		// camera and vertex buffer manager all exist by this point.
		ResourceManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		SoundClass.getInstance().load_game_sound();
		// soundInfo == 1 means the sound is switched off
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
		// AndEngine waits for this call before it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		hud = new HUD();
		camera.setHUD(hud);
		// The callback is passed along, so SceneManager decides when scene creation counts as
		// finished.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Reports completion at once so the engine's startup sequence can end.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	public SharedPreferences getSharedPreferences() {
		// The file is named after the package in private mode. The tests write and read a file of
		// that same name to set and check the sound setting.
		return getSharedPreferences(getPackageName(), MODE_PRIVATE);
	}

	public SharedPreferences.Editor getEditor() {
		if (editor == null) {
			editor = getSharedPreferences().edit();
		}
		return editor;
	}

	public void admobInterstitial() {
		// Ad objects are used on the UI thread, while engine callbacks come from the update
		// thread.
		runOnUiThread(new Runnable() {
			public void run() {
				// When no ad is ready, this call only requests one and shows nothing, so an ad
				// appears on a later call once loading has finished.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					interstitialAd.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}

	public void showStartApp() {
		runOnUiThread(new Runnable() {
			public void run() {
				startAppAd.showAd();
			}
		});
	}

	/**
	 * Lays the captured popsicle over the game, where it was captured (150 px from the left), and
	 * lets each touch take a bite out of it.
	 */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The layout is inflated and the touch listener attached only once. Later calls
				// reuse the same view and just replace its bitmap.
				if (img == null) {
					// addContentView lays the eating layout over the engine's view, filling the
					// whole screen.
					addContentView(getLayoutInflater().inflate(R.layout.eating, null), new LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					img = findViewById(R.id.img);
					img.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View v, MotionEvent event) {
							// Only a finger going down takes a bite. Moves and lifts are still
							// consumed by returning true, so a drag takes exactly one bite.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								eat(v, event.getX(), event.getY());
							}
							return true;
						}
					});
				}
				// Reloads the picture on every call and converts it to a mutable ARGB_8888 copy,
				// so earlier bites are dropped and eat can erase from this new copy.
				eatingBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png").copy(Bitmap.Config.ARGB_8888, true);
				img.setImageBitmap(eatingBitmap);
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Maps the touch from view pixels to picture pixels and erases a circle whose radius is a
	 * tenth of the picture's width. Example: a view 800 wide with 150 padding, a picture 650 wide,
	 * and a touch at x 400 give (400-150)*650/(800-150) = 250. A touch at y 240 on a view 480 tall
	 * gives half the picture's height, and the radius is 65.
	 */
	private void eat(View view, float x, float y) {
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			// Rewinding first makes quick bites each replay the sound from the start.
			SoundClass.getInstance().eat_sound.seekTo(0);
			SoundClass.getInstance().eat_sound.play();
		}
		// view pixels to picture pixels: the picture fills the view right of its left padding
		float left = view.getPaddingLeft();
		new Canvas(eatingBitmap).drawCircle((x - left) * eatingBitmap.getWidth() / (view.getWidth() - left),
				y * eatingBitmap.getHeight() / view.getHeight(), eatingBitmap.getWidth() / 10f, bitePaint);
		// The view already holds this same bitmap, which was changed in place. Without invalidate
		// the hole would not show until something else redraws the view.
		view.invalidate();
	}

	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Does nothing before show_eating_xml has created the view.
				if (img != null) {
					img.setVisibility(visibility);
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog changes scene entities, so it opens on the engine's update thread rather
			// than the UI thread.
			mEngine.runOnUpdateThread(new Runnable() {
				public void run() {
					appearDialog(SceneManager.getInstance().getCurrentScene());
				}
			});
			// Back is always consumed and never reaches super, so it never closes the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Every scene but the splash has its own exit dialog.
	private void appearDialog(Scene scene) {
		// The scenes are matched one by one because they share no type with appearDialog here. A
		// scene class missing from this chain gets nothing from Back, so a new scene must be added
		// to make Back work on it.
		if (scene instanceof MenuScene) {
			((MenuScene) scene).appearDialog();
		} else if (scene instanceof SelectFlavour) {
			((SelectFlavour) scene).appearDialog();
		} else if (scene instanceof BlenderMixingScene) {
			((BlenderMixingScene) scene).appearDialog();
		} else if (scene instanceof SelectStyle) {
			((SelectStyle) scene).appearDialog();
		} else if (scene instanceof Freeze_Ice) {
			((Freeze_Ice) scene).appearDialog();
		} else if (scene instanceof Decorating) {
			((Decorating) scene).appearDialog();
		} else if (scene instanceof ChooseFruiteScene) {
			((ChooseFruiteScene) scene).appearDialog();
		} else if (scene instanceof SelectBottleScene) {
			((SelectBottleScene) scene).appearDialog();
		} else if (scene instanceof SelectStyle_2) {
			((SelectStyle_2) scene).appearDialog();
		} else if (scene instanceof Freeze_Ice_2) {
			((Freeze_Ice_2) scene).appearDialog();
		} else if (scene instanceof Decorating_2) {
			((Decorating_2) scene).appearDialog();
		}
	}
}
