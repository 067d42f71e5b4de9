/*
 * Settles a blackjack round held in static state: one dealer, one player, the bet in iBet, the
 * insurance stake and flags that enable the player's options. compareCards runs once per request
 * from ScreenGameBJ.compareHands and reduces the dealer to one total. It then settles the first
 * hand and, after a split, the second hand, pays insurance and marks win effects and stats.
 * Payouts go through ScreenGameBJ.addWin at a hundred units per bet. deleteCards empties both
 * hands for the next deal.
 */
package com.mitevik.bj;

import com.mitevik.MainCanvas;
import com.mitevik.PlayerInfo;
import com.mitevik.Resources;

public class Game {

    public static Dealer dealer;
    public static BJPlayer player;

    public static boolean bBust=false;
    
    /**
     * The per-hand bet; after a split each hand is settled on this same amount, doubled for a hand
     * that doubled down.
     */
    public static int iBet=0;
    public static int iInsurance = 0;

    /**
     * True while the first hand takes cards; split sets it, and BJPlayer.receiveCard routes cards
     * to the second hand once it is false.
     */
    public static boolean bPlayingLeftHand;


    public static boolean OPTION_EVEN_MONEY;
    public static boolean OPTION_DOUBLE_DOWN;
    public static boolean OPTION_STAND;
    public static boolean OPTION_HIT;
    public static boolean OPTION_SPLIT;
    public static boolean OPTION_INSURANCE;

    public static boolean bEvenMoney = false;

    /**
     * The dealer total when play passes to the second hand after a split; results use the total
     * after the dealer's turn.
     */
    public static int dealCards1H;

public static boolean firstGame = true;

    /**
     * Stand and hit are always offered; every other option is switched off each time this runs.
     */
    public static void resetOptions(){
          OPTION_EVEN_MONEY = false;
          OPTION_DOUBLE_DOWN=false;
          OPTION_STAND=true;
          OPTION_HIT=true;
          OPTION_SPLIT=false;
          OPTION_INSURANCE=false;
    }


