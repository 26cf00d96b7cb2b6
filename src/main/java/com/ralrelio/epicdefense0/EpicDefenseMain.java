/*
 * libGDX application root that wires platform handlers, audio, rendering and input into
 * EpicDefenseGame. The constructor stores the handlers and runs handler.init; initGameSettings
 * then fixes the resolution, frame rate and font needs; create registers image regions, music and
 * sounds, builds the game and starts the remote data fetch on a background thread. Each frame runs
 * game logic, then draws the world and the HUD in separate begin/end passes. Touches go to the
 * game, keys to its current subsystem, and pause saves a level still in play.
 */
package com.ralrelio.epicdefense0;

import com.badlogic.gdx.Gdx;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.android.resource.ImageRegion;
import com.brivavan.android.resource.MusicPlayer;
import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.promotion.IPromoSystemDeviceHandler;
import com.brivavan.remote.servervars.RemoteClient;

public class EpicDefenseMain extends StageApplicationAdapter {

	public EpicDefenseGame game;
	public IEpicDefenseHandler handler;
	public IPromoSystemDeviceHandler promoHandler;

	public final static String REC_PATH = "brivavan/epicdefense0/";

	/**
	 * Set in the constructor; EpicDefenseGame reads the handlers through it.
	 */
	public static EpicDefenseMain instance;
	
	public EpicDefenseMain(IEpicDefenseHandler handler, IPromoSystemDeviceHandler promoHandler) {
		this.handler = handler;
		this.promoHandler = promoHandler;
		// Runs before instance is set; on desktop it sets the language and fonts.
		handler.init();
		instance = this;
	}

	@Override
	public void initGameSettings() {
		Gdx.input.setCatchBackKey(true);
		// Screen and HUD use the same 800x480 space as the desktop window.
		Global.setScreenResolution(800, 480);
		Global.setHUDResolution(800, 480);

		Global.needItalicFont = true;
		Global.needBoldFont = true;
		this.setFps(30);
		Global.setFrameDuration(50);
		this.setEnablePinchZoom(true);
	}

	@Override
	public void create() {
		super.create();
		// Done after super.create so the base setup is in place first.
		ImageRegion.set(Region.paths, Region.widths, Region.heights);
		Global.setDevSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// Position in this array is the music index: title at 0, burn at 5, and the four middle
		// entries share one file.
		String[] bgmusics = new String[] {
			Sys.soundRoot + "title.ogg",	//title
			
			Sys.soundRoot + "bgmusic.ogg",		//bg0	
			Sys.soundRoot + "bgmusic.ogg",		//bg1
			Sys.soundRoot + "bgmusic.ogg",		//bg2
			
			Sys.soundRoot + "bgmusic.ogg",		//bg3
			
			Sys.soundRoot + "burn.ogg",			//burn
		};
		// One flag per music entry, all off.
		boolean[] loops = {
			false,
			false,
			false,
			false,
			false,
			false,
		};
		MusicPlayer.init(bgmusics, loops);
		String[] sounds = {
			Sys.soundRoot + "achievement.ogg",
			Sys.soundRoot + "addStone.ogg",
			Sys.soundRoot + "BUTTON.ogg",
			
			Sys.soundRoot + "E00.ogg",
			Sys.soundRoot + "E01.ogg",
			Sys.soundRoot + "E02.ogg",
			Sys.soundRoot + "E03.ogg",
			Sys.soundRoot + "E04.ogg",
			Sys.soundRoot + "E05.ogg",
			Sys.soundRoot + "E06.ogg",
			Sys.soundRoot + "E07.ogg",
			Sys.soundRoot + "E08.ogg",
			Sys.soundRoot + "E09.ogg",
			Sys.soundRoot + "E10.ogg",
			
			Sys.soundRoot + "error.ogg",
			Sys.soundRoot + "gameover.ogg",
			Sys.soundRoot + "pick.ogg",
			Sys.soundRoot + "pickgold.ogg",
			Sys.soundRoot + "buildTower.ogg",
			
			Sys.soundRoot + "T00.ogg",
			Sys.soundRoot + "T01.ogg",
			Sys.soundRoot + "T02.ogg",
			Sys.soundRoot + "T03.ogg",
			Sys.soundRoot + "T04.ogg",
			Sys.soundRoot + "T05.ogg",
			Sys.soundRoot + "T06.ogg",
			Sys.soundRoot + "T07.ogg",
			Sys.soundRoot + "T08.ogg",
			Sys.soundRoot + "T09.ogg",
			Sys.soundRoot + "T10.ogg",
			
			Sys.soundRoot + "TSJ.ogg",
			Sys.soundRoot + "victory.ogg",
			Sys.soundRoot + "pass.ogg",
			Sys.soundRoot + "sell.ogg",
			Sys.soundRoot + "iceeffect.ogg",
			
			Sys.soundRoot + "menustart.ogg",
			Sys.soundRoot + "startchubing.ogg",
			Sys.soundRoot + "menudown.ogg",
			Sys.soundRoot + "menuup.ogg",
			Sys.soundRoot + "button2.ogg",
			
			Sys.soundRoot + "WWTboom.ogg",
			Sys.soundRoot + "xuanyun.ogg",
		};
		SoundPlayer.init(sounds);
		// Every sound gets the same minDivide value of 200.
		for(int ss=0;ss<SoundPlayer.minDivide.length;ss++){
			SoundPlayer.minDivide[ss] = 200;
		}
		SoundPlayer.setMaxSndSum(8);
		// The game is built only after audio is registered, and after the constructor has set
		// instance, which its promotion system needs.
		game = new EpicDefenseGame();
		ReadRemote.remote = new RemoteClient("epic-origin.htm");
		// The wait runs on its own thread, polling every 100 ms, so create returns without
		// blocking on the remote request.
		new Thread(new Runnable() {
			public void run() {
				while (!ReadRemote.remote.finished)
					ReadRemote.remote.sleep(100);
				ReadRemote.loadRemoteData();
			}
		}).start();
	}

