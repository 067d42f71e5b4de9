/*
 * Holds one blackjack player's cards, running totals and round flags, and charges or pays chips
 * through PlayerInfo at a hundred balance units per chip. receiveCard keeps two totals per hand as
 * cards arrive. split moves the second card into hand2Cards, and later cards are routed by
 * Game.bPlayingLeftHand. haveBJ, haveBJ2Hand and setFinalCardValue read those totals.
 * Game.compareCards reads the flags and totals to settle the round, and Game.deleteCards empties
 * cards, counts, totals and ace flags between rounds.
 */
package com.mitevik.bj;

import com.mitevik.PlayerInfo;

public class BJPlayer{

        /**
         * Each hand's array holds 9 cards; a tenth card into one hand throws
         * ArrayIndexOutOfBoundsException in receiveCard.
         */
        public Card cards[];// bude ich max 9
        public Card hand2Cards[];
        public boolean b2Hands=false;
        /**
         * bDD marks a doubled first hand and b2HandDD a doubled second hand; Game settles either
         * on twice Game.iBet.
         */
        public boolean bDD = false;
        public boolean b2HandDD = false;
        public int iFinalCardsValue,i2HandFinalCardsValue;

        public int iPlayerAction=0;
        public boolean bWin=false;
        public boolean bWin2Hand = false;

        public boolean bHaveAce=false;
        public boolean bHaveAce2Hand=false;
        public int iActualBet=0;
        public int iCardsCount,i2HandCardsCount;
        /**
         * Both totals start at zero and change only in receiveCard or split; e.g. an ace then a 6
         * give Value1 17 and Value2 7.
         */
        public int iCardsValue1,iCardsValue2,i2HandCardsValue1,i2HandCardsValue2;


    public BJPlayer(){
        cards = new Card[9];
        hand2Cards = new Card[9];
        iPlayerAction=0;
        bWin=false;
        bWin2Hand = false;
        bHaveAce=false;
        bHaveAce2Hand=false;
        iActualBet=0;
        iCardsCount=0;
        iCardsValue1=0;
        iCardsValue2=0;
    }


    /**
     * Chips are charged at 100 balance units each, so removeChips(10) takes 1000 from PlayerInfo.
     */
    public void removeChips(int deal){
        PlayerInfo.takeMoney(deal*100);
    }

    public void addChips(int win){
        PlayerInfo.addMoney(win*100);
    }


    public void addBet(int bet){
          iActualBet=iActualBet+bet;
    }

    /**
     * After a split the extra stake is charged and the hand's flag has Game pay it on twice the
     * bet, while iActualBet stays the same for each hand; on a single hand the stake and the shown
     * bet both double, so 10 becomes 20.
     */
    public void DoubleDown(){
        if (b2Hands==true){
            if (Game.bPlayingLeftHand){
                bDD=true;
            }
            else{
                b2HandDD=true;
            }
            removeChips(iActualBet);
        }
        else{
            System.out.println("DD-BET:  +"+iActualBet);
            Game.iBet=Game.iBet+iActualBet;
            ScreenGameBJ.iPlayerBet=ScreenGameBJ.iPlayerBet+iActualBet;
            removeChips(iActualBet);
            iActualBet=iActualBet*2;
        }
    }

    public void insurance(){
          // Integer division rounds the stake down, so a bet of 15 insures for 7; checkInsurance
          // pays back twice the stake when the dealer has blackjack.
          int ins = iActualBet / 2;
          removeChips(ins);
          Game.iInsurance=Game.iInsurance+ins;
          System.out.println("INSUR:    "+ins);
    }


public void split(){

System.out.println("SPLITED");
              b2Hands=true;

              if (this.bHaveAce){
                  this.bHaveAce2Hand=true;
              }

              // The second card starts the new hand and each hand keeps a count of 1, so the next
              // receiveCard fills slot 1 of whichever hand is in play.
              hand2Cards[0]    = cards   [1];
              cards[1]   = null;

              this.iCardsCount   = 1;
              this.i2HandCardsCount   = 1;

              // Play continues on the first hand, so receiveCard sends cards to cards until
              // Game.bPlayingLeftHand is cleared.
              Game.bPlayingLeftHand=true;

              // Halving gives each hand the value of its one card when the pair counts the same,
              // e.g. 8 and 8 total 16 and each hand gets 8. A pair of aces would halve 12 and 2 to
              // 6 and 1, so aces are reset to 11 and 1 instead.
              if (cards[0].getValueAceModif() != 14){
                  iCardsValue1=iCardsValue1/2;
                  iCardsValue2=iCardsValue2/2;
                  i2HandCardsValue1=iCardsValue1;
                  i2HandCardsValue2=iCardsValue2;
              }
              else{
                  iCardsValue1=11;
                  iCardsValue2=1;
                  i2HandCardsValue1=11;
                  i2HandCardsValue2=1;
              }

              // The second hand's stake equals the first hand's bet and is taken straight from
              // PlayerInfo at the same 100-unit scale as removeChips.
              PlayerInfo.takeMoney(iActualBet * 100);

}

