/*
 * Base effect entity with a dead flag and an empty update hook.
 */
package com.ds.birdhunt.efect;

import com.ds.birdhunt.Main;

import org.andengine.entity.Entity;

public class Efect extends Entity
{
	protected Main m;
	public boolean isDeat = false;
	
	public Efect(Main m)
	{
		this.m = m;
	}
	
	public void update()
	{
		
	}

}
