/*
 * Desktop entry point: main opens an 800x480 window running EpicDefenseMain, and passes this one
 * object as both its game handler and its promotion handler. EpicDefenseMain's constructor calls
 * init, which picks the language, sets the asset root and tunes the two free fonts for that
 * language. The ad, toast and purchase hooks do nothing here.
 */
package com.ralrelio.epicdefense0;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.ralrelio.epicdefense0.lan.CN;
import com.ralrelio.epicdefense0.lan.CN_TW;
import com.ralrelio.epicdefense0.lan.EN;

public class EpicDefenseDesktop extends IEpicDefenseHandlerAdapter {

	@Override
	public void setEnableAdRequest(boolean isEnable) {
	}

	@Override
	public void init() {
		// 0 = English, 1 = Simplified Chinese, 2 = Traditional Chinese
		Sys.setSupportedLanguage(0, 1, 2);
        getSystemLanguage();
        int lan = 1;
        // Falls back to the engine default when the chosen code is not among those registered
        // above.
        if (!Sys.isSupported(lan)) {
            lan = Sys.getDefaultLanguage();
        }
        Sys.setLanguage(lan);
		
		Global.setRootSuffix("epic/");
		
        // Each branch loads that language's text and gives both fonts their own offset and scale,
        // so glyph placement differs per language.
        if (Sys.lan == 0) {
            EN.init();
            Global.fontFree.setOffset(0, -15);
            Global.fontFree.setBaseScale(1.2f);
            Global.fontFree.setSplitWidth(-1);
            
            Global.fontBoldFree.setOffset(0, -19);
            Global.fontBoldFree.setBaseScale(1.8f);
            
        } else if(Sys.lan == 1) {
            CN.init();
            Global.fontFree.setOffset(0, -19);
            Global.fontFree.setBaseScale(1.5f);
            
            Global.fontBoldFree.setOffset(0, -16);
            Global.fontBoldFree.setBaseScale(1.8f);
        } else if(Sys.lan == 2) {
            CN_TW.init();
            Global.fontFree.setOffset(0, 8);
            Global.fontFree.setBaseScale(0.6f);
            
            Global.fontBoldFree.setOffset(0, 5);
            Global.fontBoldFree.setBaseScale(1.1f);
        }
	}

	@Override
	public void showToast(String message, int duration) {
	}
	
	@Override
	public void mmPurchase(int buyID) {
	}

	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		EpicDefenseDesktop main = new EpicDefenseDesktop();
		// The same instance fills both constructor roles.
		new LwjglApplication(new EpicDefenseMain(main, main), "Epic Defense", 800, 480);
	}
}
