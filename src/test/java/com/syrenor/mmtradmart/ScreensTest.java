/*
 * Smoke-tests that each screen survives the full Robolectric lifecycle and then shows an expected
 * piece of text. opens builds an explicit Intent for the screen, copies the given extras onto it
 * and waits until TestApp.shows finds that text. The member is signed in and a one-category reply
 * is registered first. The shopping screen is expected to show Grocery, the only category in that
 * reply.
 */
package com.syrenor.mmtradmart;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.syrenor.mmtradmart.ProductFiltration.ProductFiltration;
import com.syrenor.mmtradmart.add_to_cart.AddToCart;
import com.syrenor.mmtradmart.add_to_cart.CartListModel;
import com.syrenor.mmtradmart.cart_detail.CartDetail;
import com.syrenor.mmtradmart.cart_list.CartList;
import com.syrenor.mmtradmart.change_password.Change_Password;
import com.syrenor.mmtradmart.dashboard.Dashboard;
import com.syrenor.mmtradmart.forgot_password.ForgotPassword;
import com.syrenor.mmtradmart.order_details.OrderDetails;
import com.syrenor.mmtradmart.order_history.OrderHistory;
import com.syrenor.mmtradmart.payment.Payment;
import com.syrenor.mmtradmart.profile.Profile;
import com.syrenor.mmtradmart.register.Registration;
import com.syrenor.mmtradmart.shopping.ShoppingActivity;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;
import com.syrenor.mmtradmart.sign_in.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;


/** Every screen opens with its layout, started with the extras its onCreate reads. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        TestApp.signIn("1000");
    }

    private static <T extends Activity> void opens(Class<T> screen, Intent extras, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits rather than asserting at once, since some texts come from asynchronous replies.
        TestApp.await(() -> TestApp.shows(activity, title));
    }

    @Test
    public void everyScreenOpensWithItsTitle() {
        TestApp.reply("category_list.php", "200", "201", "[{\"id\":\"1\",\"cat_name\":\"Grocery\"}]");
        // AddToCart is started with a ShoppingModel in the Product extra, so one is built from
        // JSON with Gson.
        ShoppingModel product = new Gson().fromJson("{\"p_id\":\"101\",\"p_name\":\"Rice\",\"p_price\":\"120\"}", ShoppingModel.class);

        opens(MainActivity.class, new Intent(), "MM Trad Mart");
        opens(Registration.class, new Intent(), "Registration");
        opens(ForgotPassword.class, new Intent(), "Forgot Password");
        // ClassName "0" is the same extra sign-in passes when it opens shopping.
        opens(ShoppingActivity.class, new Intent().putExtra("ClassName", "0"), "Grocery");
        opens(AddToCart.class, new Intent().putExtra("Product", product), "Product");
        opens(ProductFiltration.class, new Intent(), "Filter");
        opens(CartList.class, new Intent(), "Cart");
        opens(CartDetail.class, new Intent(), "Checkout");
        opens(OrderHistory.class, new Intent(), "My Orders");
        // OrderDetails gets an empty cart list and order id 5000, and the id is the text it must
        // show.
        opens(OrderDetails.class, new Intent().putExtra("ClassName", "CartDetail").putExtra("cartlist", new ArrayList<CartListModel>())
                .putExtra("order_id", "5000"), "5000");
        // Profile is matched on its change-password link text.
        opens(Profile.class, new Intent(), "Change Password");
        opens(Change_Password.class, new Intent(), "Change Password");
        opens(Dashboard.class, new Intent(), "Dashboard");
        opens(Payment.class, new Intent(), "Payment");
    }
}
