/*
 * Runs the game as an AndEngine activity and owns the shared managers and game counters that other
 * classes reach through it. Startup follows the engine callbacks: onCreate starts billing setup
 * and an interstitial ad, onCreateEngineOptions sizes the camera to the screen's aspect ratio, and
 * onSetContentView places the render surface with an optional banner. onCreateResources and
 * onCreateScene then show a loading scene, and onPopulateScene builds the game scene on a one-shot
 * timer, switches to it and sets isLoaded. Whether ads appear is a float kept in the default
 * SharedPreferences, which the billing callbacks can switch off.
 */
package com.ds.birdhunt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ds.birdhunt.efect.Shot;
import com.ds.birdhunt.manager.ActionManager;
import com.ds.birdhunt.manager.ActorManager;
import com.ds.birdhunt.manager.ContactManager;
import com.ds.birdhunt.manager.FontManager;
import com.ds.birdhunt.manager.HudManager;
import com.ds.birdhunt.manager.SoundsManager;
import com.ds.birdhunt.manager.TexturesManager;
import com.ds.birdhunt.util.IabHelper;
import com.ds.birdhunt.util.IabResult;
import com.ds.birdhunt.util.Inventory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;

public class Main extends BaseGameActivity implements IOnSceneTouchListener {

    /**
     * Starts at 1920 but is recomputed in onCreateEngineOptions from the screen's aspect ratio,
     * while the height stays fixed at 1080.
     */
    public int CAMERA_WIDTH = 1920;
    public static final int CAMERA_HEIGHT = 1080;

    public Camera mCamera;
    public Scene mScene;

    public TexturesManager tm;
    public SoundsManager sudm;
    public FontManager fm;
    public ActionManager am;
    public HudManager hm;
    public ActorManager actm;

    public Vibrator vibrator;

    static public float pixelZoom = 5f;

    /**
     * Camera units per physical screen pixel, set in onCreateEngineOptions.
     */
    public float realPx = 1f;
    public float texturesScale = 1f;
    /**
     * Set only after the deferred load in onPopulateScene finishes; key and touch handling check
     * it first.
     */
    private boolean isLoaded = false;
    protected ContactManager cm;
    protected Scene mLoadingScene;


    public GameStatus gs;

    public FrameLayout.LayoutParams adViewLayoutParams;
    public AdView adView1;
    public InterstitialAd mInterstitial;
    /**
     * Banner size in pixels, computed in onSetContentView from 720 x 32 dp.
     */
    public int banerWidth = 0;
    public int banerHeight = 0;


    private static final String ADS_BANER_KEY = "YOUR_BANNER_AD_UNIT_ID";
    private static final String ADS_INTERSTITIAL_KEY = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String IAB_PRODUCT_NOADS = "bh_noads";
    public static final String ITEM_SKU = "bh_noads";

    public IabHelper mHelper;

    public int difficult = 0;

    private LoadingEntity loadingEntity;

    public GameMode gameMode = GameMode.BIRDS100;

    public enum GameMode {
        WAVES, BIRDS100, TIME30SEC, TIME2MIN, DUCKHUNT
    }

    public int killBird = 0;
    public int allKillBird = 0;
    public int allBird = 0;
    public int shootsCount = 0;
    /**
     * Both counters change once per update call while shooting is allowed, so they count frames
     * rather than seconds.
     */
    public int time = 0;
    public int timeLeft = 0;
    public boolean isPaused = false;
    /**
     * Starts true, so update skips the actors and the HUD timer until a game is started.
     */
    public boolean isEnd = true;
    public boolean canIShoot = false;
    public boolean isTablet = false;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // CanShowAds only reads the stored preference, so a purchase found by the billing setup
        // takes effect on checks made after its callback has run.
        CreateIAB();
        Log.i("WTF:CanShowAds: ", Boolean.toString(CanShowAds()));

