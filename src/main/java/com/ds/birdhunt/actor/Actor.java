/*
 * Base scene entity giving each actor the shared Main and an empty per-tick update() hook.
 */
package com.ds.birdhunt.actor;

import com.ds.birdhunt.Main;

import org.andengine.entity.Entity;

public class Actor extends Entity {
    public Main m;

    public Actor(Main main) {
        super();
        this.m = main;
    }

    public void update() {

    }

}
