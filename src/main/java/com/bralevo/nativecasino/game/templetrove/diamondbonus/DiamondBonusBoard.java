/*
 * Builds and drives the 5×5 diamond bonus grid together with the win panel. start installs the
 * listener and resets every cell; rows are then enabled, and a tap reaches the listener through
 * BoardCell. Each reveal method plays the cracking video clipped to the affected cells, uses a
 * Timer task to swap cell images two seconds after the video is prepared, and on completion calls
 * the matching BoardListener method on the render thread. cells and cellCenters share
 * [row][column] indexing.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import android.content.Context;
import android.graphics.Rect;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.TempleTroveDimens;
import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

import java.util.ArrayList;

public class DiamondBonusBoard extends Group {

    private Context context;
    /**
     * Supplies the table origin, table size and video frame size in pixels.
     */
    private TempleTroveDimens layout;
    private TextureRenderer session;
    private BonusInfoPanel infoPanel;

    private BonusCell cells[][];
    private Vector2 cellCenters[][];

    /**
     * Set by start; read by the cells and by the reveal callbacks.
     */
    BoardListener listener;

    public DiamondBonusBoard(Context context, TextureRenderer session) {
        this.context = context;
        this.session = session;
        layout = Services.getSoundAssets();

        Image border = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/main_border_paytable.png"));
        addActor(border);

        border = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/main_border.png"));
        addActor(border);
        setSize(border.getWidth(), border.getHeight());

        infoPanel = new BonusInfoPanel();
        // The panel's lower-left corner sits at 56% of the width and 40% of the height, e.g. (560,
        // 240) on a 1000×600 board.
        infoPanel.setPosition((int)(getWidth() * 0.56f), (int)(getHeight() * 0.4f));
        addActor(infoPanel);

        float boardX = layout.diamondBonusTableX;
        float boardY = layout.diamondBonusTableY;

        Image bg = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/diamond/bonus_left_bg.png"));
        bg.setPosition((int)(boardX + layout.diamondBonusTableSize / 2 - bg.getWidth() / 2f),
                (int)(boardY + layout.diamondBonusTableSize / 2 - bg.getHeight() / 2f));
        addActor(bg);

        int cellSize = TempleTroveGame.getInstance().getTexture("temple_trove/bonus/diamond/diamond_bonus_default.png").getWidth();
        int paddingSize = (layout.diamondBonusTableSize - cellSize * 5) / 4;  // five cells in a row leave four gaps
        cells = new BonusCell[5][5];
        cellCenters = new Vector2[5][5];
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 5; x++) {
                // The cell receives only its column, so onCellSelected reports 0 to 4 whatever the
                // row.
                BonusCell cell = new BoardCell(this, x);
                // With a 600-pixel table and 100-pixel tiles the gap is (600 - 500) / 4 = 25, so
                // column 2 starts 250 pixels from boardX; row 0 is at boardY and higher rows lie
                // further along y.
                cell.setPosition((int)(boardX + x * (cellSize + paddingSize)), (int)(boardY + y * (cellSize + paddingSize)));
                addActor(cell);
                cells[y][x] = cell;
                // Centres use integer halving of the tile width and are board-local; cellBounds
                // adds the board position later.
                cellCenters[y][x] = new Vector2(boardX + x * (cellSize + paddingSize) + cellSize / 2,
                        boardY + y * (cellSize + paddingSize) + cellSize / 2);
            }
        }
    }

    /**
     * Must run before any row is enabled, since taps go to this listener; it clears the win
     * amount, the labels and the revealed flags.
     */
    public void start(BoardListener listener) {
        this.listener = listener;
        infoPanel.setAmount(0);
        for (BonusCell[] row : cells) {
            for (BonusCell cell : row) {
                cell.resetCell();
            }
        }
    }

    /**
     * Enabling switches the row's cells to the selected texture and makes them touchable.
     */
    public void setRowEnabled(int row, boolean enabled) {
        for (int i = 0; i < cells[row].length; i++) {
            cells[row][i].setActive(enabled);
        }
    }

    public void revealCell(int row, int col, BonusItem item) {
        // disable every other cell of the row
        for (int i = 0; i < cells[row].length; i++) {
            if (i == col)
                continue;
            cells[row][i].setActive(false);
        }
        // The video is clipped to the chosen cell; RevealTask shows the prize two seconds after
        // preparation, and RevealListener reports onSingleRevealed when playback ends.
        RevealAnimation anim = new RevealAnimation(this, context, session, "temple_trove/animations/110909_MP_STONE_CRACKING_ANIMATION.mp4", false, 1, true, new Rect[]{ cellBounds(row, col) }, row, col, item);
        anim.startPlaybackAsync(new RevealListener(this));
    }

    public void showCell(int row, int col, BonusItem item) {
        cells[row][col].reveal(item);
    }

    public void revealRow(int row, BonusItem[] items) {
        ArrayList<Rect> rects = new ArrayList<Rect>();
        // Only cells still hidden get a video window, so earlier picks keep their prize visible.
        for (int i = 0; i < cells[row].length; i++) {
            if (!cells[row][i].isRevealed())
                rects.add(cellBounds(row, i));
        }
        RowRevealAnimation anim = new RowRevealAnimation(this, context, session, "temple_trove/animations/110909_MP_STONE_CRACKING_ANIMATION.mp4", false, 1, true, rects.toArray(new Rect[rects.size()]), row, items);
        anim.startPlaybackAsync(new RowRevealListener(this));
    }

    /**
     * Cells already revealed keep their image, since reveal returns early for them.
     */
    public void showRow(int row, BonusItem[] items) {
        for (int i = 0; i < cells.length; i++)
            cells[row][i].reveal(items[i]);
    }

    public void revealAll(BonusItem[][] items) {
        ArrayList<Rect> rects = new ArrayList<Rect>();
        for (int y = 0; y < cells.length; y++) {
            for (int x = 0; x < cells[y].length; x++) {
                if (!cells[y][x].isRevealed())
                    rects.add(cellBounds(y, x));
            }
        }
        AllRevealAnimation anim = new AllRevealAnimation(this, context, session, "temple_trove/animations/110909_MP_STONE_CRACKING_ANIMATION.mp4", false, 1, true, rects.toArray(new Rect[rects.size()]), items);
        anim.startPlaybackAsync(new AllRevealListener(this));
    }

    public void showAll(BonusItem[][] items) {
        for (int i = 0; i < cells.length; i++)
            for (int j = 0; j < cells[i].length; j++)
                cells[i][j].reveal(items[i][j]);
    }

    public void setAmount(long amount) {
        infoPanel.setAmount(amount);
    }

    /**
     * Возвращает Rect в системе координат экрана, в который как раз должна поместиться 
     * зона воспроизведения анимации разбивания плитки в ячейке row, col
     */
    private Rect cellBounds(int row, int col) {
        Vector2 cellCenter = cellCenters[row][col];
        // Window of bonusAnimationWidth by bonusAnimationHeight centred on the cell, with top as
        // the larger y: a centre at (250, 150) with a 200×100 frame on a board at (0, 0) gives
        // left 150, top 200, right 350, bottom 100.
        return new Rect((int)(getX() + cellCenter.x - layout.bonusAnimationWidth / 2),
                (int)(getY() + cellCenter.y + layout.bonusAnimationHeight / 2),
                (int)(getX() + cellCenter.x + layout.bonusAnimationWidth / 2),
                (int)(getY() + cellCenter.y - layout.bonusAnimationHeight / 2));
    }
}
