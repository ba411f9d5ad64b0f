/*
 * Carries a game name and a raw map of jackpot values; the constructor stores the caller's map
 * itself, and getValuesMap returns that same map.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.jackpot;

import java.util.HashMap;

public class JackpotUpdateValue {
    
    private HashMap valuesMap = new HashMap();
    private String gameName;
    
    public JackpotUpdateValue( String gameName, HashMap valuesMap ) {
        this.gameName = gameName;
        this.valuesMap = valuesMap;
    }
    
    public String getGameName() {
        return gameName;
    }
    
    public HashMap getValuesMap() {
        return valuesMap;
    }
    
}
