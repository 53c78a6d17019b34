/*
 * Lists the signed-in user's cart rows from the local database, shows their total and lets the
 * user change quantities or delete rows. onCreate turns the saved username into a user id, loads
 * that user's rows into productList, hands the list to CartAdapter and registers itself as the
 * adapter's listener. A delete goes through a confirmation dialog that removes the row from both
 * the database and productList; a quantity change writes to the database and recomputes the total
 * from a fresh read. The total is the sum of price times quantity shown in tvPrice, and the bottom
 * bar gives way to an empty-cart view when no rows remain.
 */
package com.syrenor.mmtradmart.cart_list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.Util.DatabaseHelper;
import com.syrenor.mmtradmart.add_to_cart.CartListModel;
import com.syrenor.mmtradmart.cart_detail.CartDetail;

import java.util.ArrayList;

public class CartList extends AppCompatActivity implements CartAdapter.customClickListener {
    @BindView(R.id.recyclerCartList)
    RecyclerView recycler;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.layoutButton)
    FrameLayout layoutButton;
    @BindView(R.id.layoutEmptyCart)
    FrameLayout layoutEmptyCart;
    @BindView(R.id.backArrow)
    ImageView backArrow;
    @BindView(R.id.toolbarText)
    TextView toolbarText;
    @BindView(R.id.login_ProgressBar)
    FrameLayout loginProgressBar;
    private ArrayList<CartListModel> productList = new ArrayList<>();
    private CartAdapter adapter;
    private DatabaseHelper databaseHelper;
    private SharedPreferences sharedPreferences;
    private String userId;
    private Context context;
    /**
     * Quantity choices "1" to "10", filled in onCreate before the adapter is built.
     */
    private ArrayList<String> qty = new ArrayList<>();
    /**
     * Sum computed once in onCreate.
     */
    private int totalPrice = 0;
    /**
     * Scratch sum for the delete path; set back to 0 after each use so the next delete starts from
     * zero.
     */
    int totalPrice1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list);
        ButterKnife.bind(this);
        loginProgressBar.setVisibility(View.VISIBLE);
        context = this;
        toolbarText.setText(R.string.cart);
        databaseHelper = new DatabaseHelper(context);
        // The stored username is turned into a database user id below; it is null if no username
        // was saved.
        sharedPreferences = getSharedPreferences("userCredentials", MODE_PRIVATE);
        userId = sharedPreferences.getString("username", null);

        for (int j = 1; j <= 10; j++) {

            qty.add(String.valueOf(j));
        }
        // Rows are added to productList, which the adapter reads directly, so later removals from
        // this list are what the RecyclerView shows.
        productList.addAll(databaseHelper.getdata(String.valueOf(databaseHelper.getUserId(userId))));


        adapter = new CartAdapter(context, productList, qty);
        adapter.setClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);

        // Price and quantity are stored as strings and parsed here; rows of 1500 x 2 and 300 x 1
        // give a total of 3300.
        if (productList.size() > 0) {
            layoutButton.setVisibility(View.VISIBLE);

            for (int i = 0; i < productList.size(); i++) {
                totalPrice += Integer.parseInt(productList.get(i).getTv_amt()) * Integer.parseInt(productList.get(i).getQty());
                Log.i("TAG", "total Price : " + totalPrice);
            }
            tvPrice.setText("" + totalPrice);
        } else {
            layoutButton.setVisibility(View.GONE);
            layoutEmptyCart.setVisibility(View.VISIBLE);
        }
        loginProgressBar.setVisibility(View.GONE);
    }


    @OnClick({R.id.tvContinue, R.id.backArrow})
    public void onViewClicked(View view) {
        // Both views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.tvContinue:
                startActivity(new Intent(context, CartDetail.class));
                break;
            case R.id.backArrow:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(CartListModel model, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure want to Delete?")
                .setTitle("");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The database row is deleted first, then the list entry at the row's bound
                // position, then the adapter is told the whole data set changed.
                databaseHelper.deleteData(model.getId());
                productList.remove(position);
                adapter.notifyDataSetChanged();

                // The total is summed again from the remaining in-memory rows rather than from the
                // database.
                if (productList.size() > 0) {
                    layoutButton.setVisibility(View.VISIBLE);
                    for (int i = 0; i < productList.size(); i++) {
                        totalPrice1 = totalPrice1 + Integer.parseInt(productList.get(i).getTv_amt()) * Integer.parseInt(productList.get(i).getQty());
                    }
                    tvPrice.setText("" + totalPrice1);
                    totalPrice1 = 0;
                } else {
                    layoutButton.setVisibility(View.GONE);
                    layoutEmptyCart.setVisibility(View.VISIBLE);
                }
                Toast.makeText(context, "Item Deleted...", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Closing the dialog leaves both the database and the list as they were.
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void onSpinnerSelected(CartListModel item, String qty) {
        Log.i("TAG", "onSpinnerSelected:  ");
        Log.i("TAG", "Quantity: " + qty);

        int totalPriceTemp = 0;

        // The chosen quantity string is parsed to an int for the update, then the total is summed
        // from a fresh database read into a separate list; productList itself is left as it was.
        databaseHelper.updateQty(Integer.parseInt(qty), String.valueOf(databaseHelper.getUserId(userId)), item.getId());
        ArrayList<CartListModel> productListTemp=new ArrayList<>();
        productListTemp .addAll(databaseHelper.getdata(String.valueOf(databaseHelper.getUserId(userId))));

        for (int i = 0; i < productListTemp.size(); i++) {
            totalPriceTemp += Integer.parseInt(productListTemp.get(i).getTv_amt()) * Integer.parseInt(productListTemp.get(i).getQty());
            Log.i("TAG", "total Price : " + totalPriceTemp);
        }
        tvPrice.setText("" + totalPriceTemp);
    }
}
