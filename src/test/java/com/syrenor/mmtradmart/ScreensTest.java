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

import static org.junit.Assert.assertTrue;

/** Every screen opens with its layout, started with the extras its onCreate reads. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        TestApp.signIn("1000");
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void opens(Intent intent, String title) {
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        TestApp.await(() -> TestApp.shows(activity, title));
        assertTrue(intent.getComponent().getShortClassName() + " shows " + title, TestApp.shows(activity, title));
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> intentClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void everyScreenOpensWithItsTitle() {
        TestApp.reply("category_list.php", "200", "201", "[{\"id\":\"1\",\"cat_name\":\"Grocery\"}]");
        ShoppingModel product = new Gson().fromJson("{\"p_id\":\"101\",\"p_name\":\"Rice\",\"p_price\":\"120\"}", ShoppingModel.class);

        opens(intent(MainActivity.class), "MM Trad Mart");
        opens(intent(Registration.class), "Registration");
        opens(intent(ForgotPassword.class), "Forgot Password");
        opens(intent(ShoppingActivity.class).putExtra("ClassName", "0"), "Grocery");
        opens(intent(AddToCart.class).putExtra("Product", product), "Product");
        opens(intent(ProductFiltration.class), "Filter");
        opens(intent(CartList.class), "Cart");
        opens(intent(CartDetail.class), "Checkout");
        opens(intent(OrderHistory.class), "My Orders");
        opens(intent(OrderDetails.class).putExtra("ClassName", "CartDetail").putExtra("cartlist", new ArrayList<CartListModel>())
                .putExtra("order_id", "5000"), "5000");
        opens(intent(Profile.class), "Change Password");
        opens(intent(Change_Password.class), "Change Password");
        opens(intent(Dashboard.class), "Dashboard");
        opens(intent(Payment.class), "Payment");
    }
}
