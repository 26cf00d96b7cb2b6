package com.ralrelio.epicdefense0;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's device has no EGL driver to ask whether GLES 2.0 is there; this answers yes. No surface is
 * ever made, so the GL thread never starts rendering: create() and the frames don't run under Robolectric.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
