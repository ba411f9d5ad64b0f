/*
 * Builds a speech-bubble group: a nine-patch background with a centred text label on top. The
 * group's size comes from the nine-patch insets plus the measured text size, so the bubble grows
 * with the message.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class TutorialBubble extends Group {

  public TutorialBubble(String message) {
    BurningCherryDimens buttonConfig = Services.getButtonAssets();

    // The left inset is passed for both the left and the right edge, followed by the top and
    // bottom insets.
    NinePatch nine = new NinePatch(//
        GameAssets.getInstance().getTexture("bc3d/tutorial/bg_tutorial.png"), //
        (int) buttonConfig.tutorialBg9Left, //
        (int) buttonConfig.tutorialBg9Left, //
        (int) buttonConfig.tutorialBg9Top, //
        (int) buttonConfig.tutorialBg9Bottom //
    );

    Image bg = new Image(nine);
    addActor(bg);

    Label text = //
    new Label(message, new LabelStyle(//
        GameAssets.getInstance().getFont("bc3d/fonts/paytable_light_blue.fnt"), //
        Color.WHITE));

    text.setAlignment(Align.center, Align.center);
    addActor(text);

    // The width is the text width plus the left inset on each side. For example, insets of 20 and
    // a text width of 300 give 340.
    float width = buttonConfig.tutorialBg9Left + buttonConfig.tutorialBg9Left + text.getGlyphLayout().width;
    // Besides the top and bottom insets, 0.4 of the height of an "A" glyph is added as extra
    // vertical room above the text.
    float height = //
    +(int) buttonConfig.tutorialBg9Bottom + (int) buttonConfig.tutorialBg9Top + text.getGlyphLayout().height //
        + new GlyphLayout(text.getStyle().font, "A").height * 0.4f;

    setWidth(width);
    setHeight(height);

    bg.setBounds(0, 0, width, height);

    // The text is centred horizontally, and its bottom sits on the bottom inset. With the numbers
    // above, x = 170 - 150 = 20.
    text.setPosition((int) (width / 2.0f - text.getGlyphLayout().width / 2.0f), (int) buttonConfig.tutorialBg9Bottom);
  }
}
