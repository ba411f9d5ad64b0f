/*
 * Parses a JSON banner configuration into two BannerSets, one for banners with state 0 and one for
 * state 1. Both sets share the period and cell type read from the top level. parseBanners refills
 * both sets on each call, and selectBanners(true) returns the state 1 set while false returns the
 * state 0 set.
 */
package com.bralevo.nativecasino.new_lobby;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerParser
{

	public BannerParser()
	{
		state1Banners = new BannerSet();
		state0Banners = new BannerSet();
	}

	public BannerSet selectBanners(boolean flag)
	{
		if(flag)
			return state1Banners;
		else
			return state0Banners;
	}

	public void parseBanners(String s)
	{
		JSONObject jsonobject;
		int i;
		CellType celltype;
		JSONArray jsonarray;
		int j;
		try
		{
			// Every backslash is removed before parsing, so an escaped payload such as
			// {\"period\":5} becomes plain JSON.
			jsonobject = new JSONObject(s.replaceAll("\\\\", ""));
			s = "period";
			i = jsonobject.getInt(s);
			j = jsonobject.getInt("type");
			celltype = CellType.fromCells(j);
			j = 0;
			// Both sets are cleared only after period and type have been read, so a bad top level
			// keeps the old contents, while a later failure leaves the sets empty or partly
			// filled.
			state1Banners.clear();
			state0Banners.clear();
			state1Banners.setPeriod(i);
			state0Banners.setPeriod(i);
			state1Banners.setType(celltype);
			state0Banners.setType(celltype);
			jsonarray = jsonobject.getJSONArray("banners");
			for(; j < jsonarray.length(); j++)
			{
				jsonobject = jsonarray.getJSONObject(j);
				s = jsonobject.getString("image_url");
				if(jsonobject.has("state"))
				{
					i = jsonobject.getInt("state");
					// A state other than 0 or 1, such as 2, adds the banner to neither set.
					if(i == 0)
						state0Banners.addBanner(s);
					else
					if(i == 1)
						state1Banners.addBanner(s);
				} else
				{
					// Banners without a state belong to both sets
					state0Banners.addBanner(s);
					state1Banners.addBanner(s);
				}
			}

		}
		catch(JSONException jsonexception)
		{
			// Parse errors are only printed; the method returns normally.
			jsonexception.printStackTrace();
		}
	}

	private BannerSet state0Banners;
	private BannerSet state1Banners;
}
