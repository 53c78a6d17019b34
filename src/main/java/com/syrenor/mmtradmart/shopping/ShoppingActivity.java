/*
 * Shows the product catalogue for the signed-in user and adds items to a local cart. Startup loads
 * categories through the presenter; choosing a category in the spinner requests its products. The
 * result is shown in a RecyclerView and then narrowed by price when the activity was opened with
 * filter extras. The adapter calls back for item taps, cart taps and quantity choices, and a cart
 * tap finds or creates the user's cart row in DatabaseHelper before inserting the product or
 * adding to its stored quantity. Opening the navigation drawer refreshes the profile shown in its
 * header.
 */
package com.syrenor.mmtradmart.shopping;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.syrenor.mmtradmart.ProductFiltration.ProductFiltration;
import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.Util.DatabaseHelper;
import com.syrenor.mmtradmart.add_to_cart.AddToCart;
import com.syrenor.mmtradmart.cart_list.CartList;
import com.syrenor.mmtradmart.order_history.OrderHistory;
import com.syrenor.mmtradmart.profile.Profile;
import com.syrenor.mmtradmart.profile.model.ProfileModel;
import com.syrenor.mmtradmart.shopping.adapter.ShoppingAdapter;
import com.syrenor.mmtradmart.shopping.model.CategoryModel;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;
import com.syrenor.mmtradmart.shopping.presenter.ShoppingPresenter;
import com.syrenor.mmtradmart.shopping.presenter.ShoppingPresenterImpl;
import com.syrenor.mmtradmart.sign_in.MainActivity;

import java.util.ArrayList;

