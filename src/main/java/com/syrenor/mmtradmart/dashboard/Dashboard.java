/*
 * Shows a two-button home screen that opens either the shopping screen or the cart list. Each
 * button starts its target activity with a plain intent built on the application context, carrying
 * no extras. This screen stays on the back stack.
 */
package com.syrenor.mmtradmart.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.cart_list.CartList;
import com.syrenor.mmtradmart.shopping.ShoppingActivity;

public class Dashboard extends AppCompatActivity
{
    private Button btnCart,btnShop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // These lookups run after setContentView, because before it the views do not exist and
        // findViewById would return null.
        btnCart=findViewById(R.id.btnCart);
        btnShop=findViewById(R.id.btnShopping);

        btnShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getApplicationContext(), ShoppingActivity.class);
                startActivity(intent);
            }
        });

        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getApplicationContext(), CartList.class);
                startActivity(intent);
            }
        });
    }
}
