/*
 * Keeps a shopping cart in a local SQLite database with two tables. tbl_cart maps a user id to an
 * auto-increment cart id, and tbl_cart_details holds one row per product line, with that cart id,
 * the product fields and a quantity. A caller can check for or create a user's cart row and read
 * back its id. It can then test a product with checkProduct and either insert it or read and
 * rewrite its quantity. getdata turns one cart's rows into CartListModel objects, and deleteData
 * and cleardata remove detail rows. No foreign key ties the tables, so the link is only the shared
 * cart id value.
 */
package com.syrenor.mmtradmart.Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syrenor.mmtradmart.add_to_cart.CartListModel;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper runs onCreate only when the database file is first made and runs onUpgrade
     * when this number rises. Because onUpgrade is empty, raising the number alone leaves existing
     * tables unchanged.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "StoreCartData";
    public static final String TABLE_CART = "tbl_cart";
    public static final String TABLE_CART_DETAILS = "tbl_cart_details";
    public static final String ID = "id";
    public static String USER_ID = "user_id";

    /**
     * Both tables name their key column id, so ID and CART_DETAIL_ID refer to different tables'
     * keys.
     */
    public static final String CART_DETAIL_ID = "id";
    public static final String CART_ID = "CART_id";
    public static final String P_ID = "PRODUCT_id";
    public static final String P_NAME = "product_name";
    public static final String P_IMAGE = "product_img";
    public static final String P_DESC = "product_description";
    public static final String P_PRICE = "product_price";
    public static final String P_QTY = "product_quantity";
    public static final String P_ADDED_DATE = "PRODUCT_DATE";
    public static final String P_RATTING = "PRODUCT_RATTING";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE " + TABLE_CART + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + USER_ID + " VARCHAR )");

        // getQty reads product_quantity by position 7, so the column order here matters: id,
        // CART_id, PRODUCT_id, name, image, description and price come first, at positions 0 to 6.
        db.execSQL("CREATE TABLE " + TABLE_CART_DETAILS + "(" + CART_DETAIL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + CART_ID + " INTEGER," + P_ID + " INTEGER," + P_NAME + " VARCHAR," + P_IMAGE + " VARCHAR," + P_DESC + " VARCHAR," + P_PRICE + " INTEGER," + P_QTY + " INTEGER," + P_ADDED_DATE + " DEFAULT CURRENT_TIMESTAMP)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    /**
     * The arguments are stored as strings, and SQLite's type affinity turns numeric text such as
     * "3" into the integer 3 in the INTEGER columns.
     */
    public boolean cartDetailInsert(String cart_id, String p_id, String p_name, String p_img, String p_desc, String p_price, String p_qty) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CART_ID, cart_id);
        values.put(P_ID, p_id);
        values.put(P_NAME, p_name);
        values.put(P_IMAGE, p_img);
        values.put(P_DESC, p_desc);
        values.put(P_PRICE, p_price);
        values.put(P_QTY, p_qty);
        db.insert(TABLE_CART_DETAILS, null, values);
        return true;
    }

    public boolean checkUserId(String user_id) {
        Cursor cursor = null;

        Log.i(Constant.TAG, "checkUserId: " + user_id);
        SQLiteDatabase sqliteDatabase = this.getReadableDatabase();
        // The user id is bound as a ? argument, so it is matched as a value and never becomes part
        // of the SQL text.
        String query = "SELECT * FROM tbl_cart WHERE " + USER_ID + "= ?";
        cursor = sqliteDatabase.rawQuery(query, new String[]{String.valueOf(user_id)});
        try {
            // Any matching row counts, so a user with several tbl_cart rows still gives true. The
            // result is false when there are no rows or when the catch path runs.
            if (cursor.getCount() > 0) {

                cursor.close();
                Log.i(Constant.TAG, "checkUserId: TRUE");
                return true;
            } else {
                cursor.close();
                Log.i(Constant.TAG, "checkUserId: FALSE");
                return false;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public long insertCartUser(String user_id) {
        Log.i(Constant.TAG, "insertCartUser: " + user_id);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(USER_ID, user_id);
        // insert returns the new row id, which becomes the cart id stored in CART_id on detail
        // rows, or -1 if the insert fails.
        long id = db.insert(TABLE_CART, null, values);
        // The next getWritableDatabase or getReadableDatabase call opens the database again after
        // this close.
        db.close();
        return id;

    }

    /**
     * Returns the user's tbl_cart id, the one insertCartUser returned; 0 when the user has none.
     */
    public int getUserId(String user_id) {
        Cursor mcursor = null;
        SQLiteDatabase sqliteDatabase = this.getReadableDatabase();

        String query = "SELECT * FROM tbl_cart WHERE " + USER_ID + "= ?";
        mcursor = sqliteDatabase.rawQuery(query, new String[]{String.valueOf(user_id)});

        int iCount = mcursor.getCount();
        // When several rows match, only the first row's id is returned.
        if (mcursor.moveToFirst()) {
            int cartId = mcursor.getInt(mcursor.getColumnIndexOrThrow(ID));
            mcursor.close();
            Log.i(Constant.TAG, "if: exists " + iCount);
            return cartId;
        } else {
            Log.i(Constant.TAG, "Else: Not exists " + iCount);
            mcursor.close();
            return iCount;

        }
    }

    public boolean checkProduct(String cart_id, String product_id) {
        Log.i(Constant.TAG, "cart_id: " + cart_id);
        Log.i(Constant.TAG, "checkProductId: " + product_id);
        SQLiteDatabase sqliteDatabase = this.getWritableDatabase();
        // Ids arrive as text, but a comparison with an INTEGER column converts numeric text, so
        // cart "5" and product "12" match the stored integers 5 and 12.
        String query = "SELECT * FROM tbl_cart_details WHERE " + CART_ID + "=? AND " + P_ID + "=?";
        Cursor cursor = sqliteDatabase.rawQuery(query, new String[]{String.valueOf(cart_id), String.valueOf(product_id)});
        if (cursor.moveToFirst()) {
            Log.i(Constant.TAG, "checkProductId: exists");
            cursor.close();
            return true;
        } else {
            Log.i(Constant.TAG, "checkProductId: not exists");
            cursor.close();
            return false;
        }
    }

    /**
     * Takes the product fields from a ShoppingModel plus an explicit quantity, and returns the new
     * row id or -1.
     */
    public long insertProduct(int cart_id, int qty, ShoppingModel shoppingModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CART_ID, cart_id);
        values.put(P_ID, shoppingModel.getP_id());
        values.put(P_NAME, shoppingModel.getP_name());
        values.put(P_IMAGE, shoppingModel.getP_image());
        values.put(P_PRICE, shoppingModel.getP_price());
        values.put(P_DESC, shoppingModel.getP_desc());
        values.put(P_QTY, qty);
        return db.insert(TABLE_CART_DETAILS, null, values);
    }

    public int getQty(String cart_id, String product_id) {
        SQLiteDatabase sqliteDatabase = this.getWritableDatabase();
        String query = "SELECT * FROM tbl_cart_details WHERE " + CART_ID + "=? AND " + P_ID + "=?";
        Cursor cursor = sqliteDatabase.rawQuery(query, new String[]{String.valueOf(cart_id), String.valueOf(product_id)});

        if (cursor.moveToFirst()) {

            // column 7 is product_quantity
            int qty = cursor.getInt(7);

            Log.i(Constant.TAG, "getQty: " + qty);
            cursor.close();
            return qty;
        } else {
            cursor.close();
            // 0 stands for no row for this cart and product. It is the same value a stored
            // quantity of 0 would give.
            return 0;
        }

    }

    /**
     * Replaces the stored quantity rather than adding to it: after getQty returns 2, updateQty(3,
     * …) leaves 3. Returns the number of rows changed, which is 0 when the product is not in that
     * cart.
     */
    public int updateQty(int qty, String cart_id, String product_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(P_QTY, qty);
        int updateId = db.update(TABLE_CART_DETAILS, values, CART_ID + "=? AND " + P_ID + "=?", new String[]{String.valueOf(cart_id), String.valueOf(product_id)});
        Log.i(Constant.TAG, "updateQty: " + updateId);
        return updateId;
    }

    public void deleteData(String id) {
        Log.i(Constant.TAG, "deleteData: P ID: " + id);
        SQLiteDatabase databaseHelper=getReadableDatabase();
        // Only the product id is matched, so the product's rows are removed from every cart, not
        // just one user's.
        databaseHelper.delete(TABLE_CART_DETAILS, P_ID + " =?", new String[]{id});

    }

    public void cleardata() {
        final SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Removes every detail row in all carts while keeping the tbl_cart rows, so existing cart
        // ids stay usable for later inserts.
        sqLiteDatabase.delete(TABLE_CART_DETAILS, null, null);
        final String SQL = "delete from tbl_cart_details";
        sqLiteDatabase.execSQL(SQL);
        sqLiteDatabase.close();

    }


    public ArrayList<CartListModel> getdata(String cartId) {

        ArrayList<CartListModel> dataList = new ArrayList<>();
        SQLiteDatabase sqliteDatabase = this.getReadableDatabase();

        String query = "SELECT * FROM tbl_cart_details WHERE " + CART_ID + "=?";
        Cursor cursor = sqliteDatabase.rawQuery(query, new String[]{String.valueOf(cartId)});

        StringBuffer stringBuffer = new StringBuffer();

        // moveToNext starts before the first row, so the loop visits each row once, and a cart
        // with no rows gives an empty list.
        while (cursor.moveToNext()) {
            String pid = cursor.getString(cursor.getColumnIndexOrThrow(P_ID));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(P_NAME));
            String img = cursor.getString(cursor.getColumnIndexOrThrow(P_IMAGE));
            String price = cursor.getString(cursor.getColumnIndexOrThrow(P_PRICE));
            String desc = cursor.getString(cursor.getColumnIndexOrThrow(P_DESC));
            // Every field is read as a string, so a stored price 250 and quantity 2 reach
            // CartListModel as "250" and "2".
            String qty = cursor.getString(cursor.getColumnIndexOrThrow(P_QTY));

            Log.i(Constant.TAG, "getdata: Product Id: " + pid);

            // The constructor takes description before price, which is not the order the columns
            // are read above.
            dataList.add(new CartListModel(pid, name, img, desc, price, qty));
        }
        cursor.close();
        return dataList;
    }

}
