package com.brivavan.j2me.lcdui;

public interface Updater {

	/**
	 * Called once per DecalStage.update(), in the order the updaters were added.
	 */
	void update();
}
