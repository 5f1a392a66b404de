/*
 * Mutable pair of float coordinates, defaulting to the origin.
 */
package com.ds.birdhunt;

public class VectorFH {
    public float x = 0.0f;
    public float y = 0.0f;

    public VectorFH() {
    }

    public VectorFH(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
