/*
 * Class with no members; it does not implement PaymentInteractor.
 */
package com.syrenor.mmtradmart.payment.interactor;

public class PaymentInteractorImpl {
}
