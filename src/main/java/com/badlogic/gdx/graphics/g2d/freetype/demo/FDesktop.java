/*
 * Desktop entry point that runs FMain in an 800x480 LWJGL window.
 */
package com.badlogic.gdx.graphics.g2d.freetype.demo;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class FDesktop {
	public static void main(String[] argv) {

		new LwjglApplication(new FMain(), "Font Demo", 800, 480);
	}
}
