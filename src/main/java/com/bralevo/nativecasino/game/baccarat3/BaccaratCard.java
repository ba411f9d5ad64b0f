/*
 * Wraps a PTCCard as a baccarat card that has a point value and a selected flag, and it rebuilds
 * the card from the source card's suit and value codes.
 */
package com.bralevo.nativecasino.game.baccarat3;

import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;

public class BaccaratCard extends PTCCard
{
    /**
     * Starts false; setSelected returns this, so calls can be chained.
     */
    boolean selected = false;
    public BaccaratCard(PTCCard c)
    {
        super(c.getPtcCardSuitType().getValue(), c.getPtcCardValueType().getValue());
    }
    public int getBaccaratValue()
    {
        // An ace scores 1, and any value code strictly above PTCCardValueType9's code and below
        // the ace's code scores 0. Every other card uses getScore().
        return (this.getPtcCardValueType() == PTCCardValueType.PTCCardValueTypeAce) ? 1 : 
                (this.getPtcCardValueType().getValue() > PTCCardValueType.PTCCardValueType9.getValue() && this.getPtcCardValueType().getValue() < PTCCardValueType.PTCCardValueTypeAce.getValue()) ? 0 : this.getPtcCardValueType().getScore();
                
    }
    /**
     * @return the selected
     */
    public boolean isSelected()
    {
        return selected;
    }
    /**
     * @param selected the selected to set
     */
    public BaccaratCard setSelected(boolean selected)
    {
        this.selected = selected;
        return this;
    }
    
    
}