public class ShoppingActivity extends AppCompatActivity implements ShoppingAdapter.CustomClickListener, ShoppingView
        , NavigationView.OnNavigationItemSelectedListener {

    /**
     * isSingleProduct starts true to match the one-column grid set in onCreate, and it decides
     * what a product tap does.
     */
    private boolean isImageCheck, isSingleProduct = true;
    private Context context;
    private ImageView ivFilter, ivEmptySingleView, ivFilledMultipleView, ivCart;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * productList is replaced by each product fetch and then filtered in place; qty holds the
     * quantity choices given to the adapter.
     */
    private ArrayList<ShoppingModel> productList = new ArrayList<>();
    private ArrayList<String> qty=new ArrayList<>();
    private ShoppingAdapter adapter;
    private ShoppingPresenter presenter;
    private Spinner spinner;
    /**
     * Quantity is the last value chosen in an item's quantity spinner and is parsed as an int when
     * a cart tap arrives. cateId is the category whose products were last requested.
     */
    private String category, userId, cateId, Quantity;
    private SharedPreferences sharedPreferences,sp;
    private ShoppingModel shoppingModel;
    private DatabaseHelper databaseHelper;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);

        context = this;
        databaseHelper = new DatabaseHelper(context);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        presenter = new ShoppingPresenterImpl(context, this);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ivFilter= findViewById(R.id.ivFilter);
        ivCart= toolbar.findViewById(R.id.ivCart);
        ivEmptySingleView = findViewById(R.id.ivEmptySingleView);
        ivFilledMultipleView = findViewById(R.id.ivFilledMultipleView);
        spinner = findViewById(R.id.spinner);
        // The username stored at sign-in serves as the user ID for every presenter call and cart
        // lookup; it is null if nothing was stored.
        sharedPreferences = getSharedPreferences("userCredentials", MODE_PRIVATE);
        userId = sharedPreferences.getString("username", null);
        sp = getSharedPreferences("login", MODE_PRIVATE);


        drawerLayout=findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.Navigation_drawer_open,R.string.Navigation_drawer_close){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The profile is fetched on every drawer opening, and successfulProfileFetch fills
                // the header from the reply.
                presenter.getProfile(userId);
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        navigationView=findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Only categories are requested here. Products load once the spinner reports a selection,
        // which it does for its first item when its adapter is set.
        presenter.getCategoryList(userId);
        // Quantity options run from "1" to "10" as strings, ready for a spinner adapter.
        for(int i=1;i<=10;i++)
        {
            qty.add(String.valueOf(i));
        }
        recyclerView = findViewById(R.id.recyclerProduct);
        // A span count of 1 gives the single-column list that matches isSingleProduct being true.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,1);
        recyclerView.setLayoutManager(gridLayoutManager);
        changeProductView();
        goToCartList();
        goToFilterActivity();
    }

    /**
     * Narrows productList to the price range passed by the filter screen, unless the ClassName
     * extra is "0". Both bounds are inclusive: with minvalue 100 and maxvalue 500, a price of
     * "99.50" is dropped, while "250" and "500" are kept.
     */
    private void setFiltration() {
        try {
            if(!getIntent().getStringExtra("ClassName").equals("0")) {
                int minvalue=Integer.parseInt(getIntent().getStringExtra("minvalue"));
                int maxvalue=Integer.parseInt(getIntent().getStringExtra("maxvalue"));
                // The products are copied aside, and the original list is emptied and refilled
                // rather than replaced. This way the list object given to the adapter in
                // successfulProductFetch is the one that changes before notifyDataSetChanged.
                ArrayList<ShoppingModel>productList1=new ArrayList<>();
                productList1.addAll(productList);
                productList.removeAll(productList);
                for(int  i=0;i<productList1.size();i++)
                {
                    // A decimal price such as "99.50" is compared as it is.
                    double price=Double.parseDouble(productList1.get(i).getP_price());
                    if(price>=minvalue && price<=maxvalue)
                    {
                        productList.add(productList1.get(i));
                    }
                }

                // An empty result still refreshes the adapter, leaving the grid blank with a short
                // message.
                if(productList.size()<=0){
                    Toast.makeText(context, "Products Not Available!!!!", Toast.LENGTH_SHORT).show();
                }

                adapter.notifyDataSetChanged();

            }

        }
        catch (Exception e)
        {
            // Any exception here is caught and printed, such as a missing extra or a bound or
            // price that will not parse; filtering stops wherever it had got to.
            e.printStackTrace();
        }
    }

    private void goToFilterActivity() {
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context,ProductFiltration.class);
                startActivity(i);
            }
        });
    }

    private void goToCartList() {
        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CartList.class));
            }
        });
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is shut does it ask before
        // finishing the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder builder=new AlertDialog.Builder(context);
            builder.setMessage("Are you sure want to Exit?").setTitle("");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();

                }

            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            });
            builder.show();

        }
    }

    /**
     * Wires the two layout buttons: each swaps both icons, installs a new grid manager with one or
     * two columns, and records the mode in isSingleProduct.
     */
    private void changeProductView() {
        ivEmptySingleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivEmptySingleView.setImageResource(R.drawable.filled_product_single_view);
                ivFilledMultipleView.setImageResource(R.drawable.empty_product_multiple_view);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,1);
                recyclerView.setLayoutManager(gridLayoutManager);
                isSingleProduct = true;
            }
        });

        ivFilledMultipleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivEmptySingleView.setImageResource(R.drawable.empty_product_single_view);
                ivFilledMultipleView.setImageResource(R.drawable.filled_product_multiple_view);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
                recyclerView.setLayoutManager(gridLayoutManager);
                isSingleProduct = false;
            }
        });
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void noInternetConnection() {

    }

    @Override
    public void onItemClick(ShoppingModel productModel, View v) {
        // In the one-column layout a tap only logs. In the two-column grid it opens AddToCart with
        // the product as the "Product" extra, which putExtra accepts only because ShoppingModel is
        // Serializable or Parcelable.
        if (isSingleProduct) {
            Log.i("TAG", "onItemClick: Products :"+productModel);
        }else {
            Log.i("TAG", "SELFFFFFFFFF: ");
            Intent i = new Intent(context, AddToCart.class);
            i.putExtra("Product",productModel);
            Log.i("TAG", "onItemClick: Products :"+productModel);
            startActivity(i);
        }
    }

    @Override
    public void onCartClick(ShoppingModel shoppingModel, int pos) {
        // The tapped product is kept in a field because the cart steps that follow read it from
        // there instead of taking it as a parameter.
        this.shoppingModel=shoppingModel;
        // Each user has one cart row keyed by userId. An existing row's ID is used directly;
        // otherwise a row is inserted and insertUser continues with the new ID.
        if (databaseHelper.checkUserId(userId)){
            Log.i("TAG", "User Exist: ");
            getUserId(databaseHelper.getUserId(userId));

        }else {
            Log.i("TAG", "User Not Exist: ");
            insertUser(databaseHelper.insertCartUser(userId), shoppingModel);
        }
    }

    @Override
    public void onSpinnerSelected(String quantity) {
        this.Quantity=quantity;
    }

    /**
     * Given the cart row ID, either adds the chosen quantity to a product already in that cart or
     * inserts the product with that quantity. Quantity must already have been set by
     * onSpinnerSelected, since Integer.parseInt throws on null.
     */
    private void getUserId(int cartUserId) {
        Log.i("TAG", "cartId: " + cartUserId);
            if (databaseHelper.checkProduct(String.valueOf(cartUserId), shoppingModel.getP_id())) {
                Log.i("TAG", "PRODUCT EXIST");
                Log.i("TAG", "CARTID: " + cartUserId);

                // Example: if the cart already holds 3 of this product and the spinner shows "2",
                // getQty writes 5.
                getQty(databaseHelper.getQty(String.valueOf(cartUserId), shoppingModel.getP_id()),
                        Integer.parseInt(Quantity), String.valueOf(cartUserId), shoppingModel.getP_id());
                // This message is shown once the update is requested, whatever checkItemUpdated
                // later logs.
                Toast.makeText(context, "Item added in Cart...", Toast.LENGTH_LONG).show();
            }
            else {
                Log.i("TAG", "PRODUCT NOT EXIST");
                insertProduct(databaseHelper.insertProduct(cartUserId,
                        Integer.parseInt(Quantity), shoppingModel));
            }
        }

    /**
     * A row ID of -1 is treated as a failed insert and ends the flow with only a log entry; any
     * other value is narrowed to int and used as the cart ID.
     */
    private void insertUser(long cartUserId, ShoppingModel shoppingModel) {
        Log.i("TAG", "getUserId: "+cartUserId);
        if (cartUserId == -1){
            Log.i("TAG", "insertUser: USER NOT INSERTED");
        }else {
            Log.i("TAG", "insertUser: USER INSERTED");
            getUserId((int) cartUserId);
        }
    }

    private void getQty(int checkQty, int Qty, String cartId, String productId) {
        int qty=checkQty+Qty;
        Log.i("TAG", "getQty: "+qty);
        checkItemUpdated(databaseHelper.updateQty(qty,cartId,productId));
    }
    /**
     * Treats -1 as a failed update; either way only a log entry is written.
     */
    private void checkItemUpdated(int rowId) {
        if (rowId == -1)
        {
            Log.i("TAG", "checkItemUpdated: NOT UPDATED");
        }
        else {
            Log.i("TAG", "checkItemUpdated: UPDATED");

        }
    }
    /**
     * Treats -1 as a failed insert; only a successful insert shows the added-to-cart message.
     */
    private void insertProduct(long productId) {

        if (productId == -1) {
            Log.i("TAG", "PRODUCT NOT INSERTED");
        }
        else
            {
                Log.i("TAG", "PRODUCT INSERTED");
            Toast.makeText(context, "Item added in Cart...", Toast.LENGTH_LONG).show();

        }
        }
    @Override
    public void somethingWentWrong() {
        Toast.makeText(context, "Something Went Wrong !!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successfulProductFetch(ArrayList<ShoppingModel> productList) {
        // The fetched list becomes productList and gets a fresh adapter sharing the qty options.
        // Filtering runs last so it works on the products just fetched.
        this.productList = productList;
        adapter = new ShoppingAdapter(context,this.productList,qty);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
        setFiltration();

    }

    @Override
    public void successfulCategoryFetch(ArrayList<CategoryModel> categoryList) {
        // Categories are copied into a final local list so the selection listener can map a
        // spinner position back to its category ID; the spinner text comes from each
        // CategoryModel's toString.
        final ArrayList<CategoryModel> list=new ArrayList<>();
        for (int i=0;i<categoryList.size();i++){
            list.add(categoryList.get(i));
            }
        ArrayAdapter<CategoryModel> adapter = new ArrayAdapter<CategoryModel>(context, R.layout.spinner_white_item,list);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Every selection, including the automatic first one, requests that category's
                // products for the current user.
                category=parent.getItemAtPosition(pos).toString();
                Log.i("TAG", "onItemSelected: Category : "+category);
                cateId=list.get(pos).getCat_id();
                Log.i("TAG", "cate id: "+cateId);
                presenter.getProductList(userId,cateId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void successfulProfileFetch(ProfileModel profile) {
        // The header views are looked up inside the NavigationView each time a profile arrives.
        TextView tvUserNameNavHeader=navigationView.findViewById(R.id.tvUserNameNavHeader);
        TextView tvUserMobileNavHeader=navigationView.findViewById(R.id.tvUserMobileNavHeader);
        tvUserNameNavHeader.setText(profile.getName());
        tvUserMobileNavHeader.setText(profile.getMobile());

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            case R.id.profile:
                startActivity(new Intent(context, Profile.class));
                break;
            case R.id.orderHistory:
                startActivity(new Intent(ShoppingActivity.this, OrderHistory.class));
                break;
            case R.id.cartList:
                startActivity(new Intent(ShoppingActivity.this, CartList.class));
                break;
            case R.id.logout:
                // Logout clears only the login preferences; the userCredentials preferences
                // holding the username are left as they are.
                sp.edit().clear().apply();
                Intent i = new Intent(ShoppingActivity.this, MainActivity.class);
                startActivity(i);
                break;

        }
        // Every item, including an unmatched one, closes the drawer and returns true, so the item
        // is shown as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
