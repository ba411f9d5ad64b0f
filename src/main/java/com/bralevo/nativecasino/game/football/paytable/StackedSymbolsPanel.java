package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * Paytable page for stacked symbols: a title, the Paytable-02 image, explanatory labels and an
 * underline, all placed from FootballCarnivalDimens values.
 */
public class StackedSymbolsPanel extends Group {
    public StackedSymbolsPanel() {
        FootballCarnivalDimens dimens = Services.getIconAssets();

        final Label title = new Label(I18nManager.getInstance().translate("Stacked_symbols"), FootballCarnivalAssets.getInstance().getPaytableTitleStyle());
        addActor(title);

        final Image stackedImage = new Image(FootballCarnivalAssets.getInstance().getTexture("football_carnival/paytable/Paytable-02.png"));
        addActor(stackedImage);
        stackedImage.setPosition(0, dimens.paytableStackedY);
        // This call comes before the title placement, which reads this panel's getWidth(). Moving
        // it below would change the title's first argument.
        setSize(stackedImage.getWidth(), dimens.paytableTitleY);

        // With getWidth() of 800 and title.getWidth() of 200, the first argument is 300. The int
        // cast drops any fraction.
        title.setPosition((int) (getWidth() / 2.0f  - title.getWidth() / 2.0f), dimens.paytableTitleY);

        final Label label1 = new Label(I18nManager.getInstance().translate("FC_STACKED_SYMBOLS_EXPLANATION_1"), FootballCarnivalAssets.getInstance().getStackedSymbolsFont1Style());

        addActor(label1);
        // This is 45% of getWidth() after both paddings are taken off. For example, getWidth() of
        // 800 and padding 20 give 342. label5 uses the same formula.
        label1.setWidth((int) ((getWidth() - dimens.paytableStackedPaddingLeft * 2) * 0.45));
        label1.setWrap(true);
        label1.setPosition(dimens.paytableStackedPaddingLeft, (int) (stackedImage.getY() + dimens.paytableStackedText1Y));

        final Label label2 = new Label(I18nManager.getInstance().translate("GRAPHICALLY_THEY_APPEAR_AS_ONE_LONG_IMAGE"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle());
        final Label label3 = new Label(I18nManager.getInstance().translate("EACH_IMAGE_OCCUPIES"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle());
        // The leading space separates this highlighted text from label3, which it follows at the
        // same second argument.
        final Label label4 = new Label(" " + I18nManager.getInstance().translate("2_REEL_POSITIONS"), FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle());

        final Label label5 = new Label(I18nManager.getInstance().translate("REPRESENTING_2_SEPARATE_AND_IDENTICAL_SYMBOLS_ONE_ON_TOP_OF_THE_OTHER"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle());
        final Label label6 = new Label(I18nManager.getInstance().translate("THE_SYMBOLS_PAY_REGULARLY_INDEPENDENT_OF_ONE_ANOTHER"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle());

        addActor(label2);
        addActor(label3);
        addActor(label4);
        addActor(label5);
        addActor(label6);

        // label2 starts at 0.55 of getWidth(), beyond the 0.45 share given to label1.
        label2.setPosition((int) (0.55f * getWidth()), stackedImage.getY() + dimens.paytableStackedText2Y - label2.getHeight());
        label3.setPosition((int) label2.getX(), label2.getY() - label3.getHeight());
        label4.setPosition(label3.getRight(), label3.getY());

        // wrapped labels are placed below the previous line by their wrapped text height
        label5.setWrap(true);
        label5.setWidth((int) ((getWidth() - dimens.paytableStackedPaddingLeft * 2) * 0.45));
        label5.setPosition(label3.getX(), label3.getY() - new GlyphLayout(label5.getStyle().font, label5.getText(), label5.getStyle().font.getColor(), label5.getWidth(), Align.left, true).height);
        label6.setWrap(true);
        label6.setWidth((int) (0.35f * getWidth()));
        // The 1.5 factor gives label6 a larger offset than label5's, so a computed value of 40
        // becomes 60.
        label6.setPosition(label5.getX(), (int) (label5.getY() - new GlyphLayout(label6.getStyle().font, label6.getText(), label6.getStyle().font.getColor(), label6.getWidth(), Align.left, true).height * 1.5f));

        Image image = new Image(FootballCarnivalAssets.getInstance().getTexture("football_carnival/paytable/underline.png"));

        addActor(image);
        image.setPosition(dimens.paytableUnderlineX, dimens.paytableUnderlineY);
    }

}
