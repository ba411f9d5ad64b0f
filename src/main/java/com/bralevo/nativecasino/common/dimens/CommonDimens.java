/*
 * Layout values inherited by several game classes and read from common.xml, which is applied after
 * any subclass file so its matching elements win. DimensLoader has no DimensFile annotation, so
 * the loader's walk up the hierarchy stops after this class.
 */
package com.bralevo.nativecasino.common.dimens;

import com.bralevo.nativecasino.common.format.Resolution;

@DimensFile(path = "data/dimens/common.xml")
public class CommonDimens extends DimensLoader {

    @DimenField
    public int tipNinePatch;
    @DimenField
    public int tipTextY;
    @DimenField
    public float tipFontSize;
    @DimenField
    public float tipFontBorderSize;
    @DimenField
    public float blackTipFontSize;
    @DimenField
    public float bigWinHeight;
    @DimenField
    public float bigWinWidth;
    @DimenField
    public float youWinHeight;
    @DimenField
    public float cheatsFontSize;
    @DimenField
    public float tableGamesButtonFontSize;

    public CommonDimens(Resolution resolution) {
        super(resolution);
    }
}
