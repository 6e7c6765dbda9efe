// Stand-in for the cocos2d-android engine (nothing is drawn): a menu item shown by a normal and
// a selected image; its content size is the normal image's, its opacity goes to both.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CCMenuItemSprite extends CCMenuItem {
	private CCNode normalImage;
	private CCNode selectedImage;
	private int opacity = 255;

	public static CCMenuItemSprite item(CCNode normal, CCNode selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}

	protected CCMenuItemSprite(CCNode normal, CCNode selected, Object target, String selector) {
		super(target, selector);
		setNormalImage(normal);
		setSelectedImage(selected);
	}

	public void setNormalImage(CCNode image) {
		// Unlike cocos2d, the image is not added as the item's child.
		normalImage = image;
		if (image != null)
			setContentSize(image.getContentSize());
	}

	public CCNode getNormalImage() {
		return normalImage;
	}

	public void setSelectedImage(CCNode image) {
		selectedImage = image;
	}

	public CCNode getSelectedImage() {
		return selectedImage;
	}

	/** The item's opacity, passed on to its images. */
	public void setOpacity(int o) {
		opacity = o;
		if (normalImage instanceof CCSprite)
			((CCSprite) normalImage).setOpacity(o);
		if (selectedImage instanceof CCSprite)
			((CCSprite) selectedImage).setOpacity(o);
	}

	public int getOpacity() {
		return opacity;
	}
}
