/*
 * Stores two search histories in SQLite: keywords and brands in one table, cities in another. Each
 * save first deletes the matching older row and then inserts, so the new row gets a higher _id.
 * Reads sort by _id descending, so a repeated search moves to the top and appears only once;
 * saving "A", "B", then "A" again reads back as A, B. Brand and City objects are stored as Gson
 * JSON and rebuilt on read.
 */
package com.dalrabex.finance.smartcar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.dalrabex.finance.smartcar.model.Brand;
import com.dalrabex.finance.smartcar.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索历史：品牌/关键字 与 城市，最近的在前，重复的只留最新一条
 */
public class DBService extends SQLiteOpenHelper {
	private static final String DB_NAME = "search_history.db";
	// brand 存品牌的json，关键字的 brand 为空
	private static final String SEARCH = "search_history";
	// city 存城市的json
	private static final String CITY = "city_history";
	private final Gson gson = new Gson();

	public DBService(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + SEARCH + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT, brand TEXT)");
		db.execSQL("CREATE TABLE " + CITY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, cityId INTEGER, city TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 保存关键字
	 */
	public void saveSearchHistory(String keyWord) {
		SQLiteDatabase db = getWritableDatabase();
		// Only keyword rows have a null brand, so a keyword that equals some brand id never
		// deletes that brand's row.
		db.delete(SEARCH, "brand IS NULL AND keyword = ?", new String[] { keyWord });
		ContentValues values = new ContentValues();
		values.put("keyword", keyWord);
		db.insert(SEARCH, null, values);
	}

	/**
	 * 保存品牌
	 */
	public void saveSearchHistory(Brand brand) {
		SQLiteDatabase db = getWritableDatabase();
		// Brand rows keep the brand id in the keyword column as their de-duplication key; saving
		// the same brand twice leaves one row holding the latest JSON.
		db.delete(SEARCH, "brand IS NOT NULL AND keyword = ?", new String[] { brand.getsCarBrandId() });
		ContentValues values = new ContentValues();
		values.put("keyword", brand.getsCarBrandId());
		values.put("brand", gson.toJson(brand));
		db.insert(SEARCH, null, values);
	}

	/**
	 * @return String（关键字）和 Brand 混合的列表
	 */
	public List<Object> getSearchHistory() {
		List<Object> list = new ArrayList<Object>();
		Cursor cursor = getReadableDatabase().query(SEARCH, new String[] { "keyword", "brand" },
				null, null, null, null, "_id DESC");
		while (cursor.moveToNext()) {
			// A null brand column marks a keyword row, which comes back as a String; otherwise the
			// JSON is rebuilt as a Brand.
			if (cursor.isNull(1)) {
				list.add(cursor.getString(0));
			} else {
				list.add(gson.fromJson(cursor.getString(1), Brand.class));
			}
		}
		cursor.close();
		return list;
	}

	public void clearSearchHistory() {
		getWritableDatabase().delete(SEARCH, null, null);
	}

	public void saveCitySearchHistory(City city) {
		SQLiteDatabase db = getWritableDatabase();
		// Cities are de-duplicated by id alone, and the row that remains holds the latest JSON for
		// that city.
		db.delete(CITY, "cityId = ?", new String[] { String.valueOf(city.getiCityId()) });
		ContentValues values = new ContentValues();
		values.put("cityId", city.getiCityId());
		values.put("city", gson.toJson(city));
		db.insert(CITY, null, values);
	}

	public List<City> getCitySearchHistory() {
		List<City> list = new ArrayList<City>();
		Cursor cursor = getReadableDatabase().query(CITY, new String[] { "city" },
				null, null, null, null, "_id DESC");
		while (cursor.moveToNext()) {
			list.add(gson.fromJson(cursor.getString(0), City.class));
		}
		cursor.close();
		return list;
	}

	public void clearCitySearchHistory() {
		getWritableDatabase().delete(CITY, null, null);
	}
}
