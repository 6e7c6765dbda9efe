// Stand-in for the cocos2d-android engine (nothing is drawn): the view the director draws into.
// Here a plain View; its context is the activity the director works for.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.View;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}
}
