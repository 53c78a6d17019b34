/*
 * Class with no members; it does not implement PaymentPresenter.
 */
package com.syrenor.mmtradmart.payment.presenter;

public class PaymentPresenterImpl  {
}
