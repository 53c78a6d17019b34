/*
 * Builds the checkout from local storage and the server. onCreate reads the stored username, maps
 * it to the database user id, loads that user's cart lines and sums their total once. The
 * presenter then fetches the address, and its first entry fills the form. Save sends the four form
 * fields as typed; Place order turns every line into JSON and sends it with the total. Only
 * onSuccessPayment clears the cart, opens OrderDetails and finishes this screen; the other
 * callbacks just toast or toggle the overlay.
 */
package com.syrenor.mmtradmart.cart_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.Util.Constant;
import com.syrenor.mmtradmart.Util.DatabaseHelper;
import com.syrenor.mmtradmart.add_to_cart.CartListModel;
import com.syrenor.mmtradmart.cart_detail.adapter.CartDetailAdapter;
import com.syrenor.mmtradmart.cart_detail.model.ShippAdressModel;
import com.syrenor.mmtradmart.cart_detail.presenter.CDPresenter;
import com.syrenor.mmtradmart.cart_detail.presenter.CDPresenterImpl;
import com.syrenor.mmtradmart.order_details.OrderDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Checkout screen: the stored user's cart lines and their total, the shipping address fetched
 * from the server and saved when edited, and the order placed. After the order the cart is
 * emptied and OrderDetails shows the invoice.
 */
public class CartDetail extends AppCompatActivity implements CartDetailsView {

    private Context context;
    private ImageView backArrow;
    private TextView toolbarText, tvTotal;
    private RecyclerView recyclerView;
    private EditText etAddress, etCity, etState, etPincode;
    private Button btnSaveAddress, btnPlaceOrder;
    private FrameLayout loginProgressBar;

    /**
     * Filled once in onCreate and kept in memory after the stored cart is cleared, so the invoice
     * intent can still carry the lines.
     */
    private ArrayList<CartListModel> cartList = new ArrayList<>();
    /**
     * Summed once in onCreate and never recomputed, so the total shown and the total_amt sent are
     * the same value.
     */
    private int totalAmount = 0;
    /**
     * The stored username, sent as member_id with each request and looked up in the database to
     * pick this user's cart.
     */
    private String userId;
    private DatabaseHelper databaseHelper;
    private CDPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);

        context = this;
        backArrow = findViewById(R.id.backArrow);
        toolbarText = findViewById(R.id.toolbarText);
        tvTotal = findViewById(R.id.tvTotalAmount);
        recyclerView = findViewById(R.id.recyclerCartDetail);
        etAddress = findViewById(R.id.etAddress);
        etCity = findViewById(R.id.etCity);
        etState = findViewById(R.id.etState);
        etPincode = findViewById(R.id.etPincode);
        btnSaveAddress = findViewById(R.id.btnSaveAddress);
        btnPlaceOrder = findViewById(R.id.btnPlaceOrder);
        loginProgressBar = findViewById(R.id.login_ProgressBar);
        toolbarText.setText(R.string.checkout);

        // Null when nothing is stored under the username key.
        userId = getSharedPreferences(Constant.USER_CREDENTIALS, MODE_PRIVATE).getString(Constant.USERNAME, null);
        databaseHelper = new DatabaseHelper(context);
        // The cart is keyed by the database's own user id, passed as text, so two members on one
        // device keep separate lines.
        cartList.addAll(databaseHelper.getdata(String.valueOf(databaseHelper.getUserId(userId))));
        // Line total is price times quantity, both whole numbers stored as text.
        for (int i = 0; i < cartList.size(); i++) {
            // Both getters must parse as ints. With Rice 120 x 2 and Dal 150 x 1 the loop gives
            // 240 + 150 = 390, the value shown in tvTotal.
            totalAmount += Integer.parseInt(cartList.get(i).getTv_amt()) * Integer.parseInt(cartList.get(i).getQty());
        }
        tvTotal.setText(String.valueOf(totalAmount));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CartDetailAdapter(context, cartList));

        // The presenter answers through the CartDetailsView methods below, so it must exist before
        // fetchAddress starts the first request.
        presenter = new CDPresenterImpl(context, this);
        presenter.fetchAddress(userId);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the form as it stands now, trimmed; the fetched address is only a starting
                // value the user may edit.
                presenter.setAddress(userId, text(etAddress), text(etCity), text(etState), text(etPincode));
            }
        });
        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });
    }

    /**
     * Trims surrounding spaces so padded input is sent and forwarded without them.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Sends one order_item object per cart line, with the keys FeedProductModel reads. The form
     * has no area, so s_area goes empty.
     */
    private void placeOrder() {
        // Each item's values are the cart's stored text fields, so every JSON value is a string,
        // such as qty "2".
        JSONArray orderItems = new JSONArray();
        try {
            for (int i = 0; i < cartList.size(); i++) {
                JSONObject item = new JSONObject();
                item.put("pid", cartList.get(i).getId());
                item.put("name", cartList.get(i).getTv_item_name());
                item.put("amount", cartList.get(i).getTv_amt());
                item.put("qty", cartList.get(i).getQty());
                orderItems.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Arguments run member, address, area, city, state, pincode, total, items, which is also
        // the order of the fields in the posted body.
        presenter.makePayment(userId, text(etAddress), "", text(etCity), text(etState), text(etPincode),
                String.valueOf(totalAmount), orderItems);
    }

    @Override
    public void showProgressBar() {
        loginProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        loginProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void successfullyFetchAdress(ArrayList<ShippAdressModel> addresses) {
        // Expects at least one address; only the first entry is used and any others are ignored.
        etAddress.setText(addresses.get(0).getAddress());
        etCity.setText(addresses.get(0).getCity());
        etState.setText(addresses.get(0).getState());
        etPincode.setText(addresses.get(0).getPincode());
    }

    @Override
    public void successEditAdress() {
        Toast.makeText(context, "Address Saved Successfully...!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Empties the cart and opens the invoice with the lines and the address just sent.
     */
    @Override
    public void onSuccessPayment(String orderId) {
        // The database is cleared before the intent is built, but cartList still holds the lines
        // in memory, so the invoice receives them.
        databaseHelper.cleardata();
        Intent intent = new Intent(context, OrderDetails.class);
        // Lets OrderDetails tell this path, which carries its data in extras, from the history
        // path, which passes an order id.
        intent.putExtra(Constant.CLASS_NAME, "CartDetail");
        intent.putExtra(Constant.CART_LIST, cartList);
        intent.putExtra(Constant.ADDRESS, text(etAddress));
        intent.putExtra(Constant.CITY, text(etCity));
        intent.putExtra(Constant.STATE, text(etState));
        intent.putExtra(Constant.PINCODE, text(etPincode));
        intent.putExtra(Constant.ORDER_ID, orderId);
        startActivity(intent);
        // Finishing drops checkout from the back stack, so Back from the invoice does not return
        // to an emptied cart.
        finish();
    }

    @Override
    public void noInternetConnection() {
        Toast.makeText(context, Constant.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void somethingWentWrong() {
        Toast.makeText(context, Constant.SOMETHING_WENT_WRONG, Toast.LENGTH_SHORT).show();
    }
}
