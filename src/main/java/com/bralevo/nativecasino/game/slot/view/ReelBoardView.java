/*
 * Builds and draws a slot board from a frame image, a translucent dark backdrop and a five-reel
 * carousel with its own symbol set per reel. The constructor sizes the group to the frame first,
 * because the backdrop rectangle and the board position are both derived from that size. Each draw
 * paints the backdrop with a shape renderer and then draws the children over it.
 */
package com.bralevo.nativecasino.game.slot.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.TempleTroveDimens;
import com.bralevo.nativecasino.game.widget.GameBoardGroup;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselBuilder;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.game.slots.symbols.TempleTroveSymbol;
import com.bralevo.nativecasino.game.texture2.SymbolTextureProvider;

import java.util.ArrayList;

public class ReelBoardView extends GameBoardGroup
{
  private ShapeRenderer shapeRenderer = new ShapeRenderer();
  private int backdropX;
  private int backdropY;
  private int backdropWidth;
  private int backdropHeight;
  private Color backdropColor;

  public ReelBoardView(CarouselListener callback)
  {
    TempleTroveDimens dimens = Services.getSoundAssets();
    TempleTroveGame game = TempleTroveGame.getInstance();
    Image frame = new Image(game.getTexture("temple_trove/main_border.png"));

    //resize, align
    addActor(frame);
    // Must run before the backdrop and board math below, which read getWidth() and getHeight().
    setSize(frame.getWidth(), frame.getHeight());



    // The backdrop is 90% by 80% of getWidth() and getHeight() and centred on their midpoints. With
    // getWidth() of 1000 it is 900 wide at x = 500 - 450 = 50.
    this.backdropWidth = (int) (0.9d * getWidth());
    this.backdropHeight = (int) (0.8d * getHeight());
    this.backdropX = (int) (((getWidth() / 2) - (backdropWidth / 2)));
    this.backdropY = (int) (((getHeight() / 2) - (backdropHeight / 2)));


    //symbol board size and position
    this.originX =  dimens.slotWidth;
    this.originY =  dimens.slotHeight;
    // Centres the board horizontally, and the int cast drops any fraction, so a frame 1000 wide
    // and a board 800 wide give x = 500 - 400 = 100.
    float x = (int) ((getWidth() / 2) - (originX / 2));
    float y =  dimens.slotY;
    backdropColor = new Color(0, 0, 0, 0.6f);

    // Gap between five symbol columns spread over four gaps, using integer division: a board 1000
    // wide with symbols 180 wide gives (1000 - 900) / 4 = 25.
    int xDiff = (originX - (dimens.symbolWidth * 5)) / 4;
    ArrayList<TempleTroveSymbol> firstColumnSymbols = new ArrayList<TempleTroveSymbol>();
    ArrayList<TempleTroveSymbol> secondColumnSymbols = new ArrayList<TempleTroveSymbol>();
    ArrayList<TempleTroveSymbol> middleColumns = new ArrayList<TempleTroveSymbol>();
    // One pass over every symbol fills three filtered lists: firstColumnSymbols drops only BONUS
    // and secondColumnSymbols drops only WILD, whatever reel each list ends up on.
    for (TempleTroveSymbol symbol : TempleTroveSymbol.values())
    {
      if (symbol != TempleTroveSymbol.BONUS)
        firstColumnSymbols.add(symbol);
      if (symbol != TempleTroveSymbol.WILD)
        secondColumnSymbols.add(symbol);
      if (symbol != TempleTroveSymbol.BONUS && symbol != TempleTroveSymbol.WILD)
        middleColumns.add(symbol);
    }

    //First reel: no bonus, no wild
    ArrayList<com.bralevo.nativecasino.game.model.Symbol[]> reelSymbols = new ArrayList<com.bralevo.nativecasino.game.model.Symbol[]>();
    // The list index is the reel position, so these add calls must stay in this order.
    reelSymbols.add(middleColumns.toArray(new com.bralevo.nativecasino.game.model.Symbol[middleColumns.size()]));

    //Second reel: no bonus
    reelSymbols.add(firstColumnSymbols.toArray(new com.bralevo.nativecasino.game.model.Symbol[firstColumnSymbols.size()]));

    //Third and fourth reels: all symbols; fifth reel: no wild
    reelSymbols.add(TempleTroveSymbol.values());
    reelSymbols.add(TempleTroveSymbol.values());
    reelSymbols.add(secondColumnSymbols.toArray(new com.bralevo.nativecasino.game.model.Symbol[secondColumnSymbols.size()]));

    // The board gets the five reel arrays, every symbol as a bonus item, and its symbol textures
    // from the shared provider.
    board = new CarouselBuilder()
            .setX(x)
            .setY(y)
            .setWidth((float) originX)
            .setHeight((float) originY)
            .setSpacingX(dimens.symbolWidth)
            .setOffsetX(dimens.symbolHeight)
            .setOffsetY(xDiff)
            .setBonusItems(TempleTroveSymbol.values())
            .setItemList(reelSymbols)
            .setSource(SymbolTextureProvider.getInstance())
            .setDelay(12)
            .setListener(callback)
            .build();

    // Added after the frame, so the carousel is drawn above it.
    addActor(board);
  }

  @Override
  public void draw(Batch batch, float parentAlpha)
  {
    // The batch is ended before the shape renderer draws and begun again afterwards, so the two
    // never draw at the same time.
    batch.end();
    Gdx.gl.glEnable(GL20.GL_BLEND); // Turn on Blending
    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); // Define the Blending Function
    shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
    // Resetting the transform from the batch on every draw keeps the translate below from adding
    // up across frames.
    shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
    // Moves to the group's position, because the backdrop fields are local coordinates.
    shapeRenderer.translate(getX(), getY(), 0);
    shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
    shapeRenderer.setColor(backdropColor);
    shapeRenderer.rect(backdropX, backdropY, backdropWidth, backdropHeight);
    shapeRenderer.end();
    Gdx.gl.glDisable(GL20.GL_BLEND);
    batch.begin();
    super.draw(batch, parentAlpha);
  }
}
