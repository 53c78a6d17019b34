/*
 * Declares the form-encoded POST endpoints of the store backend as a Retrofit interface: sponsor
 * and upper checks, registration, order creation, login, password recovery, category and product
 * lists, order history and details, shipping address, password change and profile. Retrofit builds
 * the implementation, and each method returns a Call that the caller must execute or enqueue
 * before any request is sent. Each path is relative and resolves against the base URL of the
 * Retrofit instance that creates the implementation. Most responses decode into
 * UtilityResponseModel. register and createOrder decode into RegistrationModel, and order details
 * decode into UtilityOrderDetailModel.
 */
package com.syrenor.mmtradmart.Util.api_helper;

import com.syrenor.mmtradmart.Util.model.RegistrationModel;
import com.syrenor.mmtradmart.Util.model.UtilityOrderDetailModel;
import com.syrenor.mmtradmart.Util.model.UtilityResponseModel;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiHelper {

    //Registration Model==========================================================================================
    @FormUrlEncoded
    @POST("check_spo.php")
    Call<UtilityResponseModel> checkSponsor(@Field("sponser_id") String sponsorId);

    /**
     * Posts only upper_id and decodes the reply the same way as checkSponsor, so callers can
     * handle both checks with one response type.
     */
    @FormUrlEncoded
    @POST("check_upper.php")
    Call<UtilityResponseModel> checkUpper(@Field("upper_id") String upperId);

    /**
     * The field keys, including the "sponser" spelling, are the names the server reads, so they
     * must stay exactly as written. All twelve values go as plain strings, including the password.
     */
    @FormUrlEncoded
    @POST("registration.php")
    Call<RegistrationModel> register(@Field("sponser_id") String sponsorId,
                                     @Field("sponser_name") String sponsorName,
                                     @Field("upper_id") String upperId,
                                     @Field("upper_name") String upperName,
                                     @Field("name") String name,
                                     @Field("position") String position,
                                     @Field("mobile") String mobile,
                                     @Field("address") String address,
                                     @Field("city") String city,
                                     @Field("state") String state,
                                     @Field("pincode") String pincode,
                                     @Field("password") String password);

    /**
     * order_item is not a RequestBody, so Retrofit converts the JSONArray to its JSON text with
     * toString and sends that text as a single form field. total_amt is sent exactly as the caller
     * formatted it.
     */
    @FormUrlEncoded
    @POST("payment.php")
    Call<RegistrationModel> createOrder(@Field("member_id") String memberId,
                                        @Field("s_address") String shippingAddress,
                                        @Field("s_area") String shippingArea,
                                        @Field("s_city") String shippingCity,
                                        @Field("s_state") String shippingState,
                                        @Field("s_pincode") String shippingPincode,
                                        @Field("total_amt") String totalAmount,
                                        @Field("order_item") JSONArray orderItems);

    //Login Api============================================================================================
    @FormUrlEncoded
    @POST("login.php")
    Call<UtilityResponseModel> login(@Field("member_id") String memberId,
                                     @Field("password") String password);


    //forgot Password =========================================================================================
    @FormUrlEncoded
    @POST("forget_pass.php")
    Call<UtilityResponseModel> forgotPassword(@Field("member_id") String memberId,
                                              @Field("mobile") String mobile);

    //Category List ==================================================================================================
    @FormUrlEncoded
    @POST("category_list.php")
    Call<UtilityResponseModel> categoryList(@Field("member_id") String memberId);

    //Product List =========================================================================================
    @FormUrlEncoded
    @POST("product_list.php")
    Call<UtilityResponseModel> productList(@Field("member_id") String memberId, @Field("cat_id") String catId);


    //order history ============================================================================================
    @FormUrlEncoded
    @POST("order_history.php")
    Call<UtilityResponseModel> orderHistory(@Field("member_id") String memberId);

    /**
     * Needs both the member id and the order number, and decodes into UtilityOrderDetailModel
     * rather than the list type that orderHistory uses.
     */
    @FormUrlEncoded
    @POST("order_details.php")
    Call<UtilityOrderDetailModel> orderHistoryDetails(@Field("member_id") String memberId, @Field("order_no") String orderNo);

    //Shipping Address=========================================================================================
    @FormUrlEncoded
    @POST("shipping_add.php")
    Call<UtilityResponseModel> shipAddress(@Field("member_id") String memberId);

    /**
     * The ship_ prefixed keys differ from the s_ keys that createOrder sends, so each address
     * value must go under the name this endpoint uses.
     */
    @FormUrlEncoded
    @POST("edit_ship_add.php")
    Call<UtilityResponseModel> editShipAddress(@Field("member_id") String memberId,
                                               @Field("ship_address") String shipAddress,
                                               @Field("ship_city") String shipCity,
                                               @Field("ship_state") String shipState,
                                               @Field("ship_pincode") String shipPincode);

    //Change Password ===========================================================================================
    @FormUrlEncoded
    @POST("change_pass.php")
    Call<UtilityResponseModel> changePassword(@Field("member_id") String memberId,
                                              @Field("old_password") String oldPassword,
                                              @Field("new_password") String newPassword);

    //Profile ===================================================================================================
    @FormUrlEncoded
    @POST("profile.php")
    Call<UtilityResponseModel> viewProfile(@Field("member_id") String memberId);

    /**
     * Only this endpoint sends email and dob. A null argument drops that key from the body instead
     * of sending an empty value.
     */
    @FormUrlEncoded
    @POST("edit_profile.php")
    Call<UtilityResponseModel> updateProfile(@Field("member_id") String memberId,
                                             @Field("name") String name,
                                             @Field("mobile") String mobile,
                                             @Field("address") String address,
                                             @Field("city") String city,
                                             @Field("state") String state,
                                             @Field("pincode") String pincode,
                                             @Field("email") String email,
                                             @Field("dob") String dob);
}
