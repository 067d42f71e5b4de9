/*
 * Runs the betting and scoring of a four-seat Texas hold'em round through static state that every
 * caller shares. nextRound resets the seats and the pot. The betting calls checkOrCall,
 * betOrRaise, AllIn and fold move chips from a seat into iPot, and each one ends the round by
 * setting game_mode to GAME_END_ROUND once too few seats can still act. nextGameMode rates every
 * seat's hand and the board when the street changes. evaluation then pays out, in layers when
 * seats are all in, through findWinner, comparePlayers and makePlayerCardValues, while
 * calculatePlayerMove picks a computer seat's action by hand strength, raise size and one of five
 * playing styles.
 */
package com.mitevik.pok;

import com.mitevik.PlayerInfo;
import com.mitevik.RandomNum;
import com.mitevik.Resources;

/**
 * All members are static, so every Game instance and every caller work on one shared table; the
 * constructors only seed iBlind and iRaise.
 */
public class Game {
	/**
	 * Street order of a round. createSortedTableArray and createSortedArray map these to 0, 3, 4,
	 * 5 and 5 shown table cards, and later streets have larger values.
	 */
	public static final int GAME_START = 0;
	public static final int GAME_FLOP = 1;
	public static final int GAME_TURN = 2;
	public static final int GAME_RIVER = 3;
	public static final int GAME_END_ROUND = 4;

	/**
	 * Current street. Both sorted-array builders read it to decide how many tableCards count, and
	 * the betting calls set it to GAME_END_ROUND when the round is over.
	 */
	public static int game_mode;
	/**
	 * Set once evaluation has paid out, so a repeated call in the same round does nothing;
	 * nextRound clears it.
	 */
	public static boolean bEvaluated = false;
	/**
	 * Set by the betting calls when the round ends through folds; nextRound clears it.
	 */
	public static boolean bWinByFold = false;
	/**
	 * Size of the latest bet or raise in the current street. betOrRaise raises by at least this
	 * much when the seat owes chips, and the move methods grade it against iBlind. nextGameMode
	 * and a level compareBets set it back to 0.
	 */
	public static int iRaise = 0;
	/**
	 * Total each seat must have put in this round to stay level; a seat owes iBetPerPlayer minus
	 * its iActualBet. nextRound starts it at iBlind.
	 */
	public static int iBetPerPlayer;
	/**
	 * Blind size, set only by the int constructor. It is the unit for most bet ranges and for the
	 * raise thresholds of the move methods.
	 */
	public static int iBlind = 0;
	/**
	 * True while a bet or raise is open and not yet matched. betOrRaise and AllIn set it;
	 * compareBets and nextGameMode clear it.
	 */
	public static boolean bRaise = false;
	/**
	 * Number of valid entries in sortedCards or sortedTableCards, whichever was built last. Both
	 * builders and makePlayerCardValues overwrite it, so each check must run right after its own
	 * builder.
	 */
	private static int iShownCardsCount = 0;
	/**
	 * The five community cards in deal order. During a street only the first shown ones count, but
	 * makePlayerCardValues and selectWinCards read all five.
	 */
	public static Card[] tableCards = new Card[5];
	/**
	 * Four seats. Every loop here indexes 0 to 3 and dereferences each entry, so all four must be
	 * set, even for seats that no longer play.
	 */
	public static PokerPlayer[] players = new PokerPlayer[4];
	/**
	 * Scratch array holding one seat's hole cards plus the shown table cards, sorted ascending; it
	 * is rebuilt for each seat before that seat is checked.
	 */
	private static Card[] sortedCards = new Card[7];
	/**
	 * Scratch array holding the shown table cards, sorted by getValue; only checkTable and its
	 * three helpers read it.
	 */
	private static Card[] sortedTableCards = new Card[5];
	/**
	 * Chips in the current pot. evaluation overwrites it with each side-pot layer before calling
	 * findWinner.
	 */
	public static int iPot = 0;
	public static int iRoundNr = 0;
	/**
	 * Rating of what the visible board alone could make: 0 nothing, 3 a pair, 4 three or more in a
	 * row, 5 three or more of one suit, 6 two pairs, 7 trips, quads or a full house, 8 both a
	 * straight and a flush possibility.
	 */
	private static int iPossibleTableComb;
	/**
	 * Seat index of the current best hand while findWinner and comparePlayers scan; it keeps its
	 * last value when no seat qualifies.
	 */
	public static int iWinnerId;
	/**
	 * Bets and raises made in the current street. betOrRaise allows a new one only while this is
	 * below 2; after that it just checks or calls.
	 */
	public static int iRaiseTimes;

	public static void addToPot(int amount) {
		Game.iPot += amount;
	}

	/**
	 * Writes the static blind fields, so constructing a Game resets the blind for every caller.
	 */
	public Game(int bblind) {
		iRaise = bblind;
		iBlind = bblind;
	}

	public Game() {

	}

	/**
	 * Prepares the shared state for a new hand: iBetPerPlayer and iRaise start at iBlind, the pot
	 * is emptied, game_mode returns to GAME_START and each seat's per-round fields are cleared.
	 */
	public static void nextRound() {
		iRoundNr++;
		bEvaluated = false;
		bWinByFold = false;
		bRaise = true;
		iBetPerPlayer = iBlind;
		iPot = 0;
		iRaise = iBlind;
		game_mode = GAME_START;
		iRaiseTimes = 0;
		for (int i = 0; i < 4; i++) {
			players[i].iActualBet = 0;
			players[i].fold = false;
			players[i].active = false;
			players[i].bAllIn = false;
			players[i].bWin = false;
			players[i].iHandValue = 0;
			players[i].iLastBet = 0;
			players[i].iHighestCard = 0;
			players[i].iRoundReward = 0;
			players[i].iRaise = 0;

			// A seat left with 0 chips is marked not playing. From then on it is skipped by every
			// loop that requires playing, and the end-of-round tests count it as folded.
			if (players[i].iChips == 0) {
				players[i].playing = false;
			}
		}
		System.out.println("____________________________________________\n"
				+ "ROUND NUMBER " + iRoundNr + ":");
	}

	/**
	 * Called at a street change. It rates each playing seat and the board for whatever street
	 * game_mode names at call time, clears the per-street raise counters and resets every seat's
	 * action to ACTION_SETTING.
	 */
	public static void nextGameMode() {
		checkPlayersHands();
		iRaise = 0;
		bRaise = false;
		iRaiseTimes = 0;
		for (int i = 0; i < 4; i++) {
			players[i].iPlayerAction = PokerPlayer.ACTION_SETTING;
		}
		// checkTableStraight sets iPossibleTableComb from scratch anyway, so this zero only
		// matters if the check order in checkTable changes.
		iPossibleTableComb = 0;
		checkTable();
	}

	/**
	 * Returns true when every seat still able to act (playing, not folded, not all in) has exactly
	 * iBetPerPlayer in, and in that case also clears bRaise and iRaise. Otherwise it sets bRaise
	 * and returns false. The end-of-round tests call it only after three seats are out or all in,
	 * so its side effects happen there too.
	 */
	public static boolean compareBets() {
		boolean result = false;
		for (int i = 0; i < 4; i++) {
			// Folded, all-in and out seats are skipped. An all-in seat with less than
			// iBetPerPlayer in cannot add more, so it never holds the street open.
			if (players[i].iActualBet != iBetPerPlayer && !players[i].fold
					&& !players[i].bAllIn && players[i].playing == true) {

				bRaise = true;
				return result;
			}
		}
		bRaise = false;
		iRaise = 0;
		result = true;
		return result;
	}

	/**
	 * Rates every playing seat from its hole cards and the shown table cards, leaving iHandValue 0
	 * high card, 1 pair, 2 two pairs, 3 three of a kind, 4 straight, 5 flush, 6 full house, 7 four
	 * of a kind, 8 straight flush or 9 royal flush. Seats not playing are set to 0.
	 */
	public static void checkPlayersHands() {
		for (int i = 0; i < 4; i++) {
			players[i].iHandValue = 0;
			players[i].iHighestCard = 0;
			if (players[i].playing) {
				System.out.println("\n\n" + "________________________________________________\n" + "player: " + i);

				// Order matters: checkStraight writes the baseline sHand and iHighestCard,
				// checkDuplicates keeps a straight over pairs by testing for value 4, and
				// checkFlush needs the straight result to find a straight flush.
				createSortedArray(players[i]);
				checkStraight(players[i]);
				checkDuplicates(players[i]);
				checkFlush(players[i]);

				System.out.println(players[i].sHand);
			}
		}
	}

	/**
	 * Rates only the shown table cards into iPossibleTableComb. checkTableStraight must run first
	 * because it resets the value, and the two later checks build on it.
	 */
	public static void checkTable() {
		createSortedTableArray();
		checkTableStraight();
		checkTableDuplicates();
		checkTableFlush();

		System.out.println("possible table combination: " + iPossibleTableComb);
	}

	/**
	 * Copies the table cards shown on the current street into sortedTableCards and sorts them by
	 * getValue ascending. GAME_START leaves the count at 0, so the later table checks then see no
	 * cards.
	 */
	public static void createSortedTableArray() {
		iShownCardsCount = 0;

		if (game_mode == GAME_FLOP) {
			iShownCardsCount = 3;
		}
		if (game_mode == GAME_TURN) {
			iShownCardsCount = 4;
		}
		if (game_mode == GAME_RIVER) {
			iShownCardsCount = 5;
		}
		if (game_mode == GAME_END_ROUND) {
			iShownCardsCount = 5;
		}

		for (int i = 0; i < iShownCardsCount; i++) {
			sortedTableCards[i] = tableCards[i];
		}

		// insertion sort
		for (int i = 1; i < iShownCardsCount; ++i) {
			Card switchCard = sortedTableCards[i];

			int j = i;
			// Strict greater-than keeps equal ranks in their deal order and stops the shift at the
			// first card that is not above the one being placed.
			while (j > 0 && sortedTableCards[j - 1].getValue() > switchCard.getValue()) {
				sortedTableCards[j] = sortedTableCards[j - 1];
				--j;
			}
			sortedTableCards[j] = switchCard;
		}
	}

	// ..........................................................................
	// duplicates
	private static void checkTableDuplicates() {
		// Each of the three slots holds one repeated rank. Its count starts at 1 and gains one per
		// matching neighbour, so a pair reads 2, trips 3 and quads 4.
		int[] sameCardsCount = { 1, 1, 1 };
		int[] sameCardsValue = { -1, -1, -1 };

		// Because the cards are sorted, pairNr ends as the number of the last slot used, which
		// equals the count of distinct repeated ranks.
		int pairNr = 0;

		for (int i = 0; i < iShownCardsCount; i++) {
			for (int j = i + 1; j < iShownCardsCount; j++) {
				// Bumping i on a match moves the left card onto the matched one, so the next j
				// compares the following neighbour. With 5, 5, 5 the pairs (0,1) and (1,2) both
				// match and slot 0 reaches 3 in one pass; with 5, 5, 7, 7 the 7s go to slot 1 and
				// pairNr ends at 2.
				if (sortedTableCards[i].getValueAceModif() == sortedTableCards[j]
						.getValueAceModif()) {
					if (sameCardsValue[0] == -1
							|| sortedTableCards[i].getValueAceModif() == sameCardsValue[0]) {
						sameCardsValue[0] = sortedTableCards[i].getValueAceModif();
						sameCardsCount[0]++;
						i++;
						pairNr = 1;
					} else if (sameCardsValue[1] == -1
							|| sortedTableCards[i].getValueAceModif() == sameCardsValue[1]) {
						sameCardsValue[1] = sortedTableCards[i].getValueAceModif();
						sameCardsCount[1]++;
						i++;
						pairNr = 2;
					} else if (sameCardsValue[2] == -1
							|| sortedTableCards[i].getValueAceModif() == sameCardsValue[2]) {
						sameCardsValue[2] = sortedTableCards[i].getValueAceModif();
						sameCardsCount[2]++;
						i++;
						pairNr = 3;
					}
				}
			}
		}

		// .................................................
		// check different hands
		if (pairNr == 1) {
			// ONE PAIR
			if (sameCardsCount[0] == 2) {
				// The != 4 guards keep a straight possibility over a paired board or board trips;
				// quads and full houses replace it.
				if (iPossibleTableComb != 4) {
					iPossibleTableComb = 3;
				}
			}
			// THREE
			if (sameCardsCount[0] == 3) {
				if (iPossibleTableComb != 4) {
					iPossibleTableComb = 7;
				}
			}
			// FOUR
			if (sameCardsCount[0] == 4) {
				iPossibleTableComb = 7;
			}
		}

		// two pairs+ full house + quads
		if (pairNr == 2) {
			// TWO PAIRS
			if (sameCardsCount[0] == 2 && sameCardsCount[1] == 2) {
				if (iPossibleTableComb != 4) {
					iPossibleTableComb = 6;
				}
			}
			// four of a kind + full house
			if (sameCardsCount[0] == 4 || sameCardsCount[1] == 4) {
				iPossibleTableComb = 7;
			}
			// FULL HOUSE
			if ((sameCardsCount[0] == 2 && sameCardsCount[1] == 3)
					|| (sameCardsCount[0] == 3 && sameCardsCount[1] == 2)) {
				iPossibleTableComb = 7;
			}
		}
	}

