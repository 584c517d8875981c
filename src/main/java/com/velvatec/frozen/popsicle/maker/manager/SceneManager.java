/*
 * Keeps one shared instance that creates the game's scenes, remembers each in its own field, and
 * switches the engine between them. Each create method builds a fresh scene object, runs that
 * scene's own build method, then calls setScene(SceneType), which records the type and picks the
 * matching field to hand to the engine through setScene(Scene). The engine comes from
 * ResourceManager, so ResourceManager.prepareManager must have run before any scene switch. The
 * getter methods return the last scene created of that kind, or null if none has been created yet.
 */
package com.velvatec.frozen.popsicle.maker.manager;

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
import com.velvatec.frozen.popsicle.maker.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	/**
	 * Created lazily by getInstance and never cleared here, so the scene fields below stay
	 * referenced as long as it does.
	 */
	private static SceneManager INSTANCE;

	/**
	 * Set by setScene(SceneType), which every create method switches through.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	/**
	 * setScene(Scene) is public, so a direct call with some other scene changes this without
	 * changing currentSceneType.
	 */
	private Scene currentScene;
	private Engine engine;

	public MenuScene menuScene;
	public SelectFlavour selectFlavour;
	public BlenderMixingScene blenderMixing;
	public SelectStyle selectStyle;
	public Freeze_Ice freezeIce;
	public Decorating decorate;
	private SplashScene splashScene;
	public ChooseFruiteScene chooseFruit;
	public SelectBottleScene selectBottle;
	
	public SelectStyle_2  selectStyle_2;
	public Freeze_Ice_2   freezeIce_2;
	public Decorating_2    decorate_2;
	
	public static SceneManager getInstance() {
		if (INSTANCE == null) {
			return INSTANCE = new SceneManager();
		}
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	public SceneType getCurSceneType() {
		return currentSceneType;
	}

	/**
	 * Reads the engine from ResourceManager on every call instead of caching it, so this manager
	 * can be created before ResourceManager is prepared.
	 */
	public void setScene(Scene scene) {
		engine = ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * The type is stored before the switch, so getCurSceneType reports the new type even when the
	 * matching field is still null; then null is what reaches the engine, e.g.
	 * setScene(SceneType.Decorating) before createDecorating has run.
	 */
	public void setScene(SceneType sceneType) {
		currentSceneType = sceneType;
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU_SCENE:
			setScene(menuScene);
			break;
		case SCENE_SELECT_FLAVOUR:
			setScene(selectFlavour);
			break;

		case SCENE_BLENDER_MIXING:
			setScene(blenderMixing);
			break;

		case SCENE_SELECT_STYLE:
			setScene(selectStyle);
			break;

		case ICE_FREEZE:
			setScene(freezeIce);
			break;
		case Decorating:
			setScene(decorate);
			break;
		case SCENE_CHOOSE_Fruit:
			setScene(chooseFruit);
			break;
		case SCENE_SELECT_BOTTLE:
			setScene(selectBottle);
			break;
		case SCENE_SELECT_STYLE_2:
			setScene(selectStyle_2);
			break;
		case ICE_FREEZE_2:
			setScene(freezeIce_2);
			break;
		case Decorating_2:
			setScene(decorate_2);
			break;

		}
	}

	/**
	 * Unlike the other create methods this returns nothing and passes the scene to the engine's
	 * creation callback after it is already current; splashScene is private and has no getter.
	 */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		splashScene = new SplashScene();
		splashScene.createScene();
		setScene(SceneType.SCENE_SPLASH);
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	/**
	 * Each call replaces the previous menu scene object in menuScene with a new one.
	 */
	public Scene createMenuScene() {
		menuScene = new MenuScene();
		menuScene.createMenuScene();
		setScene(SceneType.SCENE_MENU_SCENE);
		return menuScene;
	}

	public MenuScene getMenuSceneInstance() {
		return menuScene;
	}

	public Scene createSelectFlavourScene() {
		selectFlavour = new SelectFlavour();
		selectFlavour.createSelectFlavour();
		setScene(SceneType.SCENE_SELECT_FLAVOUR);
		return selectFlavour;
	}

	public SelectFlavour getSelectFlavourInstance() {
		return selectFlavour;
	}

	public Scene createBlenderMixingScene() {
		blenderMixing = new BlenderMixingScene();
		blenderMixing.createBlenderMixingScene();
		setScene(SceneType.SCENE_BLENDER_MIXING);
		return blenderMixing;
	}

	public BlenderMixingScene getBlenderMixingSceneInstance() {
		return blenderMixing;
	}

	public Scene createSelectStyle() {
		selectStyle = new SelectStyle();
		selectStyle.createSelectStyleScene();
		setScene(SceneType.SCENE_SELECT_STYLE);
		return selectStyle;
	}

	public SelectStyle getSelectStyleSceneInstance() {
		return selectStyle;
	}

	public Scene createFreezeIce() {
		freezeIce = new Freeze_Ice();
		freezeIce.createFreezeIceScene();
		setScene(SceneType.ICE_FREEZE);
		return freezeIce;
	}

	public Freeze_Ice getFreezeIceSceneInstance() {
		return freezeIce;
	}

	public Scene createDecorating() {
		decorate = new Decorating();
		decorate.createDecoratingScene();
		setScene(SceneType.Decorating);
		return decorate;
	}

	public Decorating getDecoratingInstance() {
		return decorate;
	}

	/**
	 * Build, switch, then return the same object now stored in chooseFruit, as in the other create
	 * methods.
	 */
	public Scene createChooseFruit() {
		chooseFruit = new ChooseFruiteScene();
		chooseFruit.createChooseFruitScene();
		setScene(SceneType.SCENE_CHOOSE_Fruit);
		return chooseFruit;
	}

	public ChooseFruiteScene getChooseFruiteSceneInstance() {
		return chooseFruit;
	}
	
	
	public Scene createSelectBottle() {
		selectBottle = new SelectBottleScene();
		selectBottle.createSelectBottleScene();
		setScene(SceneType.SCENE_SELECT_BOTTLE);
		return selectBottle;
	}

	public SelectBottleScene getSelectBottleSceneInstance() {
		return selectBottle;
	}

	public Scene createSelectStyle_2() {
		selectStyle_2 = new SelectStyle_2();
		selectStyle_2.createSelectStyle_2_Scene();
		setScene(SceneType.SCENE_SELECT_STYLE_2);
		return selectStyle_2;
	}

	public SelectStyle_2 getSelectStyle_2_Instance() {
		return selectStyle_2;
	}
	
	
	public Scene createFreezeIce_2() {
		freezeIce_2 = new Freeze_Ice_2();
		freezeIce_2.createFreezeIce_2_Scene();
		setScene(SceneType.ICE_FREEZE_2);
		return freezeIce_2;
	}

	public Freeze_Ice_2 getFreeze_Ice_2_Instance() {
		return freezeIce_2;
	}
	
	
	/**
	 * Calling this twice builds two separate scenes; only the second stays in decorate_2 and is
	 * returned by getDecorating_2_Instance.
	 */
	public Scene createDecorating_2() {
		decorate_2 = new Decorating_2();
		decorate_2.createDecorating_2_Scene();
		setScene(SceneType.Decorating_2);
		return decorate_2;
	}

	public Decorating_2 getDecorating_2_Instance() {
		return decorate_2;
	}
	
	
	/**
	 * Twelve constants, each with a case in setScene(SceneType); a new constant without a case
	 * there would record the type but leave the engine's scene unchanged.
	 */
	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU_SCENE, SCENE_SELECT_FLAVOUR, SCENE_BLENDER_MIXING, SCENE_SELECT_STYLE, ICE_FREEZE, Decorating, SCENE_CHOOSE_Fruit, SCENE_SELECT_BOTTLE,
		SCENE_SELECT_STYLE_2,ICE_FREEZE_2,Decorating_2;
	}
}
