/*
 * Forms the Android base activity for the game, adding device, package and analytics services on
 * top of the libGDX application. At creation it scans user-installed packages for a fixed name
 * and, on a match, shows a dialog whose OK button opens the system uninstall screen and then kills
 * the process. The package queries, IMEI lookup, store and browser launch and exit come from the
 * IPromoSystemDeviceHandler interface. The notifyEvents overloads and Feedback forward to the
 * Umeng analytics and feedback agents with this activity as context.
 */
package com.brivavan.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.brivavan.promotion.IPromoSystemDeviceHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public abstract class CatAndroidApplication extends AndroidApplication implements IPromoSystemDeviceHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 检测已安装的修改器类应用，提示卸载
		runOnUiThread(new Runnable() {
			public void run() {
				final String temp;
				final String[] pkg = new String[] { "cc.cz.madkite.freedom" };
				boolean contains = false;
				String[] installed = getInstalledPackages();
				final Vector<String> containsPackage = new Vector<String>();
				// Matching is by substring against non-system package names only, and the labeled
				// break stops at the first hit, so at most one name is collected.
				out: for (int i = 0; i < installed.length; i++) {
					for (int j = 0; j < pkg.length; j++) {
						if (installed[i].contains(pkg[j])) {
							contains = true;
							containsPackage.add(pkg[j]);
							break out;
						}
					}
				}

				if (contains) {

					for (int i = 0; i < containsPackage.size(); i++) {
					}
					temp = containsPackage.get(0);
					AlertDialog dlg = new AlertDialog.Builder(CatAndroidApplication.this).create();
					dlg.setMessage("Please delete this 'game-killer' app!");
					DialogInterface.OnClickListener lis = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// The uninstall screen is requested before the process is killed, so
							// the activity is only asked to launch; the app does not wait for the
							// result.
							startUninstall(temp);
							exit();
						}
					};
					dlg.setButton("OK", lis);
					dlg.show();
				}
			}
		});
	}

	private void startUninstall(String pkg) {
		Uri packageURI = Uri.parse("package:" + pkg);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		startActivity(uninstallIntent);
	}

	@Override
	public void exit() {
		// Kills the app's own process at once, skipping normal activity shutdown.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public int getVersionCode() {
		// Falls back to 1 if the app's own package info cannot be read.
		int versionCode = 1;
		try {
			// 获取软件版本号
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	@Override
	public boolean isGooglePlayUser() {

		return checkInstalledPackage("com.android.vending");
	}

	/**
	 * 检查MAIN INTENT是否存在
	 */
	public boolean checkPackage(String packName, String actvityName) {
		boolean flag = false;
		PackageManager manager = getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);

		for (ResolveInfo app : apps) {
			String pkg = app.activityInfo.packageName;
			String cls = app.activityInfo.name;

			if (pkg.equals(packName) || cls.equals(actvityName)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 检查包是否安装
	 */
	public boolean checkInstalledPackage(String packName) {
		boolean flag = false;
		PackageManager manager = getPackageManager();
		List<PackageInfo> apps = manager.getInstalledPackages(0);

		for (PackageInfo app : apps) {
			String pkg = app.packageName;

			if (pkg.equals(packName)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 获取versionCode
	 */
	public int getVersionCode(String packName) {
		// Returns 0 when the package is not installed.
		int versionCode = 0;
		PackageManager manager = getPackageManager();
		List<PackageInfo> apps = manager.getInstalledPackages(0);

		for (PackageInfo app : apps) {
			String pkg = app.packageName;

			if (pkg.equals(packName)) {
				versionCode = app.versionCode;
				break;
			}
		}
		return versionCode;
	}

	@Override
	public void exitGame() {
		exit();
	}

	@Override
	public String getIMEI() {
		// If the telephony lookup throws, the default string is returned unchanged.
		String imei = "000000000000000";
		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imei;
	}

	@Override
	public String[] getInstalledPackages() {
		Vector<String> appStr = new Vector<String>();
		List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			// System apps are skipped, so the list holds only user-installed packages.
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				continue;
			}
			appStr.add(packageInfo.packageName);
		}
		String[] appStr_array = new String[appStr.size()];
		appStr.copyInto(appStr_array);
		return appStr_array;
	}

	@Override
	public void showDetails(String pkgName) {
		// Any string containing "http" is opened in the stock browser activity, or in the device's
		// browser where there is no stock one. Otherwise it is treated as a package name and opened
		// as a market details page, and only that branch catches launch failures.
		if (pkgName.contains("http")) {
			Intent it = new Intent("android.intent.action.VIEW", android.net.Uri.parse(pkgName));
			it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
			if (getPackageManager().resolveActivity(it, 0) == null)
				it.setComponent(null);
			this.startActivity(it);
		} else {
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse("market://details?id=" + pkgName);
				intent.setData(content_url);
				this.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 事件分析
	 */
	public void notifyEvents(String... params) {
		// Only one or two arguments are sent, as event ID and optional label; other counts are
		// dropped silently.
		if (params.length == 1) {
			MobclickAgent.onEvent(this, params[0]);
		} else if (params.length == 2) {
			MobclickAgent.onEvent(this, params[0], params[1]);
		}
	}

	/**
	 * 事件分析, 带value值的
	 */
	public void notifyEvents(String params, HashMap<String, String> hash) {
		MobclickAgent.onEvent(this, params, hash);
	}

	public void notifyEvents(String params, String s1, int value1) {
		HashMap<String, String> hash = new HashMap<String, String>();
		hash.put(s1, "" + value1);

		MobclickAgent.onEvent(this, params, hash);
	}

	/**
	 * If s1 and s2 are equal, the second value replaces the first in the map.
	 */
	public void notifyEvents(String params, String s1, String s2, int value1, int value2) {
		HashMap<String, String> hash = new HashMap<String, String>();
		hash.put(s1, "" + value1);
		hash.put(s2, "" + value2);

		MobclickAgent.onEvent(this, params, hash);
	}

	/**
	 * 进入用户反馈界面
	 */
	public void Feedback() {
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.startFeedbackActivity();
	}

	public void notifyEvents(String params) {
		MobclickAgent.onEvent(this, params);
	}
}