	// ..........................................................................
	// straight
	private static void checkTableStraight() {
		// Measures the longest run of consecutive getValue ranks among the shown table cards,
		// treating 1 as an ace that may also sit above a king. Equal ranks neither extend nor
		// break a run, and a gap resets the count only while it is below 3, so a run of 3 survives
		// later gaps. Example: 9, 10, J gives a run of 3 and iPossibleTableComb 4.
		int iStraightCards = 1;
		boolean Ace = false;
		for (int i = 0; i < iShownCardsCount - 1; i++) {
			if (sortedTableCards[i].getValue() == 1) {
				Ace = true;
			}

			if (sortedTableCards[i].getValue() == sortedTableCards[i + 1].getValue() - 1) {
				iStraightCards++;
			}
			if (sortedTableCards[i].getValue() < sortedTableCards[i + 1].getValue() - 1
					&& iStraightCards < 3) {
				iStraightCards = 1;
			}
		}

		// The ace sorts first as 1. With a king on top and a run of at least two, it adds one, so
		// Q, K, A counts 3: the gap from 1 to 12 resets the run, 12 to 13 makes 2, and the ace
		// makes 3.
		if (Ace) {
			if (sortedTableCards[iShownCardsCount - 1].getValue() == 13
					&& iStraightCards >= 2) {
				iStraightCards++;
			}
		}

		// The board rating restarts here on every check, which is why checkTable calls this method
		// first.
		iPossibleTableComb = 0;
		if (iStraightCards >= 3) {
			iPossibleTableComb = 4;
		}
	}

	// ..........................................................................
	// FLUSH
	private static void checkTableFlush() {
		// Counts the shown table cards per getColNr 0 to 3. Three or more of one suit rate the
		// board 5 unless it already rates 4 or higher, and a rating of 4 becomes 8 when both a
		// straight and a flush are possible.
		int iColH = 0, iColD = 0, iColC = 0, iColS = 0;
		for (int i = 0; i < iShownCardsCount; i++) {
			if (sortedTableCards[i].getColNr() == 0) {
				iColH++;
			}
			if (sortedTableCards[i].getColNr() == 1) {
				iColD++;
			}
			if (sortedTableCards[i].getColNr() == 2) {
				iColC++;
			}
			if (sortedTableCards[i].getColNr() == 3) {
				iColS++;
			}
		}

		// FLUSH
		if (iColH >= 3 || iColD >= 3 || iColC >= 3 || iColS >= 3) {
			// A straight possibility is upgraded in the next block, and ratings 6 and 7 are left
			// as they are.
			if (iPossibleTableComb < 4) {
				iPossibleTableComb = 5;
			}
		}
		// STRAIGHT FLUSH
		if (iColH >= 3 || iColD >= 3 || iColC >= 3 || iColS >= 3) {
			if (iPossibleTableComb == 4) {
				iPossibleTableComb = 8;
			}
		}

	}

	/**
	 * Fills sortedCards with the seat's two hole cards followed by the table cards shown on the
	 * current street, then sorts them by getValue ascending. Example: on GAME_TURN it copies the 2
	 * hole cards and tableCards 0 to 3, so iShownCardsCount ends at 6.
	 */
	public static void createSortedArray(PokerPlayer player) {
		iShownCardsCount = 0;

		if (game_mode == GAME_FLOP) {
			iShownCardsCount = 3;
		}
		if (game_mode == GAME_TURN) {
			iShownCardsCount = 4;
		}
		if (game_mode == GAME_RIVER) {
			iShownCardsCount = 5;
		}
		if (game_mode == GAME_END_ROUND) {
			iShownCardsCount = 5;
		}
		// The two hole cards always count, so at GAME_START only the hole cards are rated.
		iShownCardsCount += 2;

		for (int i = 0; i < 2; i++) {
			sortedCards[i] = player.cards[i];
		}
		for (int i = 2; i < iShownCardsCount; i++) {
			sortedCards[i] = tableCards[i - 2];
		}
		System.out.print(iShownCardsCount + " cards: ");
		// Same insertion sort as for the table, ordering by getValue so an ace, valued 1, comes
		// first.
		for (int i = 1; i < iShownCardsCount; ++i) {
			Card switchCard = sortedCards[i];

			int j = i;
			while (j > 0 && sortedCards[j - 1].getValue() > switchCard.getValue()) {
				sortedCards[j] = sortedCards[j - 1];
				--j;
			}
			sortedCards[j] = switchCard;
		}
		for (int i = 0; i < iShownCardsCount; i++) {
			System.out.print(sortedCards[i].getCardString() + ", ");
		}
	}

	// ..........................................................................
	// DUPLICATES
	private static void checkDuplicates(PokerPlayer player) {
		// Finds repeated ranks by getValueAceModif among sortedCards, the same way
		// checkTableDuplicates does, and writes the pair-based hand into iHandValue, sameCards1,
		// sameCards2 and sHand. sameCards1 holds the deciding rank (the pair, the trips or the
		// higher pair), and sameCards2 holds the second rank of two pairs or a full house.
		int[] sameCardsCount = { 1, 1, 1 };
		int[] sameCardsValue = { -1, -1, -1 };

		int pairNr = 0;
		System.out.println();
		for (int i = 0; i < iShownCardsCount; i++) {
			for (int j = i + 1; j < iShownCardsCount; j++) {
				if (sortedCards[i].getValueAceModif() == sortedCards[j]
						.getValueAceModif()) {
					if (sameCardsValue[0] == -1
							|| sortedCards[i].getValueAceModif() == sameCardsValue[0]) {
						sameCardsValue[0] = sortedCards[i].getValueAceModif();
						sameCardsCount[0]++;
						i++;
						pairNr = 1;
					} else if (sameCardsValue[1] == -1
							|| sortedCards[i].getValueAceModif() == sameCardsValue[1]) {
						sameCardsValue[1] = sortedCards[i].getValueAceModif();
						sameCardsCount[1]++;
						i++;
						pairNr = 2;
					} else if (sameCardsValue[2] == -1
							|| sortedCards[i].getValueAceModif() == sameCardsValue[2]) {
						sameCardsValue[2] = sortedCards[i].getValueAceModif();
						sameCardsCount[2]++;
						i++;
						pairNr = 3;
					}
				}
			}
		}

		// .................................................
		// check different hands
		if (pairNr == 1) {
			// ONE PAIR
			if (sameCardsCount[0] == 2) {
				// A straight found earlier (4) outranks a pair, two pairs or trips, so those
				// branches leave it alone; quads and full houses below overwrite it.
				if (player.iHandValue != 4) {
					player.iHandValue = 1;
					player.sameCards1 = sameCardsValue[0];
					player.sHand = "ONE_PAIR_" + sameCardsValue[0];
				}

			}
			// THREE
			if (sameCardsCount[0] == 3) {
				if (player.iHandValue != 4) {
					player.iHandValue = 3;
					player.sameCards1 = sameCardsValue[0];
					player.sHand = "THREE_OF_A_KIND_" + sameCardsValue[0];
				}
			}
			// FOUR
			if (sameCardsCount[0] == 4) {
				player.iHandValue = 7;
				player.sameCards1 = sameCardsValue[0];
				player.sHand = "FOUR_OF_A_KIND_" + sameCardsValue[0];
			}
		}

		// two pairs+ full house + quads
		if (pairNr == 2) {
			// TWO PAIRS
			if (sameCardsCount[0] == 2 && sameCardsCount[1] == 2) {
				if (player.iHandValue != 4) {
					player.iHandValue = 2;

					// The higher rank goes into sameCards1 so that makePlayerCardValues and
					// comparePlayers see the stronger pair first.
					if (sameCardsValue[0] > sameCardsValue[1]) {
						player.sameCards1 = sameCardsValue[0];
						player.sameCards2 = sameCardsValue[1];
					} else {
						player.sameCards1 = sameCardsValue[1];
						player.sameCards2 = sameCardsValue[0];
					}
					player.sHand = "TWO_PAIRS_" + player.sameCards1 + "_" + player.sameCards2;
				}

			}
			// FOUR of a kind
			if (sameCardsCount[0] == 4 || sameCardsCount[1] == 4) {
				player.iHandValue = 7;
				if (sameCardsCount[0] == 4) {
					player.sameCards1 = sameCardsValue[0];
					player.sHand = "FOUR_OF_A_KIND_" + sameCardsValue[0];
				} else {
					player.sameCards1 = sameCardsValue[1];
					player.sHand = "FOUR_OF_A_KIND_" + sameCardsValue[1];
				}
			}
			// FULL HOUSE
			if ((sameCardsCount[0] == 2 && sameCardsCount[1] == 3)
					|| (sameCardsCount[0] == 3 && sameCardsCount[1] == 2)) {
				// Counts of 2 and 3 in either order mean trips plus a pair. sameCards1 takes the
				// trips rank whichever slot it landed in, while sHand still lists the slots in
				// sorted order.
				player.iHandValue = 6;
				if (sameCardsCount[0] == 3) {
					player.sameCards1 = sameCardsValue[0];
					player.sameCards2 = sameCardsValue[1];
				} else {
					player.sameCards2 = sameCardsValue[0];
					player.sameCards1 = sameCardsValue[1];
				}

				player.sHand = "FULL_HOUSE_" + sameCardsValue[0] + "_" + sameCardsValue[1];
			}
			// Two sets of trips among seven cards make a full house of the higher trips over the
			// lower rank as the pair. Example: 4, 4, 4, 9, 9, 9, K gives sameCards1 9 and
			// sameCards2 4.
			if (sameCardsCount[0] == 3 && sameCardsCount[1] == 3) {
				player.iHandValue = 6;
				if (sameCardsValue[0] > sameCardsValue[1]) {
					player.sameCards1 = sameCardsValue[0];
					player.sameCards2 = sameCardsValue[1];
				} else {
					player.sameCards2 = sameCardsValue[0];
					player.sameCards1 = sameCardsValue[1];
				}

				player.sHand = "FULL_HOUSE_" + sameCardsValue[0] + "_" + sameCardsValue[1];
			}
		}

		// This is three pairs. Only the two highest ranks are kept for two pair, and highPair is the
		// higher one.
		if (pairNr == 3) {
			player.iHandValue = 2;

			int highPair = 0, lowPair = 0;
			// triedenie
			if (sameCardsValue[0] >= sameCardsValue[1]
					&& sameCardsValue[0] >= sameCardsValue[2]) {
				highPair = sameCardsValue[0];
				if (sameCardsValue[1] >= sameCardsValue[2]) {
					lowPair = sameCardsValue[1];
				} else {
					lowPair = sameCardsValue[2];
				}
			} else if (sameCardsValue[1] >= sameCardsValue[0]
					&& sameCardsValue[1] >= sameCardsValue[2]) {
				highPair = sameCardsValue[1];
				if (sameCardsValue[0] >= sameCardsValue[2]) {
					lowPair = sameCardsValue[0];
				} else {
					lowPair = sameCardsValue[2];
				}
			} else if (sameCardsValue[2] >= sameCardsValue[0]
					&& sameCardsValue[2] >= sameCardsValue[1]) {
				highPair = sameCardsValue[2];
				if (sameCardsValue[0] >= sameCardsValue[1]) {
					lowPair = sameCardsValue[0];
				} else {
					lowPair = sameCardsValue[1];
				}
			}

			player.sHand = "TWO_PAIRS_" + highPair + "_" + lowPair;
			player.sameCards1 = highPair;
			player.sameCards2 = lowPair;
			// Trips with two pairs make a full house of the trips and the higher pair.
			for (int i = 0; i < 3; i++) {
				if (sameCardsCount[i] == 3) {
					player.iHandValue = 6;
					player.sameCards1 = sameCardsValue[i];
					// When the trips rank is itself highPair, the pair falls back to lowPair.
					// Example: 12, 12, 12 with pairs of 9 and 4 gives 12s over 9s, while 4, 4, 4
					// with pairs of 9 and 12 gives 4s over 12s.
					player.sameCards2 = highPair == sameCardsValue[i] ? lowPair : highPair;
					player.sHand = "FULL_HOUSE_" + player.sameCards1 + "_" + player.sameCards2;
				}
			}
		}

	}

	// ..........................................................................
	// STRAIGHT
	private static void checkStraight(PokerPlayer player) {
		// Looks for five consecutive getValue ranks in sortedCards and sets the baseline hand:
		// HIGH_CARD with iHighestCard, or a straight (4) topped by iHighestValue. Equal ranks are
		// skipped, a gap before five in a row restarts the run, and a gap after five stops the
		// scan. Example: 5, 6, 7, 8, 9 records 8 and then 9 as the top, giving STRAIGHT_9.
		int iHighestValue = 0;
		int iStraightCards = 1;
		boolean Ace = false;
		for (int i = 0; i < iShownCardsCount - 1; i++) {
			if (sortedCards[i].getValue() == 1) {
				Ace = true;
			}

			if (sortedCards[i].getValue() == sortedCards[i + 1].getValue() - 1) {
				iStraightCards++;
				// The top is recorded once the run passes three links, that is from its fourth
				// card on, so the last card of the longest run ends up as iHighestValue.
				if (sortedCards[i].getValue() == sortedCards[i + 1].getValue() - 1
						&& iStraightCards > 3) {
					iHighestValue = sortedCards[i + 1].getValue();
				}
			}
			if (sortedCards[i].getValue() < sortedCards[i + 1].getValue() - 1
					&& iStraightCards < 5) {
				iStraightCards = 1;
			}
			if (sortedCards[i].getValue() < sortedCards[i + 1].getValue() - 1
					&& iStraightCards >= 5) {
				// Setting i past any valid index ends the loop and keeps the completed run and its
				// top.
				i = 10;
			}
		}

		// An ace, which sorts first as 1, extends a run that ends at a king: 10, J, Q, K reaches 4
		// and the ace makes 5, and a top of 13 becomes 14. Any ace also makes the high card 14. In
		// a wheel, A to 5, the straight top stays 5.
		if (Ace) {
			if (sortedCards[iShownCardsCount - 1].getValue() == 13
					&& iStraightCards >= 4) {
				iStraightCards++;
			}
			player.iHighestCard = 14;
			if (iHighestValue == 13) {
				iHighestValue = 14;
			}
		} else {
			// Without an ace, the high card is simply the last sorted card.
			player.iHighestCard = sortedCards[iShownCardsCount - 1].getValue();
		}

		player.sHand = "HIGH_CARD_" + player.iHighestCard;

		if (iStraightCards >= 5) {
			player.iHandValue = 4;
			player.iHighestCard = iHighestValue;

			player.sHand = "STRAIGHT_" + iHighestValue;
		}
	}

