/*
 * Interface with no methods, so it adds no behaviour to a type that implements it.
 */
package com.syrenor.mmtradmart.payment.interactor;

public interface PaymentInteractor {
}
