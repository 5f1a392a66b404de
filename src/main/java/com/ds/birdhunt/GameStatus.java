/*
 * Keeps the player's saved progress as one GameStatusObject, read from and written to the
 * app-private file "GameStatus" with Java serialization. The constructor loads it and falls back
 * to defaults on any read failure. Callers change the object through getGameOptions and then call
 * saveGameStatus to persist it.
 */
package com.ds.birdhunt;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class GameStatus {

	private GameStatusObject status;
	private Context context;

	public GameStatus (Context context) {
		this.context = context;
		// A missing file on first launch raises IOException here, which leaves status as a fresh
		// default object.
		try (FileInputStream fis = context.openFileInput("GameStatus");
			 ObjectInputStream ois = new ObjectInputStream(fis)) {
			Object o = null;
			try {
				o = ois.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				Log.d("get game status ERROR", e.toString());
				o = new GameStatusObject();
			}

			status = (GameStatusObject) o;
		}
		catch (IOException e) {
			e.printStackTrace();
			Log.d("get game status ERROR (2)", e.toString());
			status = new GameStatusObject();
		}
	}

	public void reset () {
		status = new GameStatusObject();
		saveGameStatus();
	}

	public GameStatusObject.GameOptions getGameOptions () {
		return status.options;
	}

	public boolean saveGameStatus () {
		boolean res = false;
		try (FileOutputStream fos = context.openFileOutput("GameStatus", Context.MODE_PRIVATE);
			 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(status);
			oos.close();
			res = true;
		} catch (IOException e) {
			Log.d("save game status ERROR", e.toString());
			e.printStackTrace();
		}
		return res;
	}

}
