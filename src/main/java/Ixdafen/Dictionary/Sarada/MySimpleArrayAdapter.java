package Ixdafen.Dictionary.Sarada;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The meanings list. Each row takes the stored font colour and size (setting columns 1 and 3),
 * under the same names and sizes as the favourites and history rows, so the list stays readable
 * on the theme's background.
 */
public class MySimpleArrayAdapter extends ArrayAdapter<String> {

	private static final String[] SIZE_NAMES = { "Very Small", "Small", "Medium", "Large", "Extra Large" };
	private static final int[] SIZES = { 12, 22, 34, 42, 54 };
	private static final String[] COLOUR_NAMES = { "Yellow", "Black", "White", "Blue", "Green" };
	private static final int[] COLOURS = { Color.YELLOW, Color.BLACK, Color.WHITE, Color.BLUE, Color.GREEN };

	private String font_colour = "White";
	private String font_size = "m";

	public MySimpleArrayAdapter(Context context, String[] values) {
		super(context, android.R.layout.simple_list_item_1, values);
		DatabaseHelper myDbHelper = new DatabaseHelper(context);
		myDbHelper.openDataBase();
		Cursor c3 = myDbHelper.getReadableDatabase().rawQuery("Select * From setting", null);
		c3.moveToFirst();
		while (c3.isAfterLast() == false) {
			font_colour = c3.getString(1);
			font_size = c3.getString(3);
			c3.moveToNext();
		}
		c3.close();
		myDbHelper.close();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		int colour = Arrays.asList(COLOUR_NAMES).indexOf(font_colour);
		if (colour >= 0)
			row.setTextColor(COLOURS[colour]);
		int size = Arrays.asList(SIZE_NAMES).indexOf(font_size);
		if (size >= 0)
			row.setTextSize(SIZES[size]);
		return row;
	}

}
