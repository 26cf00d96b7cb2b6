package com.ralrelio.epicdefense0;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.brivavan.billing.google.GooglePlayBilling;
import com.brivavan.engine.Sys;
import com.tapjoy.TapjoyConnect;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sun.misc.Unsafe;

/**
 * The activity's jobs under Robolectric. Robolectric has no GL surface, so libGDX's GL thread never runs
 * create(): where a job needs the game's cover, the test makes it current as onLoadFinish would, with a game
 * object whose GL-built parts are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class EpicDefenseActivityRobolectricTest {
	private ActivityController<EpicDefenseActivity> controller;
	private EpicDefenseActivity a;

	@Before
	public void setUp() {
		// the splash logo rotates for ever: frames come only as the clock moves
		ShadowChoreographer.setPaused(true);
		// The 16 ms frame delay matches the step of idle().
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
	}

	private void start() {
		controller = Robolectric.buildActivity(EpicDefenseActivity.class).setup();
		a = controller.get();
	}

	private static void idle(int ms) {
		// The clock moves in 16 ms slices so every frame runs; idle(1000) is 63 slices.
		for (int t = 0; t < ms; t += 16) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
	}

	private EpicDefenseCover cover() throws Exception {
		// allocateInstance builds the game without its constructor, so every field starts at its
		// default and the GL-built parts stay null.
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		EpicDefenseGame game = (EpicDefenseGame) ((Unsafe) f.get(null)).allocateInstance(EpicDefenseGame.class);
		// The activity reaches the cover through EpicDefenseMain.instance, as it would after
		// onLoadFinish.
		EpicDefenseMain.instance.game = game;
		game.currSubSys = game.cover = new EpicDefenseCover(game);
		return game.cover;
	}

	private Intent shared() {
		// Sharing goes through a chooser that wraps ACTION_SEND. Each call consumes the next
		// started activity and returns the inner intent.
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void splashShowsAndHides() {
		start();
		View logo = a.findViewById(R.id.logo);
		assertNotNull(logo.getAnimation());
		assertEquals(View.VISIBLE, a.findViewById(R.id.bg).getVisibility());
		// One second lets the hide animation finish before visibility is checked.
		a.hideSplash();
		idle(1000);
		assertEquals(View.GONE, logo.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.bg).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void languageFromLocale() {
		// zh-rCN gives 1 and zh-rTW gives 2; every other locale, French included, gives 0. create
		// alone sets Sys.lan.
		String[] qualifiers = { "en-rUS", "zh-rCN", "zh-rTW", "fr-rFR" };
		int[] lans = { 0, 1, 2, 0 };
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			Robolectric.buildActivity(EpicDefenseActivity.class).create();
			assertEquals(qualifiers[i], lans[i], Sys.lan);
		}
	}

	@Test
	public void toastAndConfirmDialog() {
		start();
		a.showToast("wave 3", IEpicDefenseHandler.TOAST_SHORT);
		// Posted UI work runs only as the main looper's clock advances.
		idle(16);
		assertEquals("wave 3", ShadowToast.getTextOfLatestToast());
		a.showConfirmDialog("Title", "Message", "Close");
		idle(16);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(d).getTitle().toString());
		assertEquals("Message", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(16);
		assertFalse(d.isShowing());
	}

	@Test
	public void shopDialogButtons() throws Exception {
		start();
		EpicDefenseCover cover = cover();
		a.laterInit();
		idle(16);
		// what the offer wall credits while the player is there
		TapjoyConnect.getTapjoyConnectInstance().tapPoints = 700;
		for (int b : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
				DialogInterface.BUTTON_NEUTRAL }) {
			a.showEnterShopDialog("Not enough coins");
			idle(16);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Tips", shadowOf(d).getTitle().toString());
			d.getButton(b).performClick();
			idle(16);
			assertFalse(d.isShowing());
		}
		assertEquals(10, cover.state);
		// The points credited by the offer wall reach gold only on resume.
		controller.pause().resume();
		assertEquals(700, cover.gold.getValue());
	}

	@Test
	public void buyChinaPathEndsUnpaid() throws Exception {
		start();
		EpicDefenseCover cover = cover();
		// chinaUser is static and other tests change it, so each buy test sets it.
		EpicDefenseActivity.chinaUser = true;
		a.buy(0);
		idle(16);
		assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
		// A fresh cover from cover() starts at 0 gold, so any credit would show here.
		assertEquals(0, cover.gold.getValue());
	}

	@Test
	public void buyGooglePathEndsUnpaid() throws Exception {
		start();
		EpicDefenseCover cover = cover();
		EpicDefenseActivity.chinaUser = false;
		// The Google branch needs IAP_OK; the toast shows that billing ran and failed.
		assertTrue(GooglePlayBilling.IAP_OK);
		a.buy(1);
		idle(16);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		assertEquals(0, cover.gold.getValue());
	}

	@Test
	public void purchaseAddsGoldAndSaves() throws Exception {
		start();
		EpicDefenseCover cover = cover();
		// The static index is reset so that gift_0 is the next gift package.
		EpicDefenseCover.giftPackageIndex = 0;
		a.onPurchaseOK("buy_3000_points");
		idle(16);
		assertEquals("You got 3000 coins.", ShadowToast.getTextOfLatestToast());
		a.onPurchaseOK("gift_0");
		// 3000 comes from the coin pack, plus the first entry of gift 0.
		assertEquals(3000 + EpicDefenseCover.libao[0][0], cover.gold.getValue());
		assertEquals(1, EpicDefenseCover.giftPackageIndex);
		// After the static is reset, a new cover must read both gold and the index back from saved
		// data.
		EpicDefenseCover.giftPackageIndex = 0;
		assertEquals(cover.gold.getValue(), cover().gold.getValue());
		assertEquals(1, EpicDefenseCover.giftPackageIndex);
	}

	@Test
	public void feedbackRewards() throws Exception {
		start();
		EpicDefenseCover cover = cover();
		a.laterInit();
		idle(16);
		a.prepareFeedbackReward();
		a.Feedback();
		controller.pause().resume();
		// The prepared feedback reward is credited on resume: 500 gold.
		assertEquals(500, cover.gold.getValue());
	}

	@Test
	public void shareGameAndScreenshot() throws Exception {
		start();
		a.shareGame();
		assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).startsWith(a.getString(R.string.str_share)));
		// what makeScreenShot hands on once the GL thread has read the frame
		File file = new File(a.getCacheDir(), "shot.png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Message 7 carries the file, as makeScreenShot sends it.
		a.handler.sendMessage(a.handler.obtainMessage(7, file));
		idle(16);
		Dialog d = ShadowDialog.getLatestDialog();
		// The first button shares the file as EXTRA_STREAM; the second closes the dialog.
		d.findViewById(R.id.imageButton1).performClick();
		assertEquals(Uri.fromFile(file), shared().getParcelableExtra(Intent.EXTRA_STREAM));
		d.findViewById(R.id.imageButton2).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void linksOpenViewIntents() {
		start();
		a.linkHome("http://home.example/");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://home.example/", i.getDataString());
		a.showDetails("com.example.game");
		// A package name becomes a market details link.
		assertEquals("market://details?id=com.example.game", shadowOf(a).getNextStartedActivity().getDataString());
		// with no stock browser, a web link opens in the browser the device has
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "org.example.browser.Main";
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://promo.example/")),
				browser);
		// With this check on, starting an activity that nothing resolves fails, so only the
		// registered browser can take the link.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		a.showDetails("http://promo.example/");
		assertEquals("http://promo.example/", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void laterInitPicksRegionAndReportsPlayer() {
		start();
		a.laterInit();
		idle(16);
		// With no Play Store package installed, the player counts as a China user; installing it
		// flips this on the next laterInit.
		assertTrue(EpicDefenseActivity.chinaUser);
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(a.getPackageManager()).installPackage(store);
		a.laterInit();
		idle(16);
		assertFalse(EpicDefenseActivity.chinaUser);
		// Both runs report the region under this tag.
		String log = ShadowLog.getLogsForTag("UMGameAgent").toString();
		assertTrue(log, log.contains(" China") && log.contains("Google Play"));
	}
}
