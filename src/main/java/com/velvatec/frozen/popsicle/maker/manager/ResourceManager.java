/*
 * Keeps the engine, camera, vertex buffer manager and activity in one lazily created shared
 * instance, and builds textures from assets on demand. prepareManager must run before any region
 * method, because each of them reads engine or activity and fails with a NullPointerException
 * while those fields are unset. Simple and tiled regions each get their own new atlas, which is
 * loaded into the engine's texture manager before the region is cut from its top-left corner.
 * Animated regions come from a TexturePacker sheet loaded through getTexturePack and are grouped
 * into one tiled region.
 */
package com.velvatec.frozen.popsicle.maker.manager;

import com.velvatec.frozen.popsicle.maker.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {

	/**
	 * Created on the first getInstance call and never reset here, so a later prepareManager call
	 * overwrites the fields of the same instance.
	 */
	private static ResourceManager INSTANCE;

	public Engine engine;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	public Game activity;


	/**
	 * Goes through getInstance, so calling this first also creates the instance; a null argument
	 * leaves that field null for later region calls.
	 */
	public static void prepareManager(Engine engine, Game activity,
			Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;

	}

	public static ResourceManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ResourceManager();
		}
		return INSTANCE;
	}

	/**
	 * Every call allocates a separate atlas of the given width and height with the image placed at
	 * its origin, so loading the same file twice uses two textures.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String fileName) {
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(commonAtlas, activity, fileName, 0, 0);
	}

	/**
	 * col and row split the image into col times row equal tiles; for example a 400 by 100 image
	 * with col 4 and row 1 gives four 100 by 100 frames.
	 */
	public TiledTextureRegion getTiledRegion(int width, int height,
			String fileName, int col, int row) {
		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(commonTiledTextureAtlas, activity,
						fileName, 0, 0, col, row);
	}

	// allOrNot == 0 picks the regions listed in count; otherwise the first allOrNot regions are used
	public TiledTextureRegion getAnimatedRegion(String absolutePath, String texturePackerXml,int[] count, int allOrNot) {
		TexturePack texturePackForAnimatedSprite = getTexturePack(absolutePath, texturePackerXml);
		TexturePackTextureRegionLibrary  texturePackLibrary  = texturePackForAnimatedSprite.getTexturePackTextureRegionLibrary();
		
		// Example: count {2, 5} gives a two-frame animation of library regions 2 then 5, in array
		// order; repeated indices repeat frames.
		if(allOrNot== 0){
			TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[count.length];
			for (int i = 0; i < regions.length; i++) {
				regions[i] = texturePackLibrary.get(count[i]);
			}
			
		
		
			return new TiledTextureRegion(texturePackForAnimatedSprite.getTexture(), regions);
		}
		
		else {
			// With allOrNot 3 the frames are regions 0, 1 and 2 and count is ignored; a negative
			// value makes the array creation throw NegativeArraySizeException.
			TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[allOrNot];
			for (int i = 0; i < regions.length; i++) {
				regions[i] = texturePackLibrary.get(i);
			}
			
		
		
			return new TiledTextureRegion(texturePackForAnimatedSprite.getTexture(), regions);
		}
		
		
		
	
	}
	
	/**
	 * Throws with the cause if building or loading the pack fails.
	 */
	private TexturePack getTexturePack(String absolutePath, String xmlName) {
		try {
			final TexturePackLoader texturePackLoader= new TexturePackLoader(activity.getTextureManager(),absolutePath);
			
			// load asset
			TexturePack texturePack=texturePackLoader.loadFromAsset(activity.getAssets(),xmlName);
			// Uploads the pack's texture so the regions taken from its library can be drawn.
			texturePack.loadTexture();
			return texturePack;
		} catch (Exception e) {
			throw new IllegalStateException("Texture pack " + absolutePath + xmlName + " did not load", e);
		}

	}
	
	

}
