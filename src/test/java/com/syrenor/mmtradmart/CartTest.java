/*
 * Drives the cart list screen under Robolectric, with carts built through the real product page.
 * Each test calls TestApp.start first, adds lines for one or more members, then opens CartList
 * signed in as a member. It then checks the rows, the total, the stored lines and the screen that
 * follows. The helpers wrap the steps the tests repeat: adding a line, opening the list, reading
 * the total, finding a row, and deleting one through its dialog.
 */
package com.syrenor.mmtradmart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrenor.mmtradmart.add_to_cart.AddToCart;
import com.syrenor.mmtradmart.cart_detail.CartDetail;
import com.syrenor.mmtradmart.cart_list.CartList;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, and each member's own cart on one device. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private CartList activity;
    private RecyclerView lines;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
    }

    /** Puts a product in the member's cart through the product page, as the app does. */
    static void addToCart(String memberId, String productId, String name, String price, int qty) {
        TestApp.signIn(memberId);
        // The JSON is built by joining strings, so names and prices must not hold quotes; p_desc
        // is left out and stays null.
        ShoppingModel product = new Gson().fromJson("{\"p_id\":\"" + productId + "\",\"p_name\":\"" + name
                + "\",\"p_image\":\"x.jpg\",\"p_price\":\"" + price + "\"}", ShoppingModel.class);
        // The product goes in under the extra key Product, which is where AddToCart reads it.
        AddToCart page = Robolectric.buildActivity(AddToCart.class,
                new Intent(RuntimeEnvironment.getApplication(), AddToCart.class).putExtra("Product", product)).setup().get();
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(qty - 1);
        TestApp.await(() -> true);
        // The line is saved for whichever member signIn set, which is how the tests build a
        // separate cart for each member.
        TestApp.click(page, R.id.tvAddToCart);
    }

    private void open(String memberId) {
        TestApp.signIn(memberId);
        // Builds a fresh activity on each call, so a second open reads storage again instead of
        // reusing the earlier list.
        activity = Robolectric.buildActivity(CartList.class).setup().get();
        lines = activity.findViewById(R.id.recyclerCartList);
        TestApp.await(() -> true);
    }

    private String total() {
        // The total sits in tvPrice inside layoutButton, the bar that hides once the cart is
        // empty.
        return ((TextView) activity.findViewById(R.id.layoutButton).findViewById(R.id.tvPrice)).getText().toString();
    }

    private View line(int position) {
        // Works only for rows that are laid out; otherwise there is no holder to read.
        return lines.findViewHolderForAdapterPosition(position).itemView;
    }

    private void remove(int position) {
        TestApp.click(line(position).findViewById(R.id.btnRemove));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails the test if the confirmation text changes, before anything is deleted.
        assertEquals("Are you sure want to Delete?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        TestApp.click(dialog.getButton(Dialog.BUTTON_POSITIVE));
        TestApp.await(() -> true);
    }

    @Test
    public void showsTheLinesAndTotalAndANewQuantityUpdatesBoth() {
        addToCart("1000", "101", "Rice", "120", 2);
        addToCart("1000", "102", "Dal", "150", 1);
        open("1000");
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("Dal", ((TextView) line(1).findViewById(R.id.tvProductName)).getText().toString());
        // 120 x 2 + 150 x 1 = 390.
        assertEquals("390", total());

        ((Spinner) line(1).findViewById(R.id.spinner)).setSelection(2);
        // Spinner position 2 is quantity 3, by the same position = qty - 1 rule that addToCart
        // uses, so the total becomes 240 + 150 x 3 = 690 once the change is applied.
        TestApp.await(() -> "690".equals(total()));
        assertEquals("3", ShoppingTest.cart("1000").get(1).getQty());

        TestApp.click(activity, R.id.tvContinue);
        // Continue leads to checkout.
        assertEquals(CartDetail.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAsksThenRemovesTheLineUntilTheCartIsEmpty() {
        addToCart("1000", "101", "Rice", "120", 2);
        addToCart("1000", "102", "Dal", "150", 1);
        open("1000");
        remove(0);
        assertEquals("Item Deleted...", TestApp.toast());
        // Removing row 0, Rice at 240, leaves only Dal's 150.
        assertEquals("150", total());
        assertEquals(1, ShoppingTest.cart("1000").size());

        remove(0);
        assertEquals(0, ShoppingTest.cart("1000").size());
        // With no lines left, the total bar hides and the empty-cart layout shows; reopening keeps
        // that state.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEmptyCart).getVisibility());

        open("1000");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEmptyCart).getVisibility());
    }

    @Test
    public void twoMembersOnOneDeviceEachSeeOnlyTheirOwnLines() {
        addToCart("1000", "101", "Rice", "120", 1);
        addToCart("1001", "102", "Dal", "150", 1);
        addToCart("1001", "103", "Oil", "180", 1);

        open("1001");
        assertEquals(2, lines.getAdapter().getItemCount());
        // Member 1001 sees Dal and Oil, 150 + 180 = 330, and none of member 1000's Rice.
        assertEquals("330", total());
        open("1000");
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("120", total());
        assertTrue(ShoppingTest.cart("1000").get(0).getTv_item_name().equals("Rice"));
    }
}
