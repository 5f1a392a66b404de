/*
 * Empty layer; the constructor ignores its argument and adds nothing.
 */
package com.ds.birdhunt.map;

import com.ds.birdhunt.Main;

import org.andengine.entity.Entity;

public class LayDog0 extends Entity
{
	public LayDog0(Main m)
	{
	}	
}
