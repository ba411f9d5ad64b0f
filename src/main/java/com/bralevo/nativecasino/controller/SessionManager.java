/*
 * Process-wide singleton holding login state, the gateway URL table and the placeholder values
 * used to fill those URLs. It also holds the last jackpot game list and the jackpot and favorite
 * selection models. Callbacks write placeholders such as username and logintoken. getUrl rewrites
 * a stored URL's language markers, then replaces each placeholder written in any bracket style
 * with its value.
 */
package com.bralevo.nativecasino.controller;

import static com.bralevo.nativecasino.opengateway.service.log.CoreUtils.logMessage;

import com.bralevo.nativecasino.controller.jackpot.JackpotModel;
import com.bralevo.nativecasino.controller.selection.SelectionManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SessionManager {
	private static SessionManager instance;
	private final Map<UrlType,String> urlMap = new HashMap<UrlType,String>();
	/**
	 * Seeded with three fixed values for back and registration-return placeholders; the login
	 * callbacks add username, account, logintoken, prevlogintime and version_ref.
	 */
	private final HashMap<String,String> urlReplacements;
	private List gameList;
	private JackpotModel jackpotManager = new JackpotModel();
	private SelectionManager favoriteManager = new SelectionManager();
	private long loginTime;
	private boolean loggedIn;
	
	private SessionManager(){
		urlReplacements = new HashMap<String, String>();
		urlReplacements.put("backUrl","native_back");
		urlReplacements.put("regSuccessURL","native_reg_success");
		urlReplacements.put("regBackURL","native_reg_back");
	}
	
	public static SessionManager getInstance(){
		// The second check inside the class lock stops two threads that both saw null from each
		// creating an instance.
		if(instance == null)
			synchronized (SessionManager.class){
				if(instance == null)
					instance = new SessionManager();
			}
		return instance;
	}
	
	public void setLoggedIn(boolean state) { // applied to the favorite manager too
		loggedIn = state;
		// The favorite selection is enabled or disabled along with the login state.
		favoriteManager.setEnabled(state);
	}
	
	public boolean isLoggedIn() {
		return loggedIn;
	}
	
	// The gateway's callbacks put from the connection's thread while the lobby reads on the main one.
	public synchronized void putReplacement(String key, String value) {
		urlReplacements.put(key,value);
	}

	public synchronized String getReplacement(String key) {
		return urlReplacements.get(key);
	}
	
	public void setLoginTime(long time) {
		loginTime = time;
	}
	
	public long getLoginTime() {
		return loginTime;
	}

	public synchronized void setUrls(Map<UrlType,String> urls) {
		// Entries replace same-type ones, and types missing from the argument keep their old URL.
		for(UrlType key : urls.keySet())
			urlMap.put(key,urls.get(key));
		for(UrlType key : urlMap.keySet()){
			String s = urlMap.get(key);
			urlMap.put(key,s);
		}
	}

	/**
	 * Replaces "{language}" or "[language]" with the device's lower-case language code, so
	 * "/{language}/home" becomes "/de/home" on a German device. Only the first marker style found
	 * is applied.
	 */
	private String applyLanguage(String s) {
		logMessage("overrideLanguage",s);
		String language = Locale.getDefault().getLanguage().toLowerCase();
				
		if(s.contains("{language}"))
			return s.replaceAll("(?i)\\{language\\}",language);
		if(s.contains("[language]"))
			return s.replaceAll("(?i)\\[language\\]",language);
		// For this one token match, an "/en/" segment switches to "/sv/" or "/de/" on Swedish or
		// German devices; other languages keep "/en/".
		if(ConfigManager.getToken().contains("com.casino.viaden")){
			if(! s.contains("/en/"))
				return s;
			if(language.equals("sv"))
				return s.replaceAll("(?i)\\/en\\/","/sv/");
			if(language.equals("de"))
				return s.replaceAll("(?i)\\/en\\/","/de/");
		}
		return s;		
	}
	
	public synchronized String getUrl(UrlType urlType) {
		// Types never passed to setUrls give null.
		if(! urlMap.containsKey(urlType))
			return null;
		String s = applyLanguage(urlMap.get(urlType));
		// Each key goes into the regex unescaped, and any of <{([ may pair with any closing
		// bracket, so "<username>" and "{username)" both match; "?u=<username>" with username bob
		// becomes "?u=bob".
		for (Map.Entry<String,String> e : urlReplacements.entrySet())
			s = s.replaceAll("(?i)[<\\{\\(\\[]"+e.getKey()+"[\\]\\)\\}>]",e.getValue());
		return s;
	}	
	
	/**
	 * Keeps the list reference as given; JackpotCallback sets it on every jackpot push.
	 */
	public void setGameList(List result) {
		gameList = result;
	}

	public List getGameList() {
		return gameList;
	}

	public JackpotModel getJackpotManager() {
		return jackpotManager;
	}

	public SelectionManager getFavoriteManager() {
		return favoriteManager;
	}	
}
