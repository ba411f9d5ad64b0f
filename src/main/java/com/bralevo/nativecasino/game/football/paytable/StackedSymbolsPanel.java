package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

/**
 * Paytable page for stacked symbols: a title, the Paytable-02 image, explanatory labels and an
 * underline, all placed from FootballCarnivalDimens values.
 */
public class StackedSymbolsPanel extends Group {
    public StackedSymbolsPanel() {
        FootballCarnivalDimens dimens = Services.getIconAssets();

        final Label title = new Label(I18nManager.getInstance().translate("Stacked_symbols"), FootballCarnivalAssets.getInstance().getPaytableTitleStyle());
        c(title);

        final Image stackedImage = new Image(FootballCarnivalAssets.getInstance().getImage("football_carnival/paytable/Paytable-02.png"));
        c(stackedImage);
        stackedImage.a(0, dimens.paytableStackedY);
        // This call comes before the title placement, which reads this panel's n(). Moving it
        // below would change the title's first argument.
        c(stackedImage.n(), dimens.paytableTitleY);

        // With n() of 800 and title.n() of 200, the first argument is 300. The int cast drops any
        // fraction.
        title.a((int) (n() / 2.0f  - title.n() / 2.0f), dimens.paytableTitleY);

        final Label label1 = new Label(I18nManager.getInstance().translate("FC_STACKED_SYMBOLS_EXPLANATION_1"), FootballCarnivalAssets.getInstance().getStackedSymbolsFont1Style());

        c(label1);
        // This is 45% of n() after both paddings are taken off. For example, n() of 800 and
        // padding 20 give 342. label5 uses the same formula.
        label1.d((int) ((n() - dimens.paytableStackedPaddingLeft * 2) * 0.45));
        label1.c(true);
        label1.a(dimens.paytableStackedPaddingLeft, (int) (stackedImage.m() + dimens.paytableStackedText1Y));

        final Label label2 = new Label(I18nManager.getInstance().translate("GRAPHICALLY_THEY_APPEAR_AS_ONE_LONG_IMAGE"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle());
        final Label label3 = new Label(I18nManager.getInstance().translate("EACH_IMAGE_OCCUPIES"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle());
        // The leading space separates this highlighted text from label3, which it follows at the
        // same second argument.
        final Label label4 = new Label(" " + I18nManager.getInstance().translate("2_REEL_POSITIONS"), FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle());

        final Label label5 = new Label(I18nManager.getInstance().translate("REPRESENTING_2_SEPARATE_AND_IDENTICAL_SYMBOLS_ONE_ON_TOP_OF_THE_OTHER"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle());
        final Label label6 = new Label(I18nManager.getInstance().translate("THE_SYMBOLS_PAY_REGULARLY_INDEPENDENT_OF_ONE_ANOTHER"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle());

        c(label2);
        c(label3);
        c(label4);
        c(label5);
        c(label6);

        // label2 starts at 0.55 of n(), beyond the 0.45 share given to label1.
        label2.a((int) (0.55f * n()), stackedImage.m() + dimens.paytableStackedText2Y - label2.o());
        label3.a((int) label2.l(), label2.m() - label3.o());
        label4.a(label3.q(), label3.m());

        // wrapped labels are placed below the previous line by their wrapped text height
        label5.c(true);
        label5.d((int) ((n() - dimens.paytableStackedPaddingLeft * 2) * 0.45));
        label5.a(label3.l(), label3.m() - label5.E().a.a(label5.F(), label5.n()).b);
        label6.c(true);
        label6.d((int) (0.35f * n()));
        // The 1.5 factor gives label6 a larger offset than label5's, so a computed value of 40
        // becomes 60.
        label6.a(label5.l(), (int) (label5.m() - label6.E().a.a(label6.F(), label6.n()).b * 1.5f));

        Image image = new Image(FootballCarnivalAssets.getInstance().getImage("football_carnival/paytable/underline.png"));

        c(image);
        image.a(dimens.paytableUnderlineX, dimens.paytableUnderlineY);
    }

}
