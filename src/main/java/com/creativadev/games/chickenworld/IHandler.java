package com.creativadev.games.chickenworld;

// the launcher's side of the game: the game sends its message codes, events and screens through it
public interface IHandler {
	/**
	 * Message codes are plain ints; the launcher tests map them to banner, ad, store and exit
	 * actions.
	 */
	void sendMessage(int msg);

	void sendEvent(String event);

	void trackScreen(String screen);
}
