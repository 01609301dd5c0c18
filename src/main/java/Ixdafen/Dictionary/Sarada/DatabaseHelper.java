package Ixdafen.Dictionary.Sarada;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's one database, db.sqlite. It ships in the assets and is copied to the app's database
 * folder on first run; getReadableDatabase and getWritableDatabase then open that copy.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "db.sqlite";
	private final Context myContext;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Copies the bundled database unless the app already has one.
	 */
	public void createDataBase() throws IOException {
		File db_file = myContext.getDatabasePath(DB_NAME);
		if (db_file.exists()) {
			return;
		}
		db_file.getParentFile().mkdirs();
		InputStream in = myContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(db_file);
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public void openDataBase() throws SQLException {
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// the tables come with the bundled copy
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
