/*
 * Downloads the HTML5 games config from the CDN in the background and turns each listed game into
 * an HtmlGame. Each parsed game goes through publishProgress, so onProgressUpdate appends it to
 * the caller's list on the main thread. doInBackground returns that same list, and onPostExecute
 * hands it to the listener. An empty config path, an unreachable server or a missing file ends the
 * load with whatever the list already holds. Malformed JSON and other I/O errors throw
 * AndroidRuntimeException instead.
 */
package com.bralevo.nativecasino.lobby.games;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AndroidRuntimeException;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bralevo.nativecasino.resources.IntegerResources;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.lobby.games.images.ImageUrlProvider;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.utils.ConnectivityUtils;

public class HtmlGamesLoader extends AsyncTask<Uri, HtmlGame, List>
{
	/**
	 * Held weakly so that a running task does not by itself keep the Context reachable.
	 */
	private final WeakReference contextRef;
	/**
	 * The caller's list, which this task fills and then returns as its result.
	 */
	private final List games;
	private final GamesLoadListener listener;
	private final java.lang.String cdnBaseUrl;
	private final java.lang.String iconPath;
	private final java.lang.String previewPath;
	private final java.lang.String previewBgPath;
	private final java.lang.String platformCode;

	public HtmlGamesLoader(Context context, List results, String cdnBaseUrl,
						   GamesLoadListener listener)
	{
		this.contextRef = new WeakReference<Context>(context);
		this.games = results;
		this.listener = listener;
		this.cdnBaseUrl = cdnBaseUrl;
		// These three are String.format patterns joined to the CDN base. The icon and background
		// patterns take the platform code and the game code; the preview pattern also takes the
		// language between those two.
		this.iconPath = cdnBaseUrl + ((Context) contextRef.get()).getString(
				ResourceIds.cdn_icon_path);
		this.previewPath = cdnBaseUrl + ((Context) contextRef.get()).getString(
				ResourceIds.cdn_preview_path);
		this.previewBgPath = cdnBaseUrl + ((Context) contextRef.get()).getString(
				ResourceIds.cdn_preview_bg_path);
		this.platformCode = ImageUrlProvider.getDensityPrefix(context);
	}

	@Override
	protected List doInBackground(Uri... params)
	{
		// An empty config path switches HTML5 games off, and the task returns the list without
		// touching the network.
		if (((Context) contextRef.get()).getString(ResourceIds.htmlgames_config_path)
											.isEmpty())
		{
			Log.i(HtmlGamesLoader.class.getSimpleName(), "Empty html5 games config path. Ignoring.");
			return games;
		}
		try
		{
			String configText = downloadConfigText(cdnBaseUrl + ((Context) contextRef.get()).getString(
					ResourceIds.htmlgames_config_path));
			if (configText == null)
			{
				return games;
			}
			JSONObject json = new JSONObject(configText);
			HTML5ConfigData config = new HTML5ConfigData(json.getJSONObject("configuration"));
			// The expected top level is a "configuration" object shared by all games, a
			// "non-native_games" array and a "languages" array.
			JSONArray gamesJsonList = json.getJSONArray("non-native_games");
			List<String> languages = parseLanguages(json);

			for (int i = 0; i < gamesJsonList.length(); i++)
			{
				HtmlGame game = parseGame(gamesJsonList.getJSONObject(i), languages, config);
				// Progress messages reach the main thread ahead of the result, so the list is
				// complete by the time onPostExecute runs.
				publishProgress(game);
			}
			return games;
		}
		catch (JSONException e)
		{
			throw new AndroidRuntimeException("Malformed json " + e);
		}
	}

