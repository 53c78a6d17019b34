package com.syrenor.mmtradmart.payment;

/**
 * Declares no methods; nothing in the payment screen uses it.
 */
public interface PaymentView {
}
