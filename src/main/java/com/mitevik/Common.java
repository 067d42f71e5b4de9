/*
 * Formats numbers for display: seconds become a clock string and scores get their thousands
 * separated by spaces, while the trace overloads print to standard output.
 */
package com.mitevik;

public class Common {

	// ///////////////////////////////////////////////////////////////////////
	// vraci string pro casovani
	public static String secToTime(int sec){
		String time="";
		// Hours appear only when non-zero and are not padded, while minutes and seconds always get
		// two digits: 3725 gives 1:02:05 and 59 gives 00:59.
		int hour=sec/3600;
		if(hour>0)
		{
			time=hour+":";
		}
		int min=(sec%3600)/60;
		if(min>9)
		{
			time+=min+":";
		}
		else if(min>0)
		{
			time+="0"+min+":";
		}
		else
			time+="00:";
		int secs=sec%60;
		if(secs>9)
		{
			time+=secs+"";
		}
		else if(secs>0)
		{
			time+="0"+secs;
		}
		else
			time+="00";
		return time;
	}
	// ///////////////////////////////////////////////////////////////////////
	// vraci string pro zobrazeni score
	public static String scoreToString( int score )
	{
		StringBuffer b = new StringBuffer();
		// Peels off three digits per pass and zero-pads each group: 1002003 yields the groups 003
		// and 002, then the leading 1, giving 1 002 003. Scores below 1000, including negatives,
		// skip the loop.
		while( score >= 1000 )
		{
			if( (score % 1000) == 0 )
			{
				b.insert( 0, " 000" );
			}
			else if( ((score) % 1000) < 10 )
			{
				b.insert( 0, ((score) % 1000) ).insert( 0, " 00" );
			}
			else if( ((score) % 1000) < 100 )
			{
				b.insert( 0, ((score) % 1000) ).insert( 0, " 0" );
			}
			else
			{
				b.insert( 0, ((score) % 1000) ).insert( 0, ' ' );
			}
			score = score / 1000;
		}
		b.insert( 0, score );
		return b.toString();
	}

	// ///////////////////////////////////////////////////////////////////////
	
	public static void trace(String str){
		System.out.println(str);
	}
	
	public static void trace(int i){
		System.out.println(i);
	}
	
	public static void trace(boolean b){
		System.out.println(b);
	}
}
