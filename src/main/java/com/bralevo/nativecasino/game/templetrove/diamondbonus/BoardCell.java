/*
 * Board cell that reports a tap by passing its stored index, which the board sets to the column,
 * to the board's listener.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

class BoardCell extends BonusCell {

    final DiamondBonusBoard board;

    BoardCell(DiamondBonusBoard board, int index) {
        super(index);
        this.board = board;
    }

    @Override
    protected void onSelected(int index) {
        board.listener.onCellSelected(index);
    }
}
