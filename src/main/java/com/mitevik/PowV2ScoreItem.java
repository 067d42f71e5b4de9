/*
 * Plain data record for one score entry, shared by the HTTP client and the local score store.
 */
package com.mitevik;

public class PowV2ScoreItem {
	public int powGameId;
	public String userName;
	public int scoreValue;
	public int scorePos;
	public int facebookId;
	public int googleId;
	
	public PowV2ScoreItem() {
		powGameId = 0;
		userName = "";
		scoreValue = 0;
		scorePos = 0;
		facebookId = 0;
		googleId = 0;
	}
}
