/*
 * Gives default bodies for the host interfaces: most calls do nothing or print their name, queries
 * return fixed values, and only a few touch game state. buy adds gold through EpicDefenseCover,
 * submitScore hands the score to EpicDefenseCover along with the map manager's difficulty and
 * wave, and showInterstitialAd fakes an ad by calling back twice. The class is abstract, so any
 * interface member not given a body here must come from a subclass.
 */
package com.ralrelio.epicdefense0;

import com.badlogic.gdx.Gdx;
import com.brivavan.engine.util.Callback;
import com.brivavan.promotion.IPromoSystemDeviceHandler;

import java.io.IOException;
import java.util.HashMap;

public abstract class IEpicDefenseHandlerAdapter implements IEpicDefenseHandler,IPromoSystemDeviceHandler,
UMGameHandler{

	public void enterTapJoyOffers() {
		System.out.println("IEpicDefenseHandlerAdapter.enterTapJoyOffers()");
	}

	public void hideSplash() {

	}

	/**
	 * Starts an external process named explorer with the URL as its argument; if the process
	 * cannot start, the error is only printed.
	 */
	public void linkHome(String linkURL) {
		try {
			Runtime.getRuntime().exec(new String[] { "explorer", linkURL });
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void Feedback() {
		
	}

	public void notifyEvents(String name) {
		
	}

	public void notifyEvents(String name, String key1, int value) {
		
	}

	public void notifyEvents(String name, String key1, String key2,
			int value1, int value2) {
		
	}

	public void notifyEvents(String name, HashMap<String, String> map) {
		
	}

	public void notifyEvents(String ... params) {
		
	}

	public void shareGame() {
		System.out.println("IEpicDefenseHandlerAdapter.shareGame()");
	}

	public void makeScreenShot(String name) {
		
	}

	/**
	 * A fixed list holding one package name.
	 */
	public String[] getInstalledPackages() {
		return new String []{
				"com.brivavan.littlesoldiers",
		};
	}

	/**
	     * 0:google
	     * 1:amazon
     *
     */
	public int getChannel() {
		return CHANNEL_GOOGLE;
	}

	public String getModel() {
		return "";
	}

	public int getVersionCode() {
		return 0;
	}

	public void addRewardPoints(int rmbYuan) {
		
	}

	public void init() {
		
	}

	public void checkinSDK(int chapter) {
		
	}

	public void prepareFeedbackReward() {
		
	}

	public boolean isGooglePlayUser() {
		return false;
	}

	public void showConfirmDialog(String ... infos) {

	}

	public String getIMEI() {
		return "123123123123123";
	}

	public String getPackageName() {
		return "com.ralrelio.epicdefense0";
	}

	public void laterInit() {

	}

	public int getSystemLanguage() {
		return 0;
	}

	public void setEnableAdRequest(boolean enable) {
	}

	public void setEnableAdRequest(boolean enable, int location) {

	}
	/**
	 * Calls back with 0 at once, then again with 5 from a new thread after sleeping about three
	 * seconds, so the second callback runs off the caller's thread; an interrupted sleep still
	 * leads to that callback.
	 */
	public void showInterstitialAd(final Callback callback) {
		callback.callback(0);
		new Thread(new Runnable(){
			public void run() {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				callback.callback(5);
			}
		}).start();
		System.out.println("IEpicDefenseHandlerAdapter.showInterstitialAd()");
	}

	public void buy(String item, int number, double price) {
		
	}

	public void failLevel(String level) {
		
	}

	public void finishLevel(String level) {
		
	}

	public void pay(double money, double coin, int source) {
		
	}

	public void pay(double money, String item, int number, double price,
			int source) {
		
	}

	public void setPlayerLevel(String level) {
		
	}

	public void startLevel(String level) {
		
	}

	public void use(String item, int number, double price) {
		
	}

	public void bonus(double coin, int source) {
		
	}

	public void bonus(String item, int number, double price, int source) {
		
	}

	public boolean isAdEnabled() {
		return false;
	}

	public void submitScore(int score, int chapter) {
		// Reads the shared manager and cover instances, so both must already exist. The score goes
		// in under the fixed name "Cat", with the wave one higher than handler.wave, so wave 4 is
		// passed as 5.
		EpicDefenseMapManager mm = EpicDefenseMapManager.instance;
		EpicDefenseCover.instance.putScore("Cat", score, mm.diff, mm.handler.wave + 1, chapter);
	}

	public void showToast(String text) {
		
	}

	public void showToast(String text, int length) {

	}

	public void showEnterShopDialog(String text) {

	}

	public void showDetails(String packageName) {

	}
	public void setPlayerInfo(String uid, int age, int gender, String level) {
	}
	/**
	 * Gold granted by buy for IDs 0 to 5, indexed by ID; for example, ID 2 adds 20000.
	 */
	int []moneyNum={3000,10000,20000,45000,72000,100000};

	/**
	 * IDs up to 5 index moneyNum directly, so a negative ID throws ArrayIndexOutOfBoundsException.
	 * IDs 6 to 8 all grant the next gift package while giftPackageIndex is below 3: they add the
	 * first value of its libao row, advance the index and save the shop state. Once the index
	 * reaches 3 these IDs do nothing, and so does any ID above 8.
	 */
	public void buy(int ID) {
		if(ID<=5){
			EpicDefenseCover.instance.gold.addValue(moneyNum[ID]);
		}else if(ID>=6&&ID<=8){
			if(EpicDefenseCover.giftPackageIndex<3){
				EpicDefenseCover.instance.gold.addValue(EpicDefenseCover.libao[EpicDefenseCover.giftPackageIndex][0]);
				EpicDefenseCover.giftPackageIndex++;
				EpicDefenseCover.instance.saveShopRMS();
			}
		}
	}

	/**
	 * Asks libGDX to end the application.
	 */
	public void exitGame() {
		Gdx.app.exit();
	}

	/**
	 * A fixed version string.
	 */
	public String getVersionName() {
		return "1.0.0";
	}

	public void pay(int ID) {

	}
}
