/*
 * Empty layer; the constructor ignores its argument and adds nothing.
 */
package com.ds.birdhunt.map;

import com.ds.birdhunt.Main;

import org.andengine.entity.Entity;

public class LayActors extends Entity
{
	
	public LayActors(Main m)
	{
	}

}
