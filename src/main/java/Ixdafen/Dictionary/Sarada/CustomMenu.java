/*
 * Builds a fresh popup grid of icon-and-caption items on each show, fills table rows to a width
 * set by the current orientation, and pins the popup to the bottom of the window. Each item's
 * click passes its CustomMenuItem to the listener given at construction, then hides the popup
 * unless hide-on-select was turned off. Only show and hide change mIsShowing, and setMenuItems
 * refuses to swap the list while it is true.
 */
package Ixdafen.Dictionary.Sarada;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A menu of icons with captions that pops up over the bottom of the screen, so many items a line
 * as set for the current orientation. A tap on an item hands it to the listener.
 */
public class CustomMenu {

	/**
	 * Called on a tap with the tapped item, before the menu hides.
	 */
	public interface OnMenuItemSelectedListener {
		public void MenuItemSelectedEvent(CustomMenuItem selection);
	}

	private final Context mContext;
	private final OnMenuItemSelectedListener mListener;
	private final LayoutInflater mLayoutInflater;
	private PopupWindow mPopupWindow;
	/**
	 * Held by reference, so later changes to the list given to setMenuItems appear on the next
	 * show.
	 */
	private ArrayList<CustomMenuItem> mMenuItems = new ArrayList<CustomMenuItem>();
	private boolean mIsShowing = false;
	private boolean mHideOnSelect = true;
	private int mItemsPerLineInPortraitOrientation = 3;
	private int mItemsPerLineInLandscapeOrientation = 6;

	public CustomMenu(Context context, OnMenuItemSelectedListener listener,
			LayoutInflater layoutInflater) {
		mContext = context;
		mListener = listener;
		mLayoutInflater = layoutInflater;
	}

	public boolean isShowing() {
		return mIsShowing;
	}

	public void setHideOnSelect(boolean hideOnSelect) {
		mHideOnSelect = hideOnSelect;
	}

	/**
	 * A count of 0 would make the modulo in show throw ArithmeticException once there is any item.
	 */
	public void setItemsPerLineInPortraitOrientation(int count) {
		mItemsPerLineInPortraitOrientation = count;
	}

	public void setItemsPerLineInLandscapeOrientation(int count) {
		mItemsPerLineInLandscapeOrientation = count;
	}

	/**
	 * The items may only be replaced while the menu is hidden.
	 */
	public void setMenuItems(ArrayList<CustomMenuItem> items) throws Exception {
		if (mIsShowing) {
			throw new Exception("The menu items may not be changed while the menu shows");
		}
		mMenuItems = items;
	}

	public void show(View anchor) {
		// For example, 12 items at 4 a line fill rows of indices 0-3, 4-7 and 8-11.
		int per_line = mItemsPerLineInPortraitOrientation;
		if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			per_line = mItemsPerLineInLandscapeOrientation;
		}
		View menu_view = mLayoutInflater.inflate(R.layout.custom_menu, null);
		TableLayout table = (TableLayout) menu_view.findViewById(R.id.custom_menu_table);
		TableRow row = null;
		for (int i = 0; i < mMenuItems.size(); i++) {
			// A row starts at each multiple of per_line, so row is never null below; the last row
			// may be short, e.g. 10 items at 4 a line end with a row of 2.
			if (i % per_line == 0) {
				row = new TableRow(mContext);
				table.addView(row);
			}
			// A final copy, so each click listener captures its own item rather than the loop
			// index.
			final CustomMenuItem cmi = mMenuItems.get(i);
			// Inflated against the row with attachToRoot false so TableRow layout params apply;
			// the row.addView below attaches it.
			View item_view = mLayoutInflater.inflate(R.layout.custom_menu_item, row, false);
			((ImageView) item_view.findViewById(R.id.custom_menu_item_icon)).setImageResource(cmi.getImageResourceId());
			((TextView) item_view.findViewById(R.id.custom_menu_item_caption)).setText(cmi.getCaption());
			item_view.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					mListener.MenuItemSelectedEvent(cmi);
					if (mHideOnSelect) {
						hide();
					}
				}
			});
			row.addView(item_view);
		}
		// Full width and as tall as its rows; the false makes it non-focusable, so key presses
		// still reach the activity.
		mPopupWindow = new PopupWindow(menu_view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		// The anchor's root view only supplies the window; Gravity.BOTTOM with zero offsets puts
		// the menu on the bottom edge.
		mPopupWindow.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
		mIsShowing = true;
	}

	public void hide() {
		// Cleared even when no popup was ever made, so isShowing reads false after any hide.
		mIsShowing = false;
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}

}
