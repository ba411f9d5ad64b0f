package com.bralevo.nativecasino.common.format;

import java.util.HashMap;

/**
 * Display symbols keyed by lowercase ISO code, because CurrencyFormat lowercases the code before
 * lookup. Codes not listed fall back to Currency.getSymbol(). Several currencies share "$", so the
 * symbol alone does not identify a currency.
 */
public class CurrencySymbols extends HashMap {

    public CurrencySymbols() {

        // Keys must stay lowercase or lookups miss them. A repeated put replaces the earlier
        // value.
        put("ars", "$"); // Argentina Peso
        put("aud", "$"); // Australian Dollar
        put("bgn", "BGN");
        put("bnd", "BND$"); // Bruneian dollar (Brunei currency)
        put("brl", "R$"); // Brazilian Reai
        put("cad", "$"); // Canadian Dollar
        put("chf", "F"); // Swiss Franc
        put("cny", "\u00A5"); // Yuan
        put("cop", "$"); // Peso (Columbia)
        put("czk", "K\u010D");
        put("dkk", "kr"); // Danish Kroner
        put("dop", "$"); // Peso Dominicano
        put("eek", "EEK");
        put("eur", "\u20AC"); // Euro
        put("gel", "GEL");
        put("gbp", "\u00A3"); // Great Britain Pounds
        put("hnl", "HNL");
        put("hkd", "$"); // Hong Kong Dollars
        put("huf", "Ft");
        put("idr", "IDR");
        put("ils", "\u20AA"); // Shekel
        put("inr", "INR");
        put("isk", "kr");
        put("jpy", "\u00A5"); // Japan Yen
        put("krw", "\u20A9"); // Korean Currency
        put("mnt", "\u20AE");
        put("kgs", "KGS");
        put("kzt", "KZT");
        put("lvl", "LVL");
        put("mop", "MOP");
        put("mxn", "$"); // Mexican Peso
        put("myr", "RM"); // Malaysian Ringgit
        put("nzd", "$"); // New Zealand Dollar
        put("nok", "kr");
        put("php", "P"); // Philippinian Peso
        put("pln", "PLN"); // Polish Zloty 
        put("ron", "L"); // Leu
        put("rsd", "RSD");
        put("rub", "RUB"); // Rubles
        put("rup", "RUP");
        put("sek", "kr"); // Swedish Krona
        put("sgd", "$"); // Singaporian Dollar
        put("zar", "R"); // Rand
        put("tcg", "");
        put("thb", "\u0e3f"); // Thai Baht
        put("try", "YTL"); // Turkish Lira
        put("twd", "$"); // Taiwan New Dollar
        put("tzs", "TZS"); // Tanzanian Shilling
        put("usd", "$"); // US dollar
        put("uah", "UAH");
        put("uyu", "UYU");
        put("veb", "Bs");
        put("bve", "BVE");
        put("vnd", "\u20AB"); // Vietnam Dong
        put("vdo", "VDO");
        put("mdl", "MDL"); // Moldova
        put("ngn", "NGN"); // Nigerian Naira
        put("azn", "AZN"); // Azerbaijan Manat
        put("tjs", "TJS"); // Tajik somoni
        put("amd", "AMD"); // Armenian drams
        put("gel", "GEL"); // Georgian Lari
        put("pen", "PEN"); // Peru nuevos soles
        put("pyg", "PYG"); // Paraguay Guaranies
        put("mad", "MAD"); // Moroccan Dirham
        put("zmw", "K"); // Zambian Kwacha
    }

}
