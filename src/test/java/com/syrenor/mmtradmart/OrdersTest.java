/*
 * Tests the order history list and the order detail screen for member 1000. The first test follows
 * a history row into its details, feeding OrderDetails the intent the tap produced. The second
 * runs each failure on both screens and checks the matching toast and, where asserted, that the
 * overlay is hidden.
 */
package com.syrenor.mmtradmart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrenor.mmtradmart.order_details.OrderDetails;
import com.syrenor.mmtradmart.order_history.OrderHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Order history and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        TestApp.signIn("1000");
    }

    @Test
    public void historyListsTheOrdersAndATapShowsTheOrder() {
        // deliveryStatus "0" shows as Pending and "1" as Delivered.
        TestApp.reply("order_history.php", "200", "201",
                "[{\"orderNo\":\"5000\",\"date\":\"1/12/2026\",\"time\":\"10:30\",\"productAmount\":\"390\",\"deliveryStatus\":\"0\"},"
                + "{\"orderNo\":\"5001\",\"date\":\"2/12/2026\",\"time\":\"11:00\",\"productAmount\":\"45\",\"deliveryStatus\":\"1\"}]");
        OrderHistory history = Robolectric.buildActivity(OrderHistory.class).setup().get();
        RecyclerView orders = history.findViewById(R.id.recycler);
        // Waits for both rows to be laid out before reading their holders.
        TestApp.await(() -> orders.getChildCount() == 2);
        View first = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pending", ((TextView) first.findViewById(R.id.tv_orderstatus)).getText().toString());
        assertEquals("Delivered", ((TextView) orders.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_orderstatus)).getText().toString());

        TestApp.click(first.findViewById(R.id.rl_orderhistory));
        Intent next = shadowOf(history).getNextStartedActivity();
        // The tap passes ClassName OrderHistory and the order number as order_id, so OrderDetails
        // has what it needs to fetch the order.
        assertEquals("OrderHistory", next.getStringExtra("ClassName"));
        assertEquals("5000", next.getStringExtra("order_id"));

        // For this endpoint the response slot holds the order records and the feed slot holds the
        // lines, unlike the other replies.
        TestApp.reply("order_details.php", "200",
                "[{\"address\":\"1 Main Road\",\"city\":\"Pune\",\"state\":\"MH\",\"pincode\":\"411001\",\"cdate\":\"1/12/2026\",\"amount\":\"390\"}]",
                "[{\"pid\":\"101\",\"name\":\"Rice\",\"amount\":\"120\",\"qty\":\"2\"},{\"pid\":\"102\",\"name\":\"Dal\",\"amount\":\"150\",\"qty\":\"1\"}]");
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, next).setup().get();
        TestApp.await(() -> "390".equals(TestApp.text(details, R.id.tv_subtotal)));
        // The fetch sends the signed-in member and the order number taken from the intent.
        assertEquals("member_id=1000&order_no=5000", TestApp.sent.get("order_details.php"));
        assertEquals("1 Main Road\nPune\nMH\n411001", TestApp.text(details, R.id.tv_deliadd));
        assertEquals("1/12/2026", TestApp.text(details, R.id.tv_invoiceDate));
        RecyclerView lines = details.findViewById(R.id.recycler_view);
        assertEquals(2, lines.getAdapter().getItemCount());
        // Row 0 is created and bound by hand rather than read from a laid-out child.
        RecyclerView.ViewHolder line = lines.getAdapter().createViewHolder(lines, 0);
        lines.getAdapter().bindViewHolder(line, 0);
        // A line's total is amount x qty: 120 x 2 = 240.
        assertEquals("240", ((TextView) line.itemView.findViewById(R.id.tv_totalamt)).getText().toString());
    }

    @Test
    public void failuresToastAndHideTheOverlay() {
        TestApp.reply("order_history.php", "200", "404", "");
        OrderHistory history = Robolectric.buildActivity(OrderHistory.class).setup().get();
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        // After a refused reply the overlay is hidden, not left over the list.
        assertEquals(View.GONE, history.findViewById(R.id.history_ProgressBar).getVisibility());

        TestApp.noServer("order_history.php");
        Robolectric.buildActivity(OrderHistory.class).setup();
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));

        TestApp.httpError("order_history.php");
        Robolectric.buildActivity(OrderHistory.class).setup();
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        // Cleared because the next expected toast repeats the last one's text.
        ShadowToast.reset();
        TestApp.httpError("order_details.php");
        // Opened on the history path without an order_id; the HTTP failure still yields the
        // generic toast.
        Robolectric.buildActivity(OrderDetails.class, new Intent().putExtra("ClassName", "OrderHistory")).setup();
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        ShadowToast.reset();

        // Here 404 is the status itself, unlike the 404 response codes above, and it is treated as
        // a non-success status.
        TestApp.reply("order_details.php", "404", "", "");
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, new Intent()
                .putExtra("ClassName", "OrderHistory").putExtra("order_id", "9")).setup().get();
        // Waits until the toast and the hidden overlay both hold.
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast())
                && details.findViewById(R.id.SignInProgressBarlayout).getVisibility() == View.GONE);

        TestApp.noServer("order_details.php");
        Robolectric.buildActivity(OrderDetails.class, new Intent().putExtra("ClassName", "OrderHistory")).setup();
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));
    }
}