  public static void compareCards(){

     // The flag is cleared at the end even when it was false, so one request settles the round
     // once.
     if (ScreenGameBJ.compareHands) {

        int dealCards;

        // The dealer total is Value1 unless it busts, then Value2, and 0 when both bust; e.g. A,
        // 6, 9 gives 16.
        if (dealer.iCardsValue1 <22) dealCards=dealer.iCardsValue1;
        else {
            if (dealer.iCardsValue2 <22) dealCards=dealer.iCardsValue2;
            else dealCards=0;
        }

        // Flags are cleared before comparing so last round's results cannot carry over.
        dealer.bWin=false;
        player.bWin=false;
        dealer.bWin2Hand=false;
        player.bWin2Hand=false;

        if (player.b2Hands!=true){
          compareOneHand(dealCards);
        }
         else{
            compareOneHand(dealCards);
         }

         // The second hand is settled only after a split, against the same dealer total.
         if (player.b2Hands==true ){
              compare2ndHand(dealCards);
         }

         if (Game.iInsurance!=0){
             checkInsurance();
          }

         System.out.println("CHIPS:    "+PlayerInfo.iBalance);


         // Win effects and 3 points are given only when a player hand wins and the dealer wins
         // neither hand. A push sets both flags, so a push on either hand gives none.
         if (player.bWin==true || player.bWin2Hand==true){
             if ( dealer.bWin==false && dealer.bWin2Hand==false  ){
                 ScreenGameBJ.winParticleCounter = 8;
                 ScreenGameBJ.pointsToAdd+=3;
             }
         }

         ScreenGameBJ.addStatsAfterRound = true;
    }

    ScreenGameBJ.compareHands = false;
}

public static void compare2ndHand(int dealCards) {

    Resources.tr("COMPARING SECOND HAND !!!!!!");

    int iPlayerPureValue;
    // A split hand that doubled down is paid on twice the bet.
    int iBet = player.b2HandDD ? Game.iBet * 2 : Game.iBet;

    dealer.bWin2Hand=false;
    player.bWin2Hand=false;

       // A player bust becomes -1, below a dealer bust (0), so a busted hand always loses.
       if (player.i2HandCardsValue1 <22) iPlayerPureValue=player.i2HandCardsValue1;
       else{
           if (player.i2HandCardsValue2 <22) iPlayerPureValue=player.i2HandCardsValue2;
           else{
               iPlayerPureValue=-1;
               bBust=true;
           }
       }

       // The lower total loses and the higher wins. On equal totals a lone blackjack wins;
       // otherwise both flags are set as a push.
       if (iPlayerPureValue<dealCards){
           dealer.bWin2Hand=true;
       }
       else {
           if ( iPlayerPureValue>dealCards ){
               player.bWin2Hand=true;
           }
           else{
               if (iPlayerPureValue==dealCards){
                 if ( player.haveBJ2Hand() && !dealer.haveBJ() ){
                     player.bWin2Hand=true;
                 }
                 else{
                     if (  !player.haveBJ2Hand() && dealer.haveBJ() ){
                         dealer.bWin2Hand=true;
                     }
                     else{
                         player.bWin2Hand=true;
                         dealer.bWin2Hand=true;
                     }
                 }
               }
           }
       }

       if (player.bWin2Hand==true && dealer.bWin2Hand==false ){
           Resources.tr("PRIDELENIE CHIPOV------------------------>");
          int win;

          // A blackjack pays five halves of the bet and a plain win pays two bets, both including
          // the stake. Multiplying by 100 before halving keeps odd bets exact, e.g. a bet of 5
          // pays 1250.
          if (player.haveBJ2Hand()) {
              Resources.tr("player.haveBJ()" +(  iBet / 2 * 5));
              win = iBet * 100 / 2 * 5;
          }
          else{
              Resources.tr("!player.haveBJ()" +(  iBet*2));
              win = iBet*2*100;
          }

          ScreenGameBJ.addWin(win);
          Resources.tr("PRIDELENIE CHIPOV KONIEC------------------------>");
         }
       else {
           if (player.bWin2Hand==true && dealer.bWin2Hand==true ){
              ScreenGameBJ.addWin(iBet * 100);// vratim mu stavku
          }
           else{
               if (player.bWin==true){
                   if (dealer.bWin==true){
                   }
               }
           }
       }
   
}

public static void compareOneHand(int dealCards) {

    Resources.tr("COMPARING FIRST HAND !!!!!!");

    int iPlayerPureValue=0;
    // This local iBet hides Game.iBet and doubles when the first hand doubled down, e.g. 10
    // becomes 20.
    int iBet = player.bDD ? Game.iBet * 2 : Game.iBet;

    dealer.bWin=false;
    player.bWin=false;

       // Bust handling matches compare2ndHand: a hand over 21 on both totals scores -1 and sets
       // bBust.
       if (player.iCardsValue1 <22){
           iPlayerPureValue=player.iCardsValue1;
       }
       else{
           if (player.iCardsValue2 <22){
               iPlayerPureValue=player.iCardsValue2;
           }
           else{
               iPlayerPureValue=-1;
               bBust=true;
           }
       }

       if (iPlayerPureValue<dealCards){
           dealer.bWin=true;
       }
       else {
           if ( iPlayerPureValue>dealCards ){
               player.bWin=true;
           }
           else{
               if (iPlayerPureValue==dealCards){
                 if ( player.haveBJ() && !dealer.haveBJ() ){
                     player.bWin=true;
                 }
                 else{
                     if (  !player.haveBJ() && dealer.haveBJ() ){
                         dealer.bWin=true;
                     }
                     else{
                         player.bWin=true;
                         dealer.bWin=true;
                     }
                 }
               }
           }
       }

       if (player.bWin==true && dealer.bWin==false ){
           Resources.tr("PRIDELENIE CHIPOV------------------------>");
          int win;

          // A bet of 10 pays 2500 with a blackjack and 2000 with a plain win.
          if (player.haveBJ()) {
              Resources.tr("player.haveBJ()" +(  iBet / 2 * 5));
              win = iBet * 100 / 2 * 5;
          }
          else{
              Resources.tr("!player.haveBJ()" +(  iBet*2));
              win = iBet*2*100;
          }

          ScreenGameBJ.addWin(win);
          Resources.tr("PRIDELENIE CHIPOV KONIEC------------------------>");
         }
       else {
           if (player.bWin == true && dealer.bWin == true) {
              ScreenGameBJ.addWin(iBet * 100);// vratim mu stavku
               // A push also shows the SPLIT_BJ text from MainCanvas.texts.
               Resources.prepareDialog(MainCanvas.texts.getString("SPLIT_BJ"));

          }
           else{
               if (player.bWin==true){
                   if (dealer.bWin==true){
                   }
               }
           }
       }
   
}

  public static void checkInsurance(){

    System.out.println("poistka: "+iInsurance);

      // Insurance pays twice its stake only on a dealer blackjack. Otherwise the stake, already
      // taken in BJPlayer.insurance, is not returned.
      if (dealer.haveBJ()==true){
              System.out.println("vyplacam poistku");
             ScreenGameBJ.addWin(iInsurance*2 *100);
      }
  }

  public static void deleteCards(){

      // Only cards, counts, totals and ace flags are cleared; split, double-down and win flags,
      // iBet and iInsurance are not touched here.
      for (int i=0;i<dealer.cards.length;i++){
          dealer.cards[i]=null;
      }
        dealer.iCardsCount=0;
        dealer.iCardsValue1=0;
        dealer.iCardsValue2=0;

        for (int it=0;it<player.cards.length;it++){
          player.cards[it]=null;
        }
            player.iCardsCount=0;
            player.iCardsValue1=0;
            player.iCardsValue2=0;

        for (int ib=0;ib<player.hand2Cards.length;ib++){
          player.hand2Cards[ib]=null;
        }
            player.i2HandCardsCount=0;
            player.i2HandCardsValue1=0;
            player.i2HandCardsValue2=0;


      player.bHaveAce=false;
      player.bHaveAce2Hand=false;
      dealer.bHaveAce=false;

  }

}
