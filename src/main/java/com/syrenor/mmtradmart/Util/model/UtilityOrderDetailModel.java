package com.syrenor.mmtradmart.Util.model;

/**
 * The reply to order_details.php, of the same shape as UtilityResponseModel: response holds the JSON
 * text of the order records, feed that of its lines.
 */
public class UtilityOrderDetailModel extends UtilityResponseModel {
}
