package com.welnelia.game.common;

import java.io.IOException;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;

/**
 * Gives sprites by resource name (the image <name>.png in the assets) and preloads animation
 * frames.
 */
public class ResourceManager {

	private static ResourceManager _sharedResourceManager = null;

	/**
	 * Created on the first call and kept from then on.
	 */
	public static ResourceManager sharedResourceManager() {
		if (_sharedResourceManager == null) {
			_sharedResourceManager = new ResourceManager();
		}
		return _sharedResourceManager;
	}

	public CCSprite getSpriteWithName(String strName) {
		return CCSprite.sprite(strName + ".png");
	}

	/**
	 * Loads into the texture cache every image in the assets whose name starts with strName
	 * (in any case), e.g. "sparkle" loads the frames Sparkle_1.png, Sparkle_2.png ...
	 */
	public void loadData(String strName) {
		try {
			// Only the asset root is listed, not subfolders. The prefix matches in any case, but
			// ".png" must be lower case.
			for (String strFile : CCDirector.sharedDirector().getActivity().getAssets().list("")) {
				if (strFile.toLowerCase().startsWith(strName.toLowerCase()) && strFile.endsWith(".png"))
					CCTextureCache.sharedTextureCache().addImage(strFile);
			}
		} catch (IOException e) {
			// A failed listing becomes an unchecked exception.
			throw new RuntimeException("cannot list the assets", e);
		}
	}
}