	// ..........................................................................
	// FLUSH
	private static void checkFlush(PokerPlayer player) {
		// Counts sortedCards per getColNr 0 to 3. With five or more of one suit it stores that
		// suit in sameColorIndx and upgrades the hand to a flush or better. Seven cards cannot
		// hold five of two suits, so at most one assignment fires; with no flush, sameColorIndx
		// keeps its previous value.
		int iColH = 0, iColD = 0, iColC = 0, iColS = 0;
		for (int i = 0; i < iShownCardsCount; i++) {
			if (sortedCards[i].getColNr() == 0) {
				iColH++;
			}
			if (sortedCards[i].getColNr() == 1) {
				iColD++;
			}
			if (sortedCards[i].getColNr() == 2) {
				iColC++;
			}
			if (sortedCards[i].getColNr() == 3) {
				iColS++;
			}
		}

		if (iColH >= 5) {
			player.sameColorIndx = 0;
		}
		if (iColD >= 5) {
			player.sameColorIndx = 1;
		}
		if (iColC >= 5) {
			player.sameColorIndx = 2;
		}
		if (iColS >= 5) {
			player.sameColorIndx = 3;
		}
		// FLUSH
		if (iColH >= 5 || iColD >= 5 || iColC >= 5 || iColS >= 5) {
			// Only hands below a straight become a flush here. A full house or quads found earlier
			// stay, and a straight is handled in the next block.
			if (player.iHandValue < 4) {
				player.iHandValue = 5;
				player.sHand = "FLUSH_" + player.iHighestCard;
			}
		}
		// STRAIGHT FLUSH
		if (iColH >= 5 || iColD >= 5 || iColC >= 5 || iColS >= 5) {
			// The straight counts only with five cards of the flush suit in a row (the ace also
			// above the king), topped by the highest of them; else the flush outranks it.
			if (player.iHandValue == 4) {
				int iSuited = 0;
				// The hand is first lowered to a flush and is set back to 4 only if the suited
				// scan below finds five in a row.
				player.iHandValue = 5;
				player.sHand = "FLUSH_" + player.iHighestCard;
				// v runs from 1 to 14, and (v - 1) % 13 + 1 maps 14 back to 1, so the ace is
				// tested both below the 2 and above the king. iSuited counts consecutive v that
				// have a card of the flush suit and resets on a miss; because v rises,
				// iHighestCard ends at the highest run top. Example: hearts 10, J, Q, K, A reach
				// five at v 14.
				for (int v = 1; v <= 14; v++) {
					boolean bFound = false;
					for (int i = 0; i < iShownCardsCount; i++) {
						if (sortedCards[i].getValue() == (v - 1) % 13 + 1
								&& sortedCards[i].getColNr() == player.sameColorIndx) {
							bFound = true;
						}
					}
					iSuited = bFound ? iSuited + 1 : 0;
					if (iSuited >= 5) {
						player.iHandValue = 4;
						player.iHighestCard = v;
					}
				}
			}
			if (player.iHandValue == 4) {
				// A top of 14 means ten to ace in one suit. Any lower top is a straight flush with
				// that top; for example, a suited A, 2, 3, 4, 5 gives 5.
				if (player.iHighestCard != 14) {
					player.iHandValue = 8;
					player.sHand = "STRAIGHT_FLUSH_" + player.iHighestCard;
				} else {
					player.iHandValue = 9;
					player.sHand = "ROYAL_FLUSH_" + player.iHighestCard;
				}
			}
		}

	}

	/**
	 * Matches iBetPerPlayer for seat pl, or checks when nothing is owed, then tests whether the
	 * round is over. Owing as much as the stack or more turns the call into AllIn, which runs its
	 * own end test and returns. Example: iBetPerPlayer 40, iActualBet 10 and 100 chips pay 30 into
	 * the pot.
	 */
	public static void checkOrCall(int pl) {
		if (iBetPerPlayer > players[pl].iActualBet) {
			if (iBetPerPlayer - players[pl].iActualBet >= players[pl].iChips) {
				AllIn(pl);
				return;
			} else {
				int chps = iBetPerPlayer - players[pl].iActualBet;
				System.out.println("call :" + chps);
				// The chips leave the seat, enter iPot and are added to the seat's bet by the same
				// amount, which keeps the three in step.
				players[pl].removeChips(chps);

				addToPot(chps);

				players[pl].addBet(chps);
				players[pl].iPlayerAction = PokerPlayer.ACTION_CALLING; // call
			}
		} else {
			players[pl].iPlayerAction = PokerPlayer.ACTION_CHECKING; // check
		}

		// check if game end
		int iFold = 0;
		int iAllIn = 0;
		for (int i = 0; i < 4; i++) {
			if (players[i].fold || !players[i].playing) {
				iFold++;
			}
			if (players[i].bAllIn) {
				iAllIn++;
			}
		}
		// The round ends when at most one seat is left in (three folded or out), when no seat can
		// still act (folded, out and all in add up to four), or when one seat can act and its bet
		// is already level. Example: one fold, two seats all in and a level fourth seat end it.
		// Because of short-circuiting, compareBets runs only when the first three tests fail.
		if (iFold >= 3 || iAllIn >= 4 || (iFold + iAllIn >= 4)
				|| ((iFold + iAllIn) >= 3 && compareBets())) {
			game_mode = GAME_END_ROUND;
			if (iFold >= 3) {
				bWinByFold = true;
			}
		}
	}

	/**
	 * Bets or raises a random amount between minVal and maxVal for seat pl, at most twice per
	 * street; after that it only calls or checks. The amount is rounded down to a multiple of 10.
	 * When chips are owed, the amount is the raise on top of the call and is at least iRaise. An
	 * amount that would use up the stack becomes AllIn instead.
	 */
	public static void betOrRaise(int pl, int minVal, int maxVal) {
		if (iRaiseTimes < 2) {
			int chps = 0;
			if (minVal != maxVal) {
				if (minVal < maxVal) {
					// The bounds may come in either order: the smaller one is the base, and the
					// difference is passed to RandomNum.getRandomUInt.
					chps = RandomNum.getRandomUInt(maxVal - minVal) + minVal;
				} else {
					chps = RandomNum.getRandomUInt(minVal - maxVal) + maxVal;
				}
			} else {
				chps = minVal;
			}

			// Rounds down to a multiple of 10, so 47 becomes 40 and any amount from 0 to 9 becomes
			// 0.
			while (chps % 10 != 0) {
				chps--;
			}

			if (iBetPerPlayer > players[pl].iActualBet) {
				// A raise made while owing is lifted to at least iRaise, the size of the previous
				// bet or raise in this street.
				if (chps < iRaise) {
					chps = iRaise;
				}
				// The call plus the raise is compared with the stack, and reaching the stack
				// exactly also goes through AllIn.
				if (iBetPerPlayer - players[pl].iActualBet + chps >= players[pl].iChips) {
					AllIn(pl);
					return;
				} else {
					System.out.println("call: "
							+ (iBetPerPlayer - players[pl].iActualBet) + " + raise:" + chps);
					// Example: iBetPerPlayer 40, iActualBet 20 and chps 30 take 20 + 30 = 50
					// chips. Afterwards iBetPerPlayer is 70 and iRaise is 30.
					players[pl].removeChips(iBetPerPlayer - players[pl].iActualBet + chps);

					addToPot(iBetPerPlayer - players[pl].iActualBet + chps);

					players[pl].iRaise = chps;
					players[pl].iPlayerAction = PokerPlayer.ACTION_RAISING; // raise
					// This amount is computed from the old iBetPerPlayer and iActualBet, so
					// iBetPerPlayer may only grow after this call.
					players[pl].addBet(iBetPerPlayer - players[pl].iActualBet + chps);
					iBetPerPlayer += chps;
					iRaise = chps;
				}
			} else {
				// With nothing owed, the bet is not lifted to iRaise; it only has to stay below
				// the stack.
				if (chps >= players[pl].iChips) {
					AllIn(pl);
					return;
				} else {
					System.out.println("bet :" + chps);
					players[pl].removeChips(chps);

					iBetPerPlayer += chps;

					players[pl].iPlayerAction = PokerPlayer.ACTION_BETTING; // bet

					players[pl].addBet(chps);
					addToPot(chps);
					iRaise = chps;
				}
			}

			// Each completed bet or raise counts toward the limit of 2 and reopens the action.
			// ScreenGamePok.step restarts at 1, and the move methods read it when iRaise is 0.
			iRaiseTimes++;
			bRaise = true;
			ScreenGamePok.step = 1;

			// check if game end
			int iFold = 0;
			int iAllIn = 0;
			for (int i = 0; i < 4; i++) {
				if (players[i].fold || !players[i].playing) {
					iFold++;
				}
				if (players[i].bAllIn) {
					iAllIn++;
				}
			}
			if (iFold >= 3 || iAllIn >= 4 || (iFold + iAllIn >= 4)
					|| ((iFold + iAllIn >= 3) && compareBets())) {
				game_mode = GAME_END_ROUND;
				if (iFold >= 4) {
					bWinByFold = true;
				}
			}

		} else {
			// After two bets or raises in this street, the seat can only call or check.
			checkOrCall(pl);
		}
	}

	/**
	 * Puts the player's whole stack in. If it covers more than the amount to call, the bet per
	 * player rises, and a raise counts toward iRaiseTimes. If it covers less, the bet per player is
	 * unchanged, and the difference is handled later by the side pots in evaluation. iChips is set
	 * to 0 last, because the amounts above read it.
	 */
	public static void AllIn(int pl) {
		System.out.println("All In " + players[pl].iChips + "bet per pl "
				+ iBetPerPlayer + "actual :" + players[pl].iActualBet);
		players[pl].bAllIn = true;

		int iFold = 0;
		int iAllIn = 0;
		players[pl].iPlayerAction = PokerPlayer.ACTION_ALL_IN; // all in

		// When chips are owed, a stack of at least the debt sets the new level, and counts as a
		// raise only if it exceeds the debt; a smaller stack adds what it has and leaves
		// iBetPerPlayer alone. Example: iBetPerPlayer 100, iActualBet 40 and 150 chips owe 60, so
		// the seat's iRaise is 90 and the new iBetPerPlayer is 190.
		if (iBetPerPlayer > players[pl].iActualBet) {

			if ((players[pl].iChips) >= (iBetPerPlayer - players[pl].iActualBet)) {
				players[pl].iRaise = players[pl].iChips
						- (iBetPerPlayer - players[pl].iActualBet);

				addToPot(players[pl].iChips);

				if (players[pl].iChips > (iBetPerPlayer - players[pl].iActualBet)) {
					Game.bRaise = true;
					ScreenGamePok.step = 1;
					iRaiseTimes++;
					iRaise = players[pl].iRaise;
				}
				// Computed before addBet from the old iActualBet, so the new level equals
				// everything this seat has put in.
				iBetPerPlayer = players[pl].iChips + players[pl].iActualBet;
				players[pl].addBet(players[pl].iChips);
			} else {
				addToPot(players[pl].iChips);
				players[pl].addBet(players[pl].iChips);
			}
		} else {
			addToPot(players[pl].iChips);

			// With nothing owed, the whole stack is a bet on top of the current level; iRaise and
			// iRaiseTimes stay as they are.
			iBetPerPlayer = players[pl].iChips + iBetPerPlayer;
			players[pl].addBet(players[pl].iChips);

			bRaise = true;
			ScreenGamePok.step = 1;
		}

		players[pl].iChips = 0;
		// check if game end
		for (int i = 0; i < 4; i++) {
			if (players[i].fold || !players[i].playing) {
				iFold++;
			}
			if (players[i].bAllIn) {
				iAllIn++;
			}
		}

		if (iFold >= 3 || iAllIn >= 4 || (iFold + iAllIn >= 4)
				|| ((iFold + iAllIn >= 3) && compareBets())) {
			game_mode = GAME_END_ROUND;
			if (iFold >= 3) {
				bWinByFold = true;
			}
		}
	}

	/**
	 * Folds seat pl, runs the end-of-round test, then starts the card-away animation and blocks
	 * until it has finished.
	 */
	public static void fold(int pl) {
		System.out.println("fold");
		players[pl].fold = true;

		players[pl].iPlayerAction = PokerPlayer.ACTION_FOLDING; // fold

		// check if game end
		int iFold = 0;
		int iAllIn = 0;
		for (int i = 0; i < 4; i++) {
			if (players[i].fold || !players[i].playing) {
				iFold++;
			}
			if (players[i].bAllIn) {
				iAllIn++;
			}
		}
		if (iFold >= 3 || iAllIn >= 4 || (iFold + iAllIn >= 4)
				|| ((iFold + iAllIn >= 3) && compareBets())) {
			game_mode = GAME_END_ROUND;
			if (iFold >= 3) {
				bWinByFold = true;
			}
		}

		// FALDOWANIE KARET
		ScreenGamePok.old_mode = ScreenGamePok.mode;
		ScreenGamePok.mode = ScreenGamePok.MODE_SEND_CARDS_AWAY;
		players[pl].bCardsFolded = false;
		ScreenGamePok.prepareCardsCoordinates();

		// repaint until the folding animation is over
		while (ScreenGamePok.mode == ScreenGamePok.MODE_SEND_CARDS_AWAY) {
			// Nothing in this loop changes ScreenGamePok.mode, so fold returns only after code run
			// by the repaints, or another thread, moves it off MODE_SEND_CARDS_AWAY.
			ScreenGamePok.canvas.repaint();
			ScreenGamePok.canvas.serviceRepaints();
		}
	}

