package com.syrenor.mmtradmart.payment;

/**
 * Declares no methods. It is separate from the profile package's ProfileView.
 */
public interface ProfileView {
}
