package com.mitevik;

import javax.microedition.lcdui.Graphics;

/**
 * Callbacks for one screen: drawing, timed updates, show and hide, interruptions, and input.
 */
public interface IScreen {
	public void paint(Graphics g);
	/**
	 * delta is the time elapsed since the previous update.
	 */
	public void update(long delta);
	public void beforeShow(); // before on, step on
	public void afterHide(); // after on , step out 
	public void beforeInteruption();
	public void afterInteruption();
	
	public void pointerReleased(int x, int y);
	public void pointerPressed(int x, int y);
	public void pointerDragged(int x, int y);
		
	public void keyReleased(int keyCode);
	public void keyPressed(int keyCode);	
	
}
