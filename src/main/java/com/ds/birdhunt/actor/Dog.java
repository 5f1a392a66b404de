/*
 * Drives the dog that walks on screen, jumps, and reappears later to end a wave or the game. While
 * isRun is set, update() runs a numbered state machine: each tick it bumps frame and moves the dog
 * for the current status. When frame passes that status's limit, it swaps the visible sprite and
 * moves on. start() begins chain 0..7, which resumes the map; wellDone() begins 8..10, which
 * starts a new wave; laughter() begins 11..13, which shows the game-over HUD. Each chain sets
 * m.canIShoot and ends by clearing isRun.
 */
package com.ds.birdhunt.actor;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.efect.Shot;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Dog extends Actor {

    // shown in status 0 and 2 (walking right)
    private AnimatedSprite dog0;
    // shown in status 1 and 3
    private AnimatedSprite dog1;

    // status 4 - jumping
    private Sprite dog4;

    // status 5
    private Sprite dog5;
    // status 6 and 7
    private Sprite dog6;

    // laughing, status 11 to 13
    private AnimatedSprite dog3;

    // after a wave is cleared, status 8 to 10 (a or b)
    private Sprite dog7a;
    private Sprite dog7b;

    // shown when the laughing dog is shot
    private Sprite dog8;

    /**
     * update() does nothing while this is false; the last state of each chain clears it.
     */
    private boolean isRun = false;

    /**
     * Ticks spent in the current status, set to 0 at each change. wellDone() and laughter() do not
     * reset it, so they start from the value the previous chain's final branch left, which is 0.
     */
    private int frame = 0;
    /**
     * State number 0..13; the transitions are in update().
     */
    private int status = 0;

    public Dog(Main main) {
        super(main);

        this.dog0 = new AnimatedSprite(0, 0, 55 * Main.pixelZoom, Main.pixelZoom * 43,
            main.tm.dog_0, main.getVertexBufferObjectManager());
        this.dog0.animate(120, true);
        this.dog0.setVisible(false);
        this.attachChild(dog0);

        this.dog1 = new AnimatedSprite(0, 0, 55 * Main.pixelZoom, Main.pixelZoom * 43,
            main.tm.dog_1, main.getVertexBufferObjectManager());
        this.dog1.animate(120, true);
        this.dog1.setVisible(false);
        this.attachChild(dog1);

        this.dog3 = new AnimatedSprite(0, 0, Main.pixelZoom * 30, 39 * Main.pixelZoom,
            main.tm.dog_3, main.getVertexBufferObjectManager());
        this.dog3.animate(120, true);
        this.dog3.setVisible(false);
        this.attachChild(dog3);

        this.dog4 = new Sprite(0, 0, 55 * Main.pixelZoom, 48 * Main.pixelZoom, main.tm.dog_4, main.getVertexBufferObjectManager());
        this.dog4.setVisible(false);
        this.attachChild(dog4);

        this.dog5 = new Sprite(0, 0, 55 * Main.pixelZoom, 48 * Main.pixelZoom, main.tm.dog_5, main.getVertexBufferObjectManager());
        this.dog5.setVisible(false);
        this.attachChild(dog5);

        this.dog6 = new Sprite(0, 0, 55 * Main.pixelZoom, 48 * Main.pixelZoom, main.tm.dog_6, main.getVertexBufferObjectManager());
        this.dog6.setVisible(false);
        this.attachChild(dog6);

        this.dog7a = new Sprite(0, 0, Main.pixelZoom * 56, 39 * Main.pixelZoom, main.tm.dog_7a, main.getVertexBufferObjectManager());
        this.dog7a.setVisible(false);
        this.attachChild(dog7a);

        this.dog7b = new Sprite(0, 0, Main.pixelZoom * 56, 39 * Main.pixelZoom, main.tm.dog_7b, main.getVertexBufferObjectManager());
        this.dog7b.setVisible(false);
        this.attachChild(dog7b);

        // Drawn 3*pixelZoom left of the other sprites.
        this.dog8 = new Sprite(-3 * Main.pixelZoom, 0, 33 * Main.pixelZoom, 39 * Main.pixelZoom, main.tm.dog_8, main.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                float touchX, float touchY) {
                // shooting the laughing dog
                if (dog3.isVisible()) {

                    main.actm.addEfect(new Shot(Dog.this.m, Dog.this.getX() + touchX, Dog.this.getY() + touchY));
                    main.sudm.playDogPain();

                    dog3.setVisible(false);
                    dog8.setVisible(true);
                }
                // Returns false, so the event is not reported as handled by this area.
                return false;
            }

        };
        this.m.mScene.registerTouchArea(dog8);
        this.dog8.setVisible(false);
        this.attachChild(dog8);

    }

    @Override
    public void update() {
        if (isRun) {
            frame++;

            // Walking moves one pixelZoom every second tick. Status 0 lasts 151 ticks with 75
            // steps and status 2 lasts 101 with 50, so the dog walks 125*pixelZoom, from
            // -55*pixelZoom to 70*pixelZoom.
            if (status == 0 || status == 2) {
                if (frame % 2 == 0) {
                    setX(this.getX() + m.pixelZoom);
                }
            } else if (status == 5 || status == 6) {
                setY(this.getY() - m.pixelZoom);
            } else if (status == 7) {
                setY(this.getY() + m.pixelZoom);
            } else if (status == 8 || status == 11) {
                setY(this.getY() - m.pixelZoom);
            } else if (status == 10 || status == 13) {
                setY(this.getY() + m.pixelZoom);
            }

            // Limits are compared with >, so a status lasts limit + 1 ticks; for example, status 0
            // ends when frame reaches 151.
            if (frame > 150 && status == 0) {
                status = 1;

                dog0.setVisible(false);
                dog1.setVisible(true);

                frame = 0;
            } else if (frame > 50 && status == 1) {
                status = 2;

                dog1.setVisible(false);
                dog0.setVisible(true);

                frame = 0;
            } else if (frame > 100 && status == 2) {
                status = 3;

                dog0.setVisible(false);
                dog1.setVisible(true);

                frame = 0;
            } else if (frame > 70 && status == 3) {
                status = 4;

                dog1.setVisible(false);
                dog4.setVisible(true);
                // The jump starts with an instant 5*pixelZoom lift. Statuses 5 and 6 then rise
                // 11*pixelZoom each and status 7 sinks 111*pixelZoom, so the dog ends 84*pixelZoom
                // below where it started.
                setY(this.getY() - 5 * m.pixelZoom);

                frame = 0;
            } else if (frame > 50 && status == 4) {
                status = 5;

                dog4.setVisible(false);
                dog5.setVisible(true);

                frame = 0;
            } else if (frame > 10 && status == 5) {
                status = 6;

                dog5.setVisible(false);
                dog6.setVisible(true);

                frame = 0;
            } else if (frame > 10 && status == 6) {

                // At the top of the jump the dog moves from layDog1 to layDog0. It is detached
                // from both first because AndEngine's attachChild rejects an entity that still has
                // a parent.
                m.actm.layDog0.detachChild(Dog.this);
                m.actm.layDog1.detachChild(Dog.this);
                m.actm.layDog0.attachChild(Dog.this);

                status = 7;
                frame = 0;
                m.sudm.playGunReload();
            } else if (frame > 110 && status == 7) {
                isRun = false;
                m.actm.map.run();

                frame = 0;

                dog6.setVisible(false);

                m.sudm.playDogBark();
                m.canIShoot = true;
            } else if (frame > 110 && status == 8) {
                frame = 0;
                status = 9;
                m.sudm.playDogBark();
            } else if (frame > 50 && status == 9) {
                frame = 0;
                status = 10;
            } else if (frame > 110 && status == 10) {
                frame = 0;

                isRun = false;
                m.actm.map.setNewWave();
                m.actm.map.run();

                dog7a.setVisible(false);
                dog7b.setVisible(false);

                m.canIShoot = true;
            } else if (frame > 110 && status == 11) {
                frame = 0;
                status = 12;
            } else if (frame > 50 && status == 12) {
                frame = 0;
                status = 13;
            } else if (frame > 110 && status == 13) {
                frame = 0;

                isRun = false;
                m.hm.showGameOverHud();
                m.isEnd = true;

                m.canIShoot = false;

            }
        }
    }

    public void start() {
        // Detaching from both layers before attaching leaves the dog in layDog1 only for the walk.
        m.actm.layDog0.detachChild(Dog.this);
        m.actm.layDog1.detachChild(Dog.this);
        m.actm.layDog1.attachChild(Dog.this);
        // Starts one full sprite width (55*pixelZoom) left of the screen, on the lower line of 200
        // or 160 times pixelZoom.
        setPosition(-55 * m.pixelZoom, (m.pixelZoom == 4 ? 200 : 160) * m.pixelZoom);

        // Every sprite is reset, so a dog7 or dog8 left visible by an earlier chain does not
        // linger.
        dog0.setVisible(true);
        dog1.setVisible(false);

        dog3.setVisible(false);

        dog4.setVisible(false);

        dog5.setVisible(false);

        dog6.setVisible(false);

        dog7a.setVisible(false);
        dog7b.setVisible(false);

        dog8.setVisible(false);

        frame = 0;
        isRun = true;
        status = 0;
    }

    /**
     * Starts status 8 with one of the two sprites chosen at random and disables shooting; y is
     * left as it is. x is random from 0 up to CAMERA_WIDTH minus dog7a's 56*pixelZoom width, e.g.
     * [0, 1056) for width 1280 and zoom 4.
     */
    public void wellDone() {
        status = 8;
        if (Math.random() > 0.5) {
            dog7a.setVisible(true);
        } else {
            dog7b.setVisible(true);
        }
        isRun = true;

        setX((float) (Math.random() * (m.CAMERA_WIDTH - dog7a.getWidth()) / m.pixelZoom) * m.pixelZoom);
        m.canIShoot = false;
    }

    /**
     * Starts the laughing chain at status 11, using the same random x rule as wellDone(),
     * including dog7a's width. Unlike wellDone(), this method leaves m.canIShoot unchanged.
     */
    public void laughter() {
        dog3.setVisible(true);
        status = 11;
        isRun = true;

        setX((float) (Math.random() * (m.CAMERA_WIDTH - dog7a.getWidth()) / m.pixelZoom) * m.pixelZoom);

        m.sudm.playDogLaughter();
    }
}
