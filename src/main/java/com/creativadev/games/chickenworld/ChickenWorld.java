package com.creativadev.games.chickenworld;

import com.badlogic.gdx.ApplicationAdapter;

// the game's core; its screens and art are not part of this project
public class ChickenWorld extends ApplicationAdapter {
	public final IHandler handler;

	/**
	 * Keeps the handler as given, with no null check.
	 */
	public ChickenWorld(IHandler handler) {
		this.handler = handler;
	}
}
