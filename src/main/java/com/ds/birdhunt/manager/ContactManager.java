/*
 * Holds only the shared game reference and adds no behaviour.
 */
package com.ds.birdhunt.manager;

import com.ds.birdhunt.Main;

public class ContactManager extends Manager{

	public ContactManager(Main m) {
		super(m);
	}
}
