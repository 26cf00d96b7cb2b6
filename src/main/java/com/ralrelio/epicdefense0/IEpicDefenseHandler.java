/*
 * Declares the calls the game makes to its host platform: startup, ads, dialogs and toasts,
 * sharing and links, device and app details, purchases, event reporting and score submission.
 */
package com.ralrelio.epicdefense0;

import com.brivavan.engine.util.Callback;

import java.util.HashMap;

public interface IEpicDefenseHandler {
	
	/**
	 * Screen position codes 0 to 5, top row and then bottom row, each from left to right.
	 */
	public static final int TOP_LEFT = 0;
	public static final int TOP_CENTER = 1;
	public static final int TOP_RIGHT = 2;
	public static final int BOTTOM_LEFT = 3;
	public static final int BOTTOM_CENTER = 4;
	public static final int BOTTOM_RIGHT = 5;
	
	/**
	 * Values that getChannel can return.
	 */
	public static final int CHANNEL_GOOGLE = 0;
	public static final int CHANNEL_AMAZON = 1;
	
	/**
	 * Length codes for showToast(String, int).
	 */
	public static final int TOAST_LONG = 0;
	public static final int TOAST_SHORT = 1;
	
	public void init();
	public void laterInit();
	public void setEnableAdRequest(boolean enable);
	public void setEnableAdRequest(boolean enable, int location);
	/**
	 * The callback receives status codes; the adapter passes 0 at once and 5 about three seconds
	 * later.
	 */
	public void showInterstitialAd(Callback callback);
	public void hideSplash();
	public void shareGame();
	public void showDetails(String packageName);
	public void exitGame();
	public void enterTapJoyOffers();
	public void showConfirmDialog(String ... infos);
	public void showToast(String text);
	public void showToast(String text, int length);
	public void showEnterShopDialog(String text);
	public void linkHome(String url);
	public void Feedback();
	/*app*/
	public String getVersionName();
	public String getModel();
	public int getSystemLanguage();
	public int getChannel();
	public boolean isAdEnabled();
	public void checkinSDK(int chapter);
	public void makeScreenShot(String name); 
	
	/**
	 * Each call takes an item ID; in the adapter, buy adds gold for IDs 0 to 5 and grants gift
	 * packages for IDs 6 to 8.
	 */
	public void buy(int ID);
	public void pay(int ID);
	public void mmPurchase(int ID);

	/*comunitech*/
	public void notifyEvents(String name);
	public void notifyEvents(String name, String key1, int value);
	public void notifyEvents(String name, String key1, String key2, int value1, int value2);
	/**
	 * The notifyEvents overloads report an event name alone, with one or two key/value pairs, with
	 * a map, or as a free list of strings.
	 */
	public void notifyEvents(String name, HashMap<String, String> map);
	public void notifyEvents(String ... params);
	public void submitScore(int score, int chapter);
}
