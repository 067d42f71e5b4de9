package com.mitevik;

import javax.microedition.lcdui.Canvas;

/**
 * Static class handling pressing and releasing keys
 * and keys actions. In only one place you can specify which
 * key generates which action.
 * 
 */
public class Keys
{	
	// ---------------------------------------
	// digital key codes
	public static final int KEY_NUM0_CODE = 7;
	public static final int KEY_NUM1_CODE = 8;
	public static final int KEY_NUM2_CODE = 9;
	public static final int KEY_NUM3_CODE = 10;
	public static final int KEY_NUM4_CODE = 11;
	public static final int KEY_NUM5_CODE = 12;
	public static final int KEY_NUM6_CODE = 13;
	public static final int KEY_NUM7_CODE = 14;
	public static final int KEY_NUM8_CODE = 15;
	public static final int KEY_NUM9_CODE = 16;
	// ---------------------------------------
	// null virtual key
	public final static int KEY_NULL = -9999;
	/**
	 * Equal to KEY_NULL and FK_BACK_CODE, so these codes cannot be told apart.
	 */
	public final static int FK_ENTER_CODE = KEY_NULL;
	// special virtual key codes created by ourselves only for internal usage
	public final static int FK_BACK_CODE = -9999;
	public final static int FK_LEFT_CODE = -999;
	public final static int FK_CLEAR_CODE = -8;
	public final static int FK_RIGHT_CODE = -7;

	// ---------------------------------------
	// all possible game actions
	public static final int ACTION_NULL = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_DOWN = 2;
	public static final int ACTION_LEFT = 3;
	public static final int ACTION_RIGHT = 4;
	public static final int ACTION_FIRE = 5;

	// ---------------------------------------
	// here we store all pressed keys and actions
	private static final int MAX_PRESSED_ACTIONS = 4;
	/**
	 * Only two keys are tracked at once; a third press while two are held is not recorded.
	 */
	private static final int MAX_PRESSED_KEYS = 2;
	private static int allPressedActions[] = new int[MAX_PRESSED_ACTIONS];
	private static int allPressedKeys[] = new int[MAX_PRESSED_KEYS];

	// ---------------------------------------
	// canvas reference is here because of canvas.getGameAction and so on....
	public static Canvas canvas;

	// ---------------------------------------
	// resetne stisknute klavesy i veskere dle nich vygenerovane akce....
	public static void resetAllPressedKeysAndActions()
	{
		ArrayInt.resetArray( allPressedKeys );
		ArrayInt.resetArray( allPressedActions );
	}

	// ---------------------------------------
	// on key pressed put here
	public static void keyPressed( int key_code )
	{
		addPressedKey( key_code );
		addActionsByPressedKey( key_code );
	}

	// ---------------------------------------
	// on key released put her
	public static void keyReleased( int key_code )
	{
		removeReleasedKey( key_code );
		// preakumulujeme vsechny akce
		actualizeAllPressedActions();
	}

	// ---------------------------------------
	// method to check only action pressed
	public static boolean isActionPressed( int action_code )
	{
		return ArrayInt.existValue( allPressedActions, action_code );
	}

	// ///////////////////////////////////////////////////
	public static boolean isKeyPressed( int key_code )
	{
		return ArrayInt.existValue( allPressedKeys, key_code );
	}

	// ///////////////////////////////////////////////////
	public static boolean isFKLeftCode( int key_code )
	{
		// Compared by absolute value, so both -999 and 999 count as the left soft key.
		return Math.abs( key_code ) == Math.abs( FK_LEFT_CODE );
	}

	// ///////////////////////////////////////////////////
	public static boolean isFKRightCode( int key_code )
	{
		return Math.abs( key_code ) == Math.abs( FK_RIGHT_CODE );
	}

	// -------------------------------------------
	// tady se kody klaves prekladaji na akce
	public static boolean isActionGeneratedByKey( int action, int key_code )
	{
		int gameAction = KEY_NULL;
		// Soft keys and the enter code are not passed to getGameAction.
		if( !isFKLeftCode( key_code ) && !isFKRightCode( key_code ) && key_code != FK_ENTER_CODE )
		{
			gameAction = canvas.getGameAction( key_code );
		}
		// game action codes as returned by the canvas: 19 up, 20 down,
		// 21 left, 22 right, 23 fire
		switch( action )
		{
			case ACTION_LEFT:
				if( key_code == KEY_NUM4_CODE || gameAction == 21 )
				{
					return true;
				}
				break;
			case ACTION_RIGHT:
				if( key_code == KEY_NUM6_CODE || gameAction == 22 )
				{
					return true;
				}
				break;
			case ACTION_UP:
				if( key_code == KEY_NUM2_CODE || gameAction == 19 )
				{
					return true;
				}
				break;
			case ACTION_DOWN:
				if( key_code == KEY_NUM8_CODE || gameAction == 20 )
				{
					return true;
				}
				break;
			case ACTION_FIRE:
				if( key_code == KEY_NUM5_CODE || gameAction == 23 )
				{
					return true;
				}
				break;
			default:
				break;
		}
		return false;
	}

	// -------------------------------------------
	private static void addPressedKey( int key_code )
	{
		ArrayInt.addValue( allPressedKeys, key_code );
	}

	// -------------------------------------------
	private static void removeReleasedKey( int key_code )
	{
		ArrayInt.removeValue( allPressedKeys, key_code );
	}

	// -------------------------------------------
	// podle stisknute klavesy se zjisti jeji akce a pokud jiz nebyla ulozena tak i ulozi
	private static void addActionsByPressedKey( int key_code )
	{
		if( isActionGeneratedByKey( ACTION_UP, key_code ) )
		{
			ArrayInt.addUniqueValue( allPressedActions, ACTION_UP );
		}
		if( isActionGeneratedByKey( ACTION_DOWN, key_code ) )
		{
			ArrayInt.addUniqueValue( allPressedActions, ACTION_DOWN );
		}
		if( isActionGeneratedByKey( ACTION_LEFT, key_code ) )
		{
			ArrayInt.addUniqueValue( allPressedActions, ACTION_LEFT );
		}
		if( isActionGeneratedByKey( ACTION_RIGHT, key_code ) )
		{
			ArrayInt.addUniqueValue( allPressedActions, ACTION_RIGHT );
		}
		if( isActionGeneratedByKey( ACTION_FIRE, key_code ) )
		{
			ArrayInt.addUniqueValue( allPressedActions, ACTION_FIRE );
		}
	}

	// -------------------------------------------//
	// prepocita vsechny akce podle klaves, ktere jsou stale stisknute
	private static void actualizeAllPressedActions()
	{
		// Cleared first so actions from released keys do not remain.
		ArrayInt.resetArray( allPressedActions );
		for( int i = 0; i < allPressedKeys.length;++i )
		{
			if( allPressedKeys[i] != ArrayInt.INT_NULL )
			{
				addActionsByPressedKey( allPressedKeys[i] );
			}
		}
	}
}
