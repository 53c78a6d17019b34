/*
 * Screen that only inflates the payment layout and has no behaviour beyond the default activity
 * lifecycle.
 */
package com.syrenor.mmtradmart.payment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syrenor.mmtradmart.R;

public class Payment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }
}
