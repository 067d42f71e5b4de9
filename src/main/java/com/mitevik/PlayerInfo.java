/*
 * Holds the player's profile in static fields: balance in cents, experience points, per-game
 * statistics and tutorial flags. Points map to a level from 0 to 25 through fixed thresholds, and
 * the level in turn sets the luck percent, talisman ID and how far the balance may go below zero.
 * takeMoney checks that overdraft limit, addPoints reports level changes, and overdraftPenalty
 * resets the balance while lowering the level by five, or to 0. The remaining methods format cents
 * and times as display text, reusing one shared StringBuffer.
 */
package com.mitevik;

public class PlayerInfo {

    public static String sPlayerName = "Player";
    /**
     * Starts at 100000 cents, i.e. $1000.00.
     */
    public static int iBalance = 100000; //NA CENTAVOS
    public static int iPoints = 0;
    public static boolean isNewLevel = false;
    //stats
    public static int iPokerGamesPlayed = 0, iPokerWins = 0, iPokerLost = 0, iPokerBiggestWin = 0, iPokerHighestWager = 0;
    public static long iPokerTimePlayed = 0;
    public static boolean bPokerTutorial1 = true, bPokerTutorial2 = true, bPokerTutorial3 = true;
    //bj stats
    public static int iBJGamesPlayed = 0, iBJWins = 0, iBJLost = 0, iBJSplit = 0, iBJBiggestWin = 0, iBJHighestWager = 0;
    public static long iBJTimePlayed = 0;
    public static boolean bBJTutorial1 = true, bBJTutorial2 = true, bBJTutorial3 = true;
    //roulette stats
    public static int iRouletteGamesPlayed = 0, iRouletteWins = 0, iRouletteBiggestWin = 0, iRouletteHighestWager = 0;
    public static long iRouletteTimePlayed = 0;
    public static boolean bRouletteTutorial1 = true, bRouletteTutorial2 = true, bRouletteTutorial3 = true;
    //slots stats
    public static int iSlotGamesPlayed = 0, iSlotWins = 0, iSlotTimesMaxed = 0, iSlotJackpotsWon = 0, iSlotBonusRounds = 0;
    public static boolean bSlotTutorial1 = true, bSlotTutorial2 = true;

    /**
     * Cached balance string, rebuilt by getBalance() when iBalance changes,
     * example: "$ 100.00", or "$ -50.45"
     */
    static String strBalance = null;
    /**
     * Balance that strBalance was built from; strBalance being null forces the first build even
     * when this matches.
     */
    static int lastBalance = 0;

    /**
     * Balance is held in cents, and the text is rebuilt only when the balance changes. Example:
     * 100000 gives "$ 1000.00". For -5045 it gives "$ -50.45", and for -45 "$ -0.45".
     */
    public static String getBalance() {
        if (strBalance == null || lastBalance != iBalance) {
            strBalance = "$ ";
            strBalance += (iBalance < 0 ? "-" : "") + Integer.toString(Math.abs(iBalance / 100));
            strBalance += ".";
            if (Math.abs(iBalance % 100) < 10) {
                strBalance += "0";
            }
            if (iBalance < 0) {
                // Java's remainder keeps the sign of the dividend (-5045 % 100 is -45), so the
                // balance is negated first to get positive cents.
                strBalance += Integer.toString((-iBalance) % 100);
            } else {
                strBalance += Integer.toString(iBalance % 100);
            }
            lastBalance = iBalance;
        }
        return strBalance;
    }
    static StringBuffer sb = new StringBuffer();

//given a value in cents returns a string for display to the user, formatted
//with a dollar sign $ and 2 decimals eg. " $9.01"
    public static String getCashString(int value) {
        // The shared buffer is cleared first, and toString copies the result out before the next
        // call reuses the buffer.
        sb.setLength(0);
        sb.append(" $");
        sb.append(value < 0 ? "-" : "").append(Math.abs(value / 100));
        sb.append(".");
        if (Math.abs(value % 100) < 10) {
            sb.append("0");
        }
        if (value < 0) {
            // Same sign handling as getBalance: -7 gives " $-0.07".
            sb.append((-value) % 100);
        } else {
            sb.append(value % 100);
        }
        return sb.toString();
    }