           public String getChipsString(){
               return PlayerInfo.iBalance+" $";
           }


// Value1 counts the first ace as 11, Value2 counts every ace as 1
public void receiveCard(Card card){
  // Cards go to the second hand only after a split while Game.bPlayingLeftHand is false.
  // Otherwise, including every card before a split, they go to the first hand.
  if (b2Hands==true && !Game.bPlayingLeftHand ){

    hand2Cards [i2HandCardsCount]   = card;
    hand2Cards [i2HandCardsCount].setDistrib ( true ); // ci je uz rozdana karta
    i2HandCardsCount++;


            // getValueAceModif gives 14 for an ace, so values above 9 are an ace or 10, J, Q, K,
            // and those four add 10 to both totals.
            if (card.getValueAceModif()>9){
                if (card.getValueAceModif()==14){
                    if (!bHaveAce2Hand)
                    i2HandCardsValue1=i2HandCardsValue1+11;
                    else
                    i2HandCardsValue1++;
                    i2HandCardsValue2++;
                }
                else{
                    i2HandCardsValue1=i2HandCardsValue1+10;
                    i2HandCardsValue2=i2HandCardsValue2+10;
                }
            }
            else{
                i2HandCardsValue1=i2HandCardsValue1+card.getValueAceModif();
                i2HandCardsValue2=i2HandCardsValue2+card.getValueAceModif();
            }

            // The ace flag is set only after the totals are updated, so the first ace adds 11 to
            // Value1 and each later ace adds 1.
            if (bHaveAce2Hand==false && card.getValueAceModif()==14){
                bHaveAce2Hand=true;
            }
  }
  else{
    cards[iCardsCount]   = card;
    cards[iCardsCount].setDistrib ( true ); // ci je uz rozdana karta
    iCardsCount++;


            if (card.getValueAceModif()>9){
                if (card.getValueAceModif()==14){
                    if (!bHaveAce)
                    iCardsValue1=iCardsValue1+11;
                    else
                    iCardsValue1++;
                    iCardsValue2++;
                }
                else{
                    iCardsValue1=iCardsValue1+10;
                    iCardsValue2=iCardsValue2+10;
                }
            }
            else{
                iCardsValue1=iCardsValue1+card.getValueAceModif();
                iCardsValue2=iCardsValue2+card.getValueAceModif();
            }


            if (bHaveAce==false && card.getValueAceModif()==14){
                bHaveAce=true;
            }
    }
  
  }


public boolean haveBJ(){

  // After splitting aces, neither hand can count as blackjack.
  if (b2Hands==true && cards[0].getValueAceModif()==14){
      return false;
  }
  else{
      // Two cards with Value1 at 21 and unequal to Value2 means an ace counted as 11, e.g. ace and
      // king give 21 and 11. Three cards reaching 21 never qualify.
      if (iCardsCount==2 && iCardsValue1==21 && iCardsValue1!=iCardsValue2){
          return true;
          }
      else{
          return false;
          }
  }
  
}

public boolean haveBJ2Hand(){

  if (b2Hands==true && cards[0].getValueAceModif()==14){
      return false;
  }
  else{
      // Same test, applied to the second hand's count and totals.
      if (i2HandCardsCount==2 && i2HandCardsValue1==21 && i2HandCardsValue1!=i2HandCardsValue2){
          return true;
          }
      else{
          return false;
          }
  }
  
}


public void setFinalCardValue(){


          // Value1 is used while it does not bust; otherwise every ace counts as 1, e.g. A, 6, 9
          // gives Value1 26 and a final value of 16.
          if (  iCardsValue1<=21 ){
            this.iFinalCardsValue=iCardsValue1;
            
          }
          else{
            this.iFinalCardsValue=iCardsValue2;
          }
}

/**
 * Returns the array field itself, so callers see and can change the live hand.
 */
public Card[] getCards(){
  return cards;
}


}