	/**
	 * Pays out the round, once per round. With no all-in contender, or a single contender, the
	 * whole iPot goes to findWinner. Otherwise the bets are cut into layers at each all-in level,
	 * and each layer is awarded separately from the top down. selectWinCards then marks the
	 * winning cards.
	 */
	public static void evaluation() {
		if (!bEvaluated) {
			System.out.println("vyhodnotenie: ");
			// Holds the seat indices of the contenders (playing, not folded), first in seat order
			// and later sorted by iActualBet ascending; only the first playingPlayers entries are
			// used.
			int[] SortedPlayingPlayersByBet = new int[5];
			int playingPlayers = 0;
			int iAllInPlayersCount = 0;

			for (int i = 0; i < 4; i++) {
				// Each seat starts the payout at minus what it put in; refunds and winnings are
				// then applied to iRoundReward so that it shows the seat's result for the round.
				players[i].iRoundReward = 0 - players[i].iActualBet;

				if (!players[i].fold && players[i].playing) {
					System.out.println("player " + i + " bet: "
							+ players[i].iActualBet + " bet per player: " + iBetPerPlayer);
					if (players[i].bAllIn) {
						iAllInPlayersCount++;
					}

					SortedPlayingPlayersByBet[playingPlayers] = i;
					playingPlayers++;
				}
			}
			System.out.println("playing players = " + playingPlayers);

			// Layers are needed only when someone is all in and more than one seat contends; a
			// lone contender takes the whole pot.
			if (iAllInPlayersCount != 0 && playingPlayers != 1) {
				// insertion sort
				for (int i = 1; i < playingPlayers; ++i) {
					int switchIndex = SortedPlayingPlayersByBet[i];

					int j = i;
					while (j > 0
							&& players[SortedPlayingPlayersByBet[j - 1]].iActualBet > players[switchIndex].iActualBet) {
						SortedPlayingPlayersByBet[j] = SortedPlayingPlayersByBet[j - 1];
						--j;
					}
					SortedPlayingPlayersByBet[j] = switchIndex;
				}

				// vratim chips hracovi co ma najviac
				System.out.println("all in players: " + iAllInPlayersCount
						+ " playing players: " + playingPlayers);
				// When every contender is all in, the largest bettor takes back what exceeds the
				// second largest, since no one can match it, and leaves the all-in set. Example:
				// bets of 50, 200 and 300 return 100, leaving 200.
				if (iAllInPlayersCount == playingPlayers) {
					iAllInPlayersCount--;
					int rest = players[SortedPlayingPlayersByBet[playingPlayers - 1]].iActualBet
							- players[SortedPlayingPlayersByBet[playingPlayers - 2]].iActualBet;

					players[SortedPlayingPlayersByBet[playingPlayers - 1]].iActualBet -= rest;
					players[SortedPlayingPlayersByBet[playingPlayers - 1]].iRoundReward = 0
							- players[SortedPlayingPlayersByBet[playingPlayers - 1]].iActualBet;
					// The refund leaves iPot as well, though the layer loop below recomputes iPot
					// from the bets.
					iPot -= rest;

					players[SortedPlayingPlayersByBet[playingPlayers - 1]].addChips(rest);

					players[SortedPlayingPlayersByBet[playingPlayers - 1]].bAllIn = false;
				} else if (iAllInPlayersCount == playingPlayers - 1) {
					int rest = players[SortedPlayingPlayersByBet[playingPlayers - 1]].iActualBet
							- players[SortedPlayingPlayersByBet[playingPlayers - 2]].iActualBet;

					players[SortedPlayingPlayersByBet[playingPlayers - 1]].iActualBet -= rest;
					players[SortedPlayingPlayersByBet[playingPlayers - 1]].iRoundReward = 0
							- players[SortedPlayingPlayersByBet[playingPlayers - 1]].iActualBet;
					iPot -= rest;

					players[SortedPlayingPlayersByBet[playingPlayers - 1]].addChips(rest);
					players[SortedPlayingPlayersByBet[playingPlayers - 1]].bAllIn = false;
				}

				// odstranim vsetky co su all in na rovnakej value
				for (int i = 0; i < 4; i++) {
					// An all-in seat that matched the full iBetPerPlayer needs no layer of its
					// own, so from here on it is treated as a normal contender.
					if (players[i].bAllIn
							&& players[i].iActualBet == iBetPerPlayer) {

						players[i].bAllIn = false;
						iAllInPlayersCount--;
					}
				}

				// With no all-in seat left below the full level, the pot is shared as a single
				// pot.
				if (iAllInPlayersCount == 0) {
					findWinner();
					selectWinCards();

					bEvaluated = true;
					return;
				}

				// Walks the layers from the top down. iAllInPlayersCount indexes the sorted
				// contender at the upper level of the current layer, and the seats still marked
				// all in are those below it, which findWinner skips. Example with A all in at 50
				// and B and C at 100: first the layer from 50 to 100, worth 100, goes to B or C;
				// then A is cleared and the layer from 0 to 50, worth 150, goes to any of the
				// three.
				int cycle = iAllInPlayersCount;
				for (int i = 0; i < cycle + 1; i++) {
					System.out.println("pocet all in hracov: " + iAllInPlayersCount);
					if (iAllInPlayersCount == 0) {
						// Bottom layer: every contender paid at least the smallest bet, and folded
						// seats add their bet up to that level.
						iPot = players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet
								* (playingPlayers - iAllInPlayersCount);
						for (int j = 0; j < 4; j++) {
							if (players[j].fold && players[j].playing
									&& players[j].iActualBet >= players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet) {
								iPot += players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet;
							} else if (players[j].fold && players[j].playing
									&& players[j].iActualBet < players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet) {
								iPot += players[j].iActualBet;
							}
						}
					} else {
						// Upper layer: the gap between two neighbouring levels times the
						// contenders at or above the upper level. Example: levels 50 and 100 with
						// three contenders make (100 - 50) * 2 = 100, plus the folded chips in
						// that band.
						iPot = (players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet - players[SortedPlayingPlayersByBet[iAllInPlayersCount - 1]].iActualBet)
								* (playingPlayers - iAllInPlayersCount);

						// Below the top layer a folded bet counts only up to this layer's level; the
						// part above it is already in the layers above.
						for (int j = 0; j < 4; j++) {
							if (players[j].fold && players[j].playing
									&& players[j].iActualBet >= players[SortedPlayingPlayersByBet[iAllInPlayersCount - 1]].iActualBet) {
								iPot += (i == 0 ? players[j].iActualBet : Math.min(players[j].iActualBet, players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet))
										- players[SortedPlayingPlayersByBet[iAllInPlayersCount - 1]].iActualBet;
							}
						}
					}

					// vyber vitaza
					findWinner();

					// Moving down one level makes the next lower all-in seat eligible for the
					// remaining layers.
					iAllInPlayersCount--;
					if (iAllInPlayersCount >= 0) {
						players[SortedPlayingPlayersByBet[iAllInPlayersCount]].bAllIn = false;
					}

					// ak su dalsi rovnaki pre dalsi vyber
					if (iAllInPlayersCount > 0) {
						// All-in seats with the same bet share one layer. They are cleared
						// together, and i is advanced so that the loop count still matches the
						// number of layers.
						while (iAllInPlayersCount != 0
								&& players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet == players[SortedPlayingPlayersByBet[iAllInPlayersCount - 1]].iActualBet) {
							iAllInPlayersCount--;
							i++;

							if (iAllInPlayersCount >= 0) {
								players[SortedPlayingPlayersByBet[iAllInPlayersCount]].bAllIn = false;
							}
						}
					}
					System.out.println("pocet all in hracov v dalsom kole: "
							+ iAllInPlayersCount);
				}
				Resources.tr("evaluation poker");
				selectWinCards();
				bEvaluated = true;
				return;
			} else // vyhodnotenie ak niekto nejde AllIn ani neni posledny
			// hrac
			{
				// findWinner ignores seats marked all in, so every flag is cleared before a
				// single-pot payout.
				for (int i = 0; i < 4; i++) {
					players[i].bAllIn = false;
				}
				// vyber vitaza
				findWinner();
				selectWinCards();
				bEvaluated = true;
				return;
			}
		}
	}

