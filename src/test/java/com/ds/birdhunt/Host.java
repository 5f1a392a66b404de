package com.ds.birdhunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.vending.billing.StoreBillingService;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Android host's part, for the start and the tests: the store's billing stand-in bound as the
 * device's billing service, Main built and resumed, the clock advanced, taps and keys delivered.
 */
public class Host {
    public static final Intent BILLING_BIND = new Intent("com.android.vending.billing.InAppBillingService.BIND")
            .setPackage("com.android.vending");

    public final StoreBillingService store;
    public ActivityController<Main> controller;
    public Main main;
    public ActivityController<Settings> settings;

    public Host() {
        Application application = RuntimeEnvironment.getApplication();
        // A device worked by a finger is in touch mode: its lists keep no selection that a change would jump back to.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        store = new StoreBillingService(application);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(BILLING_BIND,
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), store);
    }

    /** Builds Main as the launcher would; the engine has not ticked yet, so it shows the loading screen. */
    public Main start() {
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        return main;
    }

    /** Starts Main and advances the clock until the game has loaded and shows its menu. */
    public Main load() {
        start();
        for (int i = 0; i < 100 && !loaded(); i++) {
            idle(0.05);
        }
        return main;
    }

    public boolean loaded() {
        return main.mScene != null && main.getEngine().getScene() == main.mScene;
    }

    public static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A finger's down and up at a point of the game's camera, on the shown activity's window. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(0.05);
    }

    /** Taps the middle of an entity, wherever its parents put it. */
    public void tap(Entity entity, float width, float height) {
        float[] origin = entity.convertLocalToSceneCoordinates(0, 0);
        tap(origin[0] + width / 2, origin[1] + height / 2);
    }

    public float pixelsPerUnit() {
        return main.getWindow().getDecorView().getHeight() / (float) Main.CAMERA_HEIGHT;
    }

    /** One finger action at a point of the game's camera, on the game's window. */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * pixelsPerUnit(), y * pixelsPerUnit(), 0);
        main.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The back key through the shown activity. */
    public void back() {
        Activity activity = settings != null ? settings.get() : main;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0.05);
        if (settings != null && settings.get().isFinishing()) {
            settings.pause().stop().destroy();
            settings = null;
            controller.resume();
        }
    }

    /** Launches the Settings screen that the game started, as Android would: the game pauses meanwhile. */
    public Settings openSettings(Intent intent) {
        controller.pause();
        settings = Robolectric.buildActivity(Settings.class, intent).setup();
        return settings.get();
    }

    /** The visible texts of the shown HUD that lie on the camera. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(main.mCamera.getHUD(), texts);
        return texts;
    }

    private void collectTexts(Entity entity, List<String> texts) {
        if (!entity.isVisible()) {
            return;
        }
        if (entity instanceof Text && entity.convertLocalToSceneCoordinates(0, 0)[0] < main.CAMERA_WIDTH) {
            texts.add(((Text) entity).getText().toString());
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            collectTexts(entity.getChildByIndex(i), texts);
        }
    }

    /** The shown HUD's own text that reads so. */
    public Text text(String shown) {
        Entity hud = main.mCamera.getHUD();
        for (int i = 0; i < hud.getChildCount(); i++) {
            if (hud.getChildByIndex(i) instanceof Text && ((Text) hud.getChildByIndex(i)).getText().toString().equals(shown)) {
                return (Text) hud.getChildByIndex(i);
            }
        }
        return null;
    }

    /** A field of the game's own that it keeps private. */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
