package com.lanviza.ForU.ui.view.face;

/**
 * One cell of the emoji grid: a drawable id (0 for a blank cell) and its token, e.g. "[得意]".
 */
public class FaceEmoji {
	private int id;
	private String character;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCharacter() {
		return character;
	}

	public void setCharacter(String character) {
		this.character = character;
	}
}
