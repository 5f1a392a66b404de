/*
 * A bird target whose update() is called once per tick. It moves along a heading angle, bounces
 * off the screen sides, the top and a lower line, and later flies off. Its state runs LIVE, then
 * either ESCAPING, or DIEING and DIE once hit() drops health to zero; in DIE it falls. Both
 * ESCAPING and DIE end with m.actm.remove(this) once the bird passes the outer bounds. A tap on
 * the sprite on tablets, or on a larger invisible rectangle on phones, calls hit() and adds shot
 * effects, and updateRotation() keeps the sprites and that rectangle turned to match the heading.
 */
package com.ds.birdhunt.actor;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.efect.BirdHit;
import com.ds.birdhunt.efect.Shot;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Bird extends Actor {

    public int health = 1;
    public int speed = 1;
    /**
     * Ticks counted down while LIVE before the bird switches to ESCAPING; in BIRDS100 mode the
     * switch never happens.
     */
    public int timeToEscape = 600;
    /**
     * Ticks the die sprite is shown in DIEING before the fall in DIE begins.
     */
    public int timeToDie = 70;
    /**
     * Ticks until the next bird call; the constructor overwrites it with a random start of 0 to
     * 349.
     */
    public int soundStep = 1000;

    public enum BirdStatus {
        LIVE, ESCAPING, DIEING, DIE
    }

    /**
     * Heading in radians, applied as x += sin and y += cos, so 0 moves toward larger y and π/2
     * toward larger x.
     */
    private float direction = 0;
    public BirdStatus status = BirdStatus.LIVE;

    public AnimatedSprite move;
    private Sprite die;
    public Rectangle phoneTouchArea;

    public Bird(Main main) {
        super(main);
        if (main.isTablet) {
            this.move = new AnimatedSprite(0, 0, 17 * Main.pixelZoom, 12 * Main.pixelZoom,
                main.tm.bird_0_move, main.getVertexBufferObjectManager()) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float touchX, float touchY) {
                    // Only a LIVE or ESCAPING bird reacts, so a dying or falling bird ignores
                    // further taps; this tablet handler also requires m.canIShoot.
                    if ((status == BirdStatus.LIVE || status == BirdStatus.ESCAPING) && !Bird.this.m.isPaused && Bird.this.m.canIShoot) {
                        hit();
                        // Touch coordinates arrive local to the touched area, so the bird's
                        // position is added to place the effects near the tap in the scene.
                        main.actm.addEfect(new Shot(Bird.this.m, Bird.this.getX() + touchX, Bird.this.getY() + touchY));
                        main.sudm.playShot();
                        main.actm.addEfect(new BirdHit(Bird.this.m, Bird.this.getX() + touchX, Bird.this.getY() + touchY));
                        main.actm.addEfect(new BirdHit(Bird.this.m, Bird.this.getX() + touchX, Bird.this.getY() + touchY));
                        // In TIME30SEC mode each tap that passes the guard adds 30 to the
                        // remaining time.
                        if (Bird.this.m.gameMode == Main.GameMode.TIME30SEC) {
                            Bird.this.m.timeLeft = Bird.this.m.timeLeft + 30;
                        }
                    }
                    return true;
                }
            };
        } else {
            this.move = new AnimatedSprite(0, 0, 17 * Main.pixelZoom, 12 * Main.pixelZoom,
                main.tm.bird_0_move, main.getVertexBufferObjectManager());
            // touch area
            this.phoneTouchArea = new Rectangle(-5 * Main.pixelZoom, -5 * Main.pixelZoom, 27 * Main.pixelZoom, 22 * Main.pixelZoom, main.getVertexBufferObjectManager()) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float touchX, float touchY) {
                    // Unlike the tablet branch, this check does not consult m.canIShoot, and it
                    // adds one BirdHit rather than two.
                    if ((status == BirdStatus.LIVE || status == BirdStatus.ESCAPING) && !Bird.this.m.isPaused) {
                        hit();
                        main.actm.addEfect(new Shot(Bird.this.m, Bird.this.getX() + touchX, Bird.this.getY() + touchY));
                        main.sudm.playShot();
                        main.actm.addEfect(new BirdHit(Bird.this.m, Bird.this.getX() + touchX, Bird.this.getY() + touchY));
                    }
                    return true;
                }
            };
            // It is invisible but still attached, so it moves with the bird and updateRotation()
            // turns it with the sprites.
            this.phoneTouchArea.setVisible(false);
            this.attachChild(phoneTouchArea);
        }
        // Loops the flight animation at 60 ms per frame.
        this.move.animate(60, true);
        this.attachChild(move);

        this.die = new Sprite(0, 0, 17 * Main.pixelZoom, 13 * Main.pixelZoom,
            main.tm.bird_0_die, main.getVertexBufferObjectManager());
        // Hidden until update() reaches DIEING.
        this.die.setVisible(false);
        this.attachChild(die);

        this.soundStep = (int) (Math.random() * 350);

        this.setStartPosition();
    }

    /**
     * Places the bird on the lower line: 200*pixelZoom when pixelZoom is 4, otherwise
     * 160*pixelZoom. Its x is random from -15*pixelZoom up to CAMERA_WIDTH - 15*pixelZoom; for
     * example, width 1280 and zoom 4 give x in [-60, 1220). The start heading lies in [-1.5π,
     * -0.5π), where cos is never positive, so the bird first moves toward smaller y.
     */
    private void setStartPosition() {
        setPosition(
            (float) (Math.random() * m.CAMERA_WIDTH / Main.pixelZoom - 15) * Main.pixelZoom,
            (Main.pixelZoom == 4 ? 200 : 160) * Main.pixelZoom);
        direction = (float) (Math.random() * Math.PI - 3.0 / 2 * Math.PI);
        updateRotation();
    }

    @Override
    public void update() {
        if (status == BirdStatus.LIVE) {

            float moveToX = this.getX();
            float moveToY = this.getY();
            // The step per tick is (speed + 2) + 2 * m.difficult; with speed 1 and difficult 0
            // that is 3 units along the heading.
            moveToX += Math.sin(direction)
                * ((speed + 2) + 2 * m.difficult);
            moveToY += Math.cos(direction)
                * ((speed + 2) + 2 * m.difficult);
            this.setPosition(moveToX, moveToY);
            // Each bounce picks a random heading whose sine or cosine sign points back inside. [0,
            // π) moves toward larger x and [-π, 0) toward smaller x; [-π/2, π/2) moves toward
            // larger y and [-1.5π, -0.5π) toward smaller y.
            if (moveToX < 0) {
                direction = (float) (Math.random() * Math.PI);
                this.updateRotation();
            } else if (moveToX > m.CAMERA_WIDTH - 15 * Main.pixelZoom) {
                direction = (float) (Math.random() * Math.PI - Math.PI);
                this.updateRotation();
            }
            // This is checked separately from x, so at a corner the y rule overwrites the heading
            // just chosen.
            if (moveToY < 0) {
                direction = (float) (Math.random() * Math.PI - Math.PI / 2);
                this.updateRotation();
            } else if (moveToY > (Main.pixelZoom == 4 ? 200 : 160) * Main.pixelZoom) {
                direction = (float) (Math.random() * Math.PI - 3.0 / 2 * Math.PI);
                this.updateRotation();
            }

            timeToEscape--;
            if (timeToEscape <= 0 && m.gameMode != Main.GameMode.BIRDS100) {
                status = BirdStatus.ESCAPING;
            }
        } else if (status == BirdStatus.ESCAPING) {
            // An escaping bird keeps its last heading and no longer bounces, so it leaves through
            // whichever edge it reaches.
            float moveToX = this.getX();
            float moveToY = this.getY();
            moveToX += Math.sin(direction)
                * ((speed + 2) + 2 * m.difficult);
            moveToY += Math.cos(direction)
                * ((speed + 2) + 2 * m.difficult);
            this.setPosition(moveToX, moveToY);
            // The removal bounds lie outside the bounce area: 15*pixelZoom past the left and top
            // edges, and 240 (zoom 4) or 200 times pixelZoom at the bottom.
            if (this.getX() > m.CAMERA_WIDTH) {
                m.actm.remove(this);
            } else if (this.getX() < -15 * Main.pixelZoom) {
                m.actm.remove(this);
            } else if (this.getY() > (Main.pixelZoom == 4 ? 240 : 200) * Main.pixelZoom) {
                m.actm.remove(this);
            } else if (this.getY() < -15 * Main.pixelZoom) {
                m.actm.remove(this);
            }
        } else if (status == BirdStatus.DIEING) {

            move.setVisible(false);
            die.setVisible(true);
            // After timeToDie ticks (70 by default) the bird turns to DIE and its die sprite takes
            // a quarter turn, the side chosen by its horizontal flip.
            timeToDie--;
            if (timeToDie <= 0) {
                status = BirdStatus.DIE;
                if (die.isFlippedHorizontal()) {
                    die.setRotation(-90);
                } else {
                    die.setRotation(90);
                }
            }
        } else if (status == BirdStatus.DIE) {
            // Falls 6 units per tick; the same bounds as in ESCAPING decide when it is removed.
            this.setPosition(this.getX(), this.getY() + 6);
            if (this.getX() > m.CAMERA_WIDTH) {
                m.actm.remove(this);
            } else if (this.getX() < -15 * Main.pixelZoom) {
                m.actm.remove(this);
            } else if (this.getY() > (Main.pixelZoom == 4 ? 240 : 200) * Main.pixelZoom) {
                m.actm.remove(this);
            } else if (this.getY() < -15 * Main.pixelZoom) {
                m.actm.remove(this);
            }
        }

        if (status == BirdStatus.LIVE || status == BirdStatus.ESCAPING) {
            // When the counter drops below zero the bird calls and the counter resets to 300..649
            // ticks. A LIVE bird also takes a fresh heading in [-π, π).
            soundStep--;
            if (soundStep < 0) {
                m.sudm.playBird();
                soundStep = (int) (300 + Math.random() * 350);
                if (status == BirdStatus.LIVE) {
                    direction = (float) (Math.random() * Math.PI * 2 - Math.PI);
                    this.updateRotation();
                }
            }
        }
    }

    /**
     * Converts the heading to a sprite angle, deg = direction/π*180, flipping the sprites when the
     * heading lies in (-π, 0), where sin < 0. Flipped sprites use 360 - deg - 90 and others use
     * 360 - deg + 90. For example, π/2 gives 360 unflipped, -π/2 gives 360 flipped, and 0 gives
     * 450, i.e. 90.
     */
    private void updateRotation() {
        if (direction < 0 && direction > -Math.PI) {
            move.setFlippedHorizontal(true);
            move.setRotation(360 - (float) (direction / Math.PI) * 180 - 90);
            die.setFlippedHorizontal(true);
            die.setRotation(360 - (float) (direction / Math.PI) * 180 - 90);
            // Null on tablets, where no touch rectangle is created.
            if (this.phoneTouchArea != null) {
                this.phoneTouchArea.setRotation(360 - (float) (direction / Math.PI) * 180 - 90);
            }
        } else {
            move.setFlippedHorizontal(false);
            move.setRotation(360 - (float) (direction / Math.PI) * 180 + 90);
            die.setFlippedHorizontal(false);
            die.setRotation(360 - (float) (direction / Math.PI) * 180 + 90);
            if (this.phoneTouchArea != null) {
                this.phoneTouchArea.setRotation(360 - (float) (direction / Math.PI) * 180 + 90);
            }
        }
    }

    /**
     * Each call removes one health point; with the default health of 1 the first hit kills. A kill
     * switches to DIEING, bumps both kill counters, calls m.hm.game.update() and plays the pain
     * sound, and the status guard in the touch handlers then blocks repeat hits.
     */
    public void hit() {
        health--;
        if (health <= 0) {
            status = BirdStatus.DIEING;
            m.killBird++;
            m.allKillBird++;
            m.hm.game.update();
            m.sudm.playBirdPain();
        }
    }
}