	@Override
	public void render(Graphics g) {
		// Logic runs before drawing, so each frame shows the updated state.
		game.logic();
		g.begin();
		g.enableBlending();
		game.render(g);
		g.end();
	}

	@Override
	public void renderHUD(Graphics g) {
		g.begin();
		g.enableBlending();
		game.renderHUD(g);
		g.end();
	}

	@Override
	public void resume() {
	}

	@Override
	public void pause() {
		// A level left while it runs is kept, so the next start can continue it.
		if (game != null && game.mm != null && game.currSubSys == game.mm && (game.mm.gameState == EpicDefenseMapManager.NORMAL
				|| game.mm.gameState == EpicDefenseMapManager.MIDMENU)) {
			game.mm.saveTemplate();
		}
	}

	@Override
	public boolean pTouchDown(float x, float y, int pointerID) {
		game.pointerPressed(x, y, pointerID);
		return false;
	}

	@Override
	public boolean pTouchDragged(float x, float y, int pointerID) {
		game.pointerDragged(x, y, pointerID);
		return false;
	}

	@Override
	public boolean pTouchUp(float x, float y, int pointerID) {
		game.pointerReleased(x, y, pointerID);
		return false;
	}

	@Override
	public void pHUDToucDown(float x, float y, int pointerID) {
		game.HUDPointerPressed(x, y, pointerID);
	}

	@Override
	public void pHUDTouchDragged(float x, float y, int pointerID) {
		game.HUDPointerDragged(x, y, pointerID);
	}

	@Override
	public void pHUDTouchUp(float x, float y, int pointerID) {
		game.HUDPointerReleased(x, y, pointerID);
	}

	@Override
	public void pKeyTyped(char keyCode) {
		// The current subsystem sees the key before the base handling; w lowers the target zoom by
		// 0.1, clamped at minPinchZoom, and s raises it with no upper limit.
		game.currSubSys.keyTyped(keyCode);
		super.pKeyTyped(keyCode);
		if(keyCode == 'w'){
			StageApplicationAdapter.instance.targetPinchZoom -= 0.1f;
			if(StageApplicationAdapter.instance.targetPinchZoom<StageApplicationAdapter.instance.minPinchZoom){
				StageApplicationAdapter.instance.targetPinchZoom = StageApplicationAdapter.instance.minPinchZoom;
			}
		}
		if(keyCode == 's'){
			StageApplicationAdapter.instance.targetPinchZoom += 0.1f;
		}
	}
	@Override
	public void pKeyDown(int keycode) {
		game.currSubSys.keyDown(keycode);
	}
	@Override
	public void pKeyUp(int keycode) {
		game.currSubSys.keyUp(keycode);
	}

	/**
	 * Values 1 to 4 fall on the four bgmusic.ogg positions in the music array built in create.
	 */
	public static final int BGMusic_雪地 = 2 ;
	public static final int BGMusic_洞窟 = 3 ;
	public static final int BGMusic_沙漠 = 4 ;
	public static final int BGMusic_森林 = 1 ;
	
}
