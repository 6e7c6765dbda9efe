// Stand-in for the cocos2d-android engine (nothing is drawn): reads an image's size from the
// assets once and keeps it, until the director purges its cached data.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

import android.app.Activity;
import android.graphics.BitmapFactory;

public class CCTextureCache {
	private static CCTextureCache _sharedTextureCache;
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		if (_sharedTextureCache == null)
			_sharedTextureCache = new CCTextureCache();
		return _sharedTextureCache;
	}

	/** The texture of that asset; a missing or unreadable image throws a RuntimeException. */
	public CCTexture2D addImage(String path) {
		CCTexture2D tex = textures.get(path);
		if (tex == null) {
			tex = load(path);
			textures.put(path, tex);
		}
		return tex;
	}

	/**
	 * Package-private here; it is public in cocos2d.
	 */
	void removeAllTextures() {
		textures.clear();
	}

	private static CCTexture2D load(String path) {
		Activity activity = CCDirector.sharedDirector().getActivity();
		if (activity == null)
			throw new RuntimeException("cannot load " + path + ": the director has no activity (attachInView)");
		InputStream in = null;
		try {
			in = activity.getAssets().open(path);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, opts);
			if (opts.outWidth <= 0 || opts.outHeight <= 0)
				throw new RuntimeException("not an image: " + path);
			return new CCTexture2D(path, opts.outWidth, opts.outHeight);
		} catch (IOException e) {
			throw new RuntimeException("image not found in the assets: " + path, e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// nothing to do
				}
			}
		}
	}
}