	private String downloadConfigText(String address)
	{
		final StringBuilder sb = new StringBuilder();
		URL url = null;
		try
		{
			url = new URL(address);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			// Only the connect timeout comes from resources; reads use the connection's default
			// timeout.
			urlConnection.setConnectTimeout(
					((Context) contextRef.get()).getResources()
							.getInteger(IntegerResources.config_timeout));
			urlConnection.connect();
			InputStream inputStream = urlConnection.getInputStream();
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = bufferedReader.readLine()) != null)
			{
				// Lines are joined without separators, which JSON parsing does not need.
				sb.append(line);
			}
			bufferedReader.close();
		}
		catch (SocketTimeoutException | java.net.ConnectException e)
		{
			// No connection: no HTML5 games are loaded
			return null;
		}
		catch (java.io.FileNotFoundException e)
		{
			// HttpURLConnection raises FileNotFoundException from getInputStream on a not-found
			// response such as 404.
			Log.e(HtmlGamesLoader.class.getSimpleName(), "Config file is missing :" + url);
			return null;
		}
		catch (java.io.IOException e)
		{
			throw new AndroidRuntimeException("IOException json " + e);
		}
		return sb.toString();
	}

	private HtmlGame parseGame(JSONObject json, List<String> languages, HTML5ConfigData config)
			throws JSONException
	{
		String gameCode = json.getString("gamecode");
		HtmlGameBuilder builder = new HtmlGameBuilder().setGameCode(gameCode).setConfig(config);

		if (json.has("jackpot_id"))
		{
			builder.setJackpotId(json.getString("jackpot_id"));
		}

		Map<String, String> names = new HashMap<String, String>();
		Map<String, String> descriptions = new HashMap<String, String>();

		JSONObject name = json.getJSONObject("name");
		JSONObject descs = json.getJSONObject("descriptions");

		for (String language : languages)
		{
			// Every language in the top-level list must appear in both objects. A missing key
			// throws JSONException and fails the whole load.
			names.put(language, name.getString(language));
			descriptions.put(language, descs.getString(language));
		}

		// Crossed on purpose against the builder's swapped setters, so names land in titles and
		// descriptions land in descriptions.
		builder.setDescriptions(names);
		builder.setNames(descriptions);

		Map<GameCategory, Position> positions = new HashMap<GameCategory, Position>();
		// Configured positions are offset by 1000
		Position defaultPosition = new Position(json.getInt("position") + 1000, 1);

		if (json.has("category"))
		{
			// The integer indexes GameCategory.values(): 0 selects Featured and 2 selects Cards.
			// Featured and the chosen category share one Position object, so changing its index
			// affects both.
			int index = json.getInt("category");
			positions.put(GameCategory.Featured, defaultPosition);
			positions.put(GameCategory.values()[index], defaultPosition);
		}
		else
		{
			// A game without a category shows in Featured and Slots.
			positions.put(GameCategory.Featured, defaultPosition);
			positions.put(GameCategory.Slots, defaultPosition);
		}

		builder.setIconUri(Uri.parse(String.format(iconPath, platformCode, gameCode)));
		builder.setPreviewBgUri(Uri.parse(String.format(previewBgPath, platformCode, gameCode)));
		builder.setPreviewUri(Uri.parse(String.format(previewPath, platformCode,
				ConfigManager.getLanguage(), gameCode)));
		builder.setPositions(positions);

		return builder.build();
	}

	@Override
	protected void onPreExecute()
	{
		// Cancelling here makes onCancelled run instead of onPostExecute, so the listener gets no
		// callback for this load.
		if (!ConnectivityUtils.isNetworkAvailable((Context) contextRef.get()))
		{
			this.cancel(true);
		}
	}

	@Override
	protected void onProgressUpdate(HtmlGame... results)
	{
		addGames(results);
	}

	@Override
	protected void onPostExecute(List result)
	{
		deliverGames(result);
	}

	protected void deliverGames(List result)
	{
		listener.onGamesLoaded(result);
	}

	protected void addGames(HtmlGame... games)
	{
		Collections.addAll(this.games, games);
	}

	private List<String> parseLanguages(JSONObject json) throws JSONException
	{
		List<String> languages = new ArrayList<String>();

		JSONArray languageArray = json.getJSONArray("languages");
		for (int i = 0; i < languageArray.length(); ++i)
		{
			languages.add(languageArray.getString(i));
		}
		return languages;
	}
}
