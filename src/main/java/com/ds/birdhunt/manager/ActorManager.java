/*
 * Builds the game's drawing layers once, then each frame updates the dog, map, birds and effects
 * and removes those that have finished. Removals are queued in toRemoveBirds and toRemoveEfects
 * and applied after each update loop, so remove() and removeAllActors() can run while the bird
 * list is being iterated. Each bird's touch area is chosen by m.isTablet, both when it is added
 * and when it is removed.
 */
package com.ds.birdhunt.manager;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.actor.Actor;
import com.ds.birdhunt.actor.Bird;
import com.ds.birdhunt.actor.Dog;
import com.ds.birdhunt.efect.Efect;
import com.ds.birdhunt.map.LayActors;
import com.ds.birdhunt.map.LayBackground;
import com.ds.birdhunt.map.LayDog0;
import com.ds.birdhunt.map.LayDog1;
import com.ds.birdhunt.map.LayGrass;
import com.ds.birdhunt.map.LayTree0;
import com.ds.birdhunt.map.LayTree1AndBush;
import com.ds.birdhunt.map.Map;

import java.util.ArrayList;
import java.util.List;

public class ActorManager extends Manager {

	public LayDog0 layDog0;
	public LayDog1 layDog1;
	private LayActors layActor;
	private LayTree0 layTree0;
	private LayBackground layBack;
	private LayTree1AndBush layBush;
	private LayGrass layGrass;

	public Map map;
	public Dog dog;

	public int livingBirdsOnScreen = 0;
	public List<Bird> birds;
	public List<Bird> toRemoveBirds;

	public List<Efect> efects;
	public List<Efect> toRemoveEfects;

	public ActorManager(Main m) {
		super(m);
		map = new Map(m);
		birds = new ArrayList<>();
		toRemoveBirds = new ArrayList<>();

		efects = new ArrayList<>();
		toRemoveEfects = new ArrayList<>();

		loadMap();
	}

	/**
	 * Layers are attached back to front, because AndEngine draws children in attach order. The
	 * background is drawn first and layDog1 last, and the two dog layers sit on either side of the
	 * grass.
	 */
	private void loadMap() {
		layBack = new LayBackground(m);
		m.mScene.attachChild(layBack);
		layTree0 = new LayTree0(m);
		m.mScene.attachChild(layTree0);
		layActor = new LayActors(m);
		m.mScene.attachChild(layActor);
		layDog0 = new LayDog0(m);
		m.mScene.attachChild(layDog0);
		layGrass = new LayGrass(m);
		m.mScene.attachChild(layGrass);
		layBush = new LayTree1AndBush(m);
		m.mScene.attachChild(layBush);
		layDog1 = new LayDog1(m);
		m.mScene.attachChild(layDog1);

		dog = new Dog(m);
	}

	public void update() {

		dog.update();
		map.update();

		// Birds are counted before queued birds are dropped, so a bird queued this frame still
		// counts if it is live or escaping. For example, three live birds with one queued give 3
		// now and 2 on the next frame.
		int pom = 0;
		for (Bird b : birds) {
			b.update();
			if (b.status == Bird.BirdStatus.LIVE
					|| b.status == Bird.BirdStatus.ESCAPING) {
				pom++;
			}
		}
		for (Bird b : toRemoveBirds) {
			birds.remove(b);
		}

		toRemoveBirds.clear();

		livingBirdsOnScreen = pom;

		for (Efect e : efects) {
			e.update();
			// Finished effects are collected and dropped after the loop, because removing from
			// efects inside its own for-each would throw ConcurrentModificationException.
			if (e.isDeat) {
				toRemoveEfects.add(e);
			}
		}
		for (Efect e : toRemoveEfects) {
			efects.remove(e);
			layDog1.detachChild(e);
		}
		toRemoveEfects.clear();
	}

	public void addEfect(Efect e) {
		efects.add(e);
		// Effects hang on layDog1, the last layer attached, so they draw above every actor and
		// layer.
		layDog1.attachChild(e);
	}

	/**
	 * Tablets register the bird's move area and phones its phoneTouchArea. remove() picks the same
	 * area from m.isTablet, so that flag must not change while birds exist.
	 */
	public void addBird(Bird b) {
		birds.add(b);
		layActor.attachChild(b);
		if (m.isTablet) {
			m.mScene.registerTouchArea(b.move);
		} else {
			m.mScene.registerTouchArea(b.phoneTouchArea);
		}

	}

	public void remove(Actor a) {
		layActor.detachChild(a);
		if (a instanceof Bird) {
			toRemoveBirds.add((Bird) a);
			m.mScene.unregisterTouchArea(m.isTablet ? ((Bird) a).move : ((Bird) a).phoneTouchArea);
		}
	}

	/**
	 * Birds are only queued here; the birds list keeps them until the next update().
	 */
	public void removeAllActors() {
		for (Bird b : birds) {
			toRemoveBirds.add(b);
			layActor.detachChild(b);
			m.mScene.unregisterTouchArea(m.isTablet ? b.move : b.phoneTouchArea);
		}
	}
}
