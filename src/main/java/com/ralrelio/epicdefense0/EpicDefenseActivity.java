/*
 * Hosts the game: builds a full-screen layout with an embedded libGDX view, shows a spinning
 * splash until the game calls hideSplash, and implements the platform callbacks the game code
 * uses. Calls that may come from the render thread, such as toasts, dialogs, screenshots,
 * purchase-wait spinners and deferred init, become Message objects posted to handler, which builds
 * the Android UI on the main thread. Purchases go either to the in-app plugin or to Google Play
 * billing, depending on chinaUser. chinaUser is settled only in _laterInit, and onResume polls for
 * rewards only after that init has finished.
 */
package com.ralrelio.epicdefense0;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.Application;
import com.brivavan.billing.google.GooglePlayBilling;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.promotion.IPromoSystemDeviceHandler;
import com.brivavan.promotion.IPromoSystemRewardHandler;
import com.brivavan.promotion.ui.PromotionSystem;
import com.brivavan.util.AndroidTools;
import com.brivavan.util.Share;
import com.ralrelio.epicdefense0.lan.CN;
import com.ralrelio.epicdefense0.lan.CN_TW;
import com.ralrelio.epicdefense0.lan.EN;
import com.umeng.analytics.Gender;

import java.io.File;
import java.util.Locale;

