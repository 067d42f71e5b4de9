package com.mitevik;

import javax.microedition.lcdui.Graphics;

/**
 * Callbacks for one screen: drawing, timed updates, show and hide, interruptions, and input.
 */
public interface IScreen {
	public void paint(Graphics g);
	/**
	 * lastRunLength is the time elapsed since the previous update.
	 */
	public void update(long lastRunLength);
	public void beforeShow(); // before on, step on
	public void afterHide(); // after on , step out 
	public void beforeInterruption();
	public void afterInterruption();
	
	public void pointerReleased(int x, int y);
	public void pointerPressed(int x, int y);
	public void pointerDragged(int x, int y);
		
	public void keyReleased(int keyCode);
	public void keyPressed(int keyCode);	
	
}
