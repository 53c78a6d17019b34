/*
 * Tests the checkout screen against canned replies. setUp adds Rice x 2 and Dal x 1 for member
 * 1000, stubs shipping_add.php with one address, opens CartDetail and waits until the city field
 * shows Pune. Each test therefore starts with the form filled. The tests check the posted order
 * body and the invoice, each outcome of saving the address, and that a refused or failed order
 * leaves the cart as it was.
 */
package com.syrenor.mmtradmart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syrenor.mmtradmart.cart_detail.CartDetail;
import com.syrenor.mmtradmart.order_details.OrderDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout, from the cart's lines to the invoice. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private CartDetail activity;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        CartTest.addToCart("1000", "101", "Rice", "120", 2);
        CartTest.addToCart("1000", "102", "Dal", "150", 1);
        // Arguments are endpoint, status, response code and feed; here the feed is the JSON array
        // the address list is read from.
        TestApp.reply("shipping_add.php", "200", "201",
                "[{\"address\":\"1 Main Road\",\"city\":\"Pune\",\"state\":\"MH\",\"pincode\":\"411001\"}]");
        activity = Robolectric.buildActivity(CartDetail.class).setup().get();
        // Waiting on the city shows that the address reply has reached the form, not just that the
        // activity started.
        TestApp.await(() -> "Pune".equals(TestApp.text(activity, R.id.etCity)));
    }

    @Test
    public void placingTheOrderEmptiesTheCartAndShowsTheInvoice() throws Exception {
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerCartDetail)).getAdapter().getItemCount());
        assertEquals("390", TestApp.text(activity, R.id.tvTotalAmount));
        assertEquals("1 Main Road", TestApp.text(activity, R.id.etAddress));

        TestApp.reply("payment.php", "200", "201", "5000");
        TestApp.click(activity, R.id.btnPlaceOrder);
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The decoded body keeps the makePayment field order, with s_area empty and order_item as
        // one JSON array whose values are all strings.
        assertEquals("member_id=1000&s_address=1 Main Road&s_area=&s_city=Pune&s_state=MH&s_pincode=411001&total_amt=390"
                + "&order_item=[{\"pid\":\"101\",\"name\":\"Rice\",\"amount\":\"120\",\"qty\":\"2\"},"
                + "{\"pid\":\"102\",\"name\":\"Dal\",\"amount\":\"150\",\"qty\":\"1\"}]",
                URLDecoder.decode(TestApp.sent.get("payment.php"), "UTF-8"));
        // The cart is cleared only on a successful order.
        assertEquals(0, ShoppingTest.cart("1000").size());
        assertTrue(activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("CartDetail", next.getStringExtra("ClassName"));
        OrderDetails invoice = Robolectric.buildActivity(OrderDetails.class, next).setup().get();
        // The invoice takes the order number from payment.php's feed, 5000, and joins the address
        // parts with newlines.
        assertEquals("5000", TestApp.text(invoice, R.id.tv_orderno));
        assertEquals("1 Main Road\nPune\nMH\n411001", TestApp.text(invoice, R.id.tv_deliadd));
        assertEquals("390", TestApp.text(invoice, R.id.tv_subtotal));
        assertEquals(2, ((RecyclerView) invoice.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void savingTheAddressSendsItAndToastsEachOutcome() {
        ((EditText) activity.findViewById(R.id.etCity)).setText("Mumbai");
        // 202 is this endpoint's success code, where the other endpoints here use 201.
        TestApp.reply("edit_ship_add.php", "200", "202", "");
        TestApp.click(activity, R.id.btnSaveAddress);
        TestApp.await(() -> "Address Saved Successfully...!".equals(TestApp.toast()));
        // Compared undecoded: spaces arrive as %20, and only the edited city differs from the
        // fetched address.
        assertEquals("member_id=1000&ship_address=1%20Main%20Road&ship_city=Mumbai&ship_state=MH&ship_pincode=411001",
                TestApp.sent.get("edit_ship_add.php"));

        // A 404 response code means the server refused, which maps to the generic toast.
        TestApp.reply("edit_ship_add.php", "200", "404", "");
        TestApp.click(activity, R.id.btnSaveAddress);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        // noServer maps to the no-connection toast, and httpError below maps to the generic one.
        TestApp.noServer("edit_ship_add.php");
        TestApp.click(activity, R.id.btnSaveAddress);
        TestApp.await(() -> "Check Internet Connection !!".equals(TestApp.toast()));

        TestApp.httpError("edit_ship_add.php");
        TestApp.click(activity, R.id.btnSaveAddress);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        // The previous toast already read Something Went Wrong, so it is cleared first or the wait
        // would pass at once.
        ShadowToast.reset();
        TestApp.httpError("shipping_add.php");
        // A second screen whose address fetch fails must toast and still hide the overlay.
        CartDetail again = Robolectric.buildActivity(CartDetail.class).setup().get();
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast())
                && again.findViewById(R.id.login_ProgressBar).getVisibility() == View.GONE);
    }

    @Test
    public void aRefusedOrderKeepsTheCart() {
        TestApp.reply("payment.php", "200", "404", "");
        TestApp.click(activity, R.id.btnPlaceOrder);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        // Both lines remain, since the cart is emptied only after a successful order.
        assertEquals(2, ShoppingTest.cart("1000").size());

        ShadowToast.reset();
        TestApp.httpError("payment.php");
        TestApp.click(activity, R.id.btnPlaceOrder);
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        assertEquals(2, ShoppingTest.cart("1000").size());
    }
}
