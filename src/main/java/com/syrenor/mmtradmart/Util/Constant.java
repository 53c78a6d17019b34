/*
 * Holds shared string constants: server base addresses, preference and intent-extra keys, server
 * response codes and toast texts.
 */
package com.syrenor.mmtradmart.Util;

public class Constant {

    public static final String URL = "http://shop.example/API/";
    public static final String PRODUCT_IMAGE_URL = "http://shop.example/img/bus_plan/";
    public static final String APP_CONTAINS_URL = "http://blog.example/images/";
    /**
     * Log tag used by every Log.i call in DatabaseHelper.
     */
    public static final String TAG = "TAG";
    public static final String USER_CREDENTIALS = "userCredentials";
    public static final String USERNAME = "username";
    public static final String STATE = "state";
    public static final String CITY = "city";
    public static final String PINCODE = "pincode";
    public static final String CART_LIST = "cartlist";
    public static final String ORDER_ID = "order_id";
    public static final String ADDRESS = "address";

    /**
     * Intent extra keys under which ProductFiltration passes the chosen price bounds, stored as
     * strings.
     */
    public static final String MIN_VALUE = "minvalue";
    public static final String MAX_VALUE = "maxvalue";

    // Response codes
    public static final String OK = "200";
    /**
     * The codes are strings, so they must be compared as text. USER_INACTIVE and USER_INVALID hold
     * the same value, so a check against either one matches both.
     */
    public static final String CONTENT_AVAILABLE = "201";
    public static final String POSITION_USED = "209";
    public static final String CONTENT_NOT_FOUND = "404";
    public static final String PARAMETER_NOT_FOUND = "400";
    public static final String USER_INACTIVE = "602";
    public static final String USER_INVALID = "602";
    public static final String INVALID_USERNAME_PASSWORD = "603";
    public static final String USER_EXIST = "604";

    // Toast Message String
    public static final String NO_INTERNET_CONNECTION = "Check Internet Connection !!";
    /**
     * The messages are literal English texts rather than string resources, so they show as written
     * in every locale.
     */
    public static final String SOMETHING_WENT_WRONG = "Something Went Wrong !!";
    public static final String WRONG_USERNAME_OR_PASSWORD = "Your Username or Password Wrong !!";

    //Intent Extra Key
    public static final String CLASS_NAME = "ClassName";
}
