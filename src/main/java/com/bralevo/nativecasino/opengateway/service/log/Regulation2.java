/*
 * Regulation regimes that ConfigManager.getRegulation matches by exact, case-sensitive name.
 */
package com.bralevo.nativecasino.opengateway.service.log;

public enum Regulation2 {
    Default,
    Italian,
    Spain,
    Spain_EU,
    Uk
}
