/*
 * Shows the current bet amount over a pair of left and right arrow buttons (codes 4 and 5) placed
 * side by side. Both arrows forward clicks to the shared listener. setCoins rewrites and
 * re-centres the amount and enables each arrow from the snapshot, but only while the panel is not
 * locked. lockCoins and refreshCoins turn that lock on and off.
 */
package com.bralevo.nativecasino.game.button.panel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.gamble.BetSnapshot;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class CoinsPanel extends Group {
    private ActionButton leftButton;
    private ActionButton rightButton;

    private Label coinsLabel;

    /**
     * While true, setCoins keeps both arrows disabled whatever the snapshot allows; only
     * refreshCoins clears it.
     */
    private boolean locked;

    public CoinsPanel(ButtonClickListener listener) {
        leftButton = new LeftCoinButton(this,
                4,
                "",
                "jacks_or_better/controls/btnCoinsLeftNormal.png",
                "jacks_or_better/controls/btnCoinsLeftPressed.png",
                "jacks_or_better/controls/btnCoinsLeftDisabled.png",
                GameAssets.getInstance().getTopButtonLabelStyle(),
                GameAssets.getInstance().getTopButtonDisabledLabelStyle(),
                listener
        );
        addActor(leftButton);

        rightButton = new RightCoinButton(this,
                5,
                "",
                "jacks_or_better/controls/btnCoinsRightNormal.png",
                "jacks_or_better/controls/btnCoinsRightPressed.png",
                "jacks_or_better/controls/btnCoinsRightDisabled.png",
                GameAssets.getInstance().getTopButtonLabelStyle(),
                GameAssets.getInstance().getTopButtonDisabledLabelStyle(),
                listener
        );
        addActor(rightButton);
        // The right arrow starts where the left one ends, so the panel is the two widths side by
        // side.
        rightButton.setPosition(leftButton.getWidth(), 0);

        setWidth(leftButton.getWidth() + rightButton.getWidth());
        setHeight(leftButton.getHeight());

        // Starts at a formatted zero until the first setCoins.
        coinsLabel = new Label(MoneyFormatter.getInstance().formatTrimmed(0L), new Label.LabelStyle(GameAssets.getInstance().loadFont("bet_font"), Color.WHITE));
        // Centres the text horizontally: a 200-wide panel and 60-wide text give x = 70.
        coinsLabel.setPosition((int)((getWidth() - new GlyphLayout(coinsLabel.getStyle().font, coinsLabel.getText()).width)/2),
                (int)(getHeight()/2 - new GlyphLayout(coinsLabel.getStyle().font, coinsLabel.getText()).height*2/3));
        addActor(coinsLabel);
    }

    public void setCoins(BetSnapshot snapshot) {
        coinsLabel.setText(MoneyFormatter.getInstance().formatTrimmed(snapshot.bet));
        // The text width changes with the amount, so the position is recomputed. A height of 80
        // and a text height of 30 give y = 40 - 20 = 20.
        coinsLabel.setPosition((int)((getWidth() - new GlyphLayout(coinsLabel.getStyle().font, coinsLabel.getText()).width)/2),
                (int)(getHeight()/2 - new GlyphLayout(coinsLabel.getStyle().font, coinsLabel.getText()).height*2/3));

        // A locked panel keeps the left arrow disabled even when the bet could decrease.
        if (snapshot.canDecrease && !locked) leftButton.enable();
        else leftButton.disable();

        if (snapshot.canIncrease && !locked) rightButton.enable();
        else rightButton.disable();
    }

    public void lockCoins() {
        // Setting the flag keeps the arrows off through later setCoins calls until refreshCoins.
        locked = true;
        leftButton.disable();
        rightButton.disable();
    }

    public void refreshCoins(BetSnapshot snapshot) {
        locked = false;
        setCoins(snapshot);
    }
}
