/*
 * MIDlet entry point: the constructor records the singleton and registers the screen resolutions
 * with the Android MIDlet host. startApp creates or resumes the game canvas and shows it, pauseApp
 * notifies it, and quitApp stops sound and ends the app through the singleton.
 */
package com.mitevik;

import inlogic.android.app.InlogicMidletActivity;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Main MIDlet class; create the main canvas for the game
 */
public class X extends MIDlet  {


	
	//	Midlet singleton
	public static X singleton = null;

	//	Main canvas for the game
	public static MainCanvas mainCanvas = null;


	public X(){
		// quitApp reaches the running instance only through this static field.
		singleton = this;
		
		// Host packages whose name contains ".nook" turn off the wake lock.
		if(InlogicMidletActivity.DEFAULT_ACTIVITY.getPackageName().contains(".nook")) {
			InlogicMidletActivity.bDisableWakeLock = true;
		}
		InlogicMidletActivity.addSupportedResolution(240, 320);
		InlogicMidletActivity.addSupportedResolution(240, 400);
		InlogicMidletActivity.addSupportedResolution(320, 480);
		InlogicMidletActivity.addSupportedResolution(480, 640);
		InlogicMidletActivity.addSupportedResolution(480, 800);
		InlogicMidletActivity.addSupportedResolution(480, 854);
		InlogicMidletActivity.addSupportedResolution(540, 960);
		InlogicMidletActivity.addSupportedResolution(600, 1024);
		InlogicMidletActivity.addSupportedResolution(640, 1024);
		InlogicMidletActivity.addSupportedResolution(720, 1280);
		InlogicMidletActivity.addSupportedResolution(800, 1280);
		InlogicMidletActivity.addSupportedResolution(900, 1440);
	}

	/**
	 * Returns the locale app property unchanged when it starts with a supported code, else "en".
	 * For example, "pt-BR" comes back as "pt-BR" and "it-IT" becomes "en".
	 */
	public static String getLangCode() {
				String strDefaultLanguage = MIDlet.DEFAULT_MIDLET.getAppProperty("locale");
				boolean bSupported = false;
				bSupported |= strDefaultLanguage.startsWith("de");
				bSupported |= strDefaultLanguage.startsWith("en");
				bSupported |= strDefaultLanguage.startsWith("es");
				bSupported |= strDefaultLanguage.startsWith("fr");
				bSupported |= strDefaultLanguage.startsWith("pt");
				if( !bSupported ) {
					strDefaultLanguage = "en";
				}
				return strDefaultLanguage;
	}
	
	protected void startApp() throws MIDletStateChangeException {
		// The first start builds the canvas; later starts after a pause only call showNotify, so
		// the existing canvas and its state are kept.
		if (mainCanvas == null){
			mainCanvas = new MainCanvas();
		}
		else{
			mainCanvas.showNotify();
		}

		Display.getDisplay(this).setCurrent(mainCanvas);
	}

	protected void pauseApp() {
		// Assumes startApp already ran, since mainCanvas is created there.
		mainCanvas.hideNotify();
	}

	public void destroyApp(boolean unconditional) {}

	/**
	 * This method is used to show a webpage
	 * @param link the web page
	 */
	public void requestLink(String link){
		// Sound is stopped before control passes to the platform; a failed request is ignored.
		MainCanvas.soundManager.Stop();
		try{
			this.platformRequest(link);
		}
		catch(Exception e) 
		{
		}
	}
	public static void quitApp(){ 
		MainCanvas.soundManager.Stop();
		// destroyApp does nothing, so notifyDestroyed is what actually ends the MIDlet.
		singleton.destroyApp(true);
		singleton.notifyDestroyed();
	}
}
