/*
 * Middle step of AnimatedCard.replaceCard, run while the card is lowered. It sets the new card,
 * shows the back again, and clears revealed and stateTime, so the next startFlip plays the new
 * card's frames from the first one.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

class CardResetTask implements Runnable {
        
    final AnimatedCard owner;
    final PTCCard card;
    
    CardResetTask(AnimatedCard owner, PTCCard card) {
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void run() {
        owner.card = card;
        ((TextureRegionDrawable) owner.cardImage.getDrawable()).setRegion(new TextureRegion(GameAssets.getInstance().getCardBackTexture(HandSize.BIG)));
        owner.revealed = false;
        owner.stateTime = 0.0f;
    }

        
    }
