package com.bralevo.nativecasino.game.clovergold.view.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class RulesPage extends Group {

    public RulesPage(int width, int height) {
        c(width, height);
        
        final CloverGoldDimens dimens = Services.getFontAssets();
        final Label label1 = new Label(I18nManager.getInstance().translate("Rules"), CloverGoldAssets.getInstance().getPaytableTitleStyle());
        c(label1);
        label1.a((int)(n() / 2f - label1.n() / 2), (int)(o() - dimens.paytableTitleY - label1.o() * 0.8f));
        
        final Label label2 = new Label(I18nManager.getInstance().translate("CLOVER_GOLD_RULES_EXPLANATION"), CloverGoldAssets.getInstance().getPaytableStyle());
        label2.c(true);
        label2.d(n());
        // The gap here is the full label2.E().a.f(), not half as on PaytablePage.
        label2.a(0, (int)(label1.m() - label2.E().a.f() - label2.o()));
        c(label2);
        
        final Image paylineImg = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/paytable/payline.png"));
        c(paylineImg);
        // The image sits under label2 with a gap of twice label2.E().a.f().
        paylineImg.a((int)(n() / 2f - paylineImg.n() / 2), (int)(label2.m() - label2.E().a.f() * 2 - paylineImg.o()));
    }

}
