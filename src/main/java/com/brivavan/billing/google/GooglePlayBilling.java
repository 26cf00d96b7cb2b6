/*
 * Sells the point packs and gifts in skus through an in-app billing helper. init stores the
 * activity, starts helper setup, then queries the inventory and consumes an owned purchase if one
 * is found. purchase launches the flow for skus[type]; with syncPurchase true a successful
 * purchase is consumed, and the consume callback grants the item through the game activity and
 * then calls recordPurchase, which maps the SKU to a price index and points on a background thread
 * and reports the order. The activity must forward onActivityResult so the helper can complete the
 * flow; a purchase before init throws inside purchase and is only printed.
 */
package com.brivavan.billing.google;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.brivavan.billing.google.utils.IabHelper;
import com.brivavan.billing.google.utils.IabResult;
import com.brivavan.billing.google.utils.Inventory;
import com.brivavan.billing.google.utils.Purchase;
import com.brivavan.promotion.ui.PromotionSystem;
import com.ralrelio.epicdefense0.EpicDefenseActivity;

import java.util.List;

public abstract class GooglePlayBilling{
	public static Activity activity;
	private static IabHelper mHelper;
	private static final int RC_REQUEST = 10001;
	/**
	 * Order matters: purchase's type argument is an index into this array.
	 */
	public static String[] skus=new String[]{"buy_3000_points","buy_10000_points","buy_20000_points","buy_45000_points",
									"buy_72000_points","buy_100000_points","gift_0","gift_1","gift_2"};
	//sku:buy_3000_points	$0.99
	//sku:buy_10000_points	$2.99
	//sku:buy_20000_points $4.99
	//sku:buy_45000_points $9.99
	//sku:buy_72000_points $14.99
	//sku:buy_100000_points $19.99
	//sku:gift_0	$0.99
	//sku:gift_1	$9.99
	//sku:gift_2	$19.99
	private static String base64EncodedPublicKey = "epic defense origin";
	/**
	 * Set only on successful setup; the inventory query runs either way.
	 */
	public static boolean IAP_OK = false;
	public static void init(Activity activity) {
		GooglePlayBilling.activity=activity;
		mHelper = new IabHelper(activity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (result.isSuccess()) {
					IAP_OK = true;
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} else {
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			}
		});
		
	}
	/**
	 * Because of the break, at most one owned purchase is consumed per query. The local skus list
	 * shadows the static array.
	 */
	static private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d("BrivaVan", "Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				Log.d("BrivaVan", "Failed to query inventory: " + result);
				return;
			}

			Log.d("BrivaVan", "Query inventory was successful.");
			List<String> skus = inventory.getAllOwnedSkus();
			for(int i=0;i<skus.size();i++){
				String sku=skus.get(i);
				
				Purchase gasPurchase = inventory.getPurchase(sku);
				if(gasPurchase!=null) {
					mHelper.consumeAsync(gasPurchase, mConsumeFinishedListener);
					break;
				}
			}			
		}
	};
	
	public static String payload ="";
	/**
	 * True consumes a purchase and records it from the consume callback; false records it at once,
	 * skipping consumption and onPurchaseOK.
	 */
	private static boolean syncPurchase = true;
    
	private static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
	        = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d("BrivaVan", "Purchase finished: " + result + ", purchase: " + purchase);

			if (result.isFailure()) {
				showToast("Error purchasing: " + result);
				return;
			}
			Log.d("BrivaVan", "Purchase successful.");
			if(syncPurchase){
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}else{
				recordPurchase(purchase);
			}
		}
	};
	
	private static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
	        new IabHelper.OnConsumeFinishedListener() {
		// onPurchaseOK runs before recordPurchase inside one try, so if it throws the purchase is
		// not recorded.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d("BrivaVan", "Consumption finished. Purchase: " + purchase + ", result: " + result);

			if (result.isSuccess()) {
				try{
					EpicDefenseActivity.getInstance_2().onPurchaseOK(purchase.getSku());
					recordPurchase(purchase);
				}catch(Exception e){e.printStackTrace();}				
			}
			else {
				showToast("Error while consuming: " + result);
			}
		}
	};
	
	public static void purchase(int type){
		try{
			mHelper.flagEndAsync();
			// The current time in ms becomes the developer payload of this flow.
			payload = ""+System.currentTimeMillis();
			mHelper.launchPurchaseFlow(activity, skus[type], RC_REQUEST, mPurchaseFinishedListener,payload);
		}
		catch(IllegalStateException e){
			showMessage("","Can't start async operation because another async "+
					"operation is in progress, please restart the game.");
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs on a new thread so the reporting calls stay off the calling thread; any exception is
	 * printed and dropped.
	 */
	private static void recordPurchase(final Purchase purchase){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					String orderId = purchase.mOrderId;
					String itemCode = purchase.getSku();					
					System.out.println("合法订单");
					// type indexes price: gift_0, gift_1 and gift_2 reuse indices 0, 3 and 5,
					// matching the packs with the same points. An unknown SKU keeps type 0 and
					// gets 0 points.
					int type = 0;
					if(itemCode.equals("buy_3000_points")){
						type = 0;
					}else if(itemCode.equals("buy_10000_points")){
						type = 1;
					}else if(itemCode.equals("buy_20000_points")){
						type = 2;
					}else if(itemCode.equals("buy_45000_points")){
						type = 3;
					}else if(itemCode.equals("buy_72000_points")){
						type = 4;
					}else if(itemCode.equals("buy_100000_points")){
						type = 5;
					}else if(itemCode.equals("gift_0")){
						type = 0;
					}else if(itemCode.equals("gift_1")){
						type = 3;
					}else if(itemCode.equals("gift_2")){
						type = 5;
					}
					double[] price = new double[]{0.99,2.99,4.99,9.99,14.99,19.99};
					int points = 0;
					if(itemCode.equals("buy_3000_points") ||
							itemCode.equals("gift_0")){
						points = 3000;
					}else if(itemCode.equals("buy_10000_points")){
						points = 10000;
					}else if(itemCode.equals("buy_20000_points")){
						points = 20000;
					}else if(itemCode.equals("buy_45000_points") ||
							itemCode.equals("gift_1")){
						points = 45000;
					}else if(itemCode.equals("buy_72000_points")){
						points = 72000;
					}else if(itemCode.equals("buy_100000_points") ||
							itemCode.equals("gift_2")){
						points = 100000;
					}
					// Example: buy_45000_points gives type 3, so 9.99 * 6.2 = 61.938 is passed
					// with 45000 points.
					EpicDefenseActivity.getInstance_2().pay(price[type]*  6.2, points, 1);
					PromotionSystem.getInstance().promoProtrol.sendOrderFeedback("Epic Defense 0 [v3]", orderId, itemCode,
							System.currentTimeMillis());					
				}catch(Exception e){e.printStackTrace();}
			}
		}).start();		
	}
	
	/**
	 * The helper is called on a new thread each time; any UI work it triggers here goes through
	 * showToast or showMessage, which post to the UI thread.
	 */
	public static void onActivityResult(final int requestCode,final int resultCode, final Intent data){
	    new Thread(new Runnable() {
			public void run() {
				mHelper.handleActivityResult(requestCode, resultCode, data);
			}
		}).start();
	}
	
	/**
	 * Posts to the UI thread because billing callbacks can arrive on other threads.
	 */
	private static void showToast(final String msg){
		activity.runOnUiThread(new Runnable(){
			public void run() {
				Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();	
			}
		});
	}
	/**
	 * A null or empty title is left unset, and the OK button has no listener of its own.
	 */
	private static void showMessage(final String title,final String message) {	
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder bld = new AlertDialog.Builder(activity);
				bld.setMessage(message);
				if (title !=null && !title.equals("")){
					bld.setTitle(title);
				}
				bld.setNeutralButton("OK", null);
				Log.d("BrivaVan", "Showing alert dialog: " + message);
				bld.create().show();					
			}
		});	
	}
}
