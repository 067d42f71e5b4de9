/*
 * Holds the dealer's hand and totals for one round, counting cards the same way as BJPlayer's
 * first hand but with no split or betting state. Game reads the totals and haveBJ to settle the
 * round, and deleteCards clears them.
 */
package com.mitevik.bj;

public class Dealer{

        public Card cards[] = new Card[9];// bude ich max 9

        public boolean bWin=false;
        public boolean bWin2Hand = false;

        public boolean bHaveAce=false;
        public int iCardsCount=0;
        public int iCardsValue1=0,iCardsValue2=0;


public void receiveCard(Card card){

    cards[iCardsCount]   = card;
    cards[iCardsCount].setDistrib ( true ); // ci je uz rozdana karta
    iCardsCount++;


            // Value1 counts only the first ace as 11; tens and face cards add 10 to both totals.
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


public boolean haveBJ(){

  // Blackjack needs exactly two cards with an ace counted as 11, shown by Value1 at 21 differing
  // from Value2.
  if ( iCardsCount==2 && iCardsValue1==21 && iCardsValue1!=iCardsValue2) return true;
  else return false;
}

public Card[] getCards(){
  return cards;
}


}
