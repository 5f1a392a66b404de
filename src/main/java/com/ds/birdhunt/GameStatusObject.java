/*
 * Holds the serializable save data that GameStatus writes: experience, gold, upgrade count,
 * current map, a list of map strings and the game options.
 */
package com.ds.birdhunt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameStatusObject implements Serializable {
	/**
	 * Kept fixed so that files written earlier still deserialize into this class.
	 */
	private static final long serialVersionUID = 50000864234381001L;

	public int exp = 0;
	public int gold = 0;
	public int upgradePowers = 0;
    public int map = 1;
    public List<String> mapsList;
	public GameOptions options;

	public GameStatusObject() {
		exp = 0;
		gold = 0;
		upgradePowers = 0;
        map = 1;
        mapsList = new ArrayList<String>();
		options = new GameOptions();
	}

	/**
	 * Non-static, so each instance holds a reference to its outer object.
	 */
	public class GameOptions implements Serializable {
		private static final long serialVersionUID = 50000864234381003L;
		public String mapID = "";
		public String gameMode = "WAVES";
		public int difficult;
		public List<String> extraList = new ArrayList<String>();
	}

}
