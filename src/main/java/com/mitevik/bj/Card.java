/*
 * Models one playing card as a rank from 1 to 13 and a suit letter, with a dealt flag and public
 * discard position, angle and win-marker fields that this code only stores. It gives the rank
 * three ways: as stored, with the ace raised to 14, and as a blackjack value.
 */
package com.mitevik.bj;

public class Card{

        public int value;
        private boolean distributed;// rozdana alebo nie
        private String color;// h d c s
        public int iColorNR;
        //priestor hore zleva ked sa odhadzuju karty
        public int iXPos_away;
        public int iYPos_away;
        public int iAngle_away;

        public boolean bWinCard;


    public Card(int val,int col){
        // Ranks are passed from zero, so val 0 becomes an ace (1) and val 12 a king (13).
        this.value=val+1;
        this.distributed=false;
        iColorNR=col;
        this.bWinCard=false;

        // Suit numbers 0 to 3 map to h, d, c, s; any other number leaves color null.
        switch (col){
            case 0:{
                this.color="h";
                break;
            }
            case 1:{
                this.color="d";
                break;
            }
            case 2:{
                this.color="c";
                break;
            }
            case 3:{
                this.color="s";
                break;
            }
        }
    }


public int getValue(){
  return value;
}

public int getValueAceModif(){  // A=14
  // Raising the ace to 14 lets callers test for an ace, and for cards above 9, with one
  // comparison.
  if (value==1)return 14;
  else return value;
}

public int getValueBJModif(){  // 2=2 atd K=10
  // Ranks 10 to 13 count 10, and an ace counts 1 here, not 11.
  if (value<10)return value;
  else return 10;
}


public int getColNr(){
  return iColorNR;
}


public void setDistrib(boolean distrib){
  distributed=distrib;
}

public boolean isDistributed(){
  return distributed;
}

public String getColor(){
    return color;
}



   public String getCardString(){

      String tmp="";

       // Builds the rank symbol followed by the suit letter, e.g. rank 1 with h gives Ah. A rank
       // outside 1 to 13 falls to default and adds no symbol.
       switch(value){
        case 1:{
          tmp="A"+color;
          break;
        }
        case 2:{
          tmp="2"+color;
          break;
        }
        case 3:{
          tmp="3"+color;
          break;
        }
        case 4:{
          tmp="4"+color;
          break;
        }
        case 5:{
          tmp="5"+color;
          break;
        }
        case 6:{
          tmp="6"+color;
          break;
        }
        case 7:{
          tmp="7"+color;
          break;
        }
        case 8:{
          tmp="8"+color;
          break;
        }
        case 9:{
          tmp="9"+color;
          break;
        }
        case 10:{
          tmp="10"+color;
          break;
        }
        case 11:{
          tmp="J"+color;
          break;
        }
        case 12:{
          tmp="Q"+color;
          break;
        }
        case 13:{
          tmp="K"+color;
          break;
        }
        default:{
          break;
        }
      }

        return tmp;
    }
}
