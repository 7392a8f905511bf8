/*
 * Keeps a local SQLite store of menus, notifications, asset locations and product quantities for
 * the app, and maps rows to and from the model DTOs. Callers get the one shared helper through
 * getInstance, and onCreate builds all five tables the first time the database file is opened.
 * Menus are saved as a tree: createMenuList writes a parent row and passes each child to
 * createSubMenuList, and getAllMenuList with getsubMenuList reads the two levels back through the
 * parentname column. The asset location lookups take filter strings in which any text containing
 * "null" means "no filter", so a caller can narrow district, then city, then police station.
 * Several methods close the shared connection when done, and the next getReadableDatabase or
 * getWritableDatabase call opens it again.
 */
package com.rallalia.gsg_ipms.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.rallalia.gsg_ipms.model.NotificationDto;
import com.rallalia.gsg_ipms.model.assets.AssetLocationResultDto;
import com.rallalia.gsg_ipms.model.menu.Childmenu;
import com.rallalia.gsg_ipms.model.menu.MenuDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatabaseHelper extends SQLiteOpenHelper {
	// Logcat tag
	private static final String LOG = "DatabaseHelper";
	/**
	 * The single process-wide helper, created lazily by getInstance.
	 */
	private static DatabaseHelper sInstance;
	// Asset location and product master tables - column nmaes
	private static final String KEY_id = "id1";
	private static final String KEY_productName = "productName";
	private static final String KEY_werehouseName = "werehouseName";
	private static final String KEY_product_qty = "product_qty";
	private static final String KEY_ID = "ID";
	private static final String KEY_locationName = "locationName";
	private static final String KEY_locationAddress = "locationAddress";
	private static final String KEY_policeStation = "policeStation";
	private static final String KEY_zip = "zip";
	private static final String KEY_lattitude = "lattitude";
	private static final String KEY_longitude = "longitude";
	private static final String KEY_contactPerson = "contactPerson";
	private static final String KEY_phoneNo = "phoneNo";
	private static final String KEY_emailId = "emailId";
	private static final String KEY_status = "status";
	private static final String KEY_sortingOrder = "sortingOrder";
	private static final String KEY_policeStationName = "policeStationName";
	private static final String KEY_cityName = "cityName";
	private static final String KEY_stateName = "stateName";
	private static final String KEY_districtName = "districtName";
	private static final String KEY_city = "city";
	private static final String KEY_state = "state";
	private static final String KEY_country = "country";
	private static final String KEY_district = "district";
	private static final String KEY_surveyDate = "surveyDate";
	private static final String KEY_approvalDate = "approvalDate";
	private static final String KEY_createdBy = "createdBy";
	private static final String KEY_createdDate = "createdDate";
	private static final String KEY_lastUpdated = "lastUpdated";
	private static final String KEY_lastUpdatedBy = "lastUpdatedBy";
	// Menulist Table - column nmaes
	private static final String KEY_description = "description";
	private static final String KEY_menuname = "menuname";
	private static final String KEY_displayname = "displayname";
	private static final String KEY_urlpath = "urlpath";
	private static final String KEY_deleted = "deleted";
	// SubMenulist Table - column nmaes

	private static final String KEY_menuname_FK = "parentname";

	// notification Table - column nmaes
	private static final String KEY_NOTIFICATION_TITLE = "title";
	private static final String KEY_NOTIFICATION_MESSAGE = "message";
	/**
	 * Same column name as KEY_status, so the notification and asset location tables each have
	 * their own "status" column.
	 */
	private static final String KEY_NOTIFICATION_STATUS = "status";
	private static final String KEY_PONO = "pono";
	private static final String TIMESTAMP = "timestamp";
	private static final String TIMESTAMP_SORTING = "timestamp_sorting";
	private static final String KEY_NOTIFICATIONTYPE = "notificationType";

	// Unused column names
	private static final String KEY_deleteRight = "deleteRight";
	private static final String KEY_deleteRight1 = "deleteRight1";
	private static final String KEY_editRight = "editRight";
	private static final String KEY_editRight1 = "editRight1";
	private static final String KEY_imgAttachmentFilePath = "imgAttachmentFilePath";
	private static final String KEY_imgAttachmentFilePath1 = "imgAttachmentFilePath1";
	private static final String KEY_menuName = "menuName";
	private static final String KEY_pageUrl = "pageUrl";
	private static final String KEY_pageUrl1 = "pageUrl1";
	private static final String KEY_subMenuName = "submenuName";
	private static final String KEY_title = "title";
	private static final String KEY_viewRight = "viewRight";
	private static final String KEY_viewRight1 = "viewRight1";

	private static final String TAG = "DatabaseHelper";

	// Database Version
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "localDatabase";

	// Table Names
	private static final String TABLE_MENULIST = "MemuList";
	private static final String TABLE_ProductMaster = "productMaster";

	// Table Create Statements

	private static final String NOTIFICATION_TABLE = "notification_Table";
	/**
	 * getNotification reads this table by column position (0 to 7), so columns must stay in this
	 * order. ID, as INTEGER PRIMARY KEY, is filled by SQLite when addNotification leaves it out.
	 */
	private static final String CREATE_TABLE_NOTIFICATION = "CREATE TABLE "
			+ NOTIFICATION_TABLE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NOTIFICATION_TITLE
			+ " TEXT," + KEY_NOTIFICATION_MESSAGE + " TEXT," + KEY_NOTIFICATION_STATUS
			+ " TEXT," + KEY_PONO
			+ " TEXT," + TIMESTAMP
			+ " TEXT,"
			+ TIMESTAMP_SORTING + " INTEGER," +  KEY_NOTIFICATIONTYPE + " TEXT "

			+ ")";

	private static final String ASSET_LOCATION_TABLE = "asset_location_Table";
	/**
	 * lattitude has TEXT affinity but longitude has INTEGER affinity. A numeric longitude string
	 * such as "77.5" is therefore stored as a number, while the same text for lattitude stays
	 * text.
	 */
	private static final String CREATE_TABLE_ASSET_LIST = "CREATE TABLE "
			+ ASSET_LOCATION_TABLE + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_locationName
			+ " TEXT," + KEY_id + " TEXT," + KEY_locationAddress
			+ " TEXT," + KEY_policeStation
			+ " TEXT," + KEY_zip
			+ " TEXT,"
			+ KEY_lattitude + " TEXT," + KEY_longitude+ " INTEGER," +  KEY_contactPerson + " TEXT,"
			+ KEY_phoneNo+ " TEXT," + KEY_emailId+ " TEXT,"+ KEY_status+ " TEXT,"
			 +KEY_sortingOrder+ " TEXT,"+KEY_policeStationName+" TEXT," + KEY_cityName+ " TEXT,"
			 +KEY_stateName+ " TEXT," + KEY_districtName+ " TEXT," + KEY_city+ " TEXT,"
			 +KEY_state+ " TEXT," + KEY_country+ " TEXT," + KEY_district+ " TEXT," +KEY_surveyDate + " TEXT,"
			 +KEY_approvalDate + " TEXT," + KEY_createdBy + " TEXT," + KEY_createdDate + " TEXT,"
			 +KEY_lastUpdated + " TEXT," + KEY_lastUpdatedBy+ " TEXT"
			+ ")";
	
	//productmenu

	private static final String CREATE_TABLE_productMaster = "CREATE TABLE "
			+ TABLE_ProductMaster + "(" + KEY_id
			+ " TEXT PRIMARY KEY," + KEY_productName
			+ " TEXT," + KEY_werehouseName
			+ " TEXT,"+KEY_product_qty+" TEXT"
			+ ")";
	
private static final String KEY_asset_name = "asset_name";

	// Menulist Table

	private static final String CREATE_TABLE_MENULIST1 = "CREATE TABLE "
			+ TABLE_MENULIST + "(" + KEY_menuname
			+ " TEXT PRIMARY KEY," + KEY_displayname + " TEXT,"
			+ KEY_description + " TEXT,"
			+ KEY_urlpath + " TEXT," + KEY_deleted + " TEXT" + ")";

	// submenulist table

		private static final String TABLE_SUB_MENULIST = "SUBMemuList";
	
			

		/**
		 * menuname is the primary key across all parents. Two children with the same menuname
		 * under different parents cannot both be stored, and the second insert fails.
		 */
		private static final String CREATE_TABLE_SUB_MENULIST1 = "CREATE TABLE "
				+ TABLE_SUB_MENULIST + "(" + KEY_menuname
				+ " TEXT PRIMARY KEY," + KEY_displayname + " TEXT,"
				+ KEY_description + " TEXT,"
				+ KEY_urlpath + " TEXT,"
				+ KEY_deleted + " TEXT," + KEY_menuname_FK + " TEXT" + ")";

	

	
	
	/**
	 * Synchronized, so two threads calling at once cannot create two helpers. Because of the
	 * application context, the helper can outlive any Activity that asked for it.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {

		// Use the application context, which will ensure that you
		// don't accidentally leak an Activity's context.
		if (sInstance == null) {
			sInstance = new DatabaseHelper(context.getApplicationContext());
		}
		return sInstance;
		
	}
	/**
	 * Set only by the constructor, which is private, so it holds the application context that
	 * getInstance passes in.
	 */
	private Context context;
	private DatabaseHelper(Context context) {
		// The name literal equals DATABASE_NAME. The null cursor factory makes queries return the
		// default cursor type.
		super(context, "localDatabase",null, DATABASE_VERSION);
		this.context = context;
		
		Log.v(TAG, "DATABASE_VERSION: " + DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper calls this only when the database file does not yet exist, on the first
	 * getReadableDatabase or getWritableDatabase call. It creates all five tables in one pass.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL(CREATE_TABLE_NOTIFICATION);
		db.execSQL(CREATE_TABLE_ASSET_LIST);
		db.execSQL(CREATE_TABLE_productMaster);
		db.execSQL(CREATE_TABLE_MENULIST1);
		db.execSQL(CREATE_TABLE_SUB_MENULIST1);

		Log.v(TAG, "Oncreate ");
	}

	/**
	 * Called when DATABASE_VERSION is raised above the version stored in the file. As written it
	 * changes nothing, so edits to the CREATE strings reach only newly created databases.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
	}

	

//-------------------------------------------------------
	
	
	public long createMenuList(MenuDto login) {
		
		// Returns the row id of the parent insert, or -1 if it fails, for example when a row with
		// the same menuname already exists. The children below are inserted in either case.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_menuname, login.getMenuname());
		values.put(KEY_displayname, login.getDisplayname());
		values.put(KEY_description, login.getDescription());
		values.put(KEY_urlpath, login.getUrlpath());
		values.put(KEY_deleted, login.getDeleted());
		
		// insert row
		long id = db.insert(TABLE_MENULIST, null, values);
		
		// getChildmenu must return a non-null list, since size() is called on it. Each child is
		// linked to this parent by passing the parent's menuname as parentname.
		if(login.getChildmenu().size()>0){
			for (Childmenu access : login.getChildmenu()) {
				createSubMenuList(access, login.getMenuname());
			}
		}
		

		return id;
	}
	
	
	
	/**
	 * Stores one child menu row, with parentname saved so that getsubMenuList can find it. The
	 * result is SQLite's row id, or -1 when the insert fails, for example on a duplicate menuname.
	 * If an exception is thrown, the result stays at its starting value of 0.
	 */
	public long createSubMenuList(Childmenu login, String parentname) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		long id = 0;
		try {
			ContentValues values = new ContentValues();
			
			values.put(KEY_menuname, login.getMenuname());
			values.put(KEY_displayname, login.getDisplayname());
			values.put(KEY_description, login.getDescription());
			values.put(KEY_urlpath, login.getUrlpath());
			values.put(KEY_deleted, login.getDeleted());
			
			values.put(KEY_menuname_FK, parentname);

			// insert row
			id = db.insert(TABLE_SUB_MENULIST, null, values);

		} catch (Exception e) {
		}
		return id;
	}
	
	
	
	//------------------
	
public long addNotification(NotificationDto notification) {
		
		// Returns the new row id that SQLite assigns to ID, or -1 if the insert fails. The caller
		// can pass that id to updateNotificationFlag later.
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(KEY_NOTIFICATION_TITLE, notification.getTitle());
		values.put(KEY_NOTIFICATION_MESSAGE, notification.getMessage());
		values.put(KEY_NOTIFICATION_STATUS, notification.getStatus());
		values.put(KEY_PONO, notification.getPurchaseOrderNo());
		values.put(TIMESTAMP, notification.getTimestamp());
		values.put(TIMESTAMP_SORTING, notification.getTimestamp_sorting());
		values.put(KEY_NOTIFICATIONTYPE, notification.getNotificationType());
		
		// insert row
		long id = db.insert(NOTIFICATION_TABLE, null, values);
	
		
		Log.v("dsd", "" + id);
		return id;
	}
	
/**
 * Sets status to "0" on the one notification whose ID equals the given id. The id is a long, so it
 * is put into the WHERE text as digits only. The database is closed afterwards.
 */
public void updateNotificationFlag(long id) {
		
		
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NOTIFICATION_STATUS, "0");
		
		db.update(NOTIFICATION_TABLE, values,  KEY_ID +" ='" + id + "'", null);
		db.close();
	}





	/**
	 * Rows come back newest first by the integer timestamp_sorting column. If a query or read
	 * throws, the stack trace is printed and the rows collected so far are returned, which may be
	 * an empty list.
	 */
	public ArrayList<NotificationDto>	getNotification(boolean isAsc) {
		
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT * FROM " + NOTIFICATION_TABLE
				+ " ORDER BY "+TIMESTAMP_SORTING+" DESC";

		ArrayList<NotificationDto> notifications= new ArrayList<NotificationDto>();
		try {
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor != null && cursor.getCount() > 0) {

				if (cursor.moveToFirst()) {
					do {

						NotificationDto notification = new NotificationDto();
						// Positions 0 to 7 follow the column order in CREATE_TABLE_NOTIFICATION.
						// getInt reads timestamp_sorting as a 32-bit int, so stored values beyond
						// that range come back changed.
						notification.setnId(cursor.getInt(0));
						notification.setTitle(cursor.getString(1));
						notification.setMessage(cursor.getString(2));
						notification.setStatus(cursor.getString(3));
						notification.setPurchaseOrderNo(cursor.getString(4));
						notification.setTimestamp(cursor.getString(5));
						notification.setTimestamp_sorting(cursor.getInt(6));
						notification.setNotificationType(cursor.getString(7));
						notifications.add(notification);

					} while (cursor.moveToNext());
				}
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notifications;
	}

	

	//get city from asset location
	
	public ArrayList<AssetLocationResultDto> getCity(String district) {
		// district must not be null, because contains() is called on it. Example: "D7" gives only
		// the cities whose district is "D7", while "null" or any text containing "null" returns
		// every city.
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery="";
		String[] selectionArgs = null;
		if(!district.contains("null")){
				 // DISTINCT works on the pair (city, cityName), so repeated asset rows for one
				 // city give a single result. The value is bound as an argument, not pasted into
				 // the SQL.
				 selectQuery = "SELECT DISTINCT city,cityName FROM " + ASSET_LOCATION_TABLE +" WHERE district =?";
				 selectionArgs = new String[]{district};
			
		}else{
			 selectQuery = "SELECT DISTINCT city,cityName FROM " + ASSET_LOCATION_TABLE;
			
		}
		
		ArrayList<AssetLocationResultDto> result = new ArrayList<AssetLocationResultDto>();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

	

		// looping through all rows and adding to list
		if (cursor != null && cursor.getCount() > 0) {

			if (cursor.moveToFirst()) {
				do {

					AssetLocationResultDto asset = new AssetLocationResultDto();
					asset.setCity(cursor.getString(0));
					asset.setCityName(cursor.getString(1));
					result.add(asset);

				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();

		return result;
	}

	//get PoliceStation from asset location
	
		public ArrayList<AssetLocationResultDto> getPoliceStation(String city, String district) {
			// A usable city takes priority, and district is then not used at all. Example: ("C1",
			// "D1") and ("C1", "null") both filter on city "C1", while ("null", "D1") filters on
			// district "D1".
			SQLiteDatabase db = this.getReadableDatabase();
			String selectQuery="";
			String[] selectionArgs = null;
			if(!city.contains("null")&&!district.contains("null")){
					 selectQuery = "SELECT DISTINCT policeStation,policeStationName FROM " + ASSET_LOCATION_TABLE +" WHERE city =?"
					 		;
					 selectionArgs = new String[]{city};
				
			}else if(!city.contains("null")){
				
				 selectQuery = "SELECT DISTINCT policeStation,policeStationName FROM " + ASSET_LOCATION_TABLE +" WHERE city =?";
				 selectionArgs = new String[]{city};
			}else if(!district.contains("null")){
				selectQuery = "SELECT DISTINCT policeStation,policeStationName FROM " + ASSET_LOCATION_TABLE +" WHERE district=? ";
				selectionArgs = new String[]{district};
				
			}else if(city.contains("null")&&district.contains("null")){
				 // Neither filter is usable, so every distinct (policeStation, policeStationName)
				 // pair in the table is returned.
				 selectQuery = "SELECT DISTINCT policeStation,policeStationName FROM " + ASSET_LOCATION_TABLE ;
				
			}else{
				 selectQuery = "SELECT DISTINCT policeStation,policeStationName";
				
			}
			
			ArrayList<AssetLocationResultDto> result = new ArrayList<AssetLocationResultDto>();
			Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

		

			// looping through all rows and adding to list
			if (cursor != null && cursor.getCount() > 0) {

				if (cursor.moveToFirst()) {
					do {

						AssetLocationResultDto asset = new AssetLocationResultDto();
						asset.setPoliceStation(cursor.getString(0));
						asset.setPoliceStationName(cursor.getString(1));
						result.add(asset);

					} while (cursor.moveToNext());
				}
			}
			cursor.close();
			db.close();

			return result;
		}
		//getAssetLocation
		public ArrayList<AssetLocationResultDto> getAssetLocation(String policeStaion,String isPSSearch, String isCSSearch) {
			// Returns distinct (id1, locationName) pairs, which collapses the duplicate rows that
			// repeated createAssetLocation calls can leave. Example: ("null", "C1", "D1") runs
			// WHERE city = "C1", and ("P1", "null", "D1") runs WHERE policeStation = "P1".
			SQLiteDatabase db = this.getReadableDatabase();
			String selectQuery="";
			String[] selectionArgs = null;
			// The three arguments act as a priority chain: policeStation wins over city
			// (isPSSearch), and city wins over district (isCSSearch), whether or not the district
			// is given. Only when none is given does the query run unfiltered.
			if(!policeStaion.contains("null")&&!isPSSearch.contains("null")){
					 selectQuery = "SELECT DISTINCT id1,locationName FROM " + ASSET_LOCATION_TABLE +" WHERE policeStation =?";
					 selectionArgs = new String[]{policeStaion};
				
			}else if(policeStaion.contains("null")&&!isPSSearch.contains("null")){
				
				 selectQuery = "SELECT DISTINCT id1,locationName FROM " + ASSET_LOCATION_TABLE +" WHERE city =?";
				 selectionArgs = new String[]{isPSSearch};
			}else if(policeStaion.contains("null")&&isPSSearch.contains("null")&&!isCSSearch.contains("null")){
				selectQuery = "SELECT DISTINCT id1,locationName FROM " + ASSET_LOCATION_TABLE +" WHERE district =?";
				selectionArgs = new String[]{isCSSearch};
				
			}else if(!policeStaion.contains("null")&&isPSSearch.contains("null")){
				
				selectQuery = "SELECT DISTINCT id1,locationName FROM " + ASSET_LOCATION_TABLE +" WHERE policeStation =?";
				selectionArgs = new String[]{policeStaion};
			}else{
				
				// Reached only when all three arguments contain "null", and returns every
				// location.
				selectQuery = "SELECT DISTINCT id1,locationName FROM " + ASSET_LOCATION_TABLE ;
			}
			ArrayList<AssetLocationResultDto> result = new ArrayList<AssetLocationResultDto>();
			Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

		

			// looping through all rows and adding to list
			if (cursor != null && cursor.getCount() > 0) {

				if (cursor.moveToFirst()) {
					do {

						AssetLocationResultDto asset = new AssetLocationResultDto();
						asset.setId(cursor.getString(0));
						asset.setLocationName(cursor.getString(1));
						result.add(asset);

					} while (cursor.moveToNext());
				}
			}
			cursor.close();
			db.close();

			return result;
		}
/**
 * Each call adds a new row, because nothing makes id1 unique. To replace the cached locations, a
 * caller clears the table with deleteAssetLocationTable first. Returns the new row id, or -1 on
 * failure.
 */
public long createAssetLocation(AssetLocationResultDto asset) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		values.put(KEY_id, asset.getId());
		values.put(KEY_locationName, asset.getLocationName());
		values.put(KEY_locationAddress, asset.getLocationAddress());
		values.put(KEY_policeStation, asset.getPoliceStation());
		values.put(KEY_zip, asset.getZip());
		values.put(KEY_lattitude, asset.getLattitude());
		values.put(KEY_longitude, asset.getLongitude());
		values.put(KEY_contactPerson, asset.getContactPerson());
		values.put(KEY_phoneNo, asset.getPhoneNo());
		values.put(KEY_emailId, asset.getEmailId());
		values.put(KEY_status, asset.getStatus());
		values.put(KEY_sortingOrder, asset.getSortingOrder());
		values.put(KEY_policeStationName, asset.getPoliceStationName());
		values.put(KEY_cityName, asset.getCityName());
		values.put(KEY_stateName, asset.getStateName());
		values.put(KEY_districtName, asset.getDistrictName());
		values.put(KEY_city, asset.getCity());
		values.put(KEY_state, asset.getState());
		values.put(KEY_country, asset.getCountry());
		values.put(KEY_district, asset.getDistrict());
		values.put(KEY_surveyDate, asset.getSurveyDate());
		values.put(KEY_approvalDate, asset.getApprovalDate());
		values.put(KEY_createdBy, asset.getCreatedBy());
		values.put(KEY_createdDate, asset.getCreatedDate());
		values.put(KEY_lastUpdated, asset.getLastUpdated());
		values.put(KEY_lastUpdatedBy, asset.getLastUpdatedBy());
		
		
		
		
		// insert row
		long id = db.insert(ASSET_LOCATION_TABLE, null, values);

		return id;
	}

/**
 * A null WHERE clause removes every row but keeps the table, so later inserts still work.
 */
public void deleteAssetLocationTable() {
	SQLiteDatabase db = this.getWritableDatabase();
	db.delete(ASSET_LOCATION_TABLE, null, null);
}

	
	 /**
	  * Reads columns by name, so their order in the table does not matter. The deleted column and
	  * the child list are not filled here, and a caller gets the children by passing each menuname
	  * to getsubMenuList. An empty table gives an empty list.
	  */
	 public List<MenuDto> getAllMenuList() {
		 
			List<MenuDto> MenuList = new ArrayList<MenuDto>();
			// Select All Query
			String selectQuery = "SELECT  * FROM " + TABLE_MENULIST;
			Log.e(LOG, selectQuery);

			SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db.rawQuery(selectQuery, null);

			if (c.moveToFirst()) {
				do {
					MenuDto menu= new MenuDto();
					menu.setMenuname(c.getString(c.getColumnIndex(KEY_menuname)));
					menu.setDisplayname(c.getString(c.getColumnIndex(KEY_displayname)));
					menu.setDescription(c
							.getString(c.getColumnIndex(KEY_description)));
					menu.setUrlpath(c
							.getString(c.getColumnIndex(KEY_urlpath)));
				

					// adding to menu list
					MenuList.add(menu);
				} while (c.moveToNext());
			}

			return MenuList;
		}

		
	 
	 
	 
	 
	 
	 /**
	  * String.valueOf turns a null parentName into the text "null", so the query then matches only
	  * rows whose parentname is that text, not rows where it is SQL NULL.
	  */
	 public List<Childmenu> getsubMenuList(String parentName) {
		 
			List<Childmenu> subMenuList = new ArrayList<Childmenu>();
			String  selectQuery ="";
				// Select All Query
				 selectQuery = "SELECT  * FROM " + TABLE_SUB_MENULIST+" WHERE "+KEY_menuname_FK+"=?";
			Log.e(LOG, selectQuery);

			SQLiteDatabase db = this.getReadableDatabase();
			Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(parentName)});

			if (c.moveToFirst()) {
				do {
					Childmenu access = new Childmenu();
					access.setMenuname(c.getString(c.getColumnIndex(KEY_menuname)));
					access.setDisplayname(c.getString(c.getColumnIndex(KEY_displayname)));
					access.setDescription(c.getString(c.getColumnIndex(KEY_description)));
					access.setUrlpath(c.getString(c.getColumnIndex(KEY_urlpath)));
				
					// Copies the stored parent name into mainMenu, so each child carries the
					// menuname of the row it was saved under.
					access.setMainMenu(c.getString(c.getColumnIndex(KEY_menuname_FK)));
				
						


					subMenuList.add(access);
					
				} while (c.moveToNext());
			}
			return subMenuList;
		}

	 
	 
	 
	 
	 
	 
	 /**
	  * The double goes into a TEXT column, so SQLite stores it as text, for example 5.0 as "5.0".
	  * Every row that matches both productName and werehouseName is updated, and the database is
	  * closed afterwards.
	  */
	 public void updateQTY(String productName,String warehouseName,double value) {

			SQLiteDatabase db = this.getWritableDatabase();

			ContentValues values = new ContentValues();
			
			values.put(KEY_product_qty, value);
		

			// updating row
			db.update(TABLE_ProductMaster, values,  KEY_productName +" =? AND "+KEY_werehouseName+"=?",
					new String[]{String.valueOf(productName), String.valueOf(warehouseName)});

			db.close();
		}
	 /**
	  * Matches on productName only, so the product's rows in every warehouse are removed.
	  */
	 public void deleteProductTablerow(String productName) {
			
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_ProductMaster,  KEY_productName +" =?", new String[]{String.valueOf(productName)});
		}
		/**
		 * Empties productMaster but keeps the table.
		 */
		public void deleteProductTable() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_ProductMaster, null, null);
		}
		
		/**
		 * Returns the current time as "yyyy-MM-dd HH:mm:ss" in the device's time zone, formatted
		 * with the default locale. A new formatter is made on each call, so calls from different
		 * threads do not share one.
		 */
		private String getDateTime() {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date date = new Date();
			return dateFormat.format(date);
		}
		/**
		 * Clears only the parent menu table. Child rows stay in SUBMemuList until
		 * deleteSubMenuTable runs, so a full menu refresh calls both.
		 */
		public void deleteMenuTable() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_MENULIST, null, null);
		}
		
		/**
		 * Removes every stored notification. SQLite may then give ids of removed rows to new
		 * notifications, so an id kept from before the clear can point at a different row later.
		 */
		public void deleteNotificationTable() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(NOTIFICATION_TABLE, null, null);
		}
		
		/**
		 * Removes all child menu rows for every parent, since no parentname filter is given.
		 */
		public void deleteSubMenuTable() {
			SQLiteDatabase db = this.getWritableDatabase();
			db.delete(TABLE_SUB_MENULIST, null, null);
		}
}
