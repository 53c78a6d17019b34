package com.syrenor.mmtradmart.Util.model;

/**
 * The reply to registration and order calls, of the same shape as UtilityResponseModel; feed holds
 * the new member id or order number, or the message to show.
 */
public class RegistrationModel extends UtilityResponseModel {
}
