/*
 * Tests the shopping screen and what it leads to: the category spinner and product list, one or
 * two columns, and adding to the cart from a list row or the product page. They also cover the
 * price filter, the navigation drawer and the dashboard buttons. setUp signs member 1000 in and
 * registers two categories and four products, which every test gets unless it registers other
 * replies. open builds the activity and waits for bound rows, and row then reads a row's view by
 * adapter position. cart reads a member's rows from the local database, so cart contents are
 * checked without a cart screen.
 */
package com.syrenor.mmtradmart;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrenor.mmtradmart.ProductFiltration.ProductFiltration;
import com.syrenor.mmtradmart.Util.DatabaseHelper;
import com.syrenor.mmtradmart.add_to_cart.AddToCart;
import com.syrenor.mmtradmart.add_to_cart.CartListModel;
import com.syrenor.mmtradmart.cart_list.CartList;
import com.syrenor.mmtradmart.dashboard.Dashboard;
import com.syrenor.mmtradmart.order_history.OrderHistory;
import com.syrenor.mmtradmart.profile.Profile;
import com.syrenor.mmtradmart.shopping.ShoppingActivity;
import com.syrenor.mmtradmart.sign_in.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse, add to cart from the list and the product page, filter, drawer, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    /**
     * Prices 100, 150, 200 and 201: the filter test's bounds of 100 and 200 keep the first three
     * and drop the 201 item.
     */
    static final String PRODUCTS = "[{\"p_id\":\"101\",\"p_name\":\"Rice\",\"p_image\":\"rice.jpg\",\"p_desc\":\"Basmati\",\"p_price\":\"100\"},"
            + "{\"p_id\":\"102\",\"p_name\":\"Dal\",\"p_image\":\"dal.jpg\",\"p_desc\":\"Toor\",\"p_price\":\"150\"},"
            + "{\"p_id\":\"103\",\"p_name\":\"Oil\",\"p_image\":\"oil.jpg\",\"p_desc\":\"Sunflower\",\"p_price\":\"200\"},"
            + "{\"p_id\":\"104\",\"p_name\":\"Tea\",\"p_image\":\"tea.jpg\",\"p_desc\":\"Assam\",\"p_price\":\"201\"}]";

    private ShoppingActivity activity;
    /**
     * Set by open to the product RecyclerView that row reads from.
     */
    private RecyclerView products;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        TestApp.signIn("1000");
        TestApp.reply("category_list.php", "200", "201",
                "[{\"id\":\"1\",\"cat_name\":\"Grocery\"},{\"id\":\"2\",\"cat_name\":\"Household\"}]");
        TestApp.reply("product_list.php", "200", "201", PRODUCTS);
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(ShoppingActivity.class, intent).setup().get();
        products = activity.findViewById(R.id.recyclerProduct);
        // Waits for child views as well as the adapter, because row needs view holders that are
        // already laid out.
        TestApp.await(() -> products.getAdapter() != null && products.getChildCount() > 0);
    }

    private void open() {
        open(new Intent(RuntimeEnvironment.getApplication(), ShoppingActivity.class).putExtra("ClassName", "0"));
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for positions not laid out, so this works
        // only for visible rows.
        return products.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Maps the member id to the database user id through getUserId, then loads that user's cart
     * rows.
     */
    static ArrayList<CartListModel> cart(String memberId) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        return db.getdata(String.valueOf(db.getUserId(memberId)));
    }

    @Test
    public void categoriesFillTheSpinnerAndProductsShowInOneOrTwoColumns() {
        open();
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Two categories give two spinner entries, and opening requests products for the first,
        // cat_id=1.
        assertEquals(2, spinner.getCount());
        assertEquals("member_id=1000&cat_id=1", TestApp.sent.get("product_list.php"));
        assertEquals(4, products.getAdapter().getItemCount());
        assertEquals("Rice", ((TextView) row(0).findViewById(R.id.tvProductName)).getText().toString());
        // The list starts in one column.
        assertEquals(1, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());

        // Choosing the second category requests cat_id=2; this is awaited because the reload is
        // asynchronous.
        spinner.setSelection(1);
        TestApp.await(() -> "member_id=1000&cat_id=2".equals(TestApp.sent.get("product_list.php")));
        TestApp.click(activity, R.id.ivFilledMultipleView);
        assertEquals(2, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());
        TestApp.click(activity, R.id.ivEmptySingleView);
        assertEquals(1, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());

        // Back asks for confirmation first; only the positive button finishes the activity.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        TestApp.click(dialog.getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unexpectedProductReplyToasts() {
        // Overrides setUp's product reply, and the activity is built with no ClassName extra; a
        // 404 code gives the generic toast.
        TestApp.reply("product_list.php", "200", "404", "");
        activity = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
    }

    @Test
    public void httpErrorsAndAnEmptyProfileToast() {
        // First the category request fails; then categories succeed but the product request fails,
        // and each failure must toast.
        TestApp.httpError("category_list.php");
        Robolectric.buildActivity(ShoppingActivity.class).setup();
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        ShadowToast.reset();
        TestApp.reply("category_list.php", "200", "201", "[{\"id\":\"1\",\"cat_name\":\"Grocery\"}]");
        TestApp.httpError("product_list.php");
        activity = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Each pass closes and reopens the drawer to request profile.php again; an HTTP error and
        // an empty array must both toast.
        for (boolean empty : new boolean[]{false, true}) {
            ShadowToast.reset();
            if (empty) TestApp.reply("profile.php", "200", "201", "[]");
            else TestApp.httpError("profile.php");
            drawer.closeDrawer(GravityCompat.START, false);
            drawer.openDrawer(GravityCompat.START, false);
            TestApp.await(() -> "Something Went Wrong !!".equals(TestApp.toast()));
        }
    }

    @Test
    public void cartIconAddsTheProductThenIncreasesItsQuantity() {
        open();
        // Clicking the upper cards opens the rows, and the await checks that row 0's lower part is
        // shown before its quantity is used.
        TestApp.click(row(0).findViewById(R.id.cardUpper));
        TestApp.click(row(1).findViewById(R.id.cardUpper));
        ((Spinner) row(0).findViewById(R.id.spinnerQty)).setSelection(2);
        TestApp.await(() -> row(0).findViewById(R.id.layoutDown).isShown());
        ((Spinner) row(1).findViewById(R.id.spinnerQty)).setSelection(4);
        // An always-true await lets the queued spinner selection run before the cart click.
        TestApp.await(() -> true);
        TestApp.click(row(0).findViewById(R.id.ivCart));
        assertEquals("Item added in Cart...", TestApp.toast());
        assertEquals("3", cart("1000").get(0).getQty());

        // A second add of the same product raises its row instead of adding one: 3 + 3 = 6, still
        // in a single row.
        TestApp.click(row(0).findViewById(R.id.ivCart));
        assertEquals(1, cart("1000").size());
        assertEquals("6", cart("1000").get(0).getQty());

        // Rebinding row 0's holder to position 2 checks that a reused row comes back collapsed,
        // card VISIBLE and lower part GONE.
        RecyclerView.ViewHolder recycled = products.findViewHolderForAdapterPosition(0);
        products.getAdapter().bindViewHolder(recycled, 2);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.cardUpper).getVisibility());
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.layoutDown).getVisibility());
    }

    @Test
    public void productPageOpensInTwoColumnsAndAddsToCart() {
        open();
        // In one column, tapping the image starts nothing; only in two columns does it open
        // AddToCart.
        TestApp.click(row(1).findViewById(R.id.ivProductImage));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        TestApp.click(activity, R.id.ivFilledMultipleView);
        TestApp.click(row(1).findViewById(R.id.ivProductImage));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddToCart.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the page receives Dal's Product extra.
        AddToCart page = Robolectric.buildActivity(AddToCart.class, next).setup().get();
        assertEquals("Dal", TestApp.text(page, R.id.tvProductName));
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(1);
        TestApp.await(() -> true);
        TestApp.click(page, R.id.tvAddToCart);
        TestApp.await(() -> TestApp.shows(page, "Item add in cart"));
        TestApp.click(page, R.id.tvAddToCart);
        assertEquals("102", cart("1000").get(0).getId());
        assertEquals("4", cart("1000").get(0).getQty());
    }

    @Test
    public void priceFilterKeepsTheBoundsAndRefusesMinNotBelowMax() {
        ProductFiltration filter = Robolectric.buildActivity(ProductFiltration.class).setup().get();
        ((Spinner) filter.findViewById(R.id.MinSpinner)).setSelection(3);
        ((Spinner) filter.findViewById(R.id.MaxSpinner)).setSelection(2);
        TestApp.await(() -> true);
        TestApp.click(filter, R.id.btnSetFilter);
        assertEquals("Please Select Different Minimum And Maximum Price !!!", TestApp.toast());
        assertFalse(filter.isFinishing());

        ((Spinner) filter.findViewById(R.id.MinSpinner)).setSelection(2);
        TestApp.await(() -> true);
        TestApp.click(filter, R.id.btnSetFilter);
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals("100", next.getStringExtra("minvalue"));
        assertEquals("200", next.getStringExtra("maxvalue"));
        assertTrue(filter.isFinishing());

        // Dal at 149.50 checks a decimal price; with 201 outside the bounds, 3 of the 4 products
        // remain.
        TestApp.reply("product_list.php", "200", "201", PRODUCTS.replace("\"150\"", "\"149.50\""));
        // The filter's intent reopens the list carrying minvalue and maxvalue.
        open(next);
        assertEquals(3, products.getAdapter().getItemCount());
        assertEquals("Rice", ((TextView) row(0).findViewById(R.id.tvProductName)).getText().toString());
    }

    @Test
    public void drawerShowsTheProfileAndOpensEachScreen() {
        // The drawer header is filled from profile.php when the drawer opens.
        TestApp.reply("profile.php", "200", "201", "[{\"name\":\"Root Member\",\"mobile\":\"9000000000\"}]");
        open();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        TestApp.await(() -> TestApp.shows(activity, "Root Member") && TestApp.shows(activity, "9000000000"));

        // items and screens are parallel arrays: each menu item must start the screen at the same
        // index.
        int[] items = {R.id.profile, R.id.orderHistory, R.id.cartList, R.id.logout};
        Class<?>[] screens = {Profile.class, OrderHistory.class, CartList.class, MainActivity.class};
        // logged is set first so the final check proves that logout cleared it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putBoolean("logged", true).commit();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < items.length; i++) {
            navigation.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getBoolean("logged", false));
    }

    @Test
    public void dashboardOpensShoppingAndCart() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        TestApp.click(dashboard, R.id.btnShopping);
        assertEquals(ShoppingActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        TestApp.click(dashboard, R.id.btnCart);
        assertEquals(CartList.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
