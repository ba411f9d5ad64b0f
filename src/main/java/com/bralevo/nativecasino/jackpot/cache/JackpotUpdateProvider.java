/*
 * Builds a list of jackpot updates from a JSON text held in the class and keeps their amounts
 * rising over time. The constructor walks every key under data.jackpotUpdates. For each key it
 * turns the array of coinSize/jackpot pairs into a string-to-string map and wraps that map with
 * the key in a JackpotUpdateValue. It then runs one refresh, which adds a random amount below 1000
 * to every jackpot and records lastRefreshTime. Later getUpdates calls repeat that refresh at most
 * once per interval and always return the same list object.
 */
package com.bralevo.nativecasino.jackpot.cache;

import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.JackpotUpdateValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JackpotUpdateProvider {

    /**
     * Wall-clock time of the last refresh in milliseconds; the constructor's refresh sets it, so
     * getUpdates waits a full interval before refreshing again.
     */
    private long lastRefreshTime;
    /**
     * Three minutes; a refresh is due only when strictly more than this has passed since
     * lastRefreshTime.
     */
    private final long refreshIntervalMillis = 180000;

    /**
     * Layout: data.jackpotUpdates maps each key to an array of objects with coinSize and jackpot;
     * the top-level ID field is never read.
     */
    private final String jsonData = "{\"data\":{\"jackpotUpdates\":{\"dond_uk\":[{\"coinSize\":50,\"jackpot\":7321502},{\"coinSize\":1,\"jackpot\":731826},{\"coinSize\":250,\"jackpot\":7321502},{\"coinSize\":20,\"jackpot\":7321502},{\"coinSize\":5,\"jackpot\":731826},{\"coinSize\":25,\"jackpot\":7321502},{\"coinSize\":500,\"jackpot\":7321502},{\"coinSize\":125,\"jackpot\":7321502},{\"coinSize\":10,\"jackpot\":3658756},{\"coinSize\":15,\"jackpot\":3658756}],\"ghlj\":[{\"coinSize\":50,\"jackpot\":12615},{\"coinSize\":100,\"jackpot\":25231},{\"coinSize\":200,\"jackpot\":50463},{\"coinSize\":500,\"jackpot\":126159}],\"cnpr\":[{\"coinSize\":100,\"jackpot\":5000991}],\"qop\":[{\"coinSize\":25,\"jackpot\":1000133},{\"coinSize\":15,\"jackpot\":600079}],\"wsffr\":[{\"coinSize\":10,\"jackpot\":150004}],\"fnfrj\":[{\"coinSize\":100,\"jackpot\":5022899}],\"lvb\":[{\"coinSize\":100,\"jackpot\":731747}],\"spm\":[{\"coinSize\":100,\"jackpot\":77349},{\"coinSize\":200,\"jackpot\":4584673}],\"ctiv\":[{\"coinSize\":100,\"jackpot\":1169186}],\"phot\":[{\"coinSize\":100,\"jackpot\":2500034},{\"coinSize\":200,\"jackpot\":2510608},{\"coinSize\":400,\"jackpot\":2507857},{\"coinSize\":300,\"jackpot\":2500175}],\"plba_sb\":[{\"coinSize\":1000,\"jackpot\":10000000},{\"coinSize\":2000,\"jackpot\":20000000},{\"coinSize\":200,\"jackpot\":2000000},{\"coinSize\":500,\"jackpot\":5000000}],\"wv_s\":[{\"coinSize\":100,\"jackpot\":1001205}],\"tht\":[{\"coinSize\":100,\"jackpot\":3000000},{\"coinSize\":20,\"jackpot\":600019},{\"coinSize\":40,\"jackpot\":1200000},{\"coinSize\":10,\"jackpot\":300000}],\"bl\":[{\"coinSize\":50,\"jackpot\":5003002}],\"pba_sb\":[{\"coinSize\":100,\"jackpot\":1000205},{\"coinSize\":200,\"jackpot\":2000410},{\"coinSize\":500,\"jackpot\":5001026}],\"cifr\":[{\"coinSize\":5,\"jackpot\":1500003}],\"sol\":[{\"coinSize\":1,\"jackpot\":6530},{\"coinSize\":2,\"jackpot\":13512},{\"coinSize\":4,\"jackpot\":25623},{\"coinSize\":20,\"jackpot\":141217},{\"coinSize\":40,\"jackpot\":349728},{\"coinSize\":10,\"jackpot\":75757}],\"sc\":[{\"coinSize\":50,\"jackpot\":301447},{\"coinSize\":100,\"jackpot\":602894},{\"coinSize\":500,\"jackpot\":3014472},{\"coinSize\":25,\"jackpot\":150723}],\"drgj\":[{\"coinSize\":100,\"jackpot\":1463564},{\"coinSize\":200,\"jackpot\":73246},{\"coinSize\":400,\"jackpot\":742},{\"coinSize\":300,\"jackpot\":7378}],\"jb10p\":[{\"coinSize\":25,\"jackpot\":101162}],\"ci\":[{\"coinSize\":5,\"jackpot\":1500000}],\"dond_i\":[{\"coinSize\":50,\"jackpot\":7321502},{\"coinSize\":1,\"jackpot\":731826},{\"coinSize\":250,\"jackpot\":7321502},{\"coinSize\":20,\"jackpot\":7321502},{\"coinSize\":5,\"jackpot\":731826},{\"coinSize\":25,\"jackpot\":7321502},{\"coinSize\":500,\"jackpot\":7321502},{\"coinSize\":125,\"jackpot\":7321502},{\"coinSize\":10,\"jackpot\":3658756},{\"coinSize\":15,\"jackpot\":3658756}],\"gs\":[{\"coinSize\":100,\"jackpot\":500062}],\"gr\":[{\"coinSize\":200,\"jackpot\":7500000}],\"esmk\":[{\"coinSize\":100,\"jackpot\":200000}],\"car\":[{\"coinSize\":100,\"jackpot\":500000}],\"pyrrk\":[{\"coinSize\":8,\"jackpot\":120000}],\"ls\":[{\"coinSize\":100,\"jackpot\":1004450}],\"mrj\":[{\"coinSize\":100,\"jackpot\":4439},{\"coinSize\":200,\"jackpot\":213471},{\"coinSize\":400,\"jackpot\":7435681},{\"coinSize\":300,\"jackpot\":602050}],\"pbj\":[{\"coinSize\":100,\"jackpot\":5000601}],\"fdtjp\":[{\"coinSize\":100,\"jackpot\":1050055},{\"coinSize\":200,\"jackpot\":5552496}],\"pbj_mp\":[{\"coinSize\":100,\"jackpot\":5000601}],\"evj\":[{\"coinSize\":100,\"jackpot\":1486685}],\"fmn\":[{\"coinSize\":25,\"jackpot\":125025}],\"bls\":[{\"coinSize\":100,\"jackpot\":2000326}], \"jpgt\":[{\"coinSize\":100,\"jackpot\":7317758}],\"pbj_mh5\":[{\"coinSize\":100,\"jackpot\":5000601}],\"grel\":[{\"coinSize\":200,\"jackpot\":7500063}],\"glrj\":[{\"coinSize\":100,\"jackpot\":3658754}],\"mysr\":[{\"coinSize\":100,\"jackpot\":11355},{\"coinSize\":200,\"jackpot\":186302},{\"coinSize\":300,\"jackpot\":1834191}],\"wsf\":[{\"coinSize\":10,\"jackpot\":150000}],\"thtk\":[{\"coinSize\":20,\"jackpot\":600000}],\"mj\":[{\"coinSize\":25,\"jackpot\":31656}],\"adv\":[{\"coinSize\":100,\"jackpot\":5853},{\"coinSize\":200,\"jackpot\":40968},{\"coinSize\":300,\"jackpot\":504219}],\"esm\":[{\"coinSize\":100,\"jackpot\":2500000},{\"coinSize\":200,\"jackpot\":2500000},{\"coinSize\":400,\"jackpot\":2503902},{\"coinSize\":300,\"jackpot\":2500070}],\"ms\":[{\"coinSize\":50,\"jackpot\":150057},{\"coinSize\":100,\"jackpot\":300114},{\"coinSize\":500,\"jackpot\":1500574},{\"coinSize\":25,\"jackpot\":75028}],\"vpc\":[{\"coinSize\":100,\"jackpot\":14635},{\"coinSize\":200,\"jackpot\":146349}],\"pyrr\":[{\"coinSize\":100,\"jackpot\":1501355},{\"coinSize\":20,\"jackpot\":302397},{\"coinSize\":8,\"jackpot\":120000},{\"coinSize\":40,\"jackpot\":600029}],\"drts\":[{\"coinSize\":50,\"jackpot\":1250290},{\"coinSize\":100,\"jackpot\":2500581},{\"coinSize\":200,\"jackpot\":5001260},{\"coinSize\":300,\"jackpot\":7501938}],\"photk\":[{\"coinSize\":100,\"jackpot\":220901}],\"str_sb\":[{\"coinSize\":100,\"jackpot\":1000240}],\"gtscirsj\":[{\"coinSize\":100,\"jackpot\":474274}]}},\"ID\":40042}";

    /**
     * Holds one JackpotUpdateValue per key of jackpotUpdates; it is filled once in the constructor
     * and afterwards changed only by refreshJackpots.
     */
    private final List updates = new ArrayList<>();

    private Random random = new Random();

    public JackpotUpdateProvider() {
        try {
            JSONObject jackpotUpdates = new JSONObject(jsonData).getJSONObject("data").getJSONObject("jackpotUpdates");
            Iterator<String> slotGames = jackpotUpdates.keys();
            while (slotGames.hasNext()) {
                String slotGame = slotGames.next();
                // A new map per key keeps coin sizes from different keys apart; a coin size
                // repeated within one array keeps only its last jackpot, because put overwrites.
                HashMap<String, String> valuesMap = new HashMap<>();
                JSONArray coinUpdates = jackpotUpdates.getJSONArray(slotGame);
                for (int i = 0; i < coinUpdates.length(); i++) {
                    JSONObject coinUpdate = (JSONObject) coinUpdates.get(i);
                    // Both values are stored as strings; refreshJackpots parses the jackpot back
                    // with Long.parseLong.
                    valuesMap.put(coinUpdate.getString("coinSize"), coinUpdate.getString("jackpot"));
                }
                updates.add(new JackpotUpdateValue(slotGame, valuesMap));
            }
        } catch (JSONException e) {
            // A parse failure is only printed: keys added before it stay in updates, and
            // construction still goes on to the refresh below.
            e.printStackTrace();
        }
        // Applies the first increment and sets lastRefreshTime, which the interval check in
        // getUpdates depends on.
        refreshJackpots();
    }

    public List getUpdates() {
        // Applies at most one refresh per call however long has passed, so after ten idle minutes
        // only one increment is added, not three.
        if (isRefreshDue()) {
            refreshJackpots();
        }
        // Returns the internal list itself, so later refreshes change values a caller already
        // holds.
        return updates;
    }

    /**
     * Changes jackpots in place by writing each new value back through the entries of the map that
     * getValuesMap returns.
     */
    private void refreshJackpots() {
        for (Object update : updates) {
            Map<String, String> coinUpdates = ((JackpotUpdateValue) update).getValuesMap();
            for (Map.Entry<String, String> entry : coinUpdates.entrySet()) {
                // A jackpot that is not a valid long makes Long.parseLong throw
                // NumberFormatException, leaving the refresh partly applied and lastRefreshTime
                // unchanged.
                long parsedValue = Long.parseLong(entry.getValue());
                // nextInt(1000) yields 0 to 999, so a value never drops; for example, 731826
                // becomes something from 731826 to 732825.
                long updatedValue = parsedValue + random.nextInt(1000);
                entry.setValue(String.valueOf(updatedValue));
            }
        }
        // Set after every value is updated, so the next interval counts from the end of this
        // refresh.
        lastRefreshTime = System.currentTimeMillis();
    }

    private boolean isRefreshDue() {
        // Strict comparison: with lastRefreshTime at 0, a call at 180000 ms is not due, but one at
        // 180001 ms is.
        return System.currentTimeMillis() - lastRefreshTime > refreshIntervalMillis;
    }
}
