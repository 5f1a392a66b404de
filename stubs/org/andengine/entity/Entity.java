/*
 * Keeps the entity tree in plain fields: attachChild and detachChild set both the child list and
 * the parent link. Coordinate conversion only adds up positions along the parent chain, without
 * the rotation and scale that AndEngine applies.
 */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's Entity (the engine is not served here): position, visibility, rotation,
 * scale, colour and alpha, children, parent and update handlers. It draws nothing.
 */
public class Entity {
    private float mX;
    private float mY;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate = false;
    private float mRotation = 0;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private Color mColor = Color.WHITE;
    private float mAlpha = 1;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    public void setY(final float pY) {
        this.mY = pY;
    }

    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    public float getRotation() {
        return this.mRotation;
    }

    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    public float getScaleX() {
        return this.mScaleX;
    }

    public float getScaleY() {
        return this.mScaleY;
    }

    public void setScale(final float pScale) {
        this.mScaleX = pScale;
        this.mScaleY = pScale;
    }

    public Color getColor() {
        return this.mColor;
    }

    public void setColor(final Color pColor) {
        this.mColor = pColor;
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    public Entity getParent() {
        return this.mParent;
    }

    public boolean hasParent() {
        return this.mParent != null;
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    public void attachChild(final Entity pEntity) throws IllegalStateException {
        if (pEntity.hasParent()) {
            throw new IllegalStateException("pEntity '" + pEntity.getClass().getSimpleName() + "' already has a parent!");
        }
        this.mChildren.add(pEntity);
        pEntity.mParent = this;
    }

    public boolean detachChild(final Entity pEntity) {
        if (this.mChildren.remove(pEntity)) {
            pEntity.mParent = null;
            return true;
        }
        return false;
    }

    /** This entity's point in the coordinates of its topmost ancestor (positions only). */
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        float x = pX;
        float y = pY;
        // Each entity's own position counts, including the topmost one's: a child at (10, 5) under
        // a root at (100, 50) maps local (2, 3) to (112, 58).
        for (Entity entity = this; entity != null; entity = entity.mParent) {
            x += entity.mX;
            y += entity.mY;
        }
        return new float[]{x, y};
    }

    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] origin = this.convertLocalToSceneCoordinates(0, 0);
        return new float[]{pX - origin[0], pY - origin[1]};
    }

    public boolean isIgnoreUpdate() {
        return this.mIgnoreUpdate;
    }

    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        this.mIgnoreUpdate = pIgnoreUpdate;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    /** One engine tick: nothing while updates are ignored, else the update handlers, then the children. */
    public void onUpdate(final float pSecondsElapsed) {
        if (!this.mIgnoreUpdate) {
            this.onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler updateHandler : new ArrayList<>(this.mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (final Entity child : new ArrayList<>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
