/*
 * Holds the texture index for the loading image, fixed at zero.
 */
package com.ds.birdhunt.dictionary;

public interface Tex0
{
	int LOADING_ID = 0;
}
