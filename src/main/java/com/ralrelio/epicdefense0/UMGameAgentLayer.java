/*
 * Acts as the application base class that forwards game analytics events to the static UMGameAgent
 * API. onCreate stores this object as the shared instance and starts the agent. onResume and
 * onPause then report each session start and end. Every UMGameHandler method simply passes its
 * arguments through unchanged.
 */
package com.ralrelio.epicdefense0;

import android.content.Context;
import android.os.Bundle;

import com.brivavan.util.CatAndroidApplication;
import com.umeng.analytics.game.UMGameAgent;

public abstract class UMGameAgentLayer extends CatAndroidApplication implements UMGameHandler {

	/** 应用商店 */
	public static final int APP_STORE = 1;
	/** 支付宝 */
	public static final int ZHI_FU_BAO = 2;
	/** 网银在线 */
	public static final int WANG_YIN = 3;
	/** 财付通 */
	public static final int CAI_FU_TONG = 4;
	/** 移动梦网 */
	public static final int YI_DONG = 5;
	/** 联通沃商店 */
	public static final int LIAN_TONG = 6;
	/** 电信 */
	public static final int DIAN_XIN = 7;
	/** 贝宝 */
	public static final int PAYPAL = 8;
	
	/**
	 * Set only in onCreate, so getInstance returns null until the application has been created.
	 */
	private static UMGameAgentLayer instance;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before agent setup, so any code reached through UMGameAgent.init can already use
		// getInstance.
		instance = this;
		UMGameAgent.init(this);
	}
	public static UMGameAgentLayer getInstance()
	{
		return instance;
	}
	/**
	 * 统计分析，onResume 和 onPause
	 */

	protected void onResume() {
		super.onResume();
		// Called after the superclass so the lifecycle change is done before it is reported.
		UMGameAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}
	public void bonus(double coin, int trigger) {
		UMGameAgent.bonus(coin, trigger);
	}

	public void bonus(String item, int number, double price, int trigger) {
		UMGameAgent.bonus(item, number, price, trigger);
	}

	public void buy(String item, int number, double price) {
		UMGameAgent.buy(item, number, price);
	}

	public void failLevel(String level) {
		UMGameAgent.failLevel(level);
	}

	public void finishLevel(String level) {
		UMGameAgent.finishLevel(level);
	}

	/**
	 * Starts the agent again with any given context. onCreate already does this for the
	 * application itself.
	 */
	public void init(Context context) {
		UMGameAgent.init(context);
	}

	/**
	 * The source argument is expected to be one of the channel codes declared above, 1 to 8.
	 */
	public void pay(double money, double coin, int source) {
		UMGameAgent.pay(money, coin, source);
	}

	public void pay(double money, String item, int number, double price, int source) {
		UMGameAgent.pay(money, item, number, price, source);
	}

	public void setPlayerInfo(String playerId, int age, int gender,
			String source) {
		UMGameAgent.setPlayerInfo(playerId, age, gender, source);
	}

	public void setPlayerLevel(String level) {
		UMGameAgent.setPlayerLevel(level);
	}

	public void startLevel(String level) {
		UMGameAgent.startLevel(level);
	}

	public void use(String item, int number, double price) {
		UMGameAgent.use(item, number, price);
	}


}
