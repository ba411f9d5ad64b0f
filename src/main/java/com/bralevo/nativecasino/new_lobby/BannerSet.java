/*
 * Mutable list of banner image URLs, together with the period and cell type they share; isActive
 * turns true once a banner is added and false again after clear.
 */
package com.bralevo.nativecasino.new_lobby;

import java.util.ArrayList;

public class BannerSet
{

	public BannerSet()
	{
		active = false;
		banners = new ArrayList();
	}

	public void addBanner(String s)
	{
		active = true;
		banners.add(s);
	}

	public void clear()
	{
		active = false;
		banners.clear();
	}

	public ArrayList getBanners()
	{
		return banners;
	}

	public int getPeriod()
	{
		return period;
	}

	public boolean isActive()
	{
		return active;
	}

	public boolean isFourCells()
	{
		return type == CellType.FOUR_CELLS;
	}

	public boolean isMultiCell()
	{
		// A type that was never set stays null, so both isMultiCell and isFourCells return false
		// for it.
		return type == CellType.TWO_CELLS || type == CellType.FOUR_CELLS;
	}

	public void setPeriod(int i)
	{
		period = i;
	}

	public void setType(CellType celltype)
	{
		type = celltype;
	}

	private boolean active;
	private ArrayList banners;
	private int period;
	private CellType type;
}
