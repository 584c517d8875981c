/*
 * Stand-in for AndEngine's TexturePacker extension, TexturePackLoader: parses a TexturePacker XML
 * from the assets (<texture file=..> holding <textureregion id x y width height ..>), opening the
 * texture's image for its size; a missing file throws.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.util.Xml;

import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.xmlpull.v1.XmlPullParser;

public class TexturePackLoader {

	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath)
			throws TexturePackParseException {
		try {
			final InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath);
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			Texture texture = null;
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					final BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					final InputStream image = pAssetManager.open(mAssetBasePath + parser.getAttributeValue(null, "file"));
					BitmapFactory.decodeStream(image, null, options);
					image.close();
					// This stub always uses BILINEAR_PREMULTIPLYALPHA, while AndEngine builds the
					// texture options from the texture tag's filter and wrap attributes.
					texture = new Texture(mTextureManager, options.outWidth, options.outHeight,
							TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				} else if (parser.getName().equals("textureregion")) {
					// Only id, position and size are read here; AndEngine also keeps each region's
					// rotated and trimmed attributes.
					library.put(new TexturePackerTextureRegion(texture, intAttribute(parser, "x"),
							intAttribute(parser, "y"), intAttribute(parser, "width"), intAttribute(parser, "height"),
							intAttribute(parser, "id")));
				}
			}
			in.close();
			return new TexturePack(texture, library);
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		return Integer.parseInt(pParser.getAttributeValue(null, pName));
	}
}
