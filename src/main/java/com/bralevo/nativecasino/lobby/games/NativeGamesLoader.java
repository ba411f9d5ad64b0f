/*
 * Builds the native game list from a JSON asset bundled with the app. doInBackground reads the
 * asset, parses each entry under native_data.native_games into a NativeGame and publishes it, so
 * onProgressUpdate appends it to the caller's list on the main thread. It then puts a fresh empty
 * list into the shared category map for every category the config names. onPostExecute passes the
 * filled list to the listener. A JSON or asset read error throws AndroidRuntimeException instead
 * of delivering a partial list.
 */
package com.bralevo.nativecasino.lobby.games;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.AndroidRuntimeException;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.lobby.games.images.ImageUrlProvider;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

class NativeGamesLoader extends AsyncTask<Uri, NativeGame, List> {
	private final WeakReference contextRef;
	private final List games;
	private final ImageUrlProvider imageHelper;
	private final GamesLoadListener listener;
	/**
	 * The manager's category map, which parseCategories writes to from the background thread.
	 */
	private final Map categoryGames;

	public NativeGamesLoader(Context context, List loadedGames,
			Map categoryGames, GamesLoadListener listener) {
		this.contextRef = new WeakReference(context);
		this.games = loadedGames;
		this.categoryGames = categoryGames;
		this.listener = listener;
		imageHelper = ImageUrlProvider.create(context);
	}

