/*
 * Activity that lists the signed-in user's past orders and opens the details of a tapped order.
 * onCreate binds the views with ButterKnife and reads the user id stored under "username" in the
 * "userCredentials" preferences. It then asks OHPresenterImpl for the history, and the presenter
 * replies through the OrderHistoryView methods. On success a new OrderAdapter is built over the
 * returned list, with this activity as its click listener. A click starts OrderDetails with the
 * order number under "order_id" and a "ClassName" extra of "OrderHistory". Errors only show a
 * short toast.
 */
package com.syrenor.mmtradmart.order_history;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.order_details.OrderDetails;
import com.syrenor.mmtradmart.order_history.adapter.OrderAdapter;
import com.syrenor.mmtradmart.order_history.model.OrderModel;
import com.syrenor.mmtradmart.order_history.presenter.OHPresenter;
import com.syrenor.mmtradmart.order_history.presenter.OHPresenterImpl;

import java.util.ArrayList;

public class OrderHistory extends AppCompatActivity implements OrderHistoryView, OrderAdapter.CustomClickListener {

    @BindView(R.id.backArrow)
    ImageView backArrow;
    @BindView(R.id.toolbarText)
    TextView toolbarText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.history_ProgressBar)
    FrameLayout historyProgressBar;

    private Context context;
    private OrderAdapter adapter;
    private ArrayList<OrderModel> orderList = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private String userId;
    private OHPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Must follow setContentView, because the binding searches the window's views and throws
        // if a required one is missing.
        ButterKnife.bind(this);

        toolbarText.setText(R.string.my_orders);
        // Set before the presenter is created, because the presenter receives it and the toasts
        // and adapter use it.
        context = this;
        sharedPreferences = this.getSharedPreferences("userCredentials", Context.MODE_PRIVATE);
        // Yields null when nothing is stored under "username", and that null is passed to the
        // presenter unchanged.
        userId = sharedPreferences.getString("username", null);
        presenter = new OHPresenterImpl(context, this);
        // The fetch starts on every onCreate, including each time the activity is recreated.
        presenter.getOrderHistory(userId);
    }



    @Override
    public void showProgressBar() {
        historyProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        historyProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void noInternetConncetion() {
        Toast.makeText(context, "Check Internet Connection !!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successOrderHistoryFetch(ArrayList<OrderModel> list) {
        // Replaces the initial empty list; no adapter exists before this point, so the empty list
        // is never shown.
        orderList = list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutManager);
        // A fresh adapter and layout manager are installed on each successful fetch, so a repeat
        // fetch fully replaces the rows.
        adapter = new OrderAdapter(context, orderList);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void somethingWentWrong() {
        Toast.makeText(context, "Something Went Wrong !!", Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.backArrow)
    public void onViewClicked() {
        // Closing the activity returns to whatever screen is below it in the back stack.
        finish();
    }

    @Override
    public void onItemClick(OrderModel model) {
        Intent intent = new Intent(context, OrderDetails.class);
        intent.putExtra("ClassName", "OrderHistory");
        intent.putExtra("order_id", model.getOrderNo());
        startActivity(intent);
    }
}
