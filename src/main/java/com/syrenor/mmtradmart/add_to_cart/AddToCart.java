/*
 * Shows a product received in the intent extra "Product" and lets the user add a quantity from 1
 * to 9 of it to a local cart kept through DatabaseHelper. onCreate binds the views, reads the user
 * id from the "userCredentials" preferences, fills the quantity spinner and then renders the
 * product. A click on add to cart runs addToCart, which finds or creates the user's cart row and
 * passes its id to getUserId. getUserId then either raises the stored quantity of a product
 * already in the cart or inserts a new product row. The fields model, QTY and userId hold the
 * state that these steps share.
 */
package com.syrenor.mmtradmart.add_to_cart;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.Util.DatabaseHelper;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AddToCart extends AppCompatActivity {

    @BindView(R.id.tvAddToCart)
    TextView tvAddToCart;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.ivProductImage)
    ImageView ivProductImage;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    /**
     * Backs the spinner. The item listener reads this list by spinner position, so the list and
     * the adapter must keep the same order.
     */
    private ArrayList<String> qty = new ArrayList<>();
    /**
     * Holds the selected quantity as text. Only the spinner listener sets it, and the cart steps
     * read it with Integer.parseInt.
     */
    private String QTY;
    private Context context;
    @BindView(R.id.backArrow)
    ImageView backArrow;
    @BindView(R.id.toolbarText)
    TextView toolbarText;
    @BindView(R.id.login_ProgressBar)
    FrameLayout loginProgressBar;

    private ShoppingModel model;
    private DatabaseHelper databaseHelper;
    private SharedPreferences sharedPreferences;
    /**
     * Key for the cart user row in the local database. It is null when the "username" preference
     * was never saved.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_cart);
        // Must run after setContentView so the bound views exist. It fills the @BindView fields
        // and wires onViewClicked.
        ButterKnife.bind(this);

        context = this;
        toolbarText.setText(R.string.product);
        databaseHelper = new DatabaseHelper(context);
        sharedPreferences = getSharedPreferences("userCredentials", MODE_PRIVATE);
        userId = sharedPreferences.getString("username", null);

        fillSpinner();

        getProducts();
    }

    private void getProducts() {
        model = new ShoppingModel();
        // Replaces the placeholder instance at once. getSerializableExtra returns null when the
        // extra is absent, so the starting intent must carry a ShoppingModel under "Product".
        model = (ShoppingModel) getIntent().getSerializableExtra("Product");
        Log.i("TAG", "getProducts: In add to Cart: " + model);

        tvProductName.setText(model.getP_name());
        tvPrice.setText(model.getP_price());
        tvDesc.setText(model.getP_desc());
        // The image URL is this base path followed by the product's image file name. Picasso shows
        // app_icon if the load fails.
        String img_path = "http://store.example/img/bus_plan/";
        Picasso
                .get()
                .load(img_path + model.getP_image())
                .error(R.drawable.app_icon)
                .into(ivProductImage);
    }


    private void fillSpinner() {
        // Runs for i = 1 to 9 and adds nine entries, so spinner position 0 holds "1" and position
        // 8 holds "9".
        for (int i = 1; i < 10; i++) {
            qty.add(String.valueOf(i));
        }
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item, qty);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps straight to the list; for example, position 2 gives "3".
                QTY = qty.get(i);
                Log.i("TAG", "onItemSelected: Quantity" + QTY);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * One handler serves all three clickable views. The binding class forwards each click here
     * through a debouncing listener.
     */
    @OnClick({R.id.tvAddToCart, R.id.tvBuy, R.id.backArrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddToCart:
                addToCart();
                break;
            case R.id.tvBuy:
                break;
            case R.id.backArrow:
                finish();
                break;
        }
    }

    /**
     * Both branches end in getUserId with a cart id. The existing row id is used when the user is
     * already stored; otherwise the id returned by insertCartUser goes through insertUser first.
     */
    private void addToCart() {
        if (databaseHelper.checkUserId(userId)) {
            Log.i("TAG", "User Exist: ");
            getUserId(databaseHelper.getUserId(userId));
        } else {
            Log.i("TAG", "User Not Exist: ");
            insertUser(databaseHelper.insertCartUser(userId), model);
        }
    }

    /**
     * Takes a cart id and picks between updating and inserting for the current product.
     */
    private void getUserId(int cartId) {
        Log.i("TAG", "cartId: " + cartId);
        if (databaseHelper.checkProduct(String.valueOf(cartId), model.getP_id())) {
            Log.i("TAG", "PRODUCT EXIST");
            Log.i("TAG", "CARTID: " + cartId);
            // The stored quantity and the selected one are added; for example, stored 2 plus
            // selected 3 writes 5.
            getQty(databaseHelper.getQty(String.valueOf(cartId), model.getP_id()), Integer.parseInt(QTY), String.valueOf(cartId), model.getP_id());
            Snackbar.make(coordinator, "Item add in cart", Snackbar.LENGTH_SHORT).show();
        } else {
            Log.i("TAG", "PRODUCT NOT EXIST");
            // insertProduct stores the selected quantity with the product, and the returned row id
            // is checked in insertProduct.
            insertProduct(databaseHelper.insertProduct(cartId, Integer.parseInt(QTY), model));
        }
    }

    /**
     * A value of -1 stops here, and no product is added. Any other id is narrowed to int before it
     * is used as the cart id.
     */
    private void insertUser(long id, ShoppingModel model) {
        Log.i("TAG", "getUserId: " + id);
        if (id == -1) {
            Log.i("TAG", "insertUser: USER NOT INSERTED");
        } else {
            Log.i("TAG", "insertUser: USER INSERTED");
            getUserId((int) id);
        }
    }

    // Adds the selected quantity to the quantity already stored in the cart
    private void getQty(int qty, int selectedQty, String cartId, String productId) {
        // For example, qty 4 with selectedQty 2 gives 6, which is the new total sent to updateQty.
        qty = qty + selectedQty;
        Log.i("TAG", "getQty: " + qty);
        checkItemUpdated(databaseHelper.updateQty(qty, cartId, productId));
    }

    /**
     * Only -1 is logged as a failure; every other returned value is logged as updated.
     */
    private void checkItemUpdated(int row) {
        if (row == -1) {
            Log.i("TAG", "checkItemUpdated: NOT UPDATED");
        } else {
            Log.i("TAG", "checkItemUpdated: UPDATED");
        }
    }

    /**
     * The confirmation Snackbar appears on this path only when the returned row id is not -1.
     */
    private void insertProduct(long id) {
        if (id == -1) {
            Log.i("TAG", "PRODUCT NOT INSERTED");
        } else {
            Log.i("TAG", "PRODUCT INSERTED");
            Snackbar.make(coordinator, "Item add in cart", Snackbar.LENGTH_SHORT).show();
        }
    }


}
