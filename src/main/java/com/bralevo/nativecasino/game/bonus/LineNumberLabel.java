/*
 * Shows a line count as a bitmap-font label. setLineNumber centres the text on a configured point
 * offset from the screen's horizontal middle.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class LineNumberLabel extends Label {

  /**
   * Starts with the text "25" until setLineNumber is called.
   */
  public LineNumberLabel() {
    super("25", new LabelStyle(//
        GameAssets.getInstance().getFont("bc3d/fonts/lines_number.fnt"), //
        Color.WHITE));
  }

  public void setLineNumber(int lines) {
    setText(String.valueOf(lines));
    GlyphLayout layout = getGlyphLayout();

    BurningCherryDimens lineConfig = Services.getButtonAssets();

    // The label's left edge is placed half the text width left of the target, so the text is
    // centred there. For example, a width of 1080, lineNumberX 0 and text width 40 give x = 540 -
    // 20 = 520; the int casts snap it to whole pixels.
    float x = Gdx.graphics.getWidth() / 2 + lineConfig.lineNumberX - layout.width / 2.0f;
    float y = lineConfig.lineNumberY - layout.height / 2.0f;
    setPosition((int) x, (int) y);
  }
}