    static int min = 0, hr = 0;

    public static String getTimeString(long time) {
        // time is treated as seconds: 7325 gives 122 minutes, hence 2 hours and 2 minutes, "2hr
        // 2mins".
        min = (int) (time / 60);
        hr = min / 60;
        min = min % 60;
        sb.setLength(0);
        sb.append(hr);
        sb.append("hr ");
        sb.append(min);
        sb.append("mins");
        return sb.toString();
    }

    public static int getIntBalance() {
        // Whole dollars, truncated toward zero: -5045 cents gives -50.
        return iBalance / 100;
    }

    public static int getPoints() {
        return iPoints;
    }

    public static void setPoints(int i) {
        iPoints = i;
    }

    public static boolean addPoints(int add) {
        // Points are added only while the balance is positive; the result is true when the level
        // changed, as going from 95 to 105 points moves level 1 to 2.
        int currLevel = getLevel();
        if (iBalance > 0) {
            iPoints += add;
        }
        if (currLevel != getLevel()) {
            return true;
        } else {
            return false;
        }
    }

//called when user receives money; adds the amount to the balance.
    public static void addMoney(int amount) {
        Resources.tr("adding money :"+amount);
        iBalance += amount;
    }
//takes the amount if the balance stays within the overdraft limit,
//otherwise takes nothing and returns false.
    public static boolean takeMoney(int amount) {
       boolean result = false;
        // getMaxOverdraft is negative, so this reads balance + level × 100000 ≥ amount. At level 2
        // with a balance of 50000, 240000 may be taken, leaving -190000; at level 0 the balance
        // cannot go below zero.
        if (iBalance - (PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel())) >= amount) {
           iBalance -= amount;
           result = true;
        }
       return result;
    }

    //determines the player level from points
    public static int getLevel() {
        // Thresholds are checked from the highest down, so the first match wins: 5200 points gives
        // level 10, and anything under 5 gives 0.
        return iPoints >= 50000 ? 25
        : iPoints >= 45000 ? 24
        : iPoints >= 40000 ? 23
        : iPoints >= 35000 ? 22
        : iPoints >= 30000 ? 21
        : iPoints >= 25000 ? 20
        : iPoints >= 20000 ? 19
        : iPoints >= 17500 ? 18
        : iPoints >= 15000 ? 17
        : iPoints >= 12500 ? 16
        : iPoints >= 10000 ? 15
        : iPoints >= 9000 ? 14
        : iPoints >= 8000 ? 13
        : iPoints >= 7000 ? 12
        : iPoints >= 6000 ? 11
        : iPoints >= 5000 ? 10
        : iPoints >= 4000 ? 9
        : iPoints >= 3000 ? 8
        : iPoints >= 2000 ? 7
        : iPoints >= 1000 ? 6
        : iPoints >= 750 ? 5
        : iPoints >= 500 ? 4
        : iPoints >= 250 ? 3
        : iPoints >= 100 ? 2
        : iPoints >= 5 ? 1
        : 0;
    }

        public static int getPointsForLevel(int level) {
            // Inverse of getLevel's thresholds; any level outside 1 to 25 gives 0.
            return
                (level == 25) ? 50000
        : (level == 24) ? 45000
        : (level == 23) ? 40000
        : (level == 22) ? 35000
        : (level == 21) ? 30000
        : (level == 20) ? 25000
        : (level == 19) ? 20000
        : (level == 18) ? 17500
        : (level == 17) ? 15000
        : (level == 16) ? 12500
        : (level == 15) ? 10000
        : (level == 14) ? 9000
        : (level == 13) ? 8000
        : (level == 12) ? 7000
        : (level == 11) ? 6000
        : (level == 10) ? 5000
        : (level == 9) ? 4000
        : (level == 8) ? 3000
        : (level == 7) ? 2000
        : (level == 6) ? 1000
        : (level == 5) ? 750
        : (level == 4) ? 500
        : (level == 3) ? 250
        : (level == 2) ? 100
        : (level == 1) ? 5
        : 0;
    }

    public static int getTalismanID() {
        // Level 0 keeps -9999. From level 5 upward each pair of levels shares an ID: level 8 gives
        // 6.
        int ID = -9999;
        if (PlayerInfo.getLevel() == 1) {
            ID = 1;
        } else if (PlayerInfo.getLevel() == 2) {
            ID = 2;
        } else if (PlayerInfo.getLevel() == 3) {
            ID = 3;
        } else if (PlayerInfo.getLevel() == 4) {
            ID = 4;
        } else if (PlayerInfo.getLevel() == 5 || PlayerInfo.getLevel() == 6) {
            ID = 5;
        } else if (PlayerInfo.getLevel() == 7 || PlayerInfo.getLevel() == 8) {
            ID = 6;
        } else if (PlayerInfo.getLevel() == 9 || PlayerInfo.getLevel() == 10) {
            ID = 7;
        } else if (PlayerInfo.getLevel() == 11 || PlayerInfo.getLevel() == 12) {
            ID = 8;
        } else if (PlayerInfo.getLevel() == 13 || PlayerInfo.getLevel() == 14) {
            ID = 9;
        } else if (PlayerInfo.getLevel() == 15 || PlayerInfo.getLevel() == 16) {
            ID = 10;
        } else if (PlayerInfo.getLevel() == 17 || PlayerInfo.getLevel() == 18) {
            ID = 11;
        } else if (PlayerInfo.getLevel() == 19 || PlayerInfo.getLevel() == 20) {
            ID = 12;
        } else if (PlayerInfo.getLevel() == 21 || PlayerInfo.getLevel() == 22) {
            ID = 13;
        } else if (PlayerInfo.getLevel() == 23 || PlayerInfo.getLevel() == 24) {
            ID = 14;
        } else if (PlayerInfo.getLevel() == 25) {
            ID = 15;
        }
        return ID;
    }

    //returns the luck bonus for the given value, scaled by the current luck percent
    public static int getLuckBonus(int num) {
        // Luck percent times num over 1000: at level 25 (100) a num of 5000 gives 500, at level 1
        // (10) it gives 50; the product overflows int once num passes about 21 million at 100.
        return getLuckPercent() * num / 1000;
    }

    //luck percent for the current level
    public static int getLuckPercent() {
        // From level 5 upward values are shared in pairs, as in getTalismanID; level 0 gives 0.
        return getLevel() == 1 ? 10
        : getLevel() == 2 ? 15
        : getLevel() == 3 ? 20
        : getLevel() == 4 ? 25
        : getLevel() == 5 || getLevel() == 6 ? 30
        : getLevel() == 7 || getLevel() == 8 ? 35
        : getLevel() == 9 || getLevel() == 10 ? 40
        : getLevel() == 11 || getLevel() == 12 ? 45
        : getLevel() == 13 || getLevel() == 14 ? 50
        : getLevel() == 15 || getLevel() == 16 ? 55
        : getLevel() == 17 || getLevel() == 18 ? 60
        : getLevel() == 19 || getLevel() == 20 ? 70
        : getLevel() == 21 || getLevel() == 22 ? 80
        : getLevel() == 23 || getLevel() == 24 ? 90
        : getLevel() == 25 ? 100
        : 0;
    }

    public static int getWinPoints(int num) {
        // Highest bracket first: 75000 gives 30, anything under 2000 gives 0.
        return num >= 1000000 ? 150
        : num >= 500000 ? 100
        : num >= 100000 ? 75
        : num >= 50000 ? 30
        : num >= 20000 ? 10
        : num >= 10000 ? 5
        : num >= 5000 ? 2
        : num >= 2000 ? 1
        : 0;
    }

    public static void overdraftPenalty() {
        //balance is reset and the player drops 5 levels (or to 0 points)
        iBalance = 100000;
        // Above level 5, points drop in steps of 5 until the level is exactly five lower: 5200
        // points at level 10 fall to 995, level 5. Every level band is at least 95 points wide, so
        // a step of 5 cannot jump past the target.
        if (getLevel() > 5) {
            int tempLevel = getLevel();
            while (getLevel() != tempLevel - 5) {
                iPoints -= 5;
            }
        } else {
            iPoints = 0;
        }
    }

    public static int getMaxOverdraft(int level) {
        // Level 3 gives -300000 cents, a limit $3000.00 below zero.
        return -(level * 100000);
    }
}
