/*
 * Interface with no methods, so it adds no behaviour to a type that implements it.
 */
package com.syrenor.mmtradmart.payment.presenter;

public interface PaymentPresenter {

}