        if (CanShowAds()) {
            AdRequest mAdRequest = new AdRequest.Builder().build();
            mInterstitial = new InterstitialAd(this);
            mInterstitial.setAdUnitId(ADS_INTERSTITIAL_KEY);
            mInterstitial.loadAd(mAdRequest);

            // On the first close, this listener swaps itself for one that only reloads, then
            // reloads; from then on every close requests a new ad, so the next showInterstitial
            // can find one ready.
            mInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    mInterstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AdRequest mAdRequest = new AdRequest.Builder().build();
                            mInterstitial.loadAd(mAdRequest);

                        }
                    });
                    AdRequest mAdRequest = new AdRequest.Builder().build();
                    mInterstitial.loadAd(mAdRequest);
                }
            });
        }
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Keeps the camera height at 1080 and matches the screen's shape: a 2560 x 1440 screen
        // gives 1080 * 1.778 = 1920 and realPx = 1920/2560 = 0.75, while 2400 x 1080 gives 2400.
        CAMERA_WIDTH = (int) (CAMERA_HEIGHT * (width * 1f / height));
        realPx = CAMERA_WIDTH / (float) width;

        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        EngineOptions eo = new EngineOptions(
                true,
                ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
                mCamera);

        eo.getRenderOptions().setDithering(true);
        eo.getAudioOptions().setNeedsSound(true);
        eo.getAudioOptions().setNeedsMusic(true);
        // Lets up to 40 sounds play at the same time.
        eo.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(40);
        this.isTablet = Helper.isTablet(this);
        Log.i("IS TABLET", Boolean.toString(this.isTablet));
        return eo;
    }

    @Override
    protected void onSetContentView() {

        super.onSetContentView();

        // Converts dp to pixels with the display density; at density 2 the banner becomes 1440 x
        // 64.
        this.banerWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 720, getResources()
                        .getDisplayMetrics());
        this.banerHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32, getResources()
                        .getDisplayMetrics());

        if (CanShowAds()) {
            final FrameLayout frameLayout = new FrameLayout(this);
            final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            AdRequest mAdRequest = new AdRequest.Builder().build();
            this.adView1 = new AdView(this);
            this.adView1.setAdUnitId(ADS_BANER_KEY);
            this.adView1.setAdSize(AdSize.SMART_BANNER);
            this.adView1.loadAd(mAdRequest);
            this.adView1.setBackground(getResources().getDrawable(R.drawable.offline_ad));
            this.adView1.setBackgroundColor(android.graphics.Color.WHITE);
            this.adView1.refreshDrawableState();

            final FrameLayout.LayoutParams adViewLayoutParams1 = new FrameLayout.LayoutParams(this.banerWidth, this.banerHeight, Gravity.CENTER_HORIZONTAL);
            adViewLayoutParams1.bottomMargin = 0;
            // CENTER_HORIZONTAL and BOTTOM use separate bits, so adding them sets both and places
            // the banner at the bottom centre.
            adViewLayoutParams1.gravity += Gravity.BOTTOM;

            // Both branches build the engine's render surface themselves; here it is wrapped in a
            // FrameLayout, and the banner, added second, is drawn over it.
            this.mRenderSurfaceView = new RenderSurfaceView(this);
            this.mRenderSurfaceView.setRenderer(this.mEngine, this);

            final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
                    (ViewGroup.MarginLayoutParams) BaseGameActivity
                            .createSurfaceViewLayoutParams());

            frameLayout.addView(this.mRenderSurfaceView,
                    surfaceViewLayoutParams);
            frameLayout.addView(this.adView1, adViewLayoutParams1);

            this.setContentView(frameLayout, frameLayoutLayoutParams);
        } else {

            this.mRenderSurfaceView = new RenderSurfaceView(this);
            this.mRenderSurfaceView.setRenderer(this.mEngine, this);
            this.setContentView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
        }
    }

    @Override
    public void onCreateResources(
            OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        tm = new TexturesManager(this);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
            throws Exception {

        // FontManager is created here because LoadingEntity reads a font from fm when it is
        // constructed.
        mLoadingScene = new Scene();
        mLoadingScene.setBackgroundEnabled(false);
        fm = new FontManager(this);
        loadingEntity = new LoadingEntity(this);
        mLoadingScene.attachChild(loadingEntity);
        pOnCreateSceneCallback.onCreateSceneFinished(mLoadingScene);
    }

    @Override
    public void onPopulateScene(Scene pScene,
                                OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws Exception {

        // The timer unregisters itself on its first tick, so the heavy loading runs exactly once
        // on the update thread after the loading scene has been handed to the engine.
        mEngine.registerUpdateHandler(new TimerHandler(0.01f,
                new ITimerCallback() {
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mEngine.unregisterUpdateHandler(pTimerHandler);

                        // loadScenes creates hm and the scene's update handler, which calls actm,
                        // and loadMap creates actm afterwards; the game scene only becomes active
                        // at setScene, once all of these exist.
                        gs = new GameStatus(Main.this);

                        loadResources();
                        loadScenes();
                        loadMap();
                        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //VIBRATION
                        cm = new ContactManager(Main.this);
                        mEngine.setScene(mScene); // скрываем загрузочную сцену и
                        // показываем игровую сцену
                        isLoaded = true;
                    }
                }));

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // Back and Menu are always consumed: once loaded they go to the HUD with a click sound,
        // otherwise a toast is shown, so Back never closes the activity here; other keys get the
        // default handling.
        if (!((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MENU))) {
            result = super.onKeyDown(keyCode, event);
        } else {
            if (isLoaded) {
                hm.backKeyDown();
                sudm.playMenuClick();
            } else {
                Toast.makeText(this, R.string.is_loading, Toast.LENGTH_SHORT)
                        .show();
            }
            result = true;
        }

        return result;
    }

    @Override
    public void onResumeGame() {
        super.onResumeGame();
        // sudm is null until the deferred load has run, and the engine can resume before that.
        if (sudm != null) {
            sudm.uploadVolume();
            sudm.playMusic();
        }
    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();
        if (sudm != null) {
            sudm.pauseMusic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If ads were turned off while the activity was in the background, the existing banner is
        // destroyed and hidden on return.
        if ((!CanShowAds()) && (this.adView1 != null)) {
            this.adView1.destroy();
            this.adView1.setVisibility(View.INVISIBLE);
        } else {
            if (this.adView1 != null) {
                this.adView1.resume();
            }
        }
    }

    @Override
    public void onPause() {
        if (this.adView1 != null) {
            this.adView1.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        if (this.adView1 != null) {
            this.adView1.destroy();
        }
        super.onDestroy();
        if (this.mHelper != null) {
            this.mHelper.dispose();
        }
        this.mHelper = null;

    }

    public void loadResources() {

        // Relies on tm from onCreateResources and fm from onCreateScene already existing.
        tm.Load();
        fm.loadFonts();
        sudm = new SoundsManager(this);
        am = new ActionManager(this);
    }

    public void loadScenes() {
        mScene = new Scene();
        mScene.registerUpdateHandler(new IUpdateHandler() {
            public void reset() {
            }

            public void onUpdate(final float pSecondsElapsed) {
                update();
            }
        });

        mScene.setOnSceneTouchListener(this);
        mScene.setTouchAreaBindingOnActionDownEnabled(true);
        mScene.setTouchAreaBindingOnActionMoveEnabled(true);
        mScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);

        mScene.setBackground(new Background(new Color(0.38431373f, 0.7411765f, 1)));
        mScene.setBackgroundEnabled(true);

        hm = new HudManager(this);
        hm.showMenuHud();
    }

    public void loadMap() {
        actm = new ActorManager(this);

    }

    /**
     * Called once per frame by the game scene's update handler; sounds keep updating even while
     * paused or between games.
     */
    protected void update() {
        if (!isPaused && !isEnd) {
            if (canIShoot) {
                this.timeLeft--;
                this.time++;
            }
            actm.update();
            hm.game.updateTime();
        }

        if (sudm != null) {
            sudm.update();
        }
    }

    @Override
    public boolean onSceneTouchEvent(Scene s, TouchEvent te) {
        boolean result = false;
        // Before loading, or while paused, touches are left unconsumed; otherwise every touch is
        // consumed, but only an action-down while shooting is allowed adds a Shot at the scene
        // coordinates, plays the shot sound and counts it.
        if (!this.isPaused && this.isLoaded) {
            if (te.isActionDown() && this.canIShoot) {
                actm.addEfect(new Shot(this, te.getX(), te.getY()));
                sudm.playShot();
                ++shootsCount;
            }

            result = true;
        }
        return result;
    }

    public void Vib(int ms) {
        // vibrator is only assigned at the end of the deferred load.
        if (Settings.isVibrationEnabled(this)) {
            vibrator.vibrate(ms);
        }
    }

    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.i("WTF", "onQueryInventoryFinished");
            // A successful query alone turns ads off; the inventory contents are not inspected.
            if (!result.isFailure()) {
                SetCanShowAds(false);
            }
            Log.i("WTF", "onQueryInventoryFinished END");

        }
    };

    private void CreateIAB() {
        Log.i("WTF", "A");
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        // On a successful setup, finding IAB_PRODUCT_NOADS among the purchased ids stores ads as
        // off; a failed setup leaves the stored value unchanged.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {

                if (!result.isSuccess()) {

                    Log.i("WTF", "In-app Billing setup failed: " + result);

                } else {

                    Log.i("WTF", "In-app Billing is set up OK");
                    for (String p : mHelper.getBuyedProducts()) {
                        Log.i("WTF: getBuyedP = ", p);
                        if (p.equals(IAB_PRODUCT_NOADS)) {
                            Log.i("WTF", "product was buyed");
                            Log.i("WTF", "product was buyed");
                            SetCanShowAds(false);
                        }
                    }
                }
            }
        });

    }

    public void consumeItem() {
        Log.i("WTF", "consumeItem");
        // Starts an inventory query whose result goes to mReceivedInventoryListener.
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper gets the first chance at each result, and only results it does not
        // handle reach the default handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Preference key holding 1 when ads are allowed and -1 when they are not.
     */
    private String CAN_SHOW_ADS = "CAN_SHOW_ADS2";

    // A stored value of -1 means ads are disabled
    public boolean CanShowAds() {
        // The default of 0, used when nothing has been stored, also counts as allowed.
        if (PreferenceManager.getDefaultSharedPreferences(this).getFloat(CAN_SHOW_ADS, 0F) != -1f) {
            return true;
        } else {
            return false;
        }
    }

    public void SetCanShowAds(boolean can) {
        Log.i("WTF setCanShowAds: ", Boolean.toString(can));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();

        if (can) {
            editor.putFloat(CAN_SHOW_ADS, 1f);
        } else {
            editor.putFloat(CAN_SHOW_ADS, -1f);
        }
        // commit writes to storage synchronously before returning.
        editor.commit();

    }

    public void showInterstitial() {
        if (CanShowAds()) {
            // Showing an ad has to happen on the UI thread, so calls from the engine's threads are
            // posted there with runOnUiThread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                doShowInterstitial();
                            }
                        });
            } else {
                doShowInterstitial();
            }
        }
    }

    private void doShowInterstitial() {
        // If no ad has finished loading, nothing is shown and the request is dropped.
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
            Log.i("ix:doShowInterstitial: ", "doShowInterstitial");
        }
    }


}