	/**
	 * Returns 1 plus the number of seats whose iActualBet exceeds bet, counting all four seats
	 * whether folded or not. Example: bets of 0, 50, 100 and 100 with bet 50 give 3.
	 */
	public static int playersWithBiggerBet(int bet) {
		int result = 1;
		for (int i = 0; i < 4; i++) {
			if (players[i].iActualBet > bet) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Sets bWinCard on the table and hole cards behind each winner's five scoring values from
	 * makePlayerCardValues. Ranks are matched through both getValueAceModif and getValue, so an
	 * ace counted low in a five-high straight is still found. For a flush (5), table cards must
	 * also be of sameColorIndx, while hole cards match on rank alone.
	 */
	public static void selectWinCards() {
		for (int i = 0; i < 4; i++) {
			if (players[i].bWin) {
				makePlayerCardValues(players[i]);

				// j walks both tableCards and cardValues, so each pass checks one table card
				// against all five values, and one value against both hole cards.
				for (int j = 0; j < 5; j++) {
					if (players[i].iHandValue != 5) {
						if (tableCards[j].getValueAceModif() == players[i].cardValues[0]) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValueAceModif() == players[i].cardValues[1]) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValueAceModif() == players[i].cardValues[2]) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValueAceModif() == players[i].cardValues[3]) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValueAceModif() == players[i].cardValues[4]) {
							tableCards[j].bWinCard = true;
						}

						if (players[i].cardValues[j] == players[i].cards[0].getValueAceModif()) {
							players[i].cards[0].bWinCard = true;
						}
						if (players[i].cardValues[j] == players[i].cards[1].getValueAceModif()) {
							players[i].cards[1].bWinCard = true;
						}

						if (tableCards[j].getValue() == players[i].cardValues[0]) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValue() == players[i].cardValues[1]) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValue() == players[i].cardValues[2]) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValue() == players[i].cardValues[3]) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValue() == players[i].cardValues[4]) {
							tableCards[j].bWinCard = true;
						}

						if (players[i].cardValues[j] == players[i].cards[0].getValue()) {
							players[i].cards[0].bWinCard = true;
						}
						if (players[i].cardValues[j] == players[i].cards[1].getValue()) {
							players[i].cards[1].bWinCard = true;
						}
					} else {
						if (tableCards[j].getValueAceModif() == players[i].cardValues[0]
								&& tableCards[j].getColNr() == players[i].sameColorIndx) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValueAceModif() == players[i].cardValues[1]
								&& tableCards[j].getColNr() == players[i].sameColorIndx) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValueAceModif() == players[i].cardValues[2]
								&& tableCards[j].getColNr() == players[i].sameColorIndx) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValueAceModif() == players[i].cardValues[3]
								&& tableCards[j].getColNr() == players[i].sameColorIndx) {
							tableCards[j].bWinCard = true;
						}
						if (tableCards[j].getValueAceModif() == players[i].cardValues[4]
								&& tableCards[j].getColNr() == players[i].sameColorIndx) {
							tableCards[j].bWinCard = true;
						}
						if (players[i].cardValues[j] == players[i].cards[0].getValueAceModif()) {
							players[i].cards[0].bWinCard = true;
						}
						if (players[i].cardValues[j] == players[i].cards[1].getValueAceModif()) {
							players[i].cards[1].bWinCard = true;
						}
					}

				}
			}
		}
	}

	/**
	 * Takes the lowest-numbered seat that is playing, not folded and not all in as the provisional
	 * winner and sets its bWin. If no seat qualifies, iWinnerId and every bWin stay as they were.
	 */
	public static void firstPlayingPlayer() {
		for (int i = 0; i < 4; i++) {
			if (!players[i].fold && players[i].playing && !players[i].bAllIn) {
				iWinnerId = i;
				players[iWinnerId].bWin = true;
				System.out.println("First playing player: " + i);
				break;
			}
		}
	}

	/**
	 * Awards the current iPot to the best eligible hand. Eligible seats are playing, not folded
	 * and not all in, which is why evaluation clears bAllIn on the seats it allows into each
	 * layer. A higher iHandValue takes the lead and clears earlier bWin flags; an equal value goes
	 * to comparePlayers, which can add a tie. Each winner's share is also added to iRoundReward.
	 */
	public static void findWinner() {
		System.out.println("aktualny pot o ktory sa hra: " + iPot);
		firstPlayingPlayer();
		int iPlayingPlayers = 0;
		for (int i = iWinnerId + 1; i < 4; i++) {
			// bWin of every later seat is reset before that seat is judged, so flags from a
			// previous layer do not carry over.
			players[i].bWin = false;
			if (!players[i].fold && players[i].playing && !players[i].bAllIn) {
				iPlayingPlayers++;
				if (players[i].iHandValue > players[iWinnerId].iHandValue) {
					// Every seat before the new leader loses bWin, including earlier tied leaders.
					for (int j = i - 1; j >= 0; j--) {
						players[j].bWin = false;
					}
					iWinnerId = i;
					players[iWinnerId].bWin = true;
				} else if (players[i].iHandValue == players[iWinnerId].iHandValue) {
					comparePlayers(i);
				}

			}
		}

		// rozdelenie vyhry
		int iWinnerCount = 0;
		System.out.println("----------------------------------------------------------");
		System.out.println("winners: ");
		for (int i = 0; i < 4; i++) {
			if (players[i].bWin && players[i].playing) {
				iWinnerCount++;
				System.out.println("winner: " + i);
			}
		}
		// the part of the pot that can't be split evenly goes to the small blind
		int rest = 0;

		// Moves chips into rest, the part below 10 first and then steps of 10, until the pot
		// divides evenly by the winner count.
		// With iPot 250 and 2 winners, 250 % 2 is 0, so nothing moves and each winner gets 125.
		// With iPot 250 and 3 winners, 10 moves to rest, leaving 240, and each winner gets 80.
		// iWinnerCount must be at least 1, or the modulo throws ArithmeticException.
		while (iPot % iWinnerCount != 0 || iPot % iWinnerCount % 10 != 0) {
			int part = iPot % 10 == 0 ? 10 : iPot % 10;
			rest += part;
			iPot -= part;
		}

		// The remainder taken off goes to the player at ScreenGamePok.iSBIndex,
		// whether or not that player won. It is added to iRoundReward as well, so the displayed
		// result matches the chips.
		players[ScreenGamePok.iSBIndex].addChips(rest);
		players[ScreenGamePok.iSBIndex].iRoundReward += rest;
		for (int i = 0; i < 4; i++) {
			if (players[i].bWin) {
				if (i == 0) {
					// PlayerInfo.iPokerBiggestWin keeps the largest single share won by seat 0.
					if (PlayerInfo.iPokerBiggestWin < iPot / iWinnerCount) {
						PlayerInfo.iPokerBiggestWin = iPot / iWinnerCount;
					}
				}
				// The integer division is exact here because the loop above left iPot divisible by
				// iWinnerCount.
				players[i].addChips(iPot / iWinnerCount);
				players[i].iRoundReward += iPot / iWinnerCount;
			}
		}
	}

	/**
	 * Breaks a tie in iHandValue between seat play and the current leader by comparing their five
	 * cardValues in order, where the first differing value decides. A win clears bWin on seats
	 * play down to 0 and makes play the leader, a loss changes nothing, and full equality marks
	 * play as a co-winner. Example: pairs of 9 with kickers 14, 10, 4 against 14, 8, 7 are decided
	 * at the fourth value, 10 over 8.
	 */
	public static void comparePlayers(int play) {
		makePlayerCardValues(players[play]);
		makePlayerCardValues(players[iWinnerId]);

		for (int i = 0; i < 5; i++) {

			if (players[play].cardValues[i] > players[iWinnerId].cardValues[i]) {
				// disable all lower
				for (int j = play; j >= 0; j--) {
					players[j].bWin = false;
				}
				iWinnerId = play;
				players[iWinnerId].bWin = true;
				return;
			} else if (players[play].cardValues[i] < players[iWinnerId].cardValues[i]) {
				return;
			}
		}

		// ak je to rovnake
		players[play].bWin = true;
	}

	/**
	 * Builds the five tie-break values for the seat's iHandValue from all seven cards, sorted here
	 * so the best cards sit at the top. The deciding ranks come first (sameCards1, then
	 * sameCards2), followed by kickers taken downward from index 6 that skip those ranks. It
	 * overwrites sortedCards and sets iShownCardsCount to 7, so any later per-street check must
	 * rebuild them.
	 */
	public static void makePlayerCardValues(PokerPlayer player) {
		// All five table cards are read whatever the street, so tableCards must be fully set
		// before any evaluation.
		iShownCardsCount = 7;

		for (int i = 0; i < 2; i++) {
			sortedCards[i] = player.cards[i];
		}

		for (int i = 2; i < iShownCardsCount; i++) {
			sortedCards[i] = tableCards[i - 2];
		}

		// This sort uses getValueAceModif, unlike the per-street builders that sort by getValue,
		// so the ace can sit at a different end here.
		for (int i = 1; i < iShownCardsCount; ++i) {
			Card switchCard = sortedCards[i];

			int j = i;
			while (j > 0
					&& sortedCards[j - 1].getValueAceModif() > switchCard.getValueAceModif()) {
				sortedCards[j] = sortedCards[j - 1];
				--j;
			}
			sortedCards[j] = switchCard;
		}
		int sortedIndex = 6;
		switch (player.iHandValue) {
		case 0: // high card
			for (int i = 0; i < 5; i++) {
				player.cardValues[i] = sortedCards[6 - i]
						.getValueAceModif();
			}
			break;

		case 1: // pair
			// Example: a pair ranked 13 with other cards 9, 7, 5, 3 and 2 gives 13, 13, 9, 7, 5.
			player.cardValues[0] = player.sameCards1;
			player.cardValues[1] = player.sameCards1;
			for (int i = 2; i < 5; i++) {
				// Each skip loop steps past cards of the paired rank, so a kicker never repeats
				// it.
				while (sortedCards[sortedIndex].getValueAceModif() == player.sameCards1) {
					sortedIndex--;
				}
				player.cardValues[i] = sortedCards[sortedIndex]
						.getValueAceModif();
				sortedIndex--;
			}
			break;

		case 2: // two pairs
			player.cardValues[0] = player.sameCards1;
			player.cardValues[1] = player.sameCards1;
			player.cardValues[2] = player.sameCards2;
			player.cardValues[3] = player.sameCards2;
			// Only one kicker is needed, and with three pairs the third pair's rank can be that
			// kicker.
			while (sortedCards[sortedIndex].getValueAceModif() == player.sameCards1
					|| sortedCards[sortedIndex].getValueAceModif() == player.sameCards2) {
				sortedIndex--;
			}

			player.cardValues[4] = sortedCards[sortedIndex]
					.getValueAceModif();
			break;
		case 3: // three of a kind
			player.cardValues[0] = player.sameCards1;
			player.cardValues[1] = player.sameCards1;
			player.cardValues[2] = player.sameCards1;
			for (int i = 3; i < 5; i++) {
				while (sortedCards[sortedIndex].getValueAceModif() == player.sameCards1) {
					sortedIndex--;
				}
				player.cardValues[i] = sortedCards[sortedIndex]
						.getValueAceModif();
				sortedIndex--;
			}
			break;

		case 5: // flush, same as high card but same color
			for (int i = 0; i < 5; i++) {
				// A flush's values are the five highest cards of sameColorIndx, so two flushes
				// compare card by card.
				while (sortedCards[sortedIndex].getColNr() != player.sameColorIndx) {
					sortedIndex--;
				}
				player.cardValues[i] = sortedCards[sortedIndex]
						.getValueAceModif();
				sortedIndex--;
			}
			break;

		case 4: // straight
			// A straight is fully described by its top: a top of 9 gives 9, 8, 7, 6, 5, and a
			// five-high straight gives 5 down to 1.
			player.cardValues[0] = player.iHighestCard;
			player.cardValues[1] = player.iHighestCard - 1;
			player.cardValues[2] = player.iHighestCard - 2;
			player.cardValues[3] = player.iHighestCard - 3;
			player.cardValues[4] = player.iHighestCard - 4;
			break;

		case 6: // full house
			// Example: 4s over 12s give 4, 4, 4, 12, 12, so the trips decide before the pair.
			player.cardValues[0] = player.sameCards1;
			player.cardValues[1] = player.sameCards1;
			player.cardValues[2] = player.sameCards1;
			player.cardValues[3] = player.sameCards2;
			player.cardValues[4] = player.sameCards2;
			break;

		case 7: // four of a kind
			player.cardValues[0] = player.sameCards1;
			player.cardValues[1] = player.sameCards1;
			player.cardValues[2] = player.sameCards1;
			player.cardValues[3] = player.sameCards1;
			// The kicker is the highest card that is not part of the quads.
			while (sortedCards[sortedIndex].getValueAceModif() == player.sameCards1) {
				sortedIndex--;
			}
			player.cardValues[4] = sortedCards[sortedIndex]
					.getValueAceModif();

			break;

		case 8: // straight flush
		case 9: // royal flush

			player.cardValues[0] = player.iHighestCard;
			player.cardValues[1] = player.iHighestCard - 1;
			player.cardValues[2] = player.iHighestCard - 2;
			player.cardValues[3] = player.iHighestCard - 3;
			player.cardValues[4] = player.iHighestCard - 4;
			break;
		}
		System.out.println("player Card Values: ");
		for (int i = 0; i < 5; i++) {
			System.out.print("" + player.cardValues[i] + ", ");
		}
		System.out.println("\n..........");
	}

	public static void trace(String text) {
		System.out.println(text);
	}

	/**
	 * Chooses a computer seat's action. It rates the hand into cards, grades the pending raise,
	 * checks whether this seat holds the highest iHandValue at the table, and passes all three to
	 * the method for the seat's iPlayingStyle. A style matching none of the five constants makes
	 * no move.
	 */
	public static void calculatePlayerMove(int pl) {
		System.out.println("player: " + pl + " playing Style: "
				+ players[pl].iPlayingStyle);
		int cards = 0;
		if (game_mode == GAME_START) {
			trace("zistovanie kariet");
			// Preflop categories come from the two hole cards, and later tests override earlier
			// ones: two cards above 9 give 1, suited cards 2, a pair above 9 gives 5, a pair from
			// 5 to 9 gives 4 and a lower pair 3. Example: suited cards both above 9 end as 2, not
			// 1.
			if (players[pl].cards[0].getValueAceModif() > 9
					&& players[pl].cards[1].getValueAceModif() > 9) {
				cards = 1; // potencial hand
			}
			if (players[pl].cards[0].getColNr() == players[pl].cards[1].getColNr()) {
				cards = 2; // good hand
			}
			if (players[pl].cards[0].getValueAceModif() > 9
					&& players[pl].cards[0].getValueAceModif() == players[pl].cards[1].getValueAceModif()) {
				cards = 5;
			}
			if (players[pl].cards[0].getValueAceModif() <= 9
					&& players[pl].cards[0].getValueAceModif() >= 5
					&& players[pl].cards[0].getValueAceModif() == players[pl].cards[1].getValueAceModif()) {
				cards = 4;
			}
			if (players[pl].cards[0].getValueAceModif() < 5
					&& players[pl].cards[0].getValueAceModif() == players[pl].cards[1].getValueAceModif()) {
				cards = 3;
			}
			trace("zistovanie kariet end");
		} else {
			// After the flop the rating is the iHandValue from checkPlayersHands, 0 to 9, which
			// each style method folds into 0 to 5.
			cards = players[pl].iHandValue;
		}

		// Grades iRaise against iBlind: above 3 blinds gives 1, above 15 blinds 2, and with
		// nothing raised 3 before ScreenGamePok.step reaches 3 and 4 from then on. Example: iBlind
		// 10 and iRaise 40 give 1.
		int raise = 0; // 0-nizky, 1-stredny, 2-vysoky
		if (iRaise > iBlind * 3 && iRaise <= iBlind * 15) {
			raise = 1;
		}
		if (iRaise > iBlind * 15) {
			raise = 2;
		}
		if (iRaise == 0 && ScreenGamePok.step < 3) {
			raise = 3;
		}
		if (iRaise == 0 && ScreenGamePok.step >= 3) {
			raise = 4;
		}

		boolean bBestComb = false;
		// highest hand value among all players
		int highestHand = 0;
		// The maximum covers all four seats, folded or out included, so bBestComb compares against
		// every seat's rating.
		for (int i = 0; i < players.length; i++) {
			if (players[i].iHandValue > highestHand) {
				highestHand = players[i].iHandValue;
			}
		}
		if (players[pl].iHandValue == highestHand) {
			bBestComb = true;
		}

		// Every style method ends in exactly one call to checkOrCall, betOrRaise or fold, and any
		// of these may turn into AllIn.
		if (players[pl].iPlayingStyle == PokerPlayer.STYLE_LOOSER) {
			moveLooser(pl, cards, raise, bBestComb);
		}
		if (players[pl].iPlayingStyle == PokerPlayer.STYLE_SAKAL) {
			moveSakal(pl, cards, raise, bBestComb);
		}
		if (players[pl].iPlayingStyle == PokerPlayer.STYLE_AGRESIVNY) {
			moveAgresivny(pl, cards, raise, bBestComb);
		}
		if (players[pl].iPlayingStyle == PokerPlayer.STYLE_OPATRNY) {
			moveOpatrny(pl, cards, raise, bBestComb);
		}
		if (players[pl].iPlayingStyle == PokerPlayer.STYLE_BOJKO) {
			moveBojko(pl, cards, raise, bBestComb);
		}

	}

	// *****Looser*****

	public static void moveLooser(int pl, int cards, int raise, boolean bBestComb) {
		// Looser style. It grades iRaise into i (above 5 blinds 1, above 20 blinds 2, and 3 or 4
		// when nothing is raised), maps post-flop hand values to the 0 to 5 scale, then uses one
		// random draw to choose check or call, bet or raise, or fold from tables that differ by
		// street, hand, i and GameHandling.iLevel. Any combination without a matching branch,
		// GAME_END_ROUND included, ends in checkOrCall at the bottom. Example: iBlind 10 and
		// iRaise 60 give i 1.
		int i = 0;
		if (iRaise > iBlind * 5 && iRaise <= iBlind * 20) {
			i = 1;
		}
		if (iRaise > iBlind * 20) {
			i = 2;
		}
		if (iRaise == 0 && ScreenGamePok.step < 3) {
			i = 3;
		}
		if (iRaise == 0 && ScreenGamePok.step >= 3) {
			i = 4;
		}
		// cards:
		// 0-high cards or junk
		// 1-two high cards or one middle
		// 2-flush draw or card connecors
		// 3-one pair low
		// 4-possible two pairs and three
		// 5-high pair or better

		int parameter = GameHandling.iLevel;
		// How much this seat still owes; here only the preflop junk-hand row against a large raise
		// reads it.
		int chipsToCall = iBetPerPlayer - players[pl].iActualBet; // how much i
		// have to put
		// in
		int random;

		// remaining players
		int playingPlayers = 0;

		for (int p = 0; p < players.length; p++) {
			if (players[p].playing && !players[p].fold && !players[p].bAllIn) {
				playingPlayers++;
			}
		}

		// nastavenie kariet
		if (game_mode != GAME_START) {
			// Post-flop, iHandValue 0 to 9 is folded into 0 high card, 1 pair, 2 two pairs or
			// trips, 3 straight, 4 flush and 5 full house or better. The tests run in rising
			// order, so no value is remapped twice.
			if (cards == 0) {
				cards = 0; // high card
			}
			if (cards == 1) {
				cards = 1; // one pair
			}
			if (cards == 2 || cards == 3) {
				cards = 2; // two pairs or three of a kind
			}
			if (cards == 4) {
				cards = 3; // straight
			}
			if (cards == 5) {
				cards = 4; // flush

			}
			if (cards >= 6) {
				cards = 5; // full house or better
			}
		}

		// One draw per decision. Each random < k test below takes its first action for draws under
		// k, so a larger k favours that action.
		random = RandomNum.getRandomUInt(10);
		System.out.println("cards: " + cards + ", raise: " + i);
		// PREFLOP
		if (game_mode == GAME_START) {
			// Preflop uses the categories from calculatePlayerMove, with 2 and 3 sharing one table
			// and 4 and 5 another.
			if (cards == 0) {
				if (i == 0) {
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					}
					if (random < 5) {
						checkOrCall(pl); // check or call
						return;
					}
					fold(pl);
					return;
				} else if (i == 1) { // own bet or middle raise flat call
					if (parameter < 2) {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 2) { // all or muscle money
					if (parameter < 2) {
						// The debt is compared with three quarters of the stack, computed with
						// integer division first: 130 chips give 130 / 4 * 3 = 96.
						if (chipsToCall > players[pl].iChips / 4 * 3) {
							// testuj hranicu na 3
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							// testuj hranicu na 5
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}

				}

				else if (i == 3) {
					// With nothing raised (i 3 or 4), iRaise is 0, so sizes there are multiples of
					// iBlind. Levels 0 to 2 imply iRaise is above 0, so those rows size from
					// iRaise.
					if (random < 7) {
						checkOrCall(pl);
						return;
					} else {
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				} else if (i == 4) {
					if (random < 5) {
						checkOrCall(pl);
						return;
					} else {
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					}
				}
			}
			if (cards == 1) {
				if (i == 0) {
					if (parameter < 2) {

						if (random < 5) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
					} else {// hraci lvl 2 to hraju viac
						if (random < 7) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
					}
				} else if (i == 1) { // own bet or middle raise flat call
					if (parameter < 2) {

						if (random < 4) {
							checkOrCall(pl);
							return;
						} else if (random < 8) {
							fold(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise * 2);
							return;
						}
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 2) { // all or muscle money
					if (parameter < 2) {

						if (random < 3) {
							checkOrCall(pl);
							return;
						} else if (random < 8) {
							fold(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise);
							return;
						}

					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}

				}

				else if (i == 3) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						if (random < 8) {
							betOrRaise(pl, iBlind, iBlind * 3);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				}
			}
			if (cards == 2 || cards == 3) {
				if (i == 0) {
					if (parameter < 2) {
						if (random < 7) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iRaise, iRaise);
						return;
					} else {
						checkOrCall(pl);
						return;
					}
				} else if (i == 1) { // own bet or middle raise flat call
					if (parameter < 2) {
						if (random < 4) {
							checkOrCall(pl);
							return;
						} else if (random < 8) {
							fold(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
					} else {
						if (random < 5) {
							checkOrCall(pl);
							return;
						} else {
							{
								fold(pl);
								return;
							}
						}
					}
				} else if (i == 2) { // all or muscle money
					if (parameter < 2) {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						if (random < 8) {
							fold(pl);
							return;
						}
						betOrRaise(pl, iRaise, iRaise);
						return;
					} else {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						{
							fold(pl);
							return;
						}
					}

				} else if (i == 3) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					} else {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind); // random small raise
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						if (random < 8) {
							betOrRaise(pl, iBlind, iBlind * 3);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2); // random small
						// raise
						return;
					}
				}
			}
			if (cards == 4 || cards == 5) {
				if (i == 0) {
					if (parameter < 2) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						if (random < 8) {
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
						betOrRaise(pl, iRaise, iRaise * 2);
						return;
					} else {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						if (random < 8) {
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
						betOrRaise(pl, iRaise, iRaise * 2);
						return;
					}
				} else if (i == 1) { // own bet or middle raise flat call
					if (parameter < 2) {
						if (random < 6) {
							checkOrCall(pl);
							return;
						} else if (random < 7) {
							fold(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
					} else {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 2) { // all or muscle money
					if (parameter < 2) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						if (random < 6) {
							fold(pl);
							return;
						}
						betOrRaise(pl, iRaise, iRaise);
						return;
					} else {
						if (parameter < 2) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
					}

				} else if (i == 3) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2); // random small
						// raise
						return;
					} else {
						if (random < 2) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind); // random small raise
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						if (random < 8) {
							betOrRaise(pl, iBlind, iBlind * 3);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2); // random small
						// raise
						return;
					}
				}
			}

		}

		// OST.KOLA
		if (game_mode == GAME_FLOP || game_mode == GAME_TURN || game_mode == GAME_RIVER) {
			// nothing
			if (cards == 0) {
				// Post-flop tables use the remapped 0 to 5 scale, and some rows play looser on
				// GAME_FLOP than on the turn and river.
				if (i == 0) {
					if (parameter < 2) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						if (random < 2) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 2) {
					if (parameter < 2) {
						if (random < 2) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 2) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						{
							fold(pl);
							return;
						}
					}
				} else if ((i == 3)) {
					if (random < 8) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iBlind, iBlind);
					return;
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 7) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);

						return;
					}
				}
			}

			// one pair
			if (cards == 1) {
				if (i == 0) {
					if (parameter < 2) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						if (random < 7) {
							betOrRaise(pl, iRaise, iRaise * 2);
							return;
						}
						fold(pl);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							// Only the first hole card is tested against 9 to judge whether the
							// hand is high.
							if (players[pl].cards[0].getValueAceModif() > 9) {
								if (random < 5) {
									checkOrCall(pl);
									return;
								}
								if (random < 8) {
									betOrRaise(pl, iRaise, iRaise);
									return;
								}
								fold(pl);
								return;
							} else {
								if (random < 5) {
									checkOrCall(pl);
									return;
								}
								fold(pl);
								return;
							}
						} else {
							if (players[pl].cards[0].getValueAceModif() > 9) {
								if (random < 6) {
									checkOrCall(pl);
									return;
								}
								if (random < 8) {
									betOrRaise(pl, iRaise * 2, iRaise * 3);
									return;
								}
								fold(pl);
								return;
							} else {
								if (random < 2) {
									checkOrCall(pl);
									return;
								}
								fold(pl);
								return;
							}
						}
					}
				} else if (i == 1) {
					if (parameter < 1) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							if (random < 8) {
								betOrRaise(pl, iRaise, iRaise);
								return;
							}
							fold(pl);
							return;
						} else {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							{
								fold(pl);
								return;
							}
						}
					}
				} else if (i == 2) {
					if (parameter < 1) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;

					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}

							fold(pl);
							return;
						}
						{
							fold(pl);
							return;
						}
					}
				} else if ((i == 3)) {
					if (game_mode == GAME_FLOP) {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
					if (random < 5) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iBlind, iBlind);
					return;
				} else if (i == 4) {
					if (parameter < 1) {
						if (game_mode == GAME_FLOP) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind, iBlind);
							return;
						} else {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind * 2, iBlind * 4);
							return;
						}
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 8) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind, iBlind);
							return;
						}
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 3);
						return;
					}
				}
			}

			// two pairs or three of a kind
			if (cards == 2) {
				if (i == 0) {
					if (parameter < 2) {
						if (game_mode == GAME_FLOP) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						} else {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							if (random < 7) {
								betOrRaise(pl, iRaise, iRaise * 2);
								return;
							}

							betOrRaise(pl, iRaise * 2, iRaise * 4);
							return;
						}
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
						{
							if (random < 4) {
								checkOrCall(pl);
								return;
							}

							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (random < 7) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iRaise, iRaise);
						return;
					} else {

						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						if (random < 9) {
							betOrRaise(pl, iRaise, iRaise * 2);
							return;
						}

						fold(pl);
						return;
					}
				} else if (i == 2) {
					if (parameter < 1) {
						if (game_mode == GAME_FLOP) {
							checkOrCall(pl);
							return;
						} else {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}

							betOrRaise(pl, iRaise * 2, iRaise * 5);
							return;
						}
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							if (random < 7) {
								betOrRaise(pl, iRaise * 2, iRaise * 5);
								return;
							}
							fold(pl);
							return;
						}
					}
				} else if ((i == 3)) {
					if (parameter < 2) {

						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (game_mode == GAME_FLOP) {
							if (random < 4) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind, iBlind * 3);
							return;
						}
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind * 3, iBlind * 4);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind, iBlind * 2);
							return;
						}
						{
							if (random < 4) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind * 2, iBlind * 3);
							return;
						}
					}
				}
			}

			// straight or better
			if (cards == 3 || cards == 4 || cards == 5) {
				if (i == 0) {
					if (parameter < 2) {
						if (game_mode == GAME_FLOP) {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						if (random < 7) {
							betOrRaise(pl, iRaise, iRaise * 2);
							return;
						}
						betOrRaise(pl, iRaise * 2, iRaise * 4);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							betOrRaise(pl, iRaise, iRaise * 2);
							return;
						} else {
							if (random < 2) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (game_mode == GAME_FLOP) {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						} else {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							if (random < 8) {
								betOrRaise(pl, iRaise, iRaise * 2);
								return;
							}
							betOrRaise(pl, iRaise * 2, iRaise * 3);
							return;
						}
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						} else {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
					}
				} else if (i == 2) {
					if (parameter < 2) {
						if (game_mode == GAME_FLOP) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							if (random < 8) {
								betOrRaise(pl, iRaise, iRaise);
								return;
							}

							betOrRaise(pl, iRaise, iRaise * 4);
							return;
						}
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						if (random < 8) {
							betOrRaise(pl, iRaise, iRaise * 2);
							return;
						}
						betOrRaise(pl, iRaise * 2, iRaise * 3);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 4) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						} else {
							if (random < 3) {
								betOrRaise(pl, iRaise, iRaise * 2);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
					}
				} else if (i == 3) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind * 2, iBlind * 3);
						return;
					} else {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 3);
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 8) {
							betOrRaise(pl, iBlind, iBlind * 3);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					} else {
						if (random < 5) {
							betOrRaise(pl, iBlind, iBlind * 3);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				}
			}
		}

		// Reached by every combination that returned nothing above, so the Looser's default is to
		// check or call.
		checkOrCall(pl);
	}

	// *****Bojko*****

	public static void moveBojko(int pl, int cards, int raise, boolean bBestComb) {
		// Bojko style. It grades i at 3 and 10 blinds, maps hands as moveLooser does, and keeps
		// separate tables for preflop, flop and turn, and river. Several preflop rows, and most
		// weak post-flop hands, fold against any raise. Whatever no branch handles ends in a check
		// when iRaise is 0 and a fold otherwise.
		int i = 0;
		if (iRaise > iBlind * 3 && iRaise <= iBlind * 10) {
			i = 1;
		}
		if (iRaise > iBlind * 10) {
			i = 2;
		}
		if (iRaise == 0 && ScreenGamePok.step < 3) {
			i = 3;
		}
		if (iRaise == 0 && ScreenGamePok.step >= 3) {
			i = 4;
		}
		// cards:
		// 0-high cards or junk
		// 1-two high cards or one middle
		// 2-flush draw or card connecors
		// 3-one pair low
		// 4-possible two pairs and three
		// 5-high pair or better

		int parameter = GameHandling.iLevel;
		int chipsToCall = iBetPerPlayer - players[pl].iActualBet; // how much i
		// have to put
		// in

		// remaining players
		int playingPlayers = 0;

		for (int p = 0; p < players.length; p++) {
			if (players[p].playing && !players[p].fold && !players[p].bAllIn) {
				playingPlayers++;
			}
		}

		// nastavenie kariet
		if (game_mode != GAME_START) {
			if (cards == 0) {
				cards = 0; // high card
			}
			if (cards == 1) {
				cards = 1; // one pair
			}
			if (cards == 2 || cards == 3) {
				cards = 2; // two pairs or three of a kind
			}
			if (cards == 4) {
				cards = 3; // straight
			}
			if (cards == 5) {
				cards = 4; // flush

			}
			if (cards >= 6) {
				cards = 5; // full house or better
			}
		}
		System.out.println("cards: " + cards + ", raise: " + i);

		int random = RandomNum.getRandomUInt(10);
		// PREFLOP
		if (game_mode == GAME_START) {
			if (cards == 0) {
				// bad cards
				if (i == 0) {// raise
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}

				} else if (i == 1) { // raise
					if (parameter < 2) {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 2) {// raise
					if (parameter < 2) {
						fold(pl);
						return;
					} else {
						fold(pl);
						return;
					}
				} else if (i == 3) {
					checkOrCall(pl);
					return;
				} else if (i == 4) {
					checkOrCall(pl);
					return;
				}
			}
			if (cards == 1) {
				if (i == 0) {
					// call
					if (parameter < 2) {
						if (random < 8) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (random < 9) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 1) {
					if (parameter < 2) {
						// The debt is compared with a quarter, then a half, of the stack, and
						// integer division rounds the limits down: 90 chips give 22 and 45.
						if (chipsToCall < players[pl].iChips / 4) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 2) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else {
						if (chipsToCall < players[pl].iChips / 4) {
							if (random < 9) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
					}
				} else if (i == 2) {
					if (parameter < 2) {
						fold(pl);
						return;
					} else {

						if (chipsToCall < players[pl].iChips / 4) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 4) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					}
				} else if ((i == 3)) {
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					} else {
						if (random < 8) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 8) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					} else {
						if (random < 7) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				}
			}

			if (cards == 2 || cards == 3) {
				if (i == 0) {
					if (parameter < 2) {
						if (random < 7) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else {
						if (chipsToCall < players[pl].iChips / 4) {
							checkOrCall(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 8) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (random < 4) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else {
						if (chipsToCall < players[pl].iChips / 4) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							if (random < 4) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
					}
				} else if (i == 2) {
					if (parameter < 2) {
						fold(pl);
						return;
					} else {

						if (random < 7) {
							fold(pl);
							return;
						} else {
							checkOrCall(pl);
							return;
						}

					}
				} else if (i != 3) {
					// After i 0 to 2 are taken, this else-if only sees i 3 or 4, so it is the i ==
					// 4 row, and the final else is i == 3.
					if (random < 8) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iBlind, iBlind);
					return;
				} else {
					// For i == 3, a level below 2 checks; any other level goes on to the closing
					// test, which checks because iRaise is 0.
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					}
					if (i == 4) {
						if (parameter < 2) {
							if (random < 8) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind, iBlind);
							return;
						} else {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind, iBlind);

							return;
						}
					}
				}
			}

			if (cards == 4 || cards == 5) {
				if (i == 0) {
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					}

					if (random < 7) {
						checkOrCall(pl);
						return;
					} else {
						betOrRaise(pl, iRaise, iRaise);
						return;
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (random < 7) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						checkOrCall(pl);
						return;
					}
				} else if (i == 2) {
					if (parameter < 2) {
						if (chipsToCall < players[pl].iChips / 3) {
							checkOrCall(pl);
							return;
						}
						if (random < 3) {
							fold(pl);
							return;
						}
						checkOrCall(pl);
						return;
					} else {
						if (chipsToCall < players[pl].iChips / 3) {
							checkOrCall(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 4) {
								fold(pl);
								return;
							}
							checkOrCall(pl);
							return;
						} else {
							if (random < 5) {
								fold(pl);
								return;
							}
							checkOrCall(pl);
							return;
						}
					}
				} else if (i != 3) {
					if (random < 8) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iBlind, iBlind);
					return;
				} else {
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					}
					if (i == 4) {
						if (parameter < 2) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind, iBlind);
							return;
						} else {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iBlind, iBlind);
							return;
						}
					}
				}
			}

		}

		// OST.KOLA
		if (game_mode == GAME_FLOP || game_mode == GAME_TURN) {

			// high card - nic
			if (cards == 0) {
				// On the flop and turn, a seat without a made hand folds to any raise and checks
				// otherwise.
				if (i == 0) {
					fold(pl);
					return;
				} else if (i == 1) {
					fold(pl);
					return;
				} else if (i == 2) {
					fold(pl);
					return;
				} else if ((i == 3)) {
					checkOrCall(pl);
					return;

				} else if (i == 4) {
					checkOrCall(pl);
					return;
				}
			}

			// one pair
			if (cards == 1) {
				if (i == 0) {
					if (random < 5) {
						checkOrCall(pl);
						return;
					}
					fold(pl);
					return;

				} else if (i == 1) {
					if (random < 3) {
						checkOrCall(pl);
						return;
					}
					fold(pl);
					return;

				} else if (i == 2) {
					fold(pl);
					return;
				} else if ((i == 3)) {
					checkOrCall(pl);
					return;
				} else {
					checkOrCall(pl);
					return;
				}
			}

			// two pairs or three of a kind
			if (cards == 2) {
				if (i == 0) {
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					}
					if (game_mode == GAME_FLOP) {
						if (random < 8) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iRaise, iRaise);
						return;
					}

				} else if (i == 1) {
					if (random < 8) {
						checkOrCall(pl);
						return;
					}
					fold(pl);
					return;

				} else if (i == 2) {
					// For i == 2, only a level below 1 folds here. Other levels pass the remaining
					// blocks and reach the closing test, which folds since iRaise is above 0.
					if (parameter < 1) {
						fold(pl);
						return;
					}
				} else {
					if (game_mode == GAME_FLOP) {
						if (random < 2) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;

					} else {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				}
			}

			// no raise, any hand still undecided
			if ((i == 3)) {
				if (parameter < 1) {
					if (random < 8) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iBlind, iBlind);
					return;
				} else {
					if (random < 6) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iBlind, iBlind);
					return;
				}
			} else if (i == 4) {
				if (parameter < 2) {
					if (game_mode == GAME_FLOP) {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				} else {
					if (game_mode == GAME_FLOP) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind * 2, iBlind * 3);
						return;
					}
				}
			}

			// straight or better
			if (cards == 3 || cards == 4 || cards == 5) {
				if (i == 0) {
					if (parameter < 2) {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iRaise, iRaise);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 6) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						} else {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iRaise, iRaise);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							checkOrCall(pl);
							return;
						} else {
							if (random < 8) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise);
							return;
						}
					}
				} else if (i == 2) {
					if (parameter < 2) {
						// A plain straight (iHandValue 4) may fold to a big raise in these rows,
						// while flush or better never folds here.
						if (players[pl].iHandValue == 4) {
							if (random < 8) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							checkOrCall(pl);
							return;
						}
					} else {
						if (game_mode == GAME_FLOP) {
							if (players[pl].iHandValue == 4) {
								if (random < 9) {
									checkOrCall(pl);
									return;
								}
								fold(pl);
								return;
							} else {
								checkOrCall(pl);
								return;
							}
						} else {
							if (players[pl].iHandValue == 4) {
								if (random < 9) {
									checkOrCall(pl);
									return;
								}
								fold(pl);
								return;
							} else {
								if (random < 3) {
									betOrRaise(pl, iRaise, iRaise);
									return;
								}
								checkOrCall(pl);
								return;
							}
						}
					}
				} else if (i == 3) {
					if (parameter < 2) {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					} else {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					}
				} else if (i == 4) {
					if (random < 6) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iBlind, iBlind);
					return;
				} else {
					if (random < 3) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iBlind, iBlind * 2);
					return;
				}
			}
		}

		// river
		if (game_mode == GAME_RIVER) {
			// On the river, no pair or one pair folds to any raise and checks when none is
			// pending.
			if (cards == 0) {
				if (i == 0) {
					fold(pl);
					return;
				} else if (i == 1) {
					fold(pl);
					return;
				} else if (i == 2) {
					fold(pl);
					return;
				} else if ((i == 3)) {
					checkOrCall(pl);
					return;
				} else {
					checkOrCall(pl);
					return;
				}
			}
			if (cards == 1) {
				if (i == 0) {
					fold(pl);
					return;
				} else if (i == 1) {
					fold(pl);
					return;
				} else if (i == 2) {
					fold(pl);
					return;
				} else if ((i == 3)) {
					checkOrCall(pl);
					return;
				} else {
					checkOrCall(pl);
					return;
				}
			}
			if (cards == 2) {
				if (i == 0) {
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					}
					if (random < 8) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iRaise, iRaise);
					return;
				} else if (i == 1) {
					if (parameter < 2) {
						if (random < 8) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						checkOrCall(pl);
						return;
					}
				} else if (i == 2) {
					if (parameter < 1) {
						fold(pl);
						return;
					}
					if (random < 6) {
						checkOrCall(pl);
						return;
					}
					fold(pl);
					return;
				} else if ((i == 3)) {
					if (parameter < 1) {
						if (random < 8) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					} else {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 7) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 3);
						return;
					}
				}
			}

			// straight or better
			if (cards == 3 || cards == 4 || cards == 5) {
				if (i == 0) {
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					}
					if (random < 4) {
						checkOrCall(pl);
						return;
					}
					betOrRaise(pl, iRaise, iRaise);
					return;
				} else if (i == 1) {
					if (parameter < 2) {
						checkOrCall(pl);
						return;
					} else {
						if (random < 7) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iRaise, iRaise);
						return;
					}
				} else if (i == 2) {
					// With i == 2 and a level of 1 or more, this row returns nothing, so the seat
					// reaches the closing test and folds because iRaise is above 0.
					if (parameter < 1) {
						checkOrCall(pl);
						return;
					}

				} else if ((i == 3)) {
					if (parameter < 1) {
						if (random < 8) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					} else {
						if (random < 6) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind);
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 3) {
							betOrRaise(pl, iBlind * 2, iBlind * 3);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 3);
						return;
					}
				}
			}
		}
		// Closing default: check when nothing is raised, fold otherwise.
		if (iRaise == 0) {
			checkOrCall(pl);
		} else {
			fold(pl);
		}
	}

	// *****Sakal*****

	public static void moveSakal(int pl, int cards, int raise, boolean bBestComb) {
		// Sakal style. It grades i as moveBojko does, draws with RandomNum.getRandomUInt(8) and
		// often sizes bets in large multiples. After the flop it raises hard when its own
		// iHandValue equals, or is one below, the best iHandValue over all seats. Combinations
		// without a branch end in a bet or raise at the bottom.
		int i = 0;
		if (iRaise > iBlind * 3 && iRaise <= iBlind * 10) {
			i = 1;
		}
		if (iRaise > iBlind * 10) {
			i = 2;
		}
		if (iRaise == 0 && ScreenGamePok.step < 3) {
			i = 3;
		}
		if (iRaise == 0 && ScreenGamePok.step >= 3) {
			i = 4;
		}
		// cards-0-high cards or junk
		// 1-two high cards or one middle
		// 2-flush draw or card connecors
		// 3-one pair low
		// 4-possible two pairs and three
		// 5-high pair or better

		int parameter = GameHandling.iLevel;
		int chipsToCall = iBetPerPlayer - players[pl].iActualBet; // how much i
		// have to put
		// in

		// remaining players
		int playingPlayers = 0;
		int highestHand = 0;

		// highestHand is the top iHandValue over all four seats, folded or not.
		for (int p = 0; p < players.length; p++) {
			if (players[p].playing && !players[p].fold && !players[p].bAllIn) {
				playingPlayers++;
			}
			if (players[p].iHandValue > highestHand) {
				highestHand = players[p].iHandValue;
			}
		}

		// nastavenie kariet
		if (game_mode != GAME_START) {
			if (cards == 0) {
				cards = 0; // high card
			}
			if (cards == 1) {
				cards = 1; // one pair
			}
			if (cards == 2 || cards == 3) {
				cards = 2; // two pairs or three of a kind
			}
			if (cards == 4) {
				cards = 3; // straight
			}
			if (cards == 5) {
				cards = 4; // flush

			}
			if (cards >= 6) {
				cards = 5; // full house or better
			}
		}

		int random = RandomNum.getRandomUInt(8);
		System.out.println("sakal: " + " cards: " + cards + ", raise: " + i);

		// PREFLOP
		if (game_mode == GAME_START) {
			if (cards == 0) {
				// bad cards
				if (i == 0) {// raise
					if (parameter < 2) {
						fold(pl);
						return;
					} else {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 1) {
					// With i == 1, the nested i tests below cannot match, so a level of 2 or more
					// reaches the closing betOrRaise.
					if (parameter < 2) {
						fold(pl);
						return;
					}
					if (i == 2) {
						fold(pl);
						return;
					}
					if (i == 3) {
						checkOrCall(pl);
						return;
					}
					if (i == 4) {
						checkOrCall(pl);
						return;
					}
				} else {
					if (random < 2) {
						checkOrCall(pl);
						return;
					}
					fold(pl);
					return;
				}
			}
			if (cards == 1) {
				if (i == 0) {
					// call
					if (parameter < 2) {
						if (random < 8) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					} else {
						if (random < 7) {
							checkOrCall(pl);
							return;
						}
						fold(pl);
						return;
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (chipsToCall < players[pl].iChips / 4) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else if (chipsToCall < players[pl].iChips / 2) {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else {
						if (chipsToCall < players[pl].iChips / 4) {
							if (random < 8) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							if (random < 4) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
					}
				} else if (i == 2) {
					if (parameter < 2) {
						fold(pl);
						return;
					} else {
						if (chipsToCall < players[pl].iChips / 4) {

							if (random < 5) {
								checkOrCall(pl);
								return;
							}

							fold(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 3) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					}
				} else if (i == 3) {
					if (parameter < 2) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						if (random < 3) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind * 2, iBlind * 3);
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 2) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind * 4, iBlind * 10);
						return;
					} else {
						// Level 2 and above open with 15 to 25 blinds: iBlind 10 gives 150 to 250
						// before rounding down to 10.
						betOrRaise(pl, iBlind * 15, iBlind * 25);
						return;
					}
				}
			}

			if (cards == 2 || cards == 3) {
				if (i == 0) {
					if (parameter < 2) {
						if (random < 3) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else {
						if (chipsToCall < players[pl].iChips / 4) {
							checkOrCall(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else {
						if (chipsToCall < players[pl].iChips / 4) {
							if (random < 7) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
						if (chipsToCall < players[pl].iChips / 3) {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						} else {
							if (random < 2) {
								checkOrCall(pl);
								return;
							}
							fold(pl);
							return;
						}
					}
				} else if (i == 2) {
					if (parameter < 2) {
						if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else {
						if (random < 8) {
							fold(pl);
							return;
						} else {
							checkOrCall(pl);
							return;
						}

					}
				} else if (i == 3) {
					if (parameter < 2) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind, iBlind * 5);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind * 4, iBlind * 8);
						return;
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 5) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind * 3, iBlind * 10);
						return;
					} else {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						betOrRaise(pl, iBlind * 4, iBlind * 12);
						return;
					}
				}
			}

			if (cards == 4 || cards == 5) {
				if (i == 0) {
					if (parameter < 2) {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}

						betOrRaise(pl, iRaise, iRaise * 3);
						return;
					} else {
						if (highestHand == players[pl].iHighestCard) {
							betOrRaise(pl, iRaise * 5, iRaise * 10);
							return;
						} else if (random < 7) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
					}
				} else if (i == 1) {
					if (parameter < 2) {
						if (random < 7) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
					} else {
						if (highestHand == players[pl].iHighestCard) {
							betOrRaise(pl, iRaise * 5, iRaise * 10);
							return;
						} else if (random < 7) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
					}
				} else if (i == 2) {
					if (parameter < 2) {
						if (random < 7) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
					} else {
						if (highestHand == players[pl].iHighestCard) {
							betOrRaise(pl, iRaise * 4, iRaise * 5);
							return;
						} else if (random < 7) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iRaise, iRaise * 2);
							return;
						}
					}
				} else if (i == 3) {
					if (parameter < 2) {
						if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iBlind * 5, iBlind * 10);
							return;
						}
					} else {
						if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iBlind * 6, iBlind * 15);
							return;
						}
					}
				} else if (i == 4) {
					if (parameter < 2) {
						if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iBlind * 5, iBlind * 20);
							return;
						}
					} else {
						if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							betOrRaise(pl, iBlind * 12, iBlind * 25);
							return;
						}
					}
				}
			}

		}

		// OST.KOLA
		if (game_mode == GAME_FLOP || game_mode == GAME_TURN || game_mode == GAME_RIVER) {

			if (cards == 0 || cards == 1) {
				if (i == 0) {
					// With its own hand rated best at the table, it raises 12 to 25 times iRaise:
					// iRaise 20 gives 240 to 500 before rounding, and a range beyond the stack
					// becomes AllIn.
					if (highestHand == players[pl].iHandValue) {
						betOrRaise(pl, iRaise * 12, iRaise * 25);
						return;
					} else if (random < 5) {
						checkOrCall(pl);
						return;
					} else {
						fold(pl);
						return;
					}

				} else if (i == 1) {
					if (highestHand == players[pl].iHandValue) {
						betOrRaise(pl, iRaise * 12, iRaise * 25);
						return;
					} else if (random < 5) {
						checkOrCall(pl);
						return;
					} else {
						fold(pl);
						return;
					}

				} else if (i == 2) {
					if (highestHand == players[pl].iHandValue
							|| highestHand - 1 == players[pl].iHandValue) {
						betOrRaise(pl, iRaise * 2, iRaise * 5);
						return;
					} else if (random < 5) {
						checkOrCall(pl);
						return;
					} else {
						fold(pl);
						return;
					}
				} else if ((i == 3)) {
					if (highestHand == players[pl].iHandValue
							|| highestHand - 1 == players[pl].iHandValue) {
						betOrRaise(pl, iBlind, iBlind * 2);
						return;
					} else {
						checkOrCall(pl);
						return;
					}
				} else if (i == 4) {
					if (highestHand == players[pl].iHandValue
							|| highestHand - 1 == players[pl].iHandValue) {
						betOrRaise(pl, iBlind * 2, iBlind * 3);
						return;
					} else
						checkOrCall(pl);
					return;
				}
			}
			if (cards == 2) {
				if (i == 0) {
					if (parameter < 2) {
						if (random < 4) {
							checkOrCall(pl);
							return;
						}
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							betOrRaise(pl, iRaise * 5, iRaise * 10);
							return;
						}

						betOrRaise(pl, iRaise * 2, iRaise * 3);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 4) {
								checkOrCall(pl);
								return;
							}
							if (highestHand == players[pl].iHandValue
									|| highestHand - 1 == players[pl].iHandValue) {
								betOrRaise(pl, iRaise * 5, iRaise * 10);
								return;
							}

							betOrRaise(pl, iRaise * 2, iRaise * 3);
							return;
						} else {
							if (highestHand == players[pl].iHandValue
									|| highestHand - 1 == players[pl].iHandValue) {
								betOrRaise(pl, iRaise * 5, iRaise * 15);
								return;
							}

							checkOrCall(pl);
							return;
						}
					}
				} else if (i == 1) {
					if (parameter < 1) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							betOrRaise(pl, iRaise * 5, iRaise * 10);
							return;
						}
						if (random < 2) {
							fold(pl);
							return;
						}
						checkOrCall(pl);
						return;
					} else {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							betOrRaise(pl, iRaise * 5, iRaise * 10);
							return;
						}
						if (random < 2) {
							fold(pl);
							return;
						}
						checkOrCall(pl);
						return;
					}
				} else if (i == 2) {
					if (parameter < 1) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
						if (random < 2) {
							fold(pl);
							return;
						}
						checkOrCall(pl);
						return;
					} else {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							if (random < 5) {
								checkOrCall(pl);
								return;
							}
							betOrRaise(pl, iRaise, iRaise * 3);
							return;
						}
						if (random < 4) {
							fold(pl);
							return;
						}
						checkOrCall(pl);
						return;
					}
				} else if ((i == 3)) {
					// Two pairs or trips with nothing raised always bet, from 1 to 3 blinds at i
					// == 3 and from 2 to 4 blinds at i == 4.
					betOrRaise(pl, iBlind, iBlind * 3);
					return;
				} else {
					betOrRaise(pl, iBlind * 2, iBlind * 4);
					return;
				}
			}

			// straight or better
			if (cards == 3 || cards == 4 || cards == 5) {
				if (i == 0 || i == 1 || i == 2) {
					if (parameter < 2) {
						betOrRaise(pl, iRaise, iRaise * 4);
						return;
					} else {
						if (game_mode == GAME_FLOP) {
							if (random < 6) {
								betOrRaise(pl, iRaise, iRaise * 4);
								return;
							}
							betOrRaise(pl, iRaise * 5, iRaise * 10);
							return;
						} else {
							if (random < 6) {
								betOrRaise(pl, iRaise * 3, iRaise * 8);
								return;
							}
							betOrRaise(pl, iRaise * 5, iRaise * 10);
							return;
						}
					}
				} else if (i == 3 || i == 4) {
					if (parameter < 2) {
						betOrRaise(pl, iBlind * 3, iBlind * 7);
						return;
					} else {
						if (random < 7) {
							betOrRaise(pl, iBlind * 3, iBlind * 7);
							return;
						} else {
							betOrRaise(pl, iBlind * 5, iBlind * 10);
							return;
						}
					}
				}
			}
		}

		// Closing default for Sakal: always bet or raise, sized from iBlind when nothing is raised
		// and from iRaise otherwise.
		if (iRaise == 0) {
			betOrRaise(pl, iBlind, iBlind * 3);
		} else {
			betOrRaise(pl, iRaise, iRaise * 3);
		}

	}

	// *****Agresivny*****

	public static void moveAgresivny(int pl, int cards, int raise, boolean bBestComb) {
		// Agresivny style. Preflop it mostly raises when its iHandValue is the best, or one below
		// the best, at the table, and otherwise calls or folds. After the flop it raises near-best
		// hands and calls or folds without them. Every non-preflop street that no branch settles,
		// GAME_END_ROUND included, ends in a bet or raise.
		int i = 0;
		if (iRaise > iBlind * 3 && iRaise <= iBlind * 10) {
			i = 1;
		}
		if (iRaise > iBlind * 10) {
			i = 2;
		}
		if (iRaise == 0 && ScreenGamePok.step < 3) {
			i = 3;
		}
		if (iRaise == 0 && ScreenGamePok.step >= 3) {
			i = 4;
		}
		int iLevel = GameHandling.iLevel;
		int chipsToCall = iBetPerPlayer - players[pl].iActualBet; // how much i
		// have to put
		// in

		// remaining players
		int playingPlayers = 0;
		int highestHand = 0;

		for (int p = 0; p < players.length; p++) {
			if (players[p].playing && !players[p].fold && !players[p].bAllIn) {
				playingPlayers++;
			}
			if (players[p].iHandValue > highestHand) {
				highestHand = players[p].iHandValue;
			}
		}

		// nastavenie kariet
		if (game_mode != GAME_START) {
			if (cards == 0) {
				cards = 0; // high card
			}
			if (cards == 1) {
				cards = 1; // one pair
			}
			if (cards == 2 || cards == 3) {
				cards = 2; // two pairs or three of a kind
			}
			if (cards == 4) {
				cards = 3; // straight
			}
			if (cards == 5) {
				cards = 4; // flush

			}
			if (cards >= 6) {
				cards = 5; // full house or better
			}
		}

		int random = RandomNum.getRandomUInt(10);
		System.out.println("agresivny: " + " cards: " + cards + ", raise: " + i);

		if (game_mode == GAME_START) {
			// The comparison uses iHandValue as last stored for every seat, whatever street wrote
			// it.
			if (highestHand == players[pl].iHandValue
					|| highestHand - 1 == players[pl].iHandValue) {
				if (random < 3) {
					checkOrCall(pl);
					return;
				} else {
					// With nothing raised, the size comes from iBlind, since a range built on an
					// iRaise of 0 would be 0.
					if (iRaise == 0) {
						betOrRaise(pl, iBlind, iBlind * 3);
						return;
					}
					betOrRaise(pl, iRaise, iRaise * 3);
					return;
				}
			} else {
				if (random < 3) {
					checkOrCall(pl);
					return;
				} else {
					fold(pl);
					return;
				}
			}

		} else { // OST.KOLA
			if (game_mode == GAME_FLOP || game_mode == GAME_TURN || game_mode == GAME_RIVER) {
				if (cards == 0 || cards == 1) {
					if (i == 0) {
						if (highestHand == players[pl].iHandValue) {
							betOrRaise(pl, iRaise * 12, iRaise * 25);
							return;
						} else if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}

					} else if (i == 1) {
						if (highestHand == players[pl].iHandValue) {
							betOrRaise(pl, iRaise * 12, iRaise * 25);
							return;
						} else if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}

					} else if (i == 2) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							betOrRaise(pl, iRaise * 2, iRaise * 5);
							return;
						} else if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else if ((i == 3)) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							betOrRaise(pl, iBlind, iBlind * 2);
							return;
						} else {
							checkOrCall(pl);
							return;
						}
					} else if (i == 4) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							betOrRaise(pl, iBlind * 2, iBlind * 3);
							return;
						} else
							checkOrCall(pl);
						return;
					}
				}

				// two pairs or better
				if (cards == 2 || cards == 3 || cards == 4 || cards == 5) {
					if (i == 0 || i == 1 || i == 2) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							if (random < 3) {
								// The draw picks one of three size bands. With iRaise 20 they span
								// 60 to 200, 80 to 260 and 160 to 400 before rounding down to 10.
								betOrRaise(pl, iRaise * 3, iRaise * 10);
								return;
							} else if (random < 6) {
								betOrRaise(pl, iRaise * 4, iRaise * 13);
								return;
							} else {
								betOrRaise(pl, iRaise * 8, iRaise * 20);
								return;
							}
						} else if (random < 3) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else if (i == 3 || i == 4) {
						// With i 3 or 4 and a hand short of the top two table ratings, this row
						// returns nothing, so the seat bets at the bottom.
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							if (random < 3) {
								betOrRaise(pl, iBlind * 3, iBlind * 10);
								return;
							} else if (random < 6) {
								betOrRaise(pl, iBlind * 4, iBlind * 13);

								return;
							} else {
								checkOrCall(pl);
								return;
							}
						}
					}
				}
			}

			if (iRaise == 0) {
				betOrRaise(pl, iBlind, iBlind * 3);
			} else {
				betOrRaise(pl, iRaise, iRaise * 3);
			}
		}
	}

	// *****Opatrny*****

	public static void moveOpatrny(int pl, int cards, int raise, boolean bBestComb) {
		// Opatrny style. Preflop it calls with the best iHandValue at the table and otherwise
		// calls or folds at random. After the flop it bets small with a near-best weak hand when
		// nothing is raised, and raises with near-best stronger hands. Whatever no branch settles
		// checks when iRaise is 0 and folds otherwise.
		int i = 0;
		if (iRaise > iBlind * 3 && iRaise <= iBlind * 10) {
			i = 1;
		}
		if (iRaise > iBlind * 10) {
			i = 2;
		}
		if (iRaise == 0 && ScreenGamePok.step < 3) {
			i = 3;
		}
		if (iRaise == 0 && ScreenGamePok.step >= 3) {
			i = 4;
		}
		int iLevel = GameHandling.iLevel;
		int chipsToCall = iBetPerPlayer - players[pl].iActualBet; // how much i
		// have to put
		// in

		// remaining players
		int playingPlayers = 0;
		int highestHand = 0;

		for (int p = 0; p < players.length; p++) {
			if (players[p].playing && !players[p].fold && !players[p].bAllIn) {
				playingPlayers++;
			}
			if (players[p].iHandValue > highestHand) {
				highestHand = players[p].iHandValue;
			}
		}

		// nastavenie kariet
		if (game_mode != GAME_START) {
			if (cards == 0) {
				cards = 0; // high card
			}
			if (cards == 1) {
				cards = 1; // one pair
			}
			if (cards == 2 || cards == 3) {
				cards = 2; // two pairs or three of a kind
			}
			if (cards == 4) {
				cards = 3; // straight
			}
			if (cards == 5) {
				cards = 4; // flush

			}
			if (cards >= 6) {
				cards = 5; // full house or better
			}
		}

		int random = RandomNum.getRandomUInt(10);
		System.out.println("opatrny: " + " cards: " + cards + ", raise: " + i);
		if (game_mode == GAME_START) {
			if (highestHand == players[pl].iHandValue) {
				checkOrCall(pl);
				return;
			} else if (random < 5) {
				checkOrCall(pl);
				return;
			}
			fold(pl);
			return;

		} else { // OST.KOLA
			if (game_mode == GAME_FLOP || game_mode == GAME_TURN || game_mode == GAME_RIVER) {
				if (cards == 0 || cards == 1) {
					if (i == 0 || i == 1 || i == 2) {
						if (random < 2) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else if ((i == 3)) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							// A near-best weak hand makes a minimum bet of one blind, rounded down
							// to 10.
							betOrRaise(pl, iBlind, iBlind);
							return;
						} else {
							checkOrCall(pl);
							return;
						}
					} else if (i == 4) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							betOrRaise(pl, iBlind, iBlind);
							return;
						} else
							checkOrCall(pl);
						return;
					}
				}

				// two pairs or better
				if (cards == 2 || cards == 3 || cards == 4 || cards == 5) {
					if (i == 0 || i == 1 || i == 2) {
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							if (random < 3) {
								betOrRaise(pl, iRaise, iRaise);
								return;
							} else if (random < 6) {
								betOrRaise(pl, iRaise, iRaise * 2);
								return;
							} else {
								betOrRaise(pl, iRaise * 3, iRaise * 4);
								return;
							}
						} else if (random < 3) {
							checkOrCall(pl);
							return;
						} else {
							fold(pl);
							return;
						}
					} else if (i == 3 || i == 4) {
						// With i 3 or 4 and no near-best hand, nothing returns here, so the
						// closing test checks because iRaise is 0.
						if (highestHand == players[pl].iHandValue
								|| highestHand - 1 == players[pl].iHandValue) {
							if (random < 3) {
								betOrRaise(pl, iBlind * 3, iBlind * 5);
								return;
							} else if (random < 6) {
								betOrRaise(pl, iBlind * 4, iBlind * 13);

								return;
							} else {
								checkOrCall(pl);
								return;
							}
						}
					}
				}
			}

			if (iRaise == 0) {
				checkOrCall(pl);
			} else {
				fold(pl);
			}
		}
	}
}
