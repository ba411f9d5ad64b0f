package com.bralevo.nativecasino.game.model;

/**
 * One paying line of a spin: the pay line, the symbol that pays on it, the number of matching
 * symbols counted from the first reel and the amount won.
 */
public class WinLine
{
    private final PayLine payLine;

    private final Symbol symbol;

    private final long win;

    /**
     * The run length from the first reel, 1 to 5. The first count entries of the pay line's
     * positions are the cells that make up the win.
     */
    private final int count;

    public WinLine(final PayLine payLine, final Symbol symbol, final long win, final int count)
    {
        this.payLine = payLine;
        this.symbol = symbol;
        this.win = win;
        this.count = count;
    }

    /**
     * Returns the same PayLine instance that was evaluated, so views may key their line markers
     * on it.
     */
    public PayLine getPayLine()
    {
        return payLine;
    }

    public PayLine getLine()
    {
        return payLine;
    }

    public PayLine getPattern()
    {
        return payLine;
    }

    public Symbol getSymbol()
    {
        return symbol;
    }

    /**
     * The paying symbol picks the win animation.
     */
    public Symbol getAnimationType()
    {
        return symbol;
    }

    public long getWin()
    {
        return win;
    }

    public long getWinAmount()
    {
        return win;
    }

    public int getCount()
    {
        return count;
    }

    public int getSymbolCount()
    {
        return count;
    }
}
