package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.ApiClient;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiDuniyaInterface;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;
import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.BackendServer;

/**
 * Starts the backend stand-in on a free port for each test, points the app at it and drives the
 * app's screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("tilismati.baseUrl", "http://127.0.0.1:" + backend.port() + "/json/webservices.php");
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        TilismatiStorageClass.setLoginPDF(0);
        TilismatiStorageClass.setLogoutRegister(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, as the app's network replies arrive. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's web service, called directly to set up or read back what the screens can't show. */
    protected static TilismatiDuniyaInterface api() {
        return ApiClient.getApiClient().create(TilismatiDuniyaInterface.class);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Opens the screen the given activity just started, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void clickMenu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    protected static boolean menuItemVisible(Activity activity, int itemId) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(itemId).isVisible();
    }

    protected static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static int count(RecyclerView recyclerView) {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    /** The row at a position, once the list has laid it out. */
    protected static View row(final RecyclerView recyclerView, final int position) {
        waitFor("row " + position, () -> {
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            recyclerView.layout(0, 0, 1080, 4000);
            return recyclerView.findViewHolderForAdapterPosition(position) != null;
        });
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps a row the way a finger does, for lists that listen to touches rather than clicks. */
    protected static void tap(RecyclerView recyclerView, int position) {
        View child = row(recyclerView, position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(final String expected) {
        waitFor("toast \"" + expected + "\"", () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs a user in through the app's login form, registering the account first. */
    protected void registerAndLogin(String name, String email, String password) {
        TilismatiStorageClass.setLoginRegister(1);
        RegistrationActivity register = launch(RegistrationActivity.class);
        type(register.getWindow().getDecorView(), R.id.registerName, name);
        type(register.getWindow().getDecorView(), R.id.registerEmail, email);
        type(register.getWindow().getDecorView(), R.id.registerMobile, "9876543210");
        type(register.getWindow().getDecorView(), R.id.registerPassword, password);
        register.findViewById(R.id.butnRegister).performClick();
        waitFor("registration", register::isFinishing);
    }

    /**
     * Runs the PayU stand-in that the activity started and hands its answer back, as Android
     * would.
     */
    protected static void answerPayment(Activity activity) {
        awaitPayment(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no payment was started", started);
        Activity payment = Robolectric.buildActivity(PayUmoneySdkInitializer.PaymentActivity.class, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    /** The one place a test pays: PayU's answer is replaced by a paid result. */
    protected static void answerPaid(Activity activity) {
        awaitPayment(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no payment was started", started);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(PayUmoneySdkInitializer.EXTRA_PAID, true));
    }

    /** Lets replies that change nothing visible arrive, for checks that something stayed as it was. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast that tells of a failed call: the HTTP error a failing server answers. */
    protected static void waitForErrorToast() {
        waitFor("the error toast", () -> latestToast() != null && latestToast().contains("HTTP 500"));
    }

    /** Leaves the screen for another one and comes back to it, as Back does (restart starts it). */
    protected static void leaveAndReturn(ActivityController<?> screen) {
        screen.pause().stop().restart().resume();
    }

    /** Lets replies arrive for a second without moving the app's clock: nothing delayed runs. */
    protected static void settleWithoutTime() {
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The RGB colour in the middle of the picture an ImageView shows (needs native graphics). */
    protected static int colourOf(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }

    /** The slides a SliderLayout holds (the library keeps them to itself). */
    protected static SliderAdapter slides(SliderLayout slider) {
        return ReflectionHelpers.getField(slider, "mSliderAdapter");
    }

    /** Waits for the activity to start a screen and opens it, as Android would. */
    protected static <T extends Activity> T followWhenStarted(Activity from, Class<T> expected) {
        waitFor("a screen started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    /** Opens a product's details screen the way a product tile does, by its id and title. */
    protected static DisplayProductDetailsActivity openProduct(String pid, String title) {
        TilismatiStorageClass.setProductName(title);
        TilismatiStorageClass.setProductId(pid);
        return launch(DisplayProductDetailsActivity.class);
    }

    /** Taps "Add to cart" on a pack row of the details screen and opens the cart it starts. */
    protected static AddToCartActivity addToCart(DisplayProductDetailsActivity details, int packRow) {
        RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        row(packs, packRow).findViewById(R.id.addToCart).performClick();
        AddToCartActivity cart = followWhenStarted(details, AddToCartActivity.class);
        waitFor("cart totals", () -> cart.findViewById(R.id.linearLayout).getVisibility() == View.VISIBLE);
        return cart;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Waits until the activity has started the PayU stand-in. Robolectric keeps one app-wide list
     * of screens started for a result, which also holds plain starts: the earlier ones are dropped
     * so that answerPayment/answerPaid get the payment.
     */
    private static void awaitPayment(Activity activity) {
        String payment = PayUmoneySdkInitializer.PaymentActivity.class.getName();
        waitFor("the payment to start", () -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
            while (next != null && !payment.equals(next.intent.getComponent().getClassName())) {
                shadowOf(activity).getNextStartedActivityForResult();
                next = shadowOf(activity).peekNextStartedActivityForResult();
            }
            return next != null;
        });
    }
}
