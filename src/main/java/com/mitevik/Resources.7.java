package com.mitevik;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Resources
{
	public static String graphicsBaseDir="/";
	public static int textMargin;
	public static int textOffset;
	public static StringBuffer sb1=new StringBuffer();
	public static StringBuffer sb2=new StringBuffer();

	
	public static int tutTextX;
	public static int tutTextY;
	public static int tutTextW;
	public static int tutTextH;
	public static int tutTableX;
	public static int tutTableY;
	public static int tutTableW;
	public static int tutTableH;
	
	public static PreparedText preparedText;
	public static PreparedText preparedText2;
	public static Rectangle rectText;
	public static Sprite sprInfoBG;
	public static int lineWidth;
	
	public static Sprite[] resSprs=new Sprite[231];
	public static GFont[] resGFonts=new GFont[12];
	
	
	public static void prepareProfile()
	{
		// Only font 1 is loaded on demand. Font 0 and resSprs[3] must already be loaded before
		// this runs.
		if(resGFonts[1]==null)
			loadGFont(1);
		Sprite sprArrows=resSprs[3];
		
		// Values scale against a 240-pixel-wide screen. A width of 240 gives lineWidth 2 and
		// textMargin 10, and 176 gives 1 and 7. Below 120 the line width would be 0, so it is
		// clamped to 1.
		lineWidth=2*MainCanvas.WIDTH/240;
		textMargin=10*MainCanvas.WIDTH/240;
		if(lineWidth<1)
			lineWidth=1;
		// The division comes first, so a width of 176 gives a table of 17*8=136 starting at x=17.
		tutTableW=MainCanvas.WIDTH/10*8;
		tutTableX=MainCanvas.WIDTH/10;
		tutTableH=2*(MainCanvas.HEIGHT/3);
		// The table is centred vertically in the space above the bottom bar.
		tutTableY=(MainCanvas.HEIGHT-getBottomBarH()-tutTableH)>>1;
		
		textOffset=resGFonts[0].getHeight()>>2;
		// The text width leaves room for three text offsets and the arrow sprite: left padding,
		// the gap before the scroll bar, and space after it. paintScroll draws at
		// getRight()+textOffset to match.
		tutTextW=tutTableW-3*textOffset-sprArrows.getWidth();
		tutTextX=tutTableX+textOffset;
		tutTextH=tutTableH-(textOffset<<1);
		tutTextY=tutTableY+textOffset;
		
		rectText=new Rectangle(tutTextX,tutTextY,tutTextW,tutTextH);
		
		
		String cLuckOffset=getCenteredTextOffset(MainCanvas.texts.getString("LUCK"),tutTextW,resGFonts[1]);
		String cPokerOffset=getCenteredTextOffset(MainCanvas.texts.getString("POKER"),tutTextW,resGFonts[1]);
		String cBJOffset=getCenteredTextOffset(MainCanvas.texts.getString("BLACKJACK"),tutTextW,resGFonts[1]);
		String cRouletteOffset=getCenteredTextOffset(MainCanvas.texts.getString("ROULETTE"),tutTextW,resGFonts[1]);
		String cSlotOffset=getCenteredTextOffset(MainCanvas.texts.getString("SLOT_MACHINES"),tutTextW,resGFonts[1]);
		

		String sSpace="     ";
		if(MainCanvas.WIDTH<240)
			sSpace="  ";
		String sSpaceN="\n"+sSpace;
		sb1.setLength(0);
		sb2.setLength(0);
		
		// sb1 holds the labels and sb2 the values. Every newline in one buffer is matched by one
		// in the other so that row n of both texts lines up. A line added to only one buffer
		// shifts every later value against its label.
		sb1.append("\n");
		sb2.append("\n");
		
		//Luck Level
		sb1.append("\n");		
		sb1.append(cLuckOffset);
		
		sb1.append(MainCanvas.texts.getString("LUCK"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("LUCK_LEVEL"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.getLevel());
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("LUCK_POINTS"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.getPoints());
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		//Overdraft
		sb1.append(MainCanvas.texts.getString("OVERDRAFT"));
		sb1.append(":");
		sb2.append("\n");
		// The limit is negated and divided by 100 before display, so a value of -50000 shows as
		// 500.
		sb2.append(-PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel())/100);
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");
		
		
		//Poker
		sb1.append("\n");
		sb2.append("\n");
		sb1.append("\n");
		sb1.append(cPokerOffset);
		sb1.append(MainCanvas.texts.getString("POKER"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerGamesPlayed);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_WON"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerWins);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_LOST"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerLost);
		sb2.append(sSpace);

		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("BIGGEST_WIN"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerBiggestWin);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HIGHEST_WAGER"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerHighestWager);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("TIME_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		
		sb2.append(PlayerInfo.getTimeString(PlayerInfo.iPokerTimePlayed));
		
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");
		
		
		//Blackjack
		sb1.append("\n");
		sb2.append("\n");
		sb1.append("\n");
		sb1.append(cBJOffset);
		sb1.append(MainCanvas.texts.getString("BLACKJACK"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HANDS_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJGamesPlayed);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HANDS_WON"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJWins);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HANDS_LOST"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJLost);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HANDS_SPLIT"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJSplit);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("BIGGEST_WIN"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJBiggestWin);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HIGHEST_WAGER"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJHighestWager);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("TIME_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		
		sb2.append(PlayerInfo.getTimeString(PlayerInfo.iBJTimePlayed));
		
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");		
		
		//Roulette
		sb1.append("\n");
		sb2.append("\n");		
		sb1.append("\n");
		sb1.append(cRouletteOffset);
		sb1.append(MainCanvas.texts.getString("ROULETTE"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iRouletteGamesPlayed);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("WINS"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iRouletteWins);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("BIGGEST_WIN"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iRouletteBiggestWin);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HIGHEST_WAGER"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iRouletteHighestWager);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("TIME_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		
		sb2.append(PlayerInfo.getTimeString(PlayerInfo.iRouletteTimePlayed));
		
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");
		
		
		//Slot Machines
		sb1.append("\n");
		sb2.append("\n");		
		sb1.append("\n");
		sb1.append(cSlotOffset);
		sb1.append(MainCanvas.texts.getString("SLOT_MACHINES"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iSlotGamesPlayed);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("WINS"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iSlotWins);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("TIMES_MAXED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iSlotTimesMaxed);
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");
		
		preparedText=new PreparedText(resGFonts[1]);
		// Both texts are wrapped with the same font and width so their line heights agree.
		preparedText.prepareText(sb1.toString().toUpperCase(),tutTextW);
		
		preparedText2=new PreparedText(resGFonts[1]);
		preparedText2.prepareText(sb2.toString().toUpperCase(),tutTextW);
		
	}
	/**
	 * prepareProfile must have run first, since it sets preparedText, rectText and the table
	 * bounds. The background image is loaded once and cut into 3x3 frames.
	 */
	public static void paintDialog(Graphics g)
	{
		if(sprInfoBG==null)
			sprInfoBG=createSprite(createImage(graphicsBaseDir+"ip.png"),3,3);
		paintTableBG(tutTableX,tutTableY,tutTableW,tutTableH,sprInfoBG,0xbd7ded,g);
		preparedText.drawText(g,rectText,Graphics.TOP|Graphics.LEFT);
		// The scroll bar is drawn only when the text is taller than its rectangle.
		if(preparedText.getTextHeight()>rectText.height)
			paintScroll(g,rectText.getRight()+textOffset,rectText.y);
	}
	public static void paintDialog(Graphics g,int anchor)
	{
		if(sprInfoBG==null)
			sprInfoBG=createSprite(createImage(graphicsBaseDir+"ip.png"),3,3);
		paintTableBG(tutTableX,tutTableY,tutTableW,tutTableH,sprInfoBG,0xbd7ded,g);
		preparedText.drawText(g,rectText,anchor);
		if(preparedText.getTextHeight()>rectText.height)
			paintScroll(g,rectText.getRight()+textOffset,rectText.y);
	}
	/**
	 * This reads rectText for the bottom arrow and the track height, so it fits only the dialog
	 * text rectangle. Frame 1 is drawn at the top and frame 0 at the bottom.
	 */
	public static void paintScroll(Graphics g,int x, int y)
	{
		Sprite sprArrows=resSprs[3];
		int h;
		
		int scrollTabHeight;
		int scrollTabY;
		
		sprArrows.setFrame(1);
		sprArrows.setPosition(x,y);
		sprArrows.paint(g);
		
		sprArrows.setFrame(0);
		sprArrows.setPosition(x,rectText.getBottom()-sprArrows.getHeight());
		sprArrows.paint(g);
		
		y+=sprArrows.getHeight()+lineWidth;
		h=rectText.height-(sprArrows.getHeight()<<1)-(lineWidth<<1);
		int w=sprArrows.getWidth();
		g.setColor(0x6e35a0);
		
		// The tab is half the track minus one line width.
		scrollTabHeight=(h>>1)-lineWidth;
		
		// Nested rectangles, each inset by one pixel, build a border lineWidth pixels thick.
		for(int i=0;i<lineWidth;i++)
		{
			g.drawRect(x+i,y+i,w-(i<<1)-1,h-(i<<1)-1);
		}
		
		int textDifference=preparedText.getTextHeight()-rectText.height;
		
		// slider position is proportional to the current scroll offset
		if(textDifference>0)
		{
			// The tab moves over the track height minus the tab and both insets, in proportion to
			// the scroll offset. With h=100 and lineWidth=2 the tab is 48 and its travel is 48, so
			// an offset of 30 out of a 60-pixel overflow puts it at 24. The guard above keeps
			// textDifference from being zero here.
			scrollTabY=(preparedText.getTextOffsetY()*(h-scrollTabHeight-(lineWidth<<1)))/textDifference;
			g.fillRect(x,y+lineWidth+scrollTabY,sprArrows.getWidth(),scrollTabHeight);
		}
	}
	/**
	 * Nine-slice tiling: frames 0 to 8 run row by row over a 3x3 grid. Later checks override
	 * earlier ones, so the last row wins over the middle rows and the right column wins over the
	 * middle column. With partsX of 1 the single column uses the right-edge frames.
	 */
	public static void paintTableBG(int partsX, int partsY,int iPosX,int iPosY,Graphics g, Sprite spr) 
	{
		int buttonFrame=0;

		for(int i=0;i<partsY;i++)
		{
			for(int j=0;j<partsX;j++)
			{
				
                /** Left */
                if(j==0){
                        if(i>0)
                                buttonFrame=3;

                        if(i==(partsY-1))
                                buttonFrame=6; 
                }

                /** Middle */
                if(j>0){
                        if(i==0)
                        	buttonFrame=1; 
                        if(i>0)
                                buttonFrame=4;

                        if(i==(partsY-1))
                                buttonFrame=7;
                }

                /** Right */
                if(j==(partsX-1)){
                        if(i==0)
                        	buttonFrame=2; 
                        if(i>0)
                                buttonFrame=5;

                        if(i==(partsY-1))
                                buttonFrame=8;
                }

				spr.setFrame(buttonFrame);
				// Each tile is placed at its grid position times the sprite size.
				spr.setPosition(spr.getWidth()*j+iPosX, spr.getHeight()*i+iPosY);

				spr.paint(g);
			}
		}
	}
}
