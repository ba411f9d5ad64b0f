/*
 * Board callbacks: a tapped cell's column index and the end of each reveal video.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

public interface BoardListener {

    void onCellSelected(int cellNumber);
    void onSingleRevealed();
    void onRowRevealed();
    void onAllRevealed();
}