	@Override
	protected List doInBackground(Uri... params) {
		JSONObject json;
		try {
			json = new JSONObject(readAssetText((Context) contextRef.get(),
					((Context) contextRef.get())
							.getString(ResourceIds.native_games_config)));
			JSONObject nativeData = json.getJSONObject("native_data");
			JSONObject downloadsJson = nativeData.getJSONObject("downloads");
			// A single DownloadsData built from native_data.downloads is shared by every game.
			DownloadsData downloads = new DownloadsData(downloadsJson);
			JSONArray downloadsList = nativeData.getJSONArray("native_games");
			List<String> languages = parseLanguages(json);

			for (int i = 0; i < downloadsList.length(); i++) {
				JSONObject entry = downloadsList.getJSONObject(i);
				NativeGame game = parseGame(entry, languages, downloads);

				publishProgress(game);
			}
			// Runs after all games are published, and replaces the existing list of each named
			// category with an empty one.
			parseCategories(json.getJSONArray("categories"));
		} catch (JSONException e) {
			throw new AndroidRuntimeException("Malformed json " + e);
		}
		return games;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(NativeGame... updates) {
		addGames(updates);
	}

	@Override
	protected void onPostExecute(List result) {
		deliverGames(result);
	}

	protected void addGames(NativeGame... games) {
		Collections.addAll(this.games, games);
	}

	protected void deliverGames(List result) {
		listener.onGamesLoaded(result);
	}

	private static String readAssetText(Context context, String assetName) {
		String result;
		try {
			AssetManager assets = context.getAssets();
			InputStream is = assets.open(assetName);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			result = new String(buffer, "UTF-8");
		} catch (IOException e) {
			throw new AndroidRuntimeException("Cant read " + assetName
					+ " asset " + e);
		}
		return result;
	}

	/**
	 * Ids with no matching label are ignored. A category named twice gets a fresh empty list each
	 * time.
	 */
	protected void parseCategories(JSONArray json) throws JSONException {
		for (int i = 0; i < json.length(); ++i) {
			JSONObject cat = json.getJSONObject(i);
			String name = cat.getString("id");

			for (GameCategory category : GameCategory.values()) {
				if (category.getLabel().equals(name)) {
					categoryGames.put(category, new ArrayList<GameItem>());
				}
			}
		}
	}

	protected NativeGame parseGame(JSONObject json, List<String> languages,
			DownloadsData downloads) throws JSONException {
		// gamecode, shortname, enabled, downloadLink, activity and rules are all required; any
		// missing one throws JSONException.
		String gameCode = json.getString("gamecode");
		NativeGameBuilder builder = new NativeGameBuilder()
				.setGameCode(gameCode)
				.setShortName(json.getString("shortname"))
				.setEnabled(json.getBoolean("enabled"))
				.setDownloadLink(json.getString("downloadLink"))
				.setActivity(json.getString("activity"))
				.setRulesUri(Uri.parse(json.getString("rules")))
				.setDownloads(downloads);

		if (json.has("jackpot_id")) {
			builder.setJackpotId(json.getString("jackpot_id"));
		}

		Map<String, String> names = new HashMap<String, String>();
		Map<String, String> descriptions = new HashMap<String, String>();

		JSONObject name = json.getJSONObject("name");
		JSONObject descs = json.getJSONObject("descriptions");

		for (String language : languages) {
			names.put(language, name.getString(language));
			descriptions.put(language, descs.getString(language));
		}

		// As in the HTML5 loader, the crossed calls put names into titles and descriptions into
		// descriptions.
		builder.setDescriptions(names);
		builder.setNames(descriptions);

		// The folder pattern takes the current language, and "/" plus the game code completes the
		// image path. The second argument names the default image handed to the provider.
		Uri iconUri = imageHelper
				.getUrl(String
						.format(((Context) contextRef.get())
								.getString(ResourceIds.icon_folder_name),
								ConfigManager.getLanguage())
						+ "/" + gameCode, "default_icon");
		builder.setIconUri(iconUri);

		Uri previewBgUri = imageHelper
				.getUrl(String
						.format(((Context) contextRef.get())
								.getString(ResourceIds.preview_bg_folder_name),
								ConfigManager.getLanguage())
						+ "/" + gameCode, "default_preview_bg");
		builder.setPreviewBgUri(previewBgUri);

		Uri previewUri = imageHelper
				.getUrl(String
						.format(((Context) contextRef.get())
								.getString(ResourceIds.preview_folder_name),
								ConfigManager.getLanguage())
						+ "/" + gameCode, "default_preview");
		builder.setPreviewUri(previewUri);

		String local_folder_name = json.getString("local_folder_name");
		builder.setLocalFolderName(local_folder_name);

		// Example: game code "abc" with local folder "x" gives <external
		// storage>/Android/data/<token>/files/x/abc_splash.png.
		String splashPath = String.format(
				"%s/Android/data/%s/files/%s/%s.png", Environment
						.getExternalStorageDirectory().getAbsolutePath(),
				ConfigManager.getToken(), local_folder_name,
				gameCode + "_splash");

		Uri splashUri = Uri.fromFile(new FileHandle(splashPath).file());
		builder.setSplashUri(splashUri);

		JSONArray categoriesJson = json.getJSONArray("categories");
		Map<GameCategory, Position> positions = new HashMap<GameCategory, Position>();
		for (int i = 0; i < categoriesJson.length(); i++) {
			JSONObject categoryJSON = categoriesJson.getJSONObject(i);
			String categoryString = categoryJSON.getString("id");

			// Entries whose id matches no label are skipped. A missing position defaults to
			// Integer.MAX_VALUE, and a missing cellsize defaults to 1.
			for (GameCategory category : GameCategory.values()) {
				if (categoryString.equals(category.getLabel())) {
					Position position;
					int positionIndex = Integer.MAX_VALUE;
					if (categoryJSON.has("position")) {
						positionIndex = categoryJSON.getInt("position");
					}
					int cellSize = 1;
					if (categoryJSON.has("cellsize")) {
						cellSize = categoryJSON.getInt("cellsize");
					}
					position = new Position(positionIndex, cellSize);
					positions.put(category, position);
				}
			}
		}
		builder.setPositions(positions);

		// Without an explicit flag, only games outside the Slots category have limits
		boolean hasLimits;
		if (json.has("has_limits")) {
			hasLimits = json.getBoolean("has_limits");
		} else {
			// Example: a game listed under cat_featured and cat_slots gets false, while one listed
			// only under cat_cards gets true.
			hasLimits = !positions.keySet().contains(GameCategory.Slots);
		}
		builder.setHasLimits(hasLimits);

		return builder.build();
	}

	private List<String> parseLanguages(JSONObject json) throws JSONException {
		List<String> languages = new ArrayList<String>();

		JSONArray languageArray = json.getJSONArray("languages");
		for (int i = 0; i < languageArray.length(); ++i) {
			languages.add(languageArray.getString(i));
		}
		return languages;
	}
}
