/*
 * Shows an order's number, date, names, addresses, line items and subtotal, filled from one of two
 * sources chosen by the ClassName intent extra. For CartDetail it builds everything locally from
 * the serialized cart list and address extras and stamps today's date. For OrderHistory it asks
 * the presenter for the order, and successOderDetails fills the screen. Both paths add rows to the
 * one list the adapter was built over, then notify the adapter. The back action depends on the
 * same extra.
 */
package com.syrenor.mmtradmart.order_details;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.add_to_cart.CartListModel;
import com.syrenor.mmtradmart.order_details.adapter.OrderDetailAdapter;
import com.syrenor.mmtradmart.order_details.model.FeedProductModel;
import com.syrenor.mmtradmart.order_details.model.OrderDetailsModel;
import com.syrenor.mmtradmart.order_details.model.OrderModelApi;
import com.syrenor.mmtradmart.order_details.presenter.OHPresenter;
import com.syrenor.mmtradmart.order_details.presenter.OHPresenterImpl;
import com.syrenor.mmtradmart.shopping.ShoppingActivity;

import java.util.ArrayList;
import java.util.Calendar;

public class OrderDetails extends AppCompatActivity implements OrederDetailsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_invoiceDate)
    TextView tvInvoiceDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_billaddress)
    TextView tvBilladdress;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_delname)
    TextView tvDelname;
    @BindView(R.id.tv_deliadd)
    TextView tvDeliadd;
    @BindView(R.id.tv_descr)
    TextView tvDescr;
    @BindView(R.id.amt)
    TextView amt;
    @BindView(R.id.amtpergram)
    TextView amtpergram;
    @BindView(R.id.gram)
    TextView gram;
    @BindView(R.id.rldesc)
    RelativeLayout rldesc;
    @BindView(R.id.tvtotal)
    TextView tvtotal;
    @BindView(R.id.tv_rupee)
    TextView tvRupee;
    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.SignInProgressBarlayout)
    FrameLayout SignInProgressBarlayout;

    private OrderDetailAdapter adapter;
    private Context context;
    /**
     * Stored username, shown as both billing and delivery name; null when userCredentials holds
     * none.
     */
    private String userId;
    private SharedPreferences sharedPreferences;
    private OHPresenter presenter;
    private ArrayList<CartListModel> cartlist=new ArrayList<>();
    /**
     * The adapter is built over this very list, so rows are added in place and then announced with
     * notifyDataSetChanged.
     */
    private ArrayList<OrderDetailsModel> orderDetailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        context=this;
        presenter=new OHPresenterImpl(context,this);

        sharedPreferences = getSharedPreferences("userCredentials", MODE_PRIVATE);
        userId = sharedPreferences.getString("username", null);
        // The list is empty here and is filled by whichever branch below runs.
        adapter = new OrderDetailAdapter(orderDetailList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // ClassName is required: equals on a missing extra, which comes back as null, throws
        // NullPointerException.
        if (intent.getStringExtra("ClassName").equals("CartDetail")){

            SignInProgressBarlayout.setVisibility(View.VISIBLE);
            ArrayList<CartListModel> cartList = (ArrayList<CartListModel>)getIntent().getSerializableExtra("cartlist");
            // Lines are joined with newlines in the order address, city, state, pincode; a missing
            // extra shows as the text null.
            String address=intent.getStringExtra("address")+"\n"+intent.getStringExtra("city")+"\n"+intent.getStringExtra("state")+"\n"
                    +intent.getStringExtra("pincode");

            String orderid = intent.getStringExtra("order_id");
            tvOrderno.setText(orderid);
            tvName.setText(userId);
            tvDelname.setText(userId);
            tvDeliadd.setText(address);
            tvBilladdress.setText(address);

            // The invoice date is the current date in day/month/year with no zero padding.
            // Calendar.MONTH is zero-based, hence the +1: a month index of 0 shows as 1.
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DATE);
            int month = calendar.get(Calendar.MONTH);
            month = month + 1;
            int year = calendar.get(Calendar.YEAR);
            String date = day + "/" + month + "/" + year;

            Log.i("TAG", "Date: " + date);
            tvInvoiceDate.setText(date);

            cartlist=cartList;
            // The subtotal sums quantity times unit amount. Quantities 2 and 1 at amounts 50 and
            // 30 give 100 + 30 = 130. Both fields must parse as plain integers or parseInt throws
            // NumberFormatException. The int sum wraps past Integer.MAX_VALUE.
            int subtotal=0;

            for (int i=0; i < cartlist.size(); i++) {

                subtotal = subtotal + (Integer.parseInt(cartlist.get(i).getQty()
                ) * Integer.parseInt(cartlist.get(i).getTv_amt()));

            }
            tvSubtotal.setText(""+subtotal);

            // Each non-null cart item becomes one row, with its line total worked out the same way
            // as the subtotal.
            for (int i=0;i<cartlist.size();i++){
                if (cartlist.get(i)!=null){

                    String name = cartlist.get(i).getTv_item_name();
                    String amount = cartlist.get(i).getTv_amt();
                    String qty = cartlist.get(i).getQty();
                    int total = (Integer.parseInt(qty) * Integer.parseInt(amount));

                    // Constructor order is name, line total, unit amount, quantity.
                    orderDetailList.add(new OrderDetailsModel(name, String.valueOf(total), amount, qty));
                }
            }
            adapter.notifyDataSetChanged();

            SignInProgressBarlayout.setVisibility(View.GONE);

        }

        // This is a separate if, not else: a ClassName matching neither value leaves the screen
        // unfilled.
        if (intent.getStringExtra("ClassName").equals("OrderHistory")){

            String orderId = intent.getStringExtra("order_id");
            // The result arrives later through the view callbacks; a null userId is passed through
            // as is.
            presenter.getOrderDetails(userId,orderId);
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        // Unlike onBackPressed, this closes the screen for both sources without opening
        // ShoppingActivity.
        this.finish();
    }

    @Override
    public void showProgressbar() {

        SignInProgressBarlayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {

        SignInProgressBarlayout.setVisibility(View.GONE);
    }

    @Override
    public void noInternetConnection() {

        // This only shows a toast and leaves the progress layout as it is.
        Toast.makeText(context, "Check Internet Connection !!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void somethingWentWrong() {

        Toast.makeText(context, "Something Went Wrong !!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successOderDetails(ArrayList<OrderModelApi> arrayOrder, ArrayList<FeedProductModel>
            feedarrayOrder, String orderId) {

        // Address, invoice date and subtotal all come from the first element of arrayOrder, so it
        // must hold at least one entry.
        String address = arrayOrder.get(0).getAddress() + "\n" + arrayOrder.get(0).getCity() +
                "\n" + arrayOrder.get(0).getState() + "\n" + arrayOrder.get(0).getPincode();

        Log.i("TAG", " Address : "+address);

        // Each product adds one row, and its line total is quantity times amount parsed as ints.
        for (int i=0;i<feedarrayOrder.size();i++){

            String productid = feedarrayOrder.get(i).getPid();
            String productname = feedarrayOrder.get(i).getName();
            String amount = feedarrayOrder.get(i).getAmount();
            String qty = feedarrayOrder.get(i).getQty();

            Log.i("TAG", " name: "+productname);
            Log.i("TAG", " id : "+productid);
            Log.i("TAG", " Amount: "+amount);
            Log.i("TAG", " qty: "+qty);

            int total = (Integer.parseInt(qty) * Integer.parseInt(amount));

            orderDetailList.add(new OrderDetailsModel(productname, String.valueOf(total), amount, qty));
        }

        adapter.notifyDataSetChanged();

        tvName.setText(userId);
        tvDelname.setText(userId);
        tvDeliadd.setText(address);
        tvBilladdress.setText(address);

        tvInvoiceDate.setText(arrayOrder.get(0).getCdate());
        tvOrderno.setText(orderId);
        // The subtotal shown is the server's amount string, not a sum of the rows added above.
        tvSubtotal.setText(arrayOrder.get(0).getAmount());

        SignInProgressBarlayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. The CartDetail branch then opens
        // ShoppingActivity with ClassName set to 0.
        super.onBackPressed();

        if (getIntent().getStringExtra("ClassName").equals("OrderHistory")){

            finish();
        }
        if (getIntent().getStringExtra("ClassName").equals("CartDetail")){

            Intent intentCart = new Intent(context,ShoppingActivity.class);
            intentCart.putExtra("ClassName", "0");
            startActivity(intentCart);
        }

    }
}
