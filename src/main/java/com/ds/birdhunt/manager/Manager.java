/*
 * Base for the managers, keeping the shared Main reference in m.
 */
package com.ds.birdhunt.manager;

import com.ds.birdhunt.Main;

public class Manager {
	protected Main m;

	public Manager(Main m) {
		this.m = m;
	}
}
