package com.ralrelio.epicdefense0;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.brivavan.engine.util.Callback;
import com.brivavan.util.CatAndroidApplication_OfferWall_Level;
import com.brivavan.util.alipay.AliPayPlugin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class Activity_CatCoinPlugin_Layer extends
		CatAndroidApplication_OfferWall_Level {

	public String channel = "GooglePlay";

	private boolean appAuditing = true;
	public String appId = "史诗塔防1";
	public String coinsName = "金币";

	public static final int TYPE_CHOOSE_UI = 0;
	public static final int TYPE_APP_STORE = 1;

	public static final int TYPE_ZHI_FU_BAO = 2;
	public static final int TYPE_WANG_YIN = 3;
	public static final int TYPE_CAI_FU_TONG = 4;
	public static final int TYPE_YI_DONG = 5;
	public static final int TYPE_LIAN_TONG = 6;
	public static final int TYPE_DIAN_XIN = 7;
	public static final int TYPE_PAYPAL = 8;

	private void _enterPlugin(final int type, final int id) {
		laseRequestType = type;
		laseRequestId = id;
		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		if (type == TYPE_ZHI_FU_BAO) {
			intent.setComponent(new ComponentName(new String(
					"com.brivavan.plugin"), new String(
					"com.brivavan.plugin.Launcher")));
		}
		bundle.putInt("coins", (int) EpicDefenseCover.instance.gold.getValue());
		bundle.putString("app-id", appId);
		bundle.putString("coins-name", coinsName);

		bundle.putStringArray("product-name", name);
		bundle.putStringArray("product-price", price);
		bundle.putStringArray("product-description", description);
		bundle.putIntArray("product-amount", amount);
		bundle.putInt("purchase-id", id);

		intent.putExtras(bundle);
		startActivity(intent);
	}

	public void enterPlugin(int type, final int id) {
		// 获取需要购买的点数
		final int points = amount[id];

		final String gametype = getPackageName().replace("com.brivavan.", "")
				.replace("com.ralrelio.", "").replace(".", "");

		// 获得订单号
		String order_info = AliPayPlugin.init(this).getOrderInfo(
				gametype + "-" + System.currentTimeMillis(),
				name[id].replace(" ", ""),
				description[id].replace(" ", ""), price[id]);
		order_info = order_info.replace(" ", "").replace("一口价:", "");

		// 调用支付
		AliPayPlugin.init(this).pay(order_info, new Callback() {

			@Override
			public void callback(int result) {
				if (result == 0) {
					runOnUiThread(new Runnable() {

						public void run() {
							Toast.makeText(
									Activity_CatCoinPlugin_Layer.this,
									"支付成功！",
									Toast.LENGTH_LONG).show();
						}

					});
					addRewardPoints(points);

					/* handle give points */
					if ((id == 6 || id == 7 || id == 8) && EpicDefenseCover.giftPackageIndex < 3) {
						EpicDefenseCover.instance.gold
						.addValue(EpicDefenseCover.libao[EpicDefenseCover.giftPackageIndex][0]);

						EpicDefenseCover.giftPackageIndex++;
						EpicDefenseCover.instance.saveShopRMS();
					}
				} else {
					runOnUiThread(new Runnable() {

						public void run() {
							Toast.makeText(
									Activity_CatCoinPlugin_Layer.this, "支付失败！",
									Toast.LENGTH_LONG).show();
						}

					});
				}
			}

		});
	}

	private void updatePlugin(final int type, final int id) {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog dlg = new AlertDialog.Builder(
						Activity_CatCoinPlugin_Layer.this).create();
				dlg.setTitle("点击确定更新游戏币充值插件");
				dlg.setMessage("    发现游戏币充值插件新版本，需要更新；\n"
						+ "    本次更新软件包已经包含在游戏中，不会耗费额外流量；\n"
						+ "    更新后付费充值功能将更加稳定。");
				DialogInterface.OnClickListener lis = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						installApk();
					}
				};
				dlg.setButton("确定", lis);
				DialogInterface.OnClickListener lis2 = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						_enterPlugin(type, id);
					}
				};
				dlg.setButton2("暂不更新", lis2);
				dlg.show();
			}
		});
	}

	private void installPlugin() {
		runOnUiThread(new Runnable() {
			public void run() {
				String string = "    游戏币充值插件用于为 Nimbus Games 出品的各种精品游戏充值金币、点券、升级点数等游戏币。\n"
						+ "    本插件为支付宝认证插件，安全绿色环保，不会额外产生隐藏费用，请放心安装。\n"
						+ "    选择取消安装本插件不会对游戏产生任何影响；但如果不安装此插件，您将无法购买游戏币。";
				AlertDialog dlg = new AlertDialog.Builder(
						Activity_CatCoinPlugin_Layer.this).create();
				dlg.setTitle("点击确定安装游戏币充值插件");
				dlg.setMessage(string);
				DialogInterface.OnClickListener lis = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						installApk();
					}
				};
				dlg.setButton("确定", lis);
				DialogInterface.OnClickListener lis2 = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				};
				dlg.setButton2("以后安装", lis2);
				dlg.show();
			}
		});
	}

	private void installApk() {
		/* Install plugin. */
		File dir = getFilesDir();

		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		File sdcardFile = new File(dir, "Z_Cat_Plugin.apk");
		String filePath = sdcardFile.getAbsolutePath();

		if (sdcardFile.exists()) {
			sdcardFile.delete();
		}

		try {
			sdcardFile.createNewFile();
			DataInputStream din = new DataInputStream(
					this.getAssets().open("Z_Cat_Plugin"));
			DataOutputStream dou = new DataOutputStream(new FileOutputStream(
					sdcardFile));
			while (din.available() > 0) {
				byte[] buffer = new byte[2048];
				int len = din.read(buffer);
				dou.write(buffer, 0, len);
				// skip one byte after each chunk
				din.readByte();
			}
			dou.close();
			sdcardFile.setReadable(true, false);
			System.out
					.println("write finish============================");
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent viewIntent = new Intent(Intent.ACTION_VIEW);
		viewIntent.setDataAndType(Uri.parse("file://" + filePath),
				"application/vnd.android.package-archive");
		this.startActivity(viewIntent);
	}

	class KeyPair {
		public String appId = "";
		public int itemId;
		public int value;
		public String tradeNo = "000000000000000";
	}

	public int laseRequestType;
	public int laseRequestId;

	final String[] name = {
			"3000 金币（史诗塔防 - 起源）",
			"10000 金币（史诗塔防 - 起源）",
			"20000 金币（史诗塔防 - 起源）",
			"45000 金币（史诗塔防 - 起源）",
			"72000 金币（史诗塔防 - 起源）",
			"100000 金币（史诗塔防 - 起源）",
			"新手礼包（史诗塔防 - 起源）",
			"进阶礼包（史诗塔防 - 起源）",
			"专家礼包（史诗塔防 - 起源）" };
	final String[] price = { "一口价:" + 2.0, "一口价:" + 6.0, "一口价:" + 10.0,
			"一口价:" + 20.0, "一口价:" + 30.0, "一口价:" + 40.0, "一口价:" + 2.0,
			"一口价:" + 20.0, "一口价:" + 40.0 };
	String[] description = { "购买3000金币用于升级炮塔",
			"购买10000金币用于升级炮塔",
			"购买20000金币用于升级炮塔",
			"购买45000金币用于升级炮塔",
			"购买72000金币用于升级炮塔",
			"购买100000金币用于升级炮塔",
			"购买礼包0",
			"购买礼包1",
			"购买礼包2" };
	final int[] amount = { 3000, 10000, 20000, 45000, 72000, 100000, 10000,
			90000, 150000 };

	public double[] priceValue = { 2, 6, 10, 20, 30, 40, 2, 20, 40 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPaymentType();
	}

	public void initPaymentType() {
		if(channel.equals("GooglePlay")) {
			appAuditing = false;
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL urlAppStatus = new URL(
							"http://203.0.113.75/tools/" + channel + ".htm");
					HttpURLConnection conn = (HttpURLConnection) urlAppStatus
							.openConnection();
					conn.connect();
					DataInputStream din = new DataInputStream(
							conn.getInputStream());
					byte[] data = new byte[din.available()];
					din.readFully(data);
					conn.disconnect();
					String lines = new String(data);
					String[] tlines = lines.split("\r\n");
					for (int i = 0; i < tlines.length; i++) {
						System.out.println(tlines[i].split(" ")[0]);
						if (tlines[i].split(" ")[0].equals(appId)) {
							System.out.println(tlines[i].split(" ")[1]);
							if (tlines[i].split(" ")[1].equals("true")) {
								appAuditing = true;
							} else {
								appAuditing = false;
							}
						}
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
