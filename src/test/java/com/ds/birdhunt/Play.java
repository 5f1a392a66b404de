/*
 * Runs the loaded game as an interactive text session. A JUnit test started from main drives Host
 * with commands read from standard input. Game taps go to Host in camera units; taps on the
 * Settings screen are scaled to pixels and dispatched to Android views by hand. After each
 * accepted command, started intents are followed, the activity is checked for finishing, and the
 * screen is printed. Printing walks either the Settings view tree or the AndEngine entities of the
 * HUD, birds, dog and efects, and keeps only what lies on the camera.
 */
package com.ds.birdhunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.TextView;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

/**
 * The start: runs the game on Robolectric as its Android host, on a landscape phone, and reads
 * commands from standard input: "tap X Y" (a point of the game's 1080-high camera), "back",
 * "scroll N" (the Settings screen's list, N units down), "wait S" (seconds), "quit". It prints the
 * screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Play {

    /**
     * Running through JUnitCore lets Robolectric's runner set up the Android environment. The exit
     * code is 0 only if the session finished without a failure.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Play.class).wasSuccessful() ? 0 : 1);
    }

    private Host host;
    /**
     * Compared by reference, so one toast object prints once, while a later toast with the same
     * text prints again.
     */
    private CharSequence lastToast;

    @Test
    public void play() throws Exception {
        host = new Host();
        host.start();
        printScreen();
        // Waits up to 100 steps of 0.05 s, five seconds in all, for loading to finish. After that
        // the screen prints as it is, loaded or not.
        for (int i = 0; i < 100 && !host.loaded(); i++) {
            Host.idle(0.05);
        }
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            // An empty line splits into one empty word, which matches no command and gets the
            // usage text.
            String[] words = line.trim().split("\\s+");
            // While Settings is open, taps go to its views: camera units times pixelsPerUnit give
            // window pixels. For example, 100 units at 2 pixels per unit become 200 pixels.
            if (words[0].equals("tap") && words.length == 3 && host.settings != null) {
                float unit = host.pixelsPerUnit();
                click(settingsWindow(), Float.parseFloat(words[1]) * unit, Float.parseFloat(words[2]) * unit);
                Host.idle(0.1);
            } else if (words[0].equals("tap") && words.length == 3) {
                host.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else if (words[0].equals("back") && host.settings != null && ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()) {
                // A shown dialog of the Settings screen takes the back command first; only without
                // one does back reach Host.
                ShadowDialog.getLatestDialog().onBackPressed();
            } else if (words[0].equals("back")) {
                host.back();
            } else if (words[0].equals("scroll") && words.length == 2) {
                scroll(Float.parseFloat(words[1]));
            } else if (words[0].equals("wait") && words.length == 2) {
                Host.idle(Double.parseDouble(words[1]));
            } else {
                System.out.println("commands: tap X Y | back | scroll N | wait S | quit");
                // Unknown or malformed commands skip intent following, the finish check and
                // printing.
                continue;
            }
            // Intents are followed before printing, so a Settings screen started by this command
            // is already open when the screen is printed.
            followIntents();
            if (host.main.isFinishing()) {
                System.out.println("The game has finished.");
                return;
            }
            printScreen();
        }
    }

    /** Opens what the game started: the Settings screen as Android would, a web address by printing it. */
    private void followIntents() {
        for (Intent intent = shadowOf(host.main).getNextStartedActivity(); intent != null;
             intent = shadowOf(host.main).getNextStartedActivity()) {
            // An intent with data is printed as the address it opens. Intents for components other
            // than Settings are dropped without being opened.
            if (intent.getData() != null) {
                System.out.println("opens " + intent.getData());
            } else if (intent.getComponent() != null && intent.getComponent().getClassName().equals(Settings.class.getName())) {
                host.openSettings(intent);
            }
        }
    }

    private void printScreen() throws IllegalAccessException {
        System.out.println("----");
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("toast \"" + toast + "\"");
            lastToast = toast;
        }
        // While Settings is open only its views print, and the game's entities are skipped.
        if (host.settings != null) {
            System.out.println("[Settings]");
            printViews(settingsWindow());
            return;
        }
        Main main = host.main;
        // Until loading completes, the engine's scene is printed instead of the HUD and the
        // actors.
        if (!host.loaded()) {
            System.out.println("[loading screen]");
            printEntity(main.getEngine().getScene());
            return;
        }
        System.out.println("[" + main.mCamera.getHUD().getClass().getSimpleName() + "]");
        printEntity(main.mCamera.getHUD());
        // The HUD prints before birds, the dog and efects, so its entries come first in the
        // output.
        for (Entity bird : main.actm.birds) {
            printEntity(bird);
        }
        printEntity(main.actm.dog);
        for (Entity efect : main.actm.efects) {
            printEntity(efect);
        }
    }

    /** The visible texts and sprites of an entity and its children that lie on the camera. */
    private void printEntity(Entity entity) throws IllegalAccessException {
        // An invisible or fully transparent entity is skipped together with all its children.
        if (!entity.isVisible() || entity.getAlpha() == 0) {
            return;
        }
        if (entity instanceof Text || entity instanceof Sprite) {
            RectangularShape shape = (RectangularShape) entity;
            float[] p = shape.convertLocalToSceneCoordinates(0, 0);
            // Prints only if the rectangle from this scene point overlaps the camera's 0 to
            // CAMERA_WIDTH by 0 to CAMERA_HEIGHT area.
            if (p[0] < host.main.CAMERA_WIDTH && p[1] < Main.CAMERA_HEIGHT && p[0] + shape.getWidth() > 0 && p[1] + shape.getHeight() > 0) {
                String what = entity instanceof Text ? "\"" + ((Text) entity).getText() + "\"" : regionName((Sprite) entity);
                System.out.printf("  %s at %.0f,%.0f size %.0fx%.0f%n", what, p[0], p[1], shape.getWidth(), shape.getHeight());
            }
        }
        // Children are walked even when the entity itself is off the camera or is neither Text nor
        // Sprite.
        for (int i = 0; i < entity.getChildCount(); i++) {
            printEntity(entity.getChildByIndex(i));
        }
    }

    private String regionName(Sprite sprite) throws IllegalAccessException {
        // Names the sprite after the public field of main.tm that holds the same region object. A
        // region held by no such field prints as plain "sprite".
        for (Field field : host.main.tm.getClass().getFields()) {
            if (field.get(host.main.tm) == sprite.getTextureRegion()) {
                return "sprite " + field.getName();
            }
        }
        return "sprite";
    }

    /** The Settings screen's window, or its dialog's while one shows. */
    private View settingsWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A shown dialog wins over the Settings activity's own window, and the decor view is the
        // root of either.
        return (dialog != null && dialog.isShowing() ? dialog.getWindow() : host.settings.get().getWindow()).getDecorView();
    }

    /** Scrolls the shown list of the Settings screen or its dialog by N units, as a finger's drag would. */
    private void scroll(float units) {
        // Does nothing when Settings is closed or no shown list exists. N units become pixels
        // through pixelsPerUnit and are rounded.
        AbsListView list = host.settings == null ? null : shownList(settingsWindow());
        if (list != null) {
            list.scrollListBy(Math.round(units * host.pixelsPerUnit()));
            Host.idle(0.1);
        }
    }

    private static AbsListView shownList(View view) {
        // Depth first, the first shown AbsListView in child order is the one scrolled.
        if (view instanceof AbsListView && view.isShown()) {
            return (AbsListView) view;
        }
        // The loop condition also tests for ViewGroup, so a leaf view ends its branch of the
        // search with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView list = shownList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Clicks the view at a point of its window, as a finger's tap would: a list's item or a clickable view. */
    private static boolean click(View view, float x, float y) {
        int[] p = new int[2];
        view.getLocationInWindow(p);
        // A hidden view, or a point outside the view's window rectangle, takes no click. The right
        // and bottom edges are exclusive.
        if (!view.isShown() || x < p[0] || y < p[1] || x >= p[0] + view.getWidth() || y >= p[1] + view.getHeight()) {
            return false;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last to first, the reverse of drawing order, so the view drawn on
            // top gets the click.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                if (click(((ViewGroup) view).getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        // A list row is clicked through its list, which looks up its position and id so the list's
        // item click handling runs.
        if (view.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) view.getParent();
            int position = list.getPositionForView(view);
            return list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
        // Otherwise only a clickable view takes the click. Returning false lets the caller try the
        // views beneath.
        return view.isClickable() && view.performClick();
    }

    /** The shown parts of a window's texts (and the checked state of checkable rows), in the camera's units. */
    private void printViews(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect clips to the parents, so only the visible part is measured. A fully
        // clipped view prints nothing, and its children are not visited.
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)) {
            return;
        }
        float unit = host.pixelsPerUnit();
        // An empty text counts as none, so a checkable row without text prints just its box.
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? "\"" + ((TextView) view).getText() + "\"" : null;
        String what = !(view instanceof Checkable) ? text
                : (((Checkable) view).isChecked() ? "[x]" : "[ ]") + (text == null ? "" : " " + text);
        if (what != null) {
            // Pixels divided by pixelsPerUnit, so positions read in the same camera units that tap
            // commands take.
            System.out.printf("  %s at %.0f,%.0f size %.0fx%.0f%n", what, shown.left / unit, shown.top / unit,
                    shown.width() / unit, shown.height() / unit);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