public class EpicDefenseActivity
        extends Activity_CatCoinPlugin_Layer implements
        Application, IEpicDefenseHandler, IPromoSystemDeviceHandler {
    // layout
    private RelativeLayout layout;
    private FrameLayout game;
    private LinearLayout tapjoyAd;
    private boolean showed = false;
    /**
     * Static self-reference set in onCreate; getInstance_2 and getInstance return null until then.
     */
    private static EpicDefenseActivity instance;

    /**
     * Returns the same object as getInstance_2, typed as the supertype UMGameAgentLayer.
     */
    public static UMGameAgentLayer getInstance() {
        return getInstance_2();
    }
    private static final String TAG = "Epic_Defense";

    public static final int PLAY_VIDEO = 11;

    /**
     * Stays true until _laterInit runs, so a buy before then takes the plugin path; it also picks
     * the region passed to setPlayerInfo and initTapJoy.
     */
    public static boolean chinaUser = true; // default: chinese user

    // main
    private EpicDefenseMain main;

    private View gameView;
    private GLSurfaceView gameSurfaceView;
    // message
    private final int SHOW_UPGRADE = 3;
    private final int SHOW_TOAST = 4;
    private final int REC_SCORE = 5;
    private final int SHOW_SHOP_INFO = 6;
    private final int SHOW_CAP = 7;
    private final int SHOW_COMFIRM_DIALOG = 10;
    private final int LATER_INIT = 13;
    private final int SHOW_PURCHASE_DIALOG = 15;
    private final int HIDE_PURCHASE_DIALOG = 16;

    /**
     * Saved by showInterstitialAd.
     */
    private com.brivavan.engine.util.Callback adCallback;
    /**
     * Forced to false by both setEnableAdRequest overloads whenever Statics.adRemoved is set,
     * whatever the caller asks.
     */
    private boolean adEnabled;
    /**
     * Set by prepareFeedbackReward and cleared in onResume, so each feedback grants its 500 points
     * once.
     */
    private boolean feedback;
    /**
     * Set only at the end of _laterInit; onResume skips reward checks while it is false.
     */
    private boolean isLaterInited;
    /**
     * Created lazily on the first SHOW_PURCHASE_DIALOG and then reused; HIDE_PURCHASE_DIALOG only
     * hides it.
     */
    private ProgressDialog purchaseDialog;

    private static final boolean needVerify = false;
    private static final String LOG_TEXT_KEY = "Epic_Defense_LOG_TEXT";
    private static final String DB_INITIALIZED = "db_initialized";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get rid of the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must come before the first setContentView, or Android throws;
        // these flags make the window full screen and keep the display awake.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // keep the screen on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The inflated layout holds the gameView frame, the tapjoyAd container and the splash
        // views logo, bg and loading that hideSplash later removes.
        layout = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.game, null);
        setContentView(layout);
        game = (FrameLayout) findViewById(R.id.gameView);

        tapjoyAd = (LinearLayout) findViewById(R.id.tapjoyAd);

        main = new EpicDefenseMain(this, this);
        // Creates the libGDX rendering view that drives main, using a default configuration.
        gameView = initializeForView(main, new com.badlogic.gdx.backends.android.AndroidApplicationConfiguration());
        game.addView(gameView);

        // The view is kept only when it is a GLSurfaceView; otherwise onPause and onResume forward
        // nothing to it.
        if (gameView instanceof GLSurfaceView) {
            gameSurfaceView = (GLSurfaceView) gameView;
        }

        // Must be set before the getInstance_2 lookup just below, which would otherwise return
        // null.
        instance = this;
        setContentView(layout);
        // The rotation started here is read back in hideSplash through getAnimation, so the logo
        // keeps spinning while it fades.
        ProgressBar logoImage = (ProgressBar) EpicDefenseActivity
                .getInstance_2().findViewById(R.id.logo);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        logoImage.startAnimation(animation);

        // Sets up Play billing; results of its purchase flow come back through onActivityResult.
        GooglePlayBilling.init(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the billing flow can finish a purchase it started.
        GooglePlayBilling.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideSplash() {
        // May be called from the game thread, so the view changes are posted to the UI thread.
        this.runOnUiThread(new Runnable() {
            public void run() {
                final ProgressBar logoImage = (ProgressBar) EpicDefenseActivity
                        .getInstance_2().findViewById(R.id.logo);
                final ImageView bgImage = (ImageView) EpicDefenseActivity
                        .getInstance_2().findViewById(R.id.bg);
                final TextView loadingImage = (TextView) EpicDefenseActivity
                        .getInstance_2().findViewById(R.id.loading);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setDuration(500);
                // The existing rotation and a 500 ms fade from opaque to clear are combined in one
                // set, so the logo spins while it fades out.
                Animation rotateAnim = logoImage.getAnimation();
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(rotateAnim);
                animationSet.addAnimation(alphaAnimation);
                logoImage.startAnimation(animationSet);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    // GONE removes the splash views from layout so the game view underneath is
                    // fully shown.
                    public void onAnimationEnd(Animation animation) {
                        logoImage.setVisibility(View.GONE);
                        bgImage.setVisibility(View.GONE);
                        loadingImage.setVisibility(View.GONE);
                    }
                });

            }
        });
    }

    /**
     * Stores the callback and calls it at once with 0, so the caller continues without waiting.
     */
    public void showInterstitialAd(
            com.brivavan.engine.util.Callback callback) {
        this.adCallback = callback;
        callback.callback(0);
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    /**
     * location is not read; this behaves exactly like the one-argument overload.
     */
    public void setEnableAdRequest(boolean enable, int location) {
        if (Statics.adRemoved) {
            adEnabled = false;
        } else {
            adEnabled = enable;
        }
    }

    public void setEnableAdRequest(boolean enable) {
        if (Statics.adRemoved) {
            adEnabled = false;
        } else {
            adEnabled = enable;
        }
    }

    /**
     * Posts LATER_INIT so _laterInit runs on the UI thread through handler.
     */
    public void laterInit() {
        handler.sendEmptyMessage(LATER_INIT);
    }

    public void _laterInit() {
        // Treated as a Play user when the Play Store package is installed and either billing is
        // available or AndroidTools.getSPInChina returns false; example: store installed, IAP_OK
        // false, getSPInChina true gives chinaUser true.
        if (checkInstalledPackage("com.android.vending")
                && (GooglePlayBilling.IAP_OK || !AndroidTools
                        .getSPInChina(this))) {
            chinaUser = false;
            setPlayerInfo(this.getIMEI(), 0, Gender.Male.value(),
                    "Google Play");
        } else {
            chinaUser = true;
            setPlayerInfo(this.getIMEI(), 0, Gender.Male.value(), "China");
        }
        initTapJoy(chinaUser, "YOUR_TAPJOY_APP_ID",
                "YOUR_TAPJOY_SECRET_KEY");
        // Set last so onResume starts its reward checks only after player info and offers have
        // been set up.
        isLaterInited = true;
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    @Override
    public void buy(final int index) {
        // Plugin purchases run on the UI thread; for Play users without billing, the offers screen
        // opens and a toast explains that billing is unsupported.
        if (chinaUser) {
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    enterPlugin(2, index);
                }

            });
        } else {
            if (GooglePlayBilling.IAP_OK) {
                GooglePlayBilling.purchase(index);
            } else {
                enterTapJoyOffers();
                showToast(getString(R.string.billing_not_supported_message));
            }
        }

    }

    /**
     * A null productID is ignored, and then the purchase-wait dialog is not hidden either.
     */
    public void onPurchaseOK(String productID) {
        if (productID != null) {
            if (productID.equals("gift_0") || productID.equals("gift_1")
                    || productID.equals("gift_2")) {
                // Gift packs apply in order and stop at three: with giftPackageIndex 1, the gold
                // in libao[1][0] is added and the index becomes 2; at 3, a gift purchase adds
                // nothing and shows no toast.
                if (EpicDefenseCover.giftPackageIndex < 3) {
                    EpicDefenseCover.instance.gold
                            .addValue(EpicDefenseCover.libao[EpicDefenseCover.giftPackageIndex][0]);
                    EpicDefenseCover.giftPackageIndex++;
                    EpicDefenseCover.instance.saveShopRMS();
                    showToast("purchase success.");
                }
            } else {

                // Unknown product IDs fall through every comparison and add 1 point; example:
                // buy_20000_points sets pts to 20000, and the toast replaces @@@ in str_buypts
                // with "20000".
                int pts = 1;
                if (productID.equals("buy_3000_points"))
                    pts = 3000;
                else if (productID.equals("buy_10000_points"))
                    pts = 10000;
                else if (productID.equals("buy_20000_points"))
                    pts = 20000;
                else if (productID.equals("buy_45000_points"))
                    pts = 45000;
                else if (productID.equals("buy_72000_points"))
                    pts = 72000;
                else if (productID.equals("buy_100000_points"))
                    pts = 100000;

                EpicDefenseMain.instance.game.cover.gold.addValue(pts);
                // buy, call save
                EpicDefenseMain.instance.game.cover.saveShopRMS();
                Log.i("Epic_Defense", "EpicDefenseDesktop.buyLevel()" + pts);
                showToast(getString(R.string.str_buypts).replace("@@@",
                        pts + ""));
            }
            // Reached for every non-null ID, gift or points, so the wait spinner is always hidden
            // after a result.
            hidePurchaseWaitDialog();
        }
    }

    public static EpicDefenseActivity getInstance_2() {
        return instance;
    }

    public int getChannel() {
        // CHANNEL_GOOGLE comes from a supertype or interface of this activity.
        return CHANNEL_GOOGLE;
    }

    public String getModel() {
        return android.os.Build.MODEL;
    }

    public void addRewardPoints(int pts) {
        showToast("Get Coins: " + pts);
        EpicDefenseMain.instance.game.cover.gold.addValue(pts);
        EpicDefenseMain.instance.game.cover.saveShopRMS();

    }

    public String getVersionName() {
        // Returns an empty string if the package lookup fails.
        String versionName = "";
        try {
            versionName = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void showEnterShopDialog(String info) {
        Message msg = new Message();
        msg.what = SHOW_SHOP_INFO;
        msg.obj = info;
        handler.sendMessage(msg);
    }

    @Override
    public void makeScreenShot(String name) {
        try {
            // The capture is saved under /sdcard with the given name; any exception is printed and
            // no dialog is shown.
            File file = AndroidTools.makeCapture("/sdcard/" + name);
            Message msg = new Message();
            msg.what = SHOW_CAP;
            msg.obj = file;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showConfirmDialog(String... infos) {
        Message msg = new Message();
        msg.what = SHOW_COMFIRM_DIALOG;
        msg.obj = infos;
        handler.sendMessage(msg);
    }

    private void showPurchaseWaitDialog() {
        Message msg = new Message();
        msg.what = SHOW_PURCHASE_DIALOG;
        handler.sendMessage(msg);
    }

    private void hidePurchaseWaitDialog() {
        Message msg = new Message();
        msg.what = HIDE_PURCHASE_DIALOG;
        handler.sendMessage(msg);
    }

    public boolean isLiteVersion() {
        return false;
    }

    @Override
    public void pay(int sceneID) {
    }

    @Override
    public void mmPurchase(int id) {
    }

    @Override
    public void showToast(String str, int length) {
        Message msg = new Message();
        msg.what = SHOW_TOAST;
        // Only TOAST_LONG gives a long toast; any other length value gives a short one.
        if (length == TOAST_LONG) {
            msg.arg1 = Toast.LENGTH_LONG;
        } else {
            msg.arg1 = Toast.LENGTH_SHORT;
        }
        msg.obj = str;
        handler.sendMessage(msg);
    }
    public void showToast(String str) {
        Message msg = new Message();
        msg.what = SHOW_TOAST;
        // The one-argument form always uses the long duration.
        msg.arg1 = Toast.LENGTH_LONG;
        msg.obj = str;
        handler.sendMessage(msg);
    }

    /**
     * Created while the activity is being constructed, so it is tied to the main thread's looper
     * and every case below runs on the UI thread.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SHOW_TOAST:
                Toast.makeText(EpicDefenseActivity.this, msg.obj.toString(),
                        msg.arg1).show();
                break;
            case REC_SCORE:
                // The score values are copied when the message is handled, not when the dialog is
                // confirmed; round is one more than the wave counter.
                final int level = main.game.mm.level;
                final int diff = main.game.mm.diff;
                final int round = main.game.mm.handler.wave + 1;
                final int score = main.game.mm.score;
                final EditText dialogEditText = new EditText(
                        EpicDefenseActivity.this);
                dialogEditText.setText(getString(R.string.str_player));
                dialogEditText.setMaxEms(8);
                new AlertDialog.Builder(EpicDefenseActivity.this)
                        .setTitle(getString(R.string.str_entername))
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(dialogEditText)
                        .setPositiveButton(getString(R.string.str_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        String name = dialogEditText.getText()
                                                .toString();
                                        // The score is stored only when OK is pressed; Cancel
                                        // discards it.
                                        main.game.cover
                                                .putScore(name, score, diff,
                                                        round, level);
                                    }
                                })
                        .setNegativeButton(getString(R.string.str_cancel), null)
                        .show();
                break;
            case SHOW_SHOP_INFO:
                final String info = (String)msg.obj;
                // Three buttons: buy points moves the cover to state 10, know that just closes,
                // and free points opens the offers screen.
                final AlertDialog dlg = new AlertDialog.Builder(EpicDefenseActivity.this).create();
                dlg.setTitle(getString(R.string.str_tips));

                dlg.setMessage(info);

                DialogInterface.OnClickListener lis1 = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    EpicDefenseMain.instance.game.cover.setState(10);
                }
                };
                dlg.setButton(getString(R.string.str_buypoints), lis1);

                DialogInterface.OnClickListener lis2 = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
                };
                dlg.setButton2(getString(R.string.str_knowthat), lis2);

                DialogInterface.OnClickListener lis3 = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        enterTapJoyOffers();
                        dialog.cancel();
                    }
                };
               dlg.setButton3(getString(R.string.str_freepts), lis3);

                dlg.show();
                break;
            case SHOW_CAP:
                final File file = (File) msg.obj;
                // A null file shows nothing; otherwise the dialog shows the saved path and the
                // decoded picture, and shares it with the typed text plus the device model.
                if (file != null) {
                    final Dialog dialog1 = new Dialog(EpicDefenseActivity.this);
                    dialog1.setTitle(R.string.share_title);
                    final RelativeLayout layout = (RelativeLayout) View.inflate(
                            EpicDefenseActivity.this, R.layout.cap_share, null);
                    dialog1.setContentView(layout);
                    TextView txt = (TextView) layout
                            .findViewById(R.id.textView1);
                    txt.setText(file.getPath());
                    ImageView img = (ImageView) layout
                            .findViewById(R.id.imageView1);
                    Bitmap bitmap = BitmapFactory
                            .decodeFile(file.getPath());
                    img.setImageBitmap(bitmap);
                    final EditText editText = (EditText) layout
                            .findViewById(R.id.editText1);
                    ImageButton imageButton1 = (ImageButton) layout
                            .findViewById(R.id.imageButton1);
                    imageButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Share.sharePic(
                                    EpicDefenseActivity.this,
                                    file,
                                    getString(R.string.share_title),
                                    getString(R.string.share_email_title),
                                    editText.getText().toString() + " \n Send By "
                                            + android.os.Build.MODEL,
                                    getString(R.string.email));
                        }
                    });
                    ImageButton imageButton2 = (ImageButton) layout
                            .findViewById(R.id.imageButton2);
                    imageButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                }
                break;
            case SHOW_COMFIRM_DIALOG:
                // Uses the first three strings posted by showConfirmDialog; the single button only
                // closes the dialog.
                String[] infos = (String[]) msg.obj;
                final AlertDialog dialog2 = new AlertDialog.Builder(EpicDefenseActivity.this)
                        .create();
                dialog2.setTitle(infos[0]);

                dialog2.setMessage(infos[1]);

                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                dialog2.setButton(infos[2], listener1);

                // open dialog:
                dialog2.show();
                break;

            case LATER_INIT:
                _laterInit();
                break;

            case SHOW_PURCHASE_DIALOG:
                    // The dialog is built with the activity as context on first use and shown
                    // again on later requests.
                    if (purchaseDialog == null) {
                        purchaseDialog = new ProgressDialog(EpicDefenseActivity.getInstance_2());
                        purchaseDialog.setMessage(getString(R.string.str_pleasewait));
                    }
                    purchaseDialog.show();
                    break;

                case HIDE_PURCHASE_DIALOG:
                    // Hiding before any show does nothing, because the dialog does not yet exist.
                    if (purchaseDialog != null)
                        purchaseDialog.hide();
                    break;
            }
        }
    };

    public void init() {
        // Only languages 0, 1 and 2 are supported; any other system code, such as 5 for a German
        // locale, falls back to Sys.getDefaultLanguage.
        Sys.setSupportedLanguage(0, 1, 2);

        int lan = getSystemLanguage();
        if (!Sys.isSupported(lan)) lan = Sys.getDefaultLanguage();
        Sys.setLanguage(lan);
        System.out.println("lan = " + lan);

        Global.setRootSuffix("epic/");

        // Each supported language loads its own text table and its own offset and scale for both
        // fonts, so a new language needs a branch here too.
        if (Sys.lan == 0) {
            EN.init();
            Global.fontFree.setOffset(0f, -15f);
            Global.fontFree.setBaseScale(1.2f);
            Global.fontFree.setSplitWidth(-1);

            Global.fontBoldFree.setOffset(0f, -19f);
            Global.fontBoldFree.setBaseScale(1.8f);
        } else if (Sys.lan == 1) {
            CN.init();
            Global.fontFree.setOffset(0f, -19f);
            Global.fontFree.setBaseScale(1.5f);

            Global.fontBoldFree.setOffset(0f, -16f);
            Global.fontBoldFree.setBaseScale(1.8f);
        } else if (Sys.lan == 2) {
            CN_TW.init();
            Global.fontFree.setOffset(0f, 8f);
            Global.fontFree.setBaseScale(0.6f);

            Global.fontBoldFree.setOffset(0f, 5f);
            Global.fontBoldFree.setBaseScale(1.1f);
        }
    }

    /**
     * Locale.equals compares language, country and variant together, so a locale must match one
     * listed exactly; example: zh_HK matches none of the Chinese entries and returns 0.
     */
    public int getSystemLanguage() {
        int LANGUAGE = 0; // default is EN
        final Locale SPANISH = new Locale("es");
        final Locale ITALIC = new Locale("it");
        final Locale RUSSIA = new Locale("ru");
        Locale locale = getResources().getConfiguration().locale;
        if (locale.equals(Locale.ENGLISH) || locale.equals(Locale.US) ||
                locale.equals(Locale.UK) || locale.equals(Locale.CANADA))
            LANGUAGE = 0;
        else if (locale.equals(Locale.CHINA) || locale.equals(Locale.CHINESE) ||
                locale.equals(Locale.PRC) || locale.equals(Locale.SIMPLIFIED_CHINESE))
            LANGUAGE = 1;
        else if (locale.equals(Locale.TAIWAN) || locale.equals(Locale.TRADITIONAL_CHINESE))
            LANGUAGE = 2;
        else if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE))
            LANGUAGE = 3;
        else if (locale.equals(Locale.KOREA) || locale.equals(Locale.KOREAN))
            LANGUAGE = 4;
        else if (locale.equals(Locale.GERMAN) || locale.equals(Locale.GERMANY))
            LANGUAGE = 5;
        else if (locale.equals(Locale.FRANCE) || locale.equals(Locale.FRENCH))
            LANGUAGE = 7;
        else if(locale.equals(SPANISH))
            LANGUAGE = 8;
        else if(locale.equals(RUSSIA))
            LANGUAGE = 6;
        else if(locale.equals(ITALIC))
            LANGUAGE = 9;
        return LANGUAGE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the GL view's render thread together with the activity.
        if (gameSurfaceView != null) {
            gameSurfaceView.onPause();
        }
    }

    @Override
    public void prepareFeedbackReward() {
        feedback = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (gameSurfaceView != null) {
            gameSurfaceView.onResume();
        }
        // Reward checks wait for _laterInit; a pending feedback reward adds 500 points once,
        // before the offers and promotion checks.
        if (isLaterInited) {
            if (feedback) {
                feedback = false;
                addRewardPoints(500);
            }

            checkTapJoy();
            checkReward();

        }
    }

    public void linkHome(String homelink) {
        // Parse errors and a missing browser are caught and printed, so a bad link does not crash
        // the game.
        if (this != null) {
            try {
                Uri uri = Uri.parse(homelink);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void submitScore(int score, int scene) {
        // The name is always "Cat" and score comes from the argument, while level, difficulty and
        // round are read from the current game; scene is not read.
        final String name = "Cat";
        final int level = main.game.mm.level;
        final int diff = main.game.mm.diff;
        final int round = main.game.mm.handler.wave + 1;
        main.game.cover.putScore(name, score, diff, round, level);
    }

    public void checkinSDK(int num) {
    }

    private void checkReward() {
        // Coins are passed to the handler that PromotionSystem holds, which adds them as reward
        // points.
        PromotionSystem.getReward(new IPromoSystemRewardHandler() {

            @Override
            public void rewardCoins(int coins) {
                PromotionSystem.getInstance().handler.addRewardPoints(coins);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process after the normal teardown, so the next launch starts with static
        // fields such as chinaUser and instance reset.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void exit() {
        // Ends the process at once, without the activity's own finish or destroy callbacks.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void shareGame() {
        // Shares a text message with the device model appended; the last argument is empty.
        Share.shareText(this, getString(R.string.share_game_title),
                getString(R.string.share_email_title),
                getString(R.string.str_share) + " \n Send By "
                        + android.os.Build.MODEL, "");
    }

}
