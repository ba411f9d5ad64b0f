package com.bralevo.nativecasino.game.slots.bigwin.paytable;

/**
 * Display pay table/lines mode.
 *
 */
enum PayMode
{
    /**
     * Only equality checks are made on these values; their order is never used.
     */
    PAY_TABLE,
    PAY_LINE;
}
